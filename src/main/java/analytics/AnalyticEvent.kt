/*
 * Carries one tracked event, which is a name plus a map of properties.
 */
package analytics

data class AnalyticEvent(val name: String, val properties: Map<String, Any>)
