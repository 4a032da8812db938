/*
 * Receives the result of an access-token fetch and, depending on mode, sends a follow-up request
 * or reports the failure. On success it builds a request around result.accessToken: mode 0 sends a
 * TokenRequest, mode 1 a TokenPairRequest that pairs the access token with the stored token, and
 * mode 2 and every other mode an AccountUpdateRequest handed to
 * RequestDispatcher.submitAccountUpdate. On failure, every mode converts the message into a Status
 * and forwards it to callback. The handler passes itself into each follow-up request so the later
 * response can reach it.
 */
package app.model;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.a_2;

import a1.RequestService;
import app.reflect.StatusMapper;
import v2.DispatchCallback;
import y2.ApiCallback;

public final class AuthCallbackHandler implements ApiCallback<TokenResult> {
    public final RequestDispatcher client;
    public final AuthResultCallback callback;
    // Selects which request is sent once the access token is available.
    public final int mode;
    /**
     * Second value of the follow-up request: paired with the access token in mode 1, set as the
     * primary value in mode 2, and set as the secondary value in any other mode above 1.
     */
    public final String token;

    public AuthCallbackHandler(RequestDispatcher client, String token, AuthResultCallback callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void onFailure(String message) {
        // All four branches do the same work, so the failure path does not depend on mode.
        switch (this.mode) {
            case 0: {
                Status status = StatusMapper.toStatus(message);
                this.callback.onFailure(status);
                return;
            }
            case 1: {
                Status status = StatusMapper.toStatus(message);
                this.callback.onFailure(status);
                return;
            }
            case 2: {
                Status status = StatusMapper.toStatus(message);
                this.callback.onFailure(status);
                return;
            }
            default: {
                Status status = StatusMapper.toStatus(message);
                this.callback.onFailure(status);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(TokenResult result) {
        switch (this.mode) {
            case 0: {
                TokenRequest request = new TokenRequest(result.accessToken, 4);
                ((RequestService) this.client.service).sendTokenRequest(request, new DispatchCallback(this, this, result, 7, null));
                return;
            }
            case 1: {
                TokenPairRequest pairRequest = new TokenPairRequest(result.accessToken, this.token, 2);
                ((RequestService) this.client.service).sendTokenPairRequest(pairRequest, new RequestDispatcher(this, 8));
                return;
            }
            case 2: {
                AccountUpdateRequest updateRequest = new AccountUpdateRequest();
                String accessToken = result.accessToken;
                a_2.e(accessToken);
                updateRequest.accessToken = accessToken;
                updateRequest.setPrimaryValue(this.token);
                RequestDispatcher.submitAccountUpdate(this.client, this.callback, result, updateRequest, this);
                return;
            }
            // Any mode that is not 0, 1 or 2, including negative values, takes this branch and
            // sets the secondary value instead of the primary one.
            default: {
                String accessToken = result.accessToken;
                AccountUpdateRequest updateRequest = new AccountUpdateRequest();
                a_2.e(accessToken);
                updateRequest.accessToken = accessToken;
                updateRequest.setSecondaryValue(this.token);
                RequestDispatcher.submitAccountUpdate(this.client, this.callback, result, updateRequest, this);
                return;
            }
        }
    }
}
