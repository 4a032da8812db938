package app.model;

import java.util.Objects;

import app.crypto.CryptoProvider;
import app.reflect.ConstructorTag;

public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigBuilder> implements CryptoProvider {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int flags;
    private ConfigEntry config;
    
    static {
        final ConfigMessage configMessage = new ConfigMessage();
        LiteMessage.registerDefaultInstance(ConfigMessage.class, (LiteMessage)(DEFAULT_INSTANCE = configMessage));
    }
    
    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ConfigMessage parseFrom(ByteSequence bytes, ExtensionTable registryLite) {
        return LiteMessage.parseMessage(DEFAULT_INSTANCE, bytes, registryLite);
    }
    
    public static void setConfig(final ConfigMessage configMessage, final ConfigEntry config) {
        Objects.requireNonNull(config);
        configMessage.config = config;
    }
    
    public final ConfigEntry getConfig() {
        final ConfigEntry config = this.config;
        if (config == null) {
            return ConfigEntry.getDefaultInstance();
        }
        return config;
    }
    
    @Override
    public final Object dynamicMethod(final int method, final Object first, final Object second) {
        switch (method - 1) {
            default: {
                return null;
            }
            case 4: {
                final ConfigBuilder builder = new ConfigBuilder((ConstructorTag) null);
                return builder;
            }
            case 3: {
                final ConfigMessage configMessage = new ConfigMessage();
                return configMessage;
            }
            case 2: {
                final Object[] array = { "", "" };
                final ConfigMessage defaultInstance = ConfigMessage.DEFAULT_INSTANCE;
                final SchemaInfo schemaInfo = new SchemaInfo(defaultInstance, "", array);
                return schemaInfo;
            }
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 5: {
                final ConfigMessage defaultInstance = ConfigMessage.DEFAULT_INSTANCE;
                return defaultInstance;
            }
        }
    }
    
    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.DEFAULT_INSTANCE;
    }
    
    public static void clearFlags(final ConfigMessage configMessage) {
        configMessage.flags = 0;
    }
    
    public final int getFlags() {
        return flags;
    }
}
