/*
 * Opens the settings from the timer's gear and checks that each switch and slider reaches both the
 * default shared preferences and the running interval or window, that the version history lists
 * releases and records the version code, and that the feedback link starts a view intent or falls
 * back to a toast. Every check polls, since preferences and options arrive through the main
 * looper.
 */
package com.jalverex.notanotherpomodoroapp

import android.content.Intent
import android.view.WindowManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// A phone's height, so that the timer settings' switches are on screen
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class SettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(app)

    @After
    fun tearDown() = resetProcessState()

    /**
     * Waits for the timer, taps the gear, then taps each named row in order, waiting for each to
     * appear first; the last wait lets the final screen settle.
     */
    private fun open(vararg rows: String) {
        rule.waitUntilShown("25:00")
        rule.onNodeWithContentDescription("Settings").performClick()
        rows.forEach {
            rule.waitUntilShown(it)
            rule.onNodeWithText(it).performClick()
        }
        rule.awaitUntil { true }
    }

    /**
     * Exact match, unlike waitUntilShown's substring one, so a row's text does not match inside a
     * longer text.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theGearOpensTheSettingsAndBackReturnsToTheTimer() {
        open()
        rule.waitUntilShown("Version history")
        rule.onNodeWithContentDescription("Go back").performClick()
        rule.awaitUntil { shown("25:00") && !shown("Version history") }
    }

    @Test
    fun theWorkSliderStoresItsMinutesAndTheWorkIntervalTakesThem() {
        open("Timers")
        // The first node with a range is taken as the work slider, and its value is set in
        // minutes.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(30f) }
        rule.awaitUntil { preferences.getInt("pomodoro-work-timer", 0) == 30 }
        // 30 minutes reach the interval as 30 × 60_000 = 1_800_000 ms.
        rule.awaitUntil { rule.activity.pomodoroIntervalController.currentInterval().duration == 30 * 60_000L }
        rule.waitUntilShown("30")
    }

    @Test
    fun theOvertimeAndAutoplaySwitchesAreStored() {
        open("Timers")
        rule.onAllNodes(isToggleable())[0].performClick()
        // The false default means this passes only once true has been stored.
        rule.awaitUntil { preferences.getBoolean("pomodoro-overtime-enabled", false) }
        rule.awaitUntil { rule.activity.pomodoroIntervalController.currentInterval().settings.overtimeDuration == 3_600_000L }
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.awaitUntil { preferences.getBoolean("pomodoro-autoplay", false) }
    }

    @Test
    fun keepScreenOnIsOnByDefaultAndItsSwitchClearsTheWindowFlag() {
        val keepScreenOn = { rule.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        open("Device")
        rule.awaitUntil { keepScreenOn() }
        rule.onAllNodes(isToggleable())[0].performClick()
        // With true as the default, only a stored false passes, and only together with a cleared
        // window flag.
        rule.awaitUntil { !keepScreenOn() && !preferences.getBoolean("pomodoro-keep-screen-on", true) }
    }

    @Test
    fun whatsNewListsTheReleasesNewestFirstAndStoresTheVersionCode() {
        open("Version history")
        rule.waitUntilShown("5.14.0")
        rule.awaitUntil { preferences.getInt("version_code", 0) == 38 }
        val first = rule.onNodeWithText("5.14.0").fetchSemanticsNode().positionInRoot.y
        // Newest first means 5.14.0 sits above 5.13.0, at a smaller y in root coordinates.
        assertTrue(first < rule.onNodeWithText("5.13.0").fetchSemanticsNode().positionInRoot.y)
        // Back goes through the dispatcher on the UI thread and returns one screen, to the
        // settings list.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.awaitUntil { shown("Version history") && !shown("5.14.0") }
    }

    @Test
    fun feedbackOpensTheFormAndToastsWhenNothingCanOpenIt() {
        open("Version history")
        rule.waitUntilShown("Feedback")
        rule.onNodeWithText("Feedback").performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://feedback.example/form", intent.dataString)

        // From here Robolectric throws ActivityNotFoundException for an intent that no activity
        // resolves, and the app must answer with the toast.
        shadowOf(app).checkActivities(true)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntilShown("Tell us what you think")
        rule.onNodeWithText("Tell us what you think").performClick()
        rule.awaitUntil { ShadowToast.getTextOfLatestToast() == "No app can open the feedback form" }
    }
}
