package app.model;

import app.reflect.TextUtil;

public final class ConfigBuilder3 extends MessageBuilder<ConfigRecord, ConfigBuilder3> {
    public ConfigBuilder3() {
        super(ConfigRecord.getDefaultInstance());
    }

    public ConfigBuilder3(TextUtil token) {
        super(ConfigRecord.getDefaultInstance());
    }
}
