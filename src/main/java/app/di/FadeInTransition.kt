/*
 * Builds the fade-in animation that the nav host plays for the screen revealed when the back stack
 * pops.
 */
package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

/** Fades the entering screen in over 250 ms. */
object FadeInTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Alpha rises from fully transparent to opaque over 250 ms, and the scope argument is not
     * read.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn(initialAlpha = 0.0f, animationSpec = tween(
        250))
}
