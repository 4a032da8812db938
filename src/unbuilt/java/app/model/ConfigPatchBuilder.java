/*
 * Builds ConfigPatch messages through MessageBuilder; both constructors start it from the default
 * ConfigPatch instance.
 */
package app.model;

import app.reflect.ConstructorTag;

public final class ConfigPatchBuilder extends MessageBuilder<ConfigPatch, ConfigPatchBuilder> {
    public ConfigPatchBuilder() {
        super(ConfigPatch.getDefaultInstance());
    }

    public ConfigPatchBuilder(ConstructorTag token) {
        super(ConfigPatch.getDefaultInstance());
    }
}
