package net.selladex

/** Check if a feature is supported on the platform. */
interface SupportCheck {

    /** Check if the feature is supported on the platform. */
    fun isSupported(): Boolean

}
