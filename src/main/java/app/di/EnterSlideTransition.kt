package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/** Slides the entering screen in horizontally over 250 ms. */
object EnterSlideTransition : (AnimatedContentScope<String>, NavBackStackEntry, NavBackStackEntry) -> EnterTransition {
    /**
     * The entries are ignored, so every destination slides the same way. 250 ms matches the exits,
     * so paired animations finish together.
     */
    override fun invoke(scope: AnimatedContentScope<String>, initial: NavBackStackEntry, target: NavBackStackEntry): EnterTransition = slideInHorizontally(initialOffsetX = IntValueMapper, animationSpec = tween(
        250))
}
