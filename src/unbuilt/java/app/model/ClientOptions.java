/*
 * Cloneable base for client option sets, carrying one public mutable enabled flag.
 */
package app.model;

public abstract class ClientOptions implements com.google.android.gms.common.api.a_2.d_2, Cloneable {
    public boolean enabled;
}
