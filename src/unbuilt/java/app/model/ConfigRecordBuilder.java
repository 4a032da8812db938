/*
 * Builds ConfigRecord messages through MessageBuilder; both constructors start it from the default
 * ConfigRecord instance.
 */
package app.model;

import app.reflect.TextUtil;

public final class ConfigRecordBuilder extends MessageBuilder<ConfigRecord, ConfigRecordBuilder> {
    public ConfigRecordBuilder() {
        super(ConfigRecord.getDefaultInstance());
    }

    public ConfigRecordBuilder(TextUtil token) {
        super(ConfigRecord.getDefaultInstance());
    }
}
