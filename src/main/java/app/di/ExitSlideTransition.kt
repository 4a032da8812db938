/*
 * Builds the slide-out animation that the nav host plays for a screen leaving through a back stack
 * pop.
 */
package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/** Slides the leaving screen out horizontally over 250 ms. */
object ExitSlideTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope is ignored; for a 1080 px wide screen, ExitSlideOffset gives a target x of 1080,
     * so content moves from 0 to 1080.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(targetOffsetX = ExitSlideOffset, animationSpec = tween(
        250))
}
