/*
 * Read-only view of a sample: score, start and end times, name and active state.
 */
package app.measurement;

public interface MetricSample {
    double getScore();
    long getStartTime();
    long getEndTime();
    String getName();
    boolean isActive();
}
