/*
 * Launches MainActivity and checks the timer screen's first state: the default 25-minute work
 * interval, ready, with play and settings controls.
 */
package com.jalverex.notanotherpomodoroapp

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun opensTheTimerScreen() {
        // Waits first, since the node assertions below do not retry and the screen fills in only
        // after the options arrive.
        rule.waitUntilShown("25:00")
        // Once: the ring's bottom gap shows the interval's status, not a second time pager
        rule.onNodeWithText("25:00").assertIsDisplayed()
        rule.onNodeWithText("Work").assertIsDisplayed()
        rule.onNodeWithText("Ready").assertIsDisplayed()
        rule.onNodeWithContentDescription("Play").assertIsDisplayed()
        rule.onNodeWithContentDescription("Settings").assertIsDisplayed()
    }
}
