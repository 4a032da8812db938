/*
 * Native graphics mode makes drawing the decor view give real pixels. After polling the looper for
 * three seconds of wall time, it walks the unmerged semantics tree to print every text and
 * bracketed content description, then draws the window into an ARGB bitmap and saves it as PNG.
 */
package com.jalverex.notanotherpomodoroapp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user would (PomodoroApp, then MainActivity), lets it run for a few seconds,
 * prints the texts on screen and writes a screenshot to target/start-screen.png. Run it with the
 * README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val end = System.currentTimeMillis() + 3_000
        // The condition is time alone, so the looper and Compose keep running for the full three
        // seconds.
        rule.awaitUntil { System.currentTimeMillis() > end }
        val root = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()
        println("== on screen ==")
        texts(root).forEach { println(it) }
        // The target directory must already exist, or outputStream throws.
        val file = File("target/start-screen.png")
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    /**
     * Depth first, each node's texts before its children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }) +
            node.children.flatMap { texts(it) }
}
