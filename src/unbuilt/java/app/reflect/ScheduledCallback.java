/*
 * Runnable holding an owner and two times; run() builds an e4_2 from this object with code 2 and
 * passes it to S on the K2() object reached through owner.z, instead of doing the work inline.
 */
package app.reflect;

public final class ScheduledCallback implements Runnable {
    public final o.x_2 owner;
    public final long startTime;
    public final long delay;

    public ScheduledCallback(o.x_2 owner, long startTime, long delay) {
        this.owner = owner;
        this.startTime = startTime;
        this.delay = delay;
    }

    @Override
    public final void run() {
        ((q5_2) this.owner.z).x.K2().S(new e4_2(this, 2));
    }
}
