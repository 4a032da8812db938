package analytics

interface AnalyticsTracker {
    fun trackEvent(event: AnalyticEvent)
    fun setPeopleProperty(property: String, value: Any?)
    /**
     * Int variant; MixpanelTracker passes it on as a Double.
     */
    fun setPeopleIntProperty(property: String, value: Int)
}
