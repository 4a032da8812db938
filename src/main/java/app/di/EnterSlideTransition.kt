/*
 * Builds the slide-in animation that the nav host plays for a screen entered by forward
 * navigation.
 */
package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/** Slides the entering screen in horizontally over 250 ms. */
object EnterSlideTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is ignored; for a 1080 px wide screen, EnterSlideOffset gives a start x of 1080,
     * sliding to 0 over 250 ms.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(initialOffsetX = EnterSlideOffset, animationSpec = tween(
        250))
}
