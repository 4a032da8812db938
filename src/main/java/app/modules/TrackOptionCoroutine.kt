/*
 * Mirrors an option into analytics for as long as the caller's coroutine runs, since collecting a
 * StateFlow never completes on its own.
 */
package app.modules

import analytics.AnalyticsTracker
import app.option.Option

suspend fun <T> TrackOptionCoroutine(
  option: Option<T>,
  analytics: AnalyticsTracker,
  key: String
) {
  // Every value the option takes, the stored one first, is set as a people property under its key.
  option.collect { value ->
    analytics.setPeopleProperty(key, value)
  }
}
