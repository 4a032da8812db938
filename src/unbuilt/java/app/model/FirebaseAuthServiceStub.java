/*
 * Receives binder transactions for an authentication service and turns each one into a backend
 * request. dispatchTransaction reads a typed request and then a callbacks binder from the Parcel,
 * and resolves that binder to a FirebaseAuthCallbacks. It checks the request fields, builds a
 * payload and a logging callback wrapper, and sends the work to one of three places: an
 * implementation method, the API client's runWithToken or sendOobCode, or a direct AuthApi call.
 * The phone-based cases also share per-number session state held in the service's smsRetriever. A
 * case that finishes normally writes an empty success reply; an unknown code returns false.
 */
package app.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

import api.AuthApi;
import authmodel.ActionCodeOptions;
import authmodel.MfaCredential;
import authmodel.MfaInfo;
import authmodel.ProfileUpdate;
import callback.ResponseCallback;
import dispatch.IndexedCallback;
import ipc.BaseBinderStub;
import mfa.MfaSignInFinalizePayload;

/**
 * Every case casts this to FirebaseAuthServiceImpl and reads its apiClient, smsRetriever or
 * LOGGER. Dispatch therefore works only when the runtime object is that implementation. An
 * instance of any other subclass throws ClassCastException on the first handled code.
 */
public abstract class FirebaseAuthServiceStub extends BaseBinderStub implements FirebaseAuthService {
   /**
    * Gives BaseBinderStub the service's interface descriptor and the constant 1. The callbacks
    * binders read in dispatchTransaction are matched against a different descriptor,
    * IFirebaseAuthCallbacks, not this one.
    */
   public FirebaseAuthServiceStub() {
      super("com.google.firebase.auth.api.internal.IFirebaseAuthService", 1);
   }

