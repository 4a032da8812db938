/*
 * Extension support for lite messages. It finds a registered extension by pairing a message type's
 * default instance with a field number. A default instance counts as extendable only when it is an
 * ExtendableLiteMessage.
 */
package app.model;

public final class ProtoSchemaLite extends ExtensionHandler {
    
    @Override
    public final ExtensionFieldSet getUnknownFieldsFromMessage(Object message) {
        ExtensionFieldSet unknownFields = ((ExtendableLiteMessage) message).extensions;
        throw null;
    }
    
    @Override
    public final ExtensionFieldSet getUnknownFieldsFromBuilder(Object builder) {
        ExtendableLiteMessage extendable = (ExtendableLiteMessage) builder;
        throw null;
    }
    
    @Override
    public final Object findExtensionByNumber(ExtensionTable extensionRegistry, BaseMessage defaultInstance, int fieldNumber) {
        // The lookup key combines the containing type's default instance with the field number, so
        // both must match a registered extension.
        return (MessageExtension<?, ?>) extensionRegistry.extensions.get(new ExtensionKey(defaultInstance, fieldNumber));
    }
    
    @Override
    public final void makeImmutable(Object message) {
        ExtensionFieldSet unknownFields = ((ExtendableLiteMessage) message).extensions;
        throw null;
    }
    
    @Override
    public final boolean isMessageType(BaseMessage defaultInstance) {
        // Any other default instance type is reported as not extendable.
        return defaultInstance instanceof ExtendableLiteMessage;
    }
    
    @Override
    public final <UT, UB> UB parseExtensionField(MessageReader input, Object extension, ExtensionTable extensionRegistry, ExtensionFieldSet container, UB unknownFields, UnknownFieldHandler<UT, UB> unknownFieldSchema) {
        throw null;
    }
    
    @Override
    public final void parseMessageField(MessageReader input, Object extension, ExtensionTable extensionRegistry, ExtensionFieldSet container) {
        throw null;
    }
    
    @Override
    public final void parseLazyField(ByteSequence byteString, Object extension, ExtensionTable extensionRegistry, ExtensionFieldSet lazyField) {
        throw null;
    }
}
