/*
 * Builder for ConfigMessage; each instance starts from the message's shared default instance.
 */
package app.model;

import app.reflect.ConstructorTag;

public final class ConfigBuilder extends MessageBuilder<ConfigMessage, ConfigBuilder> {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    /**
     * The tag is ignored, so this acts like the no-argument constructor.
     */
    public ConfigBuilder(ConstructorTag token) {
        super(ConfigMessage.getDefaultInstance());
    }
}
