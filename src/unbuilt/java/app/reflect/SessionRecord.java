/*
 * Immutable value holding a name, an origin, timestamps and optional sampling fields. The with
 * methods never change this object: each builds a new one through the constructor, so its argument
 * checks run on every copy. Each copy changes only the fields its method lists.
 */
package app.reflect;

public final class SessionRecord {
    public final String name;
    public final String origin;
    public final long firstTimestamp;
    public final long lastTimestamp;
    public final long sessionStart;
    public final long sessionEnd;
    public final long engagementTime;
    /**
     * Unlike the primitive times above, these three and consented may be null.
     */
    public final Long minTimestamp;
    public final Long maxTimestamp;
    public final Long sampleCount;
    public final Boolean consented;

    /**
     * name and origin go to a_2.e. The conditions firstTimestamp, lastTimestamp, sessionStart and
     * engagementTime >= 0 go to a_2.a. sessionEnd and the boxed fields have no condition, so they
     * may be negative or null.
     */
    public SessionRecord(String name, String origin, long firstTimestamp, long lastTimestamp, long sessionStart, long sessionEnd, long engagementTime, Long minTimestamp, Long maxTimestamp, Long sampleCount, Boolean consented) {
        super();
        com.google.android.gms.common.internal.a_2.e(name);
        com.google.android.gms.common.internal.a_2.e(origin);
        com.google.android.gms.common.internal.a_2.a(firstTimestamp >= 0L);
        com.google.android.gms.common.internal.a_2.a(lastTimestamp >= 0L);
        com.google.android.gms.common.internal.a_2.a(sessionStart >= 0L);
        com.google.android.gms.common.internal.a_2.a(engagementTime >= 0L);
        this.name = name;
        this.origin = origin;
        this.firstTimestamp = firstTimestamp;
        this.lastTimestamp = lastTimestamp;
        this.sessionStart = sessionStart;
        this.sessionEnd = sessionEnd;
        this.engagementTime = engagementTime;
        this.minTimestamp = minTimestamp;
        this.maxTimestamp = maxTimestamp;
        this.sampleCount = sampleCount;
        this.consented = consented;
    }

    /**
     * Replaces maxTimestamp, sampleCount and consented and keeps all other fields; after this step
     * consented is either null or TRUE, so passing false or null yields the same record.
     */
    public final SessionRecord withSamplingInfo(Long maxTimestamp, Long sampleCount, Boolean consented) {
        // A false flag is stored as null
        if ((consented != null) && (!consented.booleanValue())) {
            consented = null;
        }

        return new SessionRecord(this.name, this.origin, this.firstTimestamp, this.lastTimestamp, this.sessionStart, this.sessionEnd, this.engagementTime, this.minTimestamp, maxTimestamp, sampleCount, consented);
    }

    /**
     * Replaces engagementTime and minTimestamp; the new engagementTime meets the >= 0 condition
     * again, and minTimestamp is boxed from a primitive, so it is never null after this copy.
     */
    public final SessionRecord withEngagement(long engagementTime, long minTimestamp) {
        return new SessionRecord(this.name, this.origin, this.firstTimestamp, this.lastTimestamp, this.sessionStart, this.sessionEnd, engagementTime, minTimestamp, this.maxTimestamp, this.sampleCount, this.consented);
    }

    /**
     * Only sessionEnd changes, and since the constructor has no condition on it, any long value is
     * accepted, including negatives.
     */
    public final SessionRecord withSessionEnd(long sessionEnd) {
        return new SessionRecord(this.name, this.origin, this.firstTimestamp, this.lastTimestamp, this.sessionStart, sessionEnd, this.engagementTime, this.minTimestamp, this.maxTimestamp, this.sampleCount, this.consented);
    }
}
