/*
 * Turns one interval's state changes into analytics. Each state from stateFlow is compared with
 * the one before it to detect a start, a completion or a stop. Each detected change sends one
 * event and increments an overall counter and a per-type counter. The collect call suspends for as
 * long as the flow keeps emitting.
 */
package app.pomodoro

import analytics.AnalyticEvent
import analytics.AnalyticsTracker

suspend fun RegisterAnalyticsCoroutine(
  interval: PomodoroInterval,
  analytics: AnalyticsTracker
) {
  // The first collected state is judged against this seed, so the seed's isRunning and isEnded
  // results decide whether that first state fires an event.
  var previousState = PomodoroIntervalState(0, (25 * 1000 * 60).toLong(), 0.41666666f)

  interval.stateFlow.collect { newState ->
    val hasStarted = !previousState.isRunning() && newState.isRunning()
    val hasStopped = previousState.isRunning() && !newState.isRunning()
    // A change from not ended to ended counts as a completion.
    val hasFinished = !previousState.isEnded() && newState.isEnded()

    // Branches are tried in order, so one emission gives at most one event; a change that both
    // stops and ends is reported as completed, never as stopped.
    when {
      hasStarted -> {
        analytics.run {
          trackEvent(
            AnalyticEvent(
              name = "interval_started",
              properties = intervalProperties(interval, newState)
            )
          )

          incrementPeopleProperty("intervals_started", 1)
          incrementPeopleProperty("intervals_started_${interval.type.value}", 1)
        }
      }

      hasFinished -> {
        analytics.run {
          trackEvent(
            AnalyticEvent(
              name = "interval_completed",
              properties = intervalProperties(interval, newState)
            )
          )

          incrementPeopleProperty("intervals_completed", 1)
          incrementPeopleProperty("intervals_completed_${interval.type.value}", 1)
        }
      }

      hasStopped -> {
        analytics.run {
          trackEvent(
            AnalyticEvent(
              name = "interval_stopped",
              properties = intervalProperties(interval, newState)
            )
          )

          incrementPeopleProperty("intervals_stopped", 1)
          incrementPeopleProperty("intervals_stopped_${interval.type.value}", 1)
        }
      }
    }

    previousState = newState
  }
}

// The interval's type, with the duration and progress of the state that is reported.
private fun intervalProperties(interval: PomodoroInterval, state: PomodoroIntervalState): Map<String, Any> = mapOf(
  "type" to interval.type.value,
  "duration" to state.duration,
  "progress" to state.progress,
)
