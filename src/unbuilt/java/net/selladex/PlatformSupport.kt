package net.selladex

import android.annotation.SuppressLint
import android.os.Build
import platform.PlatformInfo

/** Supported on Android from API level 29 on. */
@SuppressLint("NewApi")
internal class PlatformSupport : SupportCheck {

    /**
     * False off Android or below API 29 (Q); it is checked on every call, not cached.
     */
    override fun isSupported() = Availability.isAvailable()

    /** Checks the platform and the current API level. */
    object Availability {

        /** Check if running on Android with API level 29 or above. */
        fun isAvailable() = PlatformInfo.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    }

}
