package app.model;

import app.reflect.TextUtil;

public final class ConfigBuilder4 extends MessageBuilder<ConfigSnapshot, ConfigBuilder4> {
    public ConfigBuilder4() {
        super(ConfigSnapshot.getDefaultInstance());
    }

    public ConfigBuilder4(TextUtil token) {
        super(ConfigSnapshot.getDefaultInstance());
    }
}
