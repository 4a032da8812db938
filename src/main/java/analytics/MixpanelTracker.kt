/*
 * Sends AnalyticsTracker calls on to a MixpanelAPI instance. Events go to track with their
 * property map converted to a JSONObject. People properties are set on, or added to, the people
 * object.
 */
package analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog
import org.json.JSONObject

class MixpanelTracker(private val mixpanel: MixpanelAPI) : AnalyticsTracker {

    override fun trackEvent(event: AnalyticEvent) {
        val eventName = event.name
        val properties = event.properties
        // While the user has opted out of tracking, the event is dropped and nothing is sent.
        if (!mixpanel.hasOptedOutTracking()) {
            if (properties == null) {
                if (!mixpanel.hasOptedOutTracking()) {
                    mixpanel.track(eventName, null)
                }
            } else {
                try {
                    val json = JSONObject(properties)
                    if (!mixpanel.hasOptedOutTracking()) {
                        mixpanel.track(eventName, json)
                    }
                } catch (e: NullPointerException) {
                    // The JSONObject constructor throws on a null map key; the event is then
                    // logged as an error instead of being sent.
                    MPLog.e("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!")
                }
            }
        }
    }

    override fun setPeopleProperty(property: String, value: Any?) {
        mixpanel.people.set(property, value)
    }

    override fun incrementPeopleProperty(property: String, value: Int) {
        // The Int is widened, so an increment of 3 is sent as 3.0.
        mixpanel.people.increment(property, value.toDouble())
    }
}
