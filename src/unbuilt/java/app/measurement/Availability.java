/*
 * Declares one boolean query, isEnabled, for implementers to answer.
 */
package app.measurement;

public interface Availability {
    boolean isEnabled();
}
