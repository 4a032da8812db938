/*
 * Builder for Event whose setters each write one field of the message being built and return this
 * for chaining.
 */
package app.measurement;

public final class EventBuilder extends MessageBuilder<Event, EventBuilder> {
    public EventBuilder(app.reflect.Providers providers) {
        this();
    }

    public EventBuilder() {
        super(Event.getDefaultInstance());
    }

    /**
     * After a build, the first setter calls copyOnWrite and clears isBuilt, so later setters skip
     * the copy. The value then goes to Event's static setter on message.
     */
    public final EventBuilder setTimestamp(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Event.setTimestamp(this.message, value);
        return this;
    }

    public final EventBuilder setName(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Event.setName(this.message, value);
        return this;
    }

    public final EventBuilder setCount(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        Event.setCount(this.message, value);
        return this;
    }
}
