/*
 * Builds ConfigSnapshot messages through MessageBuilder; both constructors start it from the
 * default ConfigSnapshot instance.
 */
package app.model;

import app.reflect.TextUtil;

public final class ConfigSnapshotBuilder extends MessageBuilder<ConfigSnapshot, ConfigSnapshotBuilder> {
    public ConfigSnapshotBuilder() {
        super(ConfigSnapshot.getDefaultInstance());
    }

    public ConfigSnapshotBuilder(TextUtil token) {
        super(ConfigSnapshot.getDefaultInstance());
    }
}
