/*
 * Listens for the outcome of an SMS code request for one phone number. It relays each outcome to
 * every listener waiting on that number's session in SmsRetrieverConfig. When a code is sent, it
 * records the verification id, then ends the session, starts retrieval, or delivers a code already
 * stored. On failure, it logs the status and removes the session.
 */
package app.model;

import java.util.Iterator;

import com.google.android.gms.common.api.Status;

import app.log.Logger;
import app.reflect.StatusCodeNames;
import app.reflect.TextUtil;

public final class PhoneVerificationCallback extends VerificationListener {
    public final SmsRetrieverConfig handler;
    public final String phoneNumber;
    
    public PhoneVerificationCallback(SmsRetrieverConfig handler, VerificationListener listener, String phoneNumber) {
        // Reuses the given listener's delegate and settings. The phone number is the key for every
        // session lookup.
        super(listener.delegate, listener.settings);
        this.handler = handler;
        this.phoneNumber = phoneNumber;
    }
    
    @Override
    public final void onCodeSent(final String verificationId) {
        SmsRetrieverConfig.LOG.debug("onCodeSent");
        final VerificationSession session = this.handler.sessions.get(this.phoneNumber);
        if (session == null) {
            return;
        }
        final Iterator<VerificationListener> iterator = session.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onCodeSent(verificationId);
        }
        session.codeSent = true;
        session.verificationId = verificationId;
        // A timeout of zero or less ends the session at once. Otherwise, retrieval is started if
        // it has not begun; if it has begun and a code is stored, that code is delivered.
        if (session.timeoutMillis <= 0L) {
            this.handler.endSession(this.phoneNumber);
        } else if (!session.retrievalStarted) {
            this.handler.startRetrieval(this.phoneNumber);
        } else if (!TextUtil.isNullOrEmpty(session.smsCode)) {
            SmsRetrieverConfig.deliverCode(this.handler, this.phoneNumber);
        }
    }
    
    @Override
    public final void onVerificationFailed(final Status status) {
        final Logger log = SmsRetrieverConfig.LOG;
        final String codeName = StatusCodeNames.describe(status.y);
        final String message = status.z;
        // The extra 39 covers the 38-character prefix and the single space separator.
        // String.valueOf turns a null name or message into the text "null".
        final StringBuilder sb = new StringBuilder(String.valueOf(codeName).length() + 39 + String.valueOf(message).length());
        sb.append("SMS verification code request failed: ");
        sb.append(codeName);
        sb.append(" ");
        sb.append(message);
        log.error(sb.toString());
        final VerificationSession session = this.handler.sessions.get(this.phoneNumber);
        if (session == null) {
            return;
        }
        final Iterator<VerificationListener> iterator = session.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onVerificationFailed(status);
        }
        this.handler.removeSession(this.phoneNumber);
    }
}