   /**
    * Each case reads its arguments in a fixed order: first the typed request through its CREATOR,
    * then the callbacks binder. A caller must write them into data in that same order. The method
    * returns false for an unrecognised code and returns true only after reply.writeNoException has
    * run. The flags argument is not read.
    */
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Most cases share this variable, and it starts as null on every call. It stays null when
      // the binder read from data is null. Cases that call Objects.requireNonNull on it then throw
      // NullPointerException. Cases that only delegate pass the null on to the implementation
      // method unchanged.
      FirebaseAuthCallbacks callbacks = null;
      // Codes with no case here, such as 110, 118 and 125, go to default. They return false
      // without writing anything to reply.
      switch(code) {
      // Access-token requests are delegated entirely: the request and the callbacks go to
      // getAccessToken, and nothing is checked in this method. Cases 103, 108, 111, 112, 123, 124
      // and 129 follow the same pattern with their own implementation methods.
      case 101: {
         GetAccessTokenRequest request = ParcelUtils.readTypedObject(data, GetAccessTokenRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            // If the callbacks binder belongs to this process, queryLocalInterface returns the
            // object itself and calls go straight to it. Otherwise the binder is wrapped in
            // FirebaseAuthCallbacksProxy so the remote callbacks can be used through the same
            // interface. Every case below repeats this resolution unchanged.
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         ((FirebaseAuthServiceImpl)this).getAccessToken(request, callbacks);
         break;
      }
      case 102: {
         SignInWithCustomTokenRequest request = ParcelUtils.readTypedObject(data, SignInWithCustomTokenRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         // The request must be non-null, the token must be non-empty and a callbacks binder must
         // have been sent. Each failed check throws before any payload or wrapper is built, so
         // nothing goes to the backend. Preconditions.checkNotEmpty rejects both null and empty
         // strings.
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.token);
         Objects.requireNonNull(callbacks, "null reference");
         // The custom-token payload carries the token and tenantId. tenantId is forwarded as read
         // and is not checked.
         CustomTokenPayload payload = new CustomTokenPayload(request.token, request.tenantId, 1);
         AuthApiClient client = service.apiClient;
         // AuthCallbackWrapper pairs the caller's callbacks with the implementation's shared
         // static LOGGER. Each case builds a new wrapper per transaction, so no wrapper is reused
         // between callers.
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         // Here the client's api field is cast to AuthApi and called directly with an
         // ApiResponseCallback that holds the client. Token-bound cases such as 104 and 113 go
         // through runWithToken instead.
         Objects.requireNonNull(client);
         ((AuthApi)client.api).signInWithCustomToken(payload, (ResponseCallback)new ApiResponseCallback(client, wrapper, 5));
         break;
      }
      case 103: {
         SignInWithCredentialRequest request = ParcelUtils.readTypedObject(data, SignInWithCredentialRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         ((FirebaseAuthServiceImpl)this).signInWithCredential(request, callbacks);
         break;
      }
      case 104: {
         UpdateProfileRequest request = ParcelUtils.readTypedObject(data, UpdateProfileRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         // The profile update needs a non-null request, a non-empty cached token, a non-null
         // ProfileUpdate and callbacks. The same token and update are checked again on the copied
         // locals just before the call, and either round stops the update by throwing.
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.cachedToken);
         Objects.requireNonNull(request.profileUpdate, "null reference");
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String cachedToken = request.cachedToken;
         ProfileUpdate profileUpdate = request.profileUpdate;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(cachedToken);
         Objects.requireNonNull(profileUpdate, "null reference");
         // This case does not call AuthApi itself. It gives runWithToken the cached token and an
         // IndexedCallback that carries the client, the profile update, the wrapper, the constant
         // 10 and a trailing null passed as is.
         client.runWithToken(cachedToken, new IndexedCallback(client, profileUpdate, wrapper, 10, null));
         break;
      }
      case 105: {
         // Both the cached token and the new email must be non-empty before anything is sent.
         ChangeEmailRequest request = ParcelUtils.readTypedObject(data, ChangeEmailRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.cachedToken);
         Preconditions.checkNotEmpty(request.email);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String cachedToken = request.cachedToken;
         String email = request.email;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(cachedToken);
         Preconditions.checkNotEmpty(email);
         // Email change uses TokenOperationCallback, as do password change (106), provider unlink
         // (114) and verify-before-update (131). They differ only in the string carried and the
         // constant after the wrapper: 2, 3, 0 and 1 respectively.
         client.runWithToken(cachedToken, new TokenOperationCallback(client, email, wrapper, 2));
         break;
      }
      case 106: {
         ChangePasswordRequest request = ParcelUtils.readTypedObject(data, ChangePasswordRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.cachedToken);
         // The new password is checked only for emptiness. No length or content rule is applied in
         // this method.
         Preconditions.checkNotEmpty(request.password);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String cachedToken = request.cachedToken;
         String password = request.password;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(cachedToken);
         Preconditions.checkNotEmpty(password);
         client.runWithToken(cachedToken, new TokenOperationCallback(client, password, wrapper, 3));
         break;
      }
      case 107: {
         CreateUserRequest request = ParcelUtils.readTypedObject(data, CreateUserRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.email);
         Preconditions.checkNotEmpty(request.password);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String email = request.email;
         String password = request.password;
         // The tenantId is copied without a check, unlike the email and password, so a null or
         // empty tenant goes into the payload unchanged.
         String tenantId = request.tenantId;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(email);
         Preconditions.checkNotEmpty(password);
         // The sign-up payload takes email, password, tenantId and the constant 2. The same signUp
         // endpoint serves anonymous sign-in in case 116, with a payload built from tenantId
         // alone.
         AuthPayload payload = new AuthPayload(email, password, tenantId, 2);
         ((AuthApi)client.api).signUp(payload, new ApiResponseCallback(client, wrapper, 0));
         break;
      }
      case 108: {
         SignInWithEmailRequest request = ParcelUtils.readTypedObject(data, SignInWithEmailRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         ((FirebaseAuthServiceImpl)this).signInWithEmailAndPassword(request, callbacks);
         break;
      }
      case 109: {
         GetProvidersRequest request = ParcelUtils.readTypedObject(data, GetProvidersRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         // Only the email is required here. continueUri is copied into the two-argument
         // AuthPayload as read.
         Preconditions.checkNotEmpty(request.email);
         AuthApiClient client = service.apiClient;
         String email = request.email;
         String continueUri = request.continueUri;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(email);
         // The createAuthUri response goes to a ResponseHandler built from the wrapper and a
         // constant. Unlike ApiResponseCallback, this handler is not given the client.
         AuthPayload payload = new AuthPayload(email, continueUri);
         ((AuthApi)client.api).createAuthUri(payload, new ResponseHandler(wrapper, 0));
         break;
      }
      case 111: {
         LinkEmailCredentialRequest request = ParcelUtils.readTypedObject(data, LinkEmailCredentialRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         ((FirebaseAuthServiceImpl)this).linkEmailCredential(request, callbacks);
         break;
      }
      // Federated-credential linking reads its request as a NamedValueParcel. Like the other
      // delegated cases, it forwards the request untouched to the implementation.
      case 112: {
         NamedValueParcel request = ParcelUtils.readTypedObject(data, NamedValueParcel.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         ((FirebaseAuthServiceImpl)this).linkFederatedCredential(request, callbacks);
         break;
      }
      case 113: {
         UnlinkEmailCredentialRequest request = ParcelUtils.readTypedObject(data, UnlinkEmailCredentialRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         // Unlinking the email credential needs only the cached token. The response callback given
         // to runWithToken is an ApiResponseCallback holding the client, with the constant 4.
         Preconditions.checkNotEmpty(request.cachedToken);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String cachedToken = request.cachedToken;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(cachedToken);
         client.runWithToken(cachedToken, (ResponseCallback)new ApiResponseCallback(client, wrapper, 4));
         break;
      }
      case 114: {
         UnlinkProviderRequest request = ParcelUtils.readTypedObject(data, UnlinkProviderRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         // The provider name is checked before the token, so a request missing both fails on the
         // provider check.
         Preconditions.checkNotEmpty(request.provider);
         Preconditions.checkNotEmpty(request.cachedToken);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String provider = request.provider;
         String cachedToken = request.cachedToken;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(provider);
         Preconditions.checkNotEmpty(cachedToken);
         client.runWithToken(cachedToken, new TokenOperationCallback(client, provider, wrapper, 0));
         break;
      }
      case 115: {
         ReloadRequest request = ParcelUtils.readTypedObject(data, ReloadRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.cachedToken);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String cachedToken = request.cachedToken;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(cachedToken);
         // Reload follows the same token-only path as case 113 and account deletion in 117. The
         // three differ only in the ApiResponseCallback constant: 4, 7 and 8.
         client.runWithToken(cachedToken, (ResponseCallback)new ApiResponseCallback(client, wrapper, 7));
         break;
      }
      case 116: {
         SignInAnonymouslyRequest request = ParcelUtils.readTypedObject(data, SignInAnonymouslyRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         // Anonymous sign-in requires no credentials. Only tenantId is read, it is not checked,
         // and the request and callbacks are the only values that must be non-null.
         String tenantId = request.tenantId;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         AuthPayload payload = new AuthPayload(tenantId);
         ((AuthApi)client.api).signUp(payload, new ApiResponseCallback(client, wrapper, 10));
         break;
      }
      case 117: {
         DeleteUserRequest request = ParcelUtils.readTypedObject(data, DeleteUserRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.cachedToken);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String cachedToken = request.cachedToken;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(cachedToken);
         client.runWithToken(cachedToken, (ResponseCallback)new ApiResponseCallback(client, wrapper, 8));
         break;
      }
      case 119: {
         CheckActionCodeRequest request = ParcelUtils.readTypedObject(data, CheckActionCodeRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         // This case and case 134 declare their own local variable instead of using the shared
         // callbacks variable. A null binder is still rejected by the requireNonNull check that
         // follows.
         FirebaseAuthCallbacks localCallbacks;
         if(binder == null) {
            localCallbacks = null;
         } else {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               localCallbacks = (FirebaseAuthCallbacks)local;
            } else {
               localCallbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.code);
         Objects.requireNonNull(localCallbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String actionCode = request.code;
         String tenantId = request.tenantId;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(localCallbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(actionCode);
         // Checking an action code reuses resetPassword with a null new password. Case 121 sends
         // the same call with a password. The two differ in the ResponseHandler constant, 2 here
         // and 4 there.
         AuthPayload payload = new AuthPayload(actionCode, null, tenantId, 1);
         ((AuthApi)client.api).resetPassword(payload, (ResponseCallback)new ResponseHandler(wrapper, 2));
         break;
      }
      case 120: {
         ApplyActionCodeRequest request = ParcelUtils.readTypedObject(data, ApplyActionCodeRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.code);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String actionCode = request.code;
         String tenantId = request.tenantId;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(actionCode);
         // ActionCodePayload is filled field by field rather than through a constructor. The
         // action code is checked as non-empty a third time just before it is assigned.
         ActionCodePayload payload = new ActionCodePayload();
         Preconditions.checkNotEmpty(actionCode);
         payload.code = actionCode;
         payload.tenantId = tenantId;
         ((AuthApi)client.api).applyActionCode(payload, (ResponseCallback)new ResponseHandler(wrapper, 9));
         break;
      }
      case 121: {
         ConfirmPasswordResetRequest request = ParcelUtils.readTypedObject(data, ConfirmPasswordResetRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.code);
         Preconditions.checkNotEmpty(request.newPassword);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String actionCode = request.code;
         String newPassword = request.newPassword;
         String tenantId = request.tenantId;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(actionCode);
         Preconditions.checkNotEmpty(newPassword);
         AuthPayload payload = new AuthPayload(actionCode, newPassword, tenantId, 1);
         ((AuthApi)client.api).resetPassword(payload, (ResponseCallback)new ResponseHandler(wrapper, 4));
         break;
      }
      case 122: {
         SendVerificationCodeRequest request = ParcelUtils.readTypedObject(data, SendVerificationCodeRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         // Here callbacks are checked before the request, which reverses the order used in most
         // cases. Both must be present, and the nested payload must be non-null as well.
         Objects.requireNonNull(callbacks, "null reference");
         Objects.requireNonNull(request, "null reference");
         VerificationCodePayload payload = request.payload;
         Objects.requireNonNull(payload, "null reference");
         // The phone number is the key for every smsRetriever call below. Its emptiness check
         // happens later, just before sendVerificationCode.
         String phoneNumber = payload.phoneNumber;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         // A verification already running for this number gets the new listener unless a resend is forced.
         if(service.smsRetriever.hasSession(phoneNumber)) {
            if(!payload.forceResend) {
               service.smsRetriever.addListener(wrapper, phoneNumber);
               break;
            }
            // With forceResend set, the existing session is cleared so that startSession below
            // creates a new one. For example, if a second request for the same number has
            // forceResend false, it only adds its wrapper as a listener and sends nothing, yet the
            // method still returns true.
            service.smsRetriever.clearSession(phoneNumber);
         }

         long timeoutMillis = payload.timeoutMillis;
         boolean smsRetrieverEnabled = payload.smsRetrieverEnabled;
         // AutoRetrievalInfo is attached to the payload only when shouldUseSmsRetriever accepts
         // the timeout and flag. It is built from the app signature hash and the constant 2. In
         // any other case this code leaves that payload field as it was.
         if(FirebaseAuthServiceImpl.shouldUseSmsRetriever(timeoutMillis, smsRetrieverEnabled)) {
            payload.autoRetrievalInfo = new AutoRetrievalInfo(service.smsRetriever.getAppSignatureHash(), 2);
         }

         // The session starts before the request is sent. A repeat request for the same number
         // that arrives in between will therefore find it through hasSession and join it instead
         // of sending again.
         service.smsRetriever.startSession(phoneNumber, wrapper, timeoutMillis, smsRetrieverEnabled);
         AuthApiClient client = service.apiClient;
         SmsRetrieverConfig retriever = service.smsRetriever;
         // The API response reaches the wrapper only through PhoneVerificationCallback. That
         // callback is also given the retriever and the phone number used as the session key.
         PhoneVerificationCallback verificationCallback = new PhoneVerificationCallback(retriever, wrapper, phoneNumber);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(payload.phoneNumber);
         ((AuthApi)client.api).sendVerificationCode(payload, (ResponseCallback)new ResponseHandler(verificationCallback, 5));
         break;
      }
      // Phone-number sign-in is delegated whole to the implementation, in the same way as phone
      // linking in 124 and email-link sign-in in 129.
      case 123: {
         SignInWithPhoneNumberRequest request = ParcelUtils.readTypedObject(data, SignInWithPhoneNumberRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         ((FirebaseAuthServiceImpl)this).signInWithPhoneNumber(request, callbacks);
         break;
      }
      case 124: {
         LinkPhoneCredentialRequest request = ParcelUtils.readTypedObject(data, LinkPhoneCredentialRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         ((FirebaseAuthServiceImpl)this).linkPhoneCredential(request, callbacks);
         break;
      }
      case 126: {
         SendOobCodeRequest request = ParcelUtils.readTypedObject(data, SendOobCodeRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.email);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String email = request.email;
         ActionCodeOptions options = request.actionCodeOptions;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(email);
         // The OobCodePayload is created with the constant 4 and receives the email. Action code
         // options are copied only when supplied, so a null leaves that field as the constructor
         // set it.
         OobCodePayload payload = new OobCodePayload(4);
         Preconditions.checkNotEmpty(email);
         payload.email = email;
         if(options != null) {
            payload.actionCodeOptions = options;
         }

         // This case sends through client.sendOobCode with the wrapper instead of calling AuthApi
         // directly. Case 135 uses the same client method, while case 128 calls getOobCode on
         // AuthApi.
         client.sendOobCode(payload, wrapper);
         break;
      }
      case 127: {
         SetFirebaseUiVersionRequest request = ParcelUtils.readTypedObject(data, SetFirebaseUiVersionRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         // The version string is forwarded with no checks. The result goes to a
         // VoidResponseHandler wrapped around the AuthCallbackWrapper.
         String version = request.version;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         ((AuthApi)client.api).setFirebaseUiVersion(version, new VoidResponseHandler(wrapper));
         break;
      }
      case 128: {
         SendEmailVerificationRequest request = ParcelUtils.readTypedObject(data, SendEmailVerificationRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Preconditions.checkNotEmpty(request.cachedToken);
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String cachedToken = request.cachedToken;
         ActionCodeOptions options = request.actionCodeOptions;
         String tenantId = request.tenantId;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         Preconditions.checkNotEmpty(cachedToken);
         // The payload type comes from options.requestType. The same options object is then stored
         // on the payload, together with the cached token as idToken and the tenantId.
         OobCodePayload payload = new OobCodePayload(options.requestType);
         Preconditions.checkNotEmpty(cachedToken);
         payload.idToken = cachedToken;
         payload.actionCodeOptions = options;
         payload.tenantId = tenantId;
         ((AuthApi)client.api).getOobCode(payload, (ResponseCallback)new ResponseHandler(wrapper, 1));
         break;
      }
      case 129: {
         SignInWithEmailLinkRequest request = ParcelUtils.readTypedObject(data, SignInWithEmailLinkRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         ((FirebaseAuthServiceImpl)this).signInWithEmailLink(request, callbacks);
         break;
      }
      case 130: {
         StartMfaEnrollmentRequest request = ParcelUtils.readTypedObject(data, StartMfaEnrollmentRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Objects.requireNonNull(callbacks, "null reference");
         // Enrollment uses the same session rules as case 122, keyed on request.phoneNumber and
         // controlled by request.forceResend. When the session is joined instead of restarted, no
         // enrollment request is sent.
         String sessionPhoneNumber = request.phoneNumber;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         if(service.smsRetriever.hasSession(sessionPhoneNumber)) {
            if(!request.forceResend) {
               service.smsRetriever.addListener(wrapper, sessionPhoneNumber);
               break;
            }
            service.smsRetriever.clearSession(sessionPhoneNumber);
         }

         long timeoutMillis = request.timeoutMillis;
         boolean smsRetrieverEnabled = request.smsRetrieverEnabled;
         String idToken = request.idToken;
         String phoneNumber = request.phoneNumber;
         String recaptchaToken = request.recaptchaToken;
         String tenantId = request.tenantId;
         String safetyNetToken = request.safetyNetToken;
         // The phone number must be non-empty before the enrollment payload is built. idToken,
         // recaptchaToken, tenantId and safetyNetToken are passed through unchecked.
         Preconditions.checkNotEmpty(phoneNumber);
         MfaEnrollmentPayload payload = new MfaEnrollmentPayload(idToken, phoneNumber, recaptchaToken, tenantId, safetyNetToken);
         if(FirebaseAuthServiceImpl.shouldUseSmsRetriever(timeoutMillis, smsRetrieverEnabled)) {
            payload.autoRetrievalInfo = new AutoRetrievalInfo(service.smsRetriever.getAppSignatureHash(), 2);
         }

         service.smsRetriever.startSession(sessionPhoneNumber, wrapper, timeoutMillis, smsRetrieverEnabled);
         AuthApiClient client = service.apiClient;
         SmsRetrieverConfig retriever = service.smsRetriever;
         PhoneVerificationCallback verificationCallback = new PhoneVerificationCallback(retriever, wrapper, sessionPhoneNumber);
         // Enrollment start routes its response through PhoneVerificationCallback with
         // ResponseHandler constant 6. Sign-in start in 133 uses 7, and verification codes in 122
         // use 5.
         Objects.requireNonNull(client);
         ((AuthApi)client.api).startMfaEnrollment(payload, (ResponseCallback)new ResponseHandler(verificationCallback, 6));
         break;
      }
      case 131: {
         VerifyBeforeUpdateEmailRequest request = ParcelUtils.readTypedObject(data, VerifyBeforeUpdateEmailRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String cachedToken = request.cachedToken;
         String newEmail = request.newEmail;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         // Only the copied token and new email are checked here. They hold the same values as the
         // request fields, so the outcome matches the stricter ordering used in case 105.
         Preconditions.checkNotEmpty(cachedToken);
         Preconditions.checkNotEmpty(newEmail);
         client.runWithToken(cachedToken, new TokenOperationCallback(client, newEmail, wrapper, 1));
         break;
      }
      case 132: {
         FinalizeMfaEnrollmentRequest request = ParcelUtils.readTypedObject(data, FinalizeMfaEnrollmentRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Objects.requireNonNull(callbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String idToken = request.idToken;
         MfaCredential credential = request.credential;
         // The credential must carry a non-empty verificationCode and sessionInfo, and the code is
         // checked first. The display name is optional and is forwarded as read.
         String sessionInfo = credential.sessionInfo;
         String verificationCode = credential.verificationCode;
         String displayName = request.displayName;
         Preconditions.checkNotEmpty(verificationCode);
         Preconditions.checkNotEmpty(sessionInfo);
         MfaEnrollmentFinalizePayload payload = new MfaEnrollmentFinalizePayload(idToken, sessionInfo, verificationCode, displayName);
         // request.idToken is used twice: once inside the finalize payload and once as the token
         // handed to runWithToken, together with an IndexedCallback using the constant 8.
         String cachedToken = request.idToken;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         Objects.requireNonNull(client);
         client.runWithToken(cachedToken, new IndexedCallback(client, payload, wrapper, 8, null));
         break;
      }
      case 133: {
         StartMfaSignInRequest request = ParcelUtils.readTypedObject(data, StartMfaSignInRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Objects.requireNonNull(callbacks, "null reference");
         // Session handling matches case 122 but is keyed on the enrolled factor's phone number.
         // The same number later goes into the sign-in payload after its emptiness check.
         String sessionPhoneNumber = request.factorInfo.phoneNumber;
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER);
         if(service.smsRetriever.hasSession(sessionPhoneNumber)) {
            if(!request.forceResend) {
               service.smsRetriever.addListener(wrapper, sessionPhoneNumber);
               break;
            }
            service.smsRetriever.clearSession(sessionPhoneNumber);
         }

         long timeoutMillis = request.timeoutMillis;
         boolean smsRetrieverEnabled = request.smsRetrieverEnabled;
         String pendingCredential = request.pendingCredential;
         MfaInfo factorInfo = request.factorInfo;
         String enrollmentId = factorInfo.enrollmentId;
         String phoneNumber = factorInfo.phoneNumber;
         String recaptchaToken = request.recaptchaToken;
         String tenantId = request.tenantId;
         String safetyNetToken = request.safetyNetToken;
         Preconditions.checkNotEmpty(phoneNumber);
         // The sign-in start payload combines the pending credential with the factor's
         // enrollmentId and phone number, plus the optional recaptcha, tenant and SafetyNet
         // tokens.
         MfaSignInPayload payload = new MfaSignInPayload(pendingCredential, enrollmentId, phoneNumber, recaptchaToken, tenantId, safetyNetToken);
         if(FirebaseAuthServiceImpl.shouldUseSmsRetriever(timeoutMillis, smsRetrieverEnabled)) {
            payload.autoRetrievalInfo = new AutoRetrievalInfo(service.smsRetriever.getAppSignatureHash(), 2);
         }

         service.smsRetriever.startSession(sessionPhoneNumber, wrapper, timeoutMillis, smsRetrieverEnabled);
         AuthApiClient client = service.apiClient;
         SmsRetrieverConfig retriever = service.smsRetriever;
         PhoneVerificationCallback verificationCallback = new PhoneVerificationCallback(retriever, wrapper, sessionPhoneNumber);
         Objects.requireNonNull(client);
         ((AuthApi)client.api).startMfaSignIn(payload, (ResponseCallback)new ResponseHandler(verificationCallback, 7));
         break;
      }
      case 134: {
         FinalizeMfaSignInRequest request = ParcelUtils.readTypedObject(data, FinalizeMfaSignInRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         FirebaseAuthCallbacks localCallbacks;
         if(binder == null) {
            localCallbacks = null;
         } else {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               localCallbacks = (FirebaseAuthCallbacks)local;
            } else {
               localCallbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         Objects.requireNonNull(localCallbacks, "null reference");
         AuthApiClient client = service.apiClient;
         String pendingCredential = request.pendingCredential;
         MfaCredential credential = request.credential;
         String sessionInfo = credential.sessionInfo;
         String verificationCode = credential.verificationCode;
         // Finalizing sign-in needs a non-empty verification code and session info from the
         // credential. The pending credential is passed through unchecked.
         Preconditions.checkNotEmpty(verificationCode);
         Preconditions.checkNotEmpty(sessionInfo);
         MfaSignInFinalizePayload payload = new MfaSignInFinalizePayload(pendingCredential, sessionInfo, verificationCode);
         AuthCallbackWrapper wrapper = new AuthCallbackWrapper(localCallbacks, FirebaseAuthServiceImpl.LOGGER);
         // finalizeMfaSignIn receives null as its first argument and the finalize payload as its
         // second. The result goes to an ApiResponseCallback holding the client, with the constant
         // 6.
         Objects.requireNonNull(client);
         ((AuthApi)client.api).finalizeMfaSignIn(null, payload, (ResponseCallback)new ApiResponseCallback(client, wrapper, 6));
         break;
      }
      case 135: {
         SendSignInLinkRequest request = ParcelUtils.readTypedObject(data, SendSignInLinkRequest.CREATOR);
         IBinder binder = data.readStrongBinder();
         if(binder != null) {
            IInterface local = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            if(local instanceof FirebaseAuthCallbacks) {
               callbacks = (FirebaseAuthCallbacks)local;
            } else {
               callbacks = new FirebaseAuthCallbacksProxy(binder);
            }
         }

         FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl)this;
         Objects.requireNonNull(request, "null reference");
         ActionCodeOptions options = request.actionCodeOptions;
         String email = request.email;
         String idToken = request.idToken;
         // Email, ID token and options must all be present. They are then passed to
         // OobCodePayload's three-argument constructor in the order options, ID token, email.
         Preconditions.checkNotEmpty(email);
         Preconditions.checkNotEmpty(idToken);
         Objects.requireNonNull(options, "null reference");
         OobCodePayload payload = new OobCodePayload(options, idToken, email);
         // The wrapper is built inline and handed with the payload to the service client's
         // sendOobCode, as in case 126. There is no separate requireNonNull check on the client
         // here.
         service.apiClient.sendOobCode(payload, new AuthCallbackWrapper(callbacks, FirebaseAuthServiceImpl.LOGGER));
         break;
      }
      default:
         return false;
      }

      // This line is reached only after a case breaks out normally. Any exception thrown by a
      // check or a call above leaves the method before the reply is written.
      reply.writeNoException();
      return true;
   }
}
