/*
 * Message holding an int count, whose presence is tracked in bitField0_, and a list of primitive
 * longs. The registered DEFAULT_INSTANCE starts builders and is returned by dynamicMethod. The
 * static setCount and addAllValues change a given instance, and addAllValues copies the shared
 * empty list before appending.
 */
package app.measurement;

import java.util.List;

public final class LongListMessage extends GeneratedMessage<LongListMessage, LongListMessageBuilder> implements app.message.CryptoProvider {
    private static final LongListMessage DEFAULT_INSTANCE;
    /**
     * Bit value 1 records that setCount ran; hasCount reads it.
     */
    private int bitField0_ = 0;
    private int count_ = 0;
    /**
     * Starts as the shared LongArrayList.EMPTY_LIST; the getters cast it to LongArrayList.
     */
    private LongList values_ = LongArrayList.EMPTY_LIST;

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return this.count_;
    }

    public final int getValuesCount() {
        return ((LongArrayList) this.values_).size();
    }

    /**
     * Checks the index against the list first, then reads the backing array directly, so no boxing
     * happens.
     */
    public final long getValue(int offset) {
        LongArrayList values = (LongArrayList) this.values_;
        values.ensureIndexInRange(offset);
        return values.array[offset];
    }

    public static LongListMessageBuilder newBuilder() {
        return (LongListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the live list typed as List<Long>, not a copy.
     */
    public final List<Long> getValuesList() {
        return this.values_;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    // method - 1: 0 initialization flag, 2 message info, 3 new message, 4 new builder, 5 default instance
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Example: method 3 gives case 2 and a new RawMessageInfo, and method 6 gives the default
        // instance. Any method below 1 or above 6 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LongListMessage();
            case 4:
                return new LongListMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        LongListMessage longListMessage = new LongListMessage();
        DEFAULT_INSTANCE = longListMessage;
        registerDefaultInstance(LongListMessage.class, longListMessage);
    }

    /**
     * Sets the presence bit as well, so hasCount is true even when count is 0.
     */
    public static void setCount(LongListMessage longListMessage, int count) {
        longListMessage.bitField0_ |= 1;
        longListMessage.count_ = count;
    }

    public static void addAllValues(LongListMessage longListMessage, Iterable iterable) {
        // Copy-on-write: an immutable list, such as the shared empty one, is replaced by a mutable
        // copy before Lists.addAll appends each element of iterable.
        LongList values = longListMessage.values_;
        if (!((AbstractMutableList) values).isMutable) {
            longListMessage.values_ = GeneratedMessage.mutableCopyLong(values);
        }
        Lists.addAll(iterable, longListMessage.values_);
    }
}
