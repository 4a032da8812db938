/*
 * Immutable holder for one client instance, typed by its options class.
 */
package app.model;

public final class ApiClientHolder<O extends ClientOptions> {
    
    public final com.google.android.gms.common.api.b_2<O> client;
    
    public ApiClientHolder(com.google.android.gms.common.api.b_2<O> client) {
        this.client = client;
    }
}
