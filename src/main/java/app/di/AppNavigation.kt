package app.di

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import app.pomodoro.pages.PomodoroScreen
import app.settings.DeviceSettingsScreen
import app.settings.SettingsPage
import app.settings.SettingsScreen
import app.settings.WhatsNewPage
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable

/** Sets up the animated navigation graph: the pomodoro screen and the nested settings graph. */
@Composable
fun setupNavGraph(navController: NavHostController) {
    // Forward moves slide the new screen in from the right while the old one fades out. Back moves
    // fade the previous screen in while the popped one slides out to the right.
    AnimatedNavHost(
        navController = navController,
        startDestination = "pomodoro",
        enterTransition = EnterSlideTransition,
        exitTransition = FadeOutTransition,
        popEnterTransition = FadeInTransition,
        popExitTransition = ExitSlideTransition
    ) {
        composable("pomodoro") {
            PomodoroScreen(
                onSettingsClick = { navController.navigate("settings") }
            )
        }
        // Navigating to "settings" opens this nested graph at its start destination "root".
        navigation(startDestination = "root", route = "settings") {
            composable("root") {
                SettingsPage(
                    onTimesClick = { navController.navigate("times") },
                    onDeviceClick = { navController.navigate("device") },
                    onWhatsNewClick = { navController.navigate("whats_new") },
                    onClose = { navController.popBackStack() }
                )
            }
            // Each child pops only itself on back, returning to the entry below it, normally root.
            composable("times") {
                SettingsScreen(onBack = { navController.popBackStack() })
            }
            composable("device") {
                DeviceSettingsScreen(onBack = { navController.popBackStack() })
            }
            composable("whats_new") {
                WhatsNewPage(onBack = { navController.popBackStack() })
            }
        }
    }
}
