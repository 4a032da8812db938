package analytics

interface AnalyticsTracker {
    fun trackEvent(event: AnalyticEvent)
    fun setPeopleProperty(property: String, value: Any?)
    /**
     * Adds value to the property; MixpanelTracker passes it on as a Double.
     */
    fun incrementPeopleProperty(property: String, value: Int)
}
