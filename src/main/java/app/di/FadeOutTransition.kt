/*
 * Builds the fade-out animation that the nav host plays for the screen covered by forward
 * navigation.
 */
package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/** Fades the leaving screen out over 250 ms. */
object FadeOutTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Alpha falls from opaque to fully transparent over 250 ms, and the scope argument is not
     * read.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut(targetAlpha = 0.0f, animationSpec = tween(
        250))
}
