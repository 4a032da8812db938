/*
 * Runnable that stores an owner, a target and call arguments so the work can run later. run()
 * first calls W0 on the owner with the target, then the static o4_2.L1 with the stored retry
 * count, time and force flag, always with false as the fifth argument. Mode 0 and every other mode
 * take these same two steps.
 */
package app.reflect;

public final class PriorityTask implements Runnable {
    public final int mode;
    public final o4_2 owner;
    public final f_2 target;
    public final int retryCount;
    public final long timeMillis;
    public final boolean force;

    public PriorityTask(o4_2 owner, f_2 target, int retryCount, long timeMillis, boolean force, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.retryCount = retryCount;
        this.timeMillis = timeMillis;
        this.force = force;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.owner.W0(this.target);
                o4_2.L1(this.owner, this.target, this.retryCount, this.timeMillis, false, this.force);
                break;
            }
            default: {
                this.owner.W0(this.target);
                o4_2.L1(this.owner, this.target, this.retryCount, this.timeMillis, false, this.force);
                break;
            }
        }
    }
}
