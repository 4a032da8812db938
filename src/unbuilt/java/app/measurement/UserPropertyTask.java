/*
 * Task that either reads user properties for two string arguments or sets one user property,
 * through the ClientHolder's MeasurementProxy. The chosen constructor fixes mode: the value form
 * sets mode 1 and the Callback form sets mode 0. execute calls the proxy after a null check.
 * onFailure sends an error to the callback only when reading.
 */
package app.measurement;

import java.util.Objects;

public final class UserPropertyTask extends Task {
    // 0 reads the user properties, any other value sets one
    public final int mode;

    public final ClientHolder propertyHolder;

    public final String propertyPrefix;

    public final String propertyPrefix2;

    /**
     * The value to set in mode 1, or the Callback to answer in mode 0; execute and onFailure cast
     * it to Callback only in mode 0.
     */
    public final Object valueOrCallback;

    public final boolean hashedAppId;

    /**
     * Mode 1: the value is kept as an Object and wrapped in an ObjectWrapper when execute sends
     * it.
     */
    public UserPropertyTask(ClientHolder clientHolder, String str, String str2, Object obj, boolean z) {
        super(clientHolder, true);
        mode = 1;
        propertyHolder = clientHolder;
        propertyPrefix = str;
        propertyPrefix2 = str2;
        valueOrCallback = obj;
        hashedAppId = z;
    }

    @Override
    public void onFailure() {
        switch (mode) {
            case 0:
                ((Callback) this.valueOrCallback).onError(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                MeasurementProxy iAppMeasurementDynamiteService = propertyHolder.proxy;
                Objects.requireNonNull(iAppMeasurementDynamiteService, "null reference");
                iAppMeasurementDynamiteService.getUserProperties(this.propertyPrefix, this.propertyPrefix2, this.hashedAppId, (Callback) this.valueOrCallback);
                return;
            default:
                MeasurementProxy iAppMeasurementDynamiteService2 = propertyHolder.proxy;
                Objects.requireNonNull(iAppMeasurementDynamiteService2, "null reference");
                // timestamp is inherited from Task and is passed along with the wrapped value.
                iAppMeasurementDynamiteService2.setUserProperty(this.propertyPrefix, this.propertyPrefix2, new app.remote.ObjectWrapper<>(this.valueOrCallback), this.hashedAppId, timestamp);
                return;
        }
    }

    /**
     * Mode 0: the Callback is stored in the field where mode 1 keeps its value.
     */
    public UserPropertyTask(ClientHolder clientHolder, String str, String str2, boolean z, Callback iGetUserPropertiesCallback) {
        super(clientHolder, true);
        mode = 0;
        propertyHolder = clientHolder;
        propertyPrefix = str;
        propertyPrefix2 = str2;
        hashedAppId = z;
        valueOrCallback = iGetUserPropertiesCallback;
    }
}
