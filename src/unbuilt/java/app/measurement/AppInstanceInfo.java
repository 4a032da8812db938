/*
 * Message type whose getters read fields that have other names: getTimestamp reads information_,
 * getName reads appInstanceId_, getLabelsList reads itemMetadata_ and getTagsList reads
 * storageStats_. A single DEFAULT_INSTANCE is created and registered when the class loads.
 * Builders start from it, and dynamicMethod hands it out along with new messages, new builders and
 * a RawMessageInfo. Each list field starts as the shared empty list. The static mutators shown
 * here copy or replace that list rather than write into it.
 */
package app.measurement;

import java.util.List;

public final class AppInstanceInfo extends GeneratedMessage<AppInstanceInfo, AppInstanceInfoBuilder> implements app.message.CryptoProvider {
    private static final AppInstanceInfo DEFAULT_INSTANCE;
    /**
     * Presence bits: value 1 backs hasName and value 2 backs hasTimestamp. For example, a value of
     * 3 makes both report true.
     */
    private int bitField0_;
    /**
     * Every list field starts as the shared empty list cast to its element type, so it has to be
     * copied before any write.
     */
    private ProtobufList<Event2> eventItems_ = (ProtobufList<Event2>) (ProtobufList) ObjectArrayList.EMPTY_LIST;
    private boolean actionExecutionSuccess_;
    private ProtobufList<Item> itemStatuses_ = (ProtobufList<Item>) (ProtobufList) ObjectArrayList.EMPTY_LIST;
    private ProtobufList<Label> itemMetadata_ = (ProtobufList<Label>) (ProtobufList) ObjectArrayList.EMPTY_LIST;
    private String appVersion_ = "";
    private String appInstanceId_ = "";
    /**
     * Returned by getTimestamp; whether it was set comes from bit value 2, not from whether it is
     * zero.
     */
    private long information_ = 0;
    private int number_;
    private ProtobufList<Tag> storageStats_ = (ProtobufList<Tag>) (ProtobufList) ObjectArrayList.EMPTY_LIST;

    /**
     * Returns the same object as getDefaultInstance; AppInstanceInfoBuilder's constructor uses it
     * as its starting message.
     */
    public static AppInstanceInfo getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static AppInstanceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The default instance creates the builder through createBuilder, and the result is cast to
     * AppInstanceInfoBuilder.
     */
    public static AppInstanceInfoBuilder newBuilder() {
        return (AppInstanceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final long getTimestamp() {
        return this.information_;
    }

    public final String getName() {
        return this.appInstanceId_;
    }

    /**
     * Returns the live list, not a copy; after clearLabels it is the shared empty list.
     */
    public final List<Label> getLabelsList() {
        return this.itemMetadata_;
    }

    public final int getTagsCount() {
        return this.storageStats_.size();
    }

    public final List<Tag> getTagsList() {
        return this.storageStats_;
    }

    public final List<Item> getItemsList() {
        return this.itemStatuses_;
    }

    public final int getEventsCount() {
        return this.eventItems_.size();
    }

    public final Event2 getEvent(int offset) {
        return this.eventItems_.get(offset);
    }

    public final boolean getFlag() {
        return this.actionExecutionSuccess_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    // method - 1: 0 initialization flag, 2 message info, 3 new message, 4 new builder, 5 default instance
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Example: method 4 gives case 3 and a new empty message, and method 1 gives case 0 and
        // the byte 1. A method below 1 or above 6 falls to default and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // A new RawMessageInfo tied to DEFAULT_INSTANCE is built on every call.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", Item.class, "", Event2.class, "", Label.class, "", "", "", Tag.class});
            case 3:
                return new AppInstanceInfo();
            case 4:
                return new AppInstanceInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE exists before any getter, builder or
        // dynamicMethod call uses it.
        AppInstanceInfo appInstanceInfo = new AppInstanceInfo();
        DEFAULT_INSTANCE = appInstanceInfo;
        GeneratedMessage.registerDefaultInstance(AppInstanceInfo.class, appInstanceInfo);
    }

    /**
     * Copy-on-write: if the current list reports itself immutable, such as the shared empty list,
     * a mutable copy replaces it before set. The shared list is therefore left as it was.
     */
    public static void setEventAt(AppInstanceInfo appInstanceInfo, int index, Event2 event) {
        ProtobufList<Event2> protobufList = appInstanceInfo.eventItems_;
        if (!protobufList.isMutable()) {
            appInstanceInfo.eventItems_ = GeneratedMessage.mutableCopyGeneric(protobufList);
        }
        appInstanceInfo.eventItems_.set(index, event);
    }

    /**
     * Replaces the reference with the shared empty list instead of clearing in place, so a list
     * previously returned by getLabelsList keeps its elements.
     */
    public static void clearLabels(AppInstanceInfo appInstanceInfo) {
        appInstanceInfo.itemMetadata_ = (ProtobufList<Label>) (ProtobufList) ObjectArrayList.EMPTY_LIST;
    }
}
