/*
 * Gives callers access to a FirebaseAuthService client.
 */
package app.model;

public interface ClientProvider extends com.google.android.gms.common.api.a_2.f_2 {
    FirebaseAuthService getClient();
}
