/*
 * Builder for AppInstanceInfo that starts from its registered default instance; the Providers
 * argument is ignored.
 */
package app.measurement;

public final class AppInstanceInfoBuilder extends MessageBuilder<AppInstanceInfo, AppInstanceInfoBuilder> {
    public AppInstanceInfoBuilder(app.reflect.Providers providers) {
        this();
    }

    public AppInstanceInfoBuilder() {
        super(AppInstanceInfo.getDefaultInstanceForBuilder());
    }
}
