/*
 * Contract for erasing stored preferences through a single clear call.
 */
package app.prefs

interface PreferenceClearer {
    fun clear()
}
