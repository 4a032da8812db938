/*
 * One shared vibration pattern; @JvmField makes PATTERN a static field for Java callers.
 */
package util

object Vibration {
    // Waits 0 ms, then four 600 ms pulses with 200 ms gaps.
    @JvmField
    val PATTERN = longArrayOf(0L, 600L, 200L, 600L, 200L, 600L, 200L, 600L)
}
