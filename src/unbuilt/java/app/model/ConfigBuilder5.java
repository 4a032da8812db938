package app.model;

import app.reflect.ConstructorTag;

public final class ConfigBuilder5 extends MessageBuilder<ConfigPatch, ConfigBuilder5> {
    public ConfigBuilder5() {
        super(ConfigPatch.getDefaultInstance());
    }

    public ConfigBuilder5(ConstructorTag token) {
        super(ConfigPatch.getDefaultInstance());
    }
}
