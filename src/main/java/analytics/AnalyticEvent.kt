package analytics

/**
 * Keys and values are non-nullable types, so neither can be null.
 */
data class AnalyticEvent(val eventName: String, val eventProperties: Map<String, Any>)
