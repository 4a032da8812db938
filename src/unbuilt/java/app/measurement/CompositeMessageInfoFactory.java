/*
 * Chooses among several MessageInfoFactory instances. The first one that supports a message class
 * is the one asked to produce its MessageInfo.
 */
package app.measurement;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    @Override
    public final MessageInfo factoryFor(Class<?> clazz) {
        // Only indexes 0 and 1 are checked, so the array must hold at least two factories; the
        // first supporting one wins.
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory messageInfoFactory = this.factories[i];
            if (messageInfoFactory.isSupported(clazz)) {
                return messageInfoFactory.factoryFor(clazz);
            }
        }
        // When no factory supports the class, an UnsupportedOperationException names it, e.g. "No
        // factory is available for message type: a.B".
        String name = clazz.getName();
        if (name.length() != 0) {
            name = "No factory is available for message type: ".concat(name);
        } else {
            name = new String("No factory is available for message type: ");
        }
        throw new UnsupportedOperationException(name);
    }

    @Override
    public final boolean isSupported(Class<?> clazz) {
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }

    public CompositeMessageInfoFactory(MessageInfoFactory... factories) {
        this.factories = factories;
    }
}
