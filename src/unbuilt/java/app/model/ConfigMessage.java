/*
 * Lite message that holds a flags integer and an optional ConfigEntry, with a shared default
 * instance registered at class load. Builders, new instances, schema data and the default are
 * produced through dynamicMethod, which the base class calls with an integer code. Static helpers
 * set or clear fields directly on a given instance.
 */
package app.model;

import java.util.Objects;

import app.crypto.CryptoProvider;

public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigBuilder> implements CryptoProvider {
    /**
     * Created and registered in the static block, so it exists before newBuilder, parseFrom or
     * getDefaultInstance can use it.
     */
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int flags;
    private ConfigEntry config;
    
    static {
        final ConfigMessage configMessage = new ConfigMessage();
        LiteMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE = configMessage);
    }
    
    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ConfigMessage parseFrom(ByteSequence bytes, ExtensionTable registryLite) {
        return LiteMessage.parseMessage(DEFAULT_INSTANCE, bytes, registryLite);
    }
    
    public static void setConfig(final ConfigMessage configMessage, final ConfigEntry config) {
        // A null entry makes requireNonNull throw NullPointerException before the field is
        // touched.
        Objects.requireNonNull(config);
        configMessage.config = config;
    }
    
    /**
     * Never returns null: an unset field yields ConfigEntry's shared default instance instead.
     */
    public final ConfigEntry getConfig() {
        final ConfigEntry config = this.config;
        if (config == null) {
            return ConfigEntry.getDefaultInstance();
        }
        return config;
    }
    
    @Override
    public final Object dynamicMethod(final int method, final Object first, final Object second) {
        // The switch is on method minus one. Code 1 returns the byte 1, 3 the schema info, 4 a
        // fresh message, 5 a new builder and 6 the default instance. For example, method 5 falls
        // into case 4. Code 2, codes above 6, and zero or negative codes return null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 4: {
                return new ConfigBuilder(null);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 2: {
                final Object[] array = { "", "" };
                final ConfigMessage defaultInstance = ConfigMessage.DEFAULT_INSTANCE;
                return new SchemaInfo(defaultInstance, "", array);
            }
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
        }
    }
    
    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.DEFAULT_INSTANCE;
    }
    
    /**
     * A static helper, not an instance method; it resets flags to 0 on the given message in place.
     */
    public static void clearFlags(final ConfigMessage configMessage) {
        configMessage.flags = 0;
    }
    
    public final int getFlags() {
        return flags;
    }
}
