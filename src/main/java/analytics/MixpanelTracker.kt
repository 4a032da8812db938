package analytics

import app.reflect.LogUtils
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class MixpanelTracker(private val mixpanel: MixpanelAPI) : AnalyticsTracker {

    override fun trackEvent(event: AnalyticEvent) {
        val eventName = event.eventName
        val properties = event.eventProperties
        if (!mixpanel.m()) {
            if (properties == null) {
                if (!mixpanel.m()) {
                    mixpanel.q(eventName, null, false)
                }
            } else {
                try {
                    // JSONObject throws NullPointerException on a null key; the event is then
                    // logged and dropped, not sent.
                    val json = JSONObject(properties)
                    if (!mixpanel.m()) {
                        mixpanel.q(eventName, json, false)
                    }
                } catch (e: NullPointerException) {
                    LogUtils.log("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!")
                }
            }
        }
    }

    override fun setPeopleProperty(property: String, value: Any?) {
        mixpanel.e_4.f(property, value)
    }

    override fun setPeopleIntProperty(property: String, value: Int) {
        // Widened to Double before being passed on, so 3 becomes 3.0.
        mixpanel.e_4.e(property, value.toDouble())
    }
}
