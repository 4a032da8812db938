package app.preview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Label of the button that moves on to the next preview parameter.
 */
@Composable
fun NextButtonContent() {
    // Literal English label, not read from string resources like the settings icon's description.
    Text("Next")
}

// Composable lambda wrapping NextButtonContent, used as the button's text slot.
val nextButton: @Composable () -> Unit = { NextButtonContent() }
