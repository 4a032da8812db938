package app.pomodoro

import android.content.Context
import android.media.AudioAttributes
import android.os.Vibrator
import kotlinx.coroutines.flow.FlowCollector
import util.Vibration

suspend fun PomodoroInterval.registerVibrateEveryMinuteInOvertime(context: Context) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    flow.collect(VibrateCollector(vibrator))
}

private class VibrateCollector(private val vibrator: Vibrator) : FlowCollector<PomodoroIntervalState> {

    // Elapsed time at which the next vibration is due
    private var threshold: Long = 60000

    /**
     * Vibrates only while the overtime flag is set. Every other state rearms the first vibration at
     * one minute.
     */
    override suspend fun emit(value: PomodoroIntervalState) {
        if (!value.isOvertime()) {
            // Reset the threshold whenever the state leaves this mode
            threshold = 60000
            return
        }

        // For example, a 1,500,000 ms duration at progress 0.1 gives 150,000 ms elapsed.
        val elapsed = (value.duration * value.progress).toLong()

        // Monitor when elapsed time passes the next multiple of 60 secs
        if (elapsed > threshold) {
            // Moves ahead one minute per emission, so a large jump catches up over several
            // emissions.
            threshold += 60_000

            val attrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
            // A repeat index of -1 plays the pattern once.
            vibrator.vibrate(Vibration.PATTERN, -1, attrs)
        }
    }
}
