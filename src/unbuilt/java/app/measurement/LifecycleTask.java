/*
 * Task that makes one MeasurementProxy call, chosen by consumerTag, which each constructor fixes.
 * The String/Object form logs health data, the String/Callback form asks for max user properties,
 * the Bundle/Activity form reports activity creation and the Activity/Callback form reports saving
 * instance state. id and callback hold different types for each tag and are cast back in execute.
 * Tags 0 and 1 reach the proxy through a ClientHolder, tags 2 and 3 through
 * LifecycleHolder.client, and a null proxy throws NullPointerException. onFailure reports an error
 * only for tag 1.
 */
package app.measurement;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

public final class LifecycleTask extends Task {
    /**
     * Holds a String for tags 0 and 1, the saved-state Bundle for tag 2 and the Activity for tag
     * 3.
     */
    public final Object id;

    /**
     * Holds an arbitrary Object for tag 0, a Callback for tags 1 and 3 and the Activity for tag 2.
     */
    public final Object callback;

    /**
     * A ClientHolder for tags 0 and 1 and a LifecycleHolder for tags 2 and 3; execute casts it to
     * match the tag.
     */
    public final Object consumer;
    // 0 health data, 1 max user properties, 2 activity created, 3 save instance state
    public final int consumerTag;

    /**
     * Tag 0; unlike the other constructors, it passes false to Task. A Callback argument selects
     * the tag 1 constructor instead, because overload resolution prefers the more specific
     * parameter type.
     */
    public LifecycleTask(ClientHolder clientHolder, String str, Object obj) {
        super(clientHolder, false);
        this.consumerTag = 0;
        consumer = clientHolder;
        id = str;
        callback = obj;
    }

    /**
     * Only tag 1 tells its callback of the failure, passing null to onError; the other tags do
     * nothing.
     */
    @Override
    public void onFailure() {
        switch (consumerTag) {
            case 1:
                ((Callback) this.callback).onError(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void execute() {
        Bundle bundle = null;
        switch (consumerTag) {
            case 0: {
                MeasurementProxy proxy = ((ClientHolder) consumer).proxy;
                Objects.requireNonNull(proxy, "null reference");
                // callback is wrapped in an ObjectWrapper; the remaining arguments are the fixed 5
                // and two wrapped nulls.
                proxy.logHealthData(5, (String) this.id, new app.remote.ObjectWrapper<>(callback), new app.remote.ObjectWrapper<>(null), new app.remote.ObjectWrapper<>(null));
                return;
            }
            case 1: {
                MeasurementProxy proxy = ((ClientHolder) consumer).proxy;
                Objects.requireNonNull(proxy, "null reference");
                proxy.getMaxUserProperties((String) this.id, (Callback) this.callback);
                return;
            }
            case 2: {
                // only the screen service bundle of the saved state is passed on
                if (((Bundle) id) != null) {
                    bundle = new Bundle();
                    if (((Bundle) id).containsKey("com.google.app_measurement.screen_service")) {
                        Object screenService = ((Bundle) id).get("com.google.app_measurement.screen_service");
                        if ((screenService instanceof Bundle)) {
                            bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) screenService);
                        }
                    }
                }
                MeasurementProxy proxy = ((LifecycleHolder) consumer).client.proxy;
                Objects.requireNonNull(proxy, "null reference");
                // elapsedTimestamp is inherited from Task.
                proxy.onActivityCreated(new app.remote.ObjectWrapper<>((Activity) this.callback), bundle, elapsedTimestamp);
                return;
            }
            default: {
                // Default covers tag 3: the Activity held in id is wrapped and passed along with
                // the Callback.
                MeasurementProxy proxy = ((LifecycleHolder) consumer).client.proxy;
                Objects.requireNonNull(proxy, "null reference");
                proxy.onActivitySaveInstanceState(new app.remote.ObjectWrapper<>((Activity) id), (Callback) callback, elapsedTimestamp);
                return;
            }
        }
    }

    /**
     * Tag 1; callback must be a Callback here because both execute and onFailure cast it.
     */
    public LifecycleTask(ClientHolder clientHolder, String str, Callback iGetUserPropertiesCallback) {
        super(clientHolder, true);
        this.consumerTag = 1;
        consumer = clientHolder;
        id = str;
        callback = iGetUserPropertiesCallback;
    }

    public LifecycleTask(LifecycleHolder lifecycleHolder, Activity activity, Callback callback) {
        super(lifecycleHolder.client, true);
        this.consumerTag = 3;
        consumer = lifecycleHolder;
        id = activity;
        this.callback = callback;
    }

    /**
     * Tag 2, with the roles reversed: the Bundle goes to id and the Activity to callback.
     */
    public LifecycleTask(LifecycleHolder lifecycleHolder, Bundle bundle, Activity activity) {
        super(lifecycleHolder.client, true);
        this.consumerTag = 2;
        consumer = lifecycleHolder;
        id = bundle;
        callback = activity;
    }
}
