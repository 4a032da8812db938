/*
 * Passes its host and 0 to the superclass constructor, then rejects a null host; c() forwards to
 * c() on the object from x.K2().
 */
package app.reflect;

import java.util.Objects;

public class MeasurementService extends com.google.android.gms.measurement.internal.e_2 {
    public MeasurementService(com.google.android.gms.measurement.internal.d_2 host) {
        super(host, 0);
        Objects.requireNonNull(host, "null reference");
    }

    @Override
    public final void c() {
        x.K2().c();
    }
}
