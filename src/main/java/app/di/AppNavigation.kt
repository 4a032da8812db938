/*
 * Builds the app's navigation graph with the pomodoro screen as the start route and a nested
 * settings graph reached from it. Navigating to the "settings" route opens its "root" page, which
 * pushes the "times", "device" or "whats_new" pages. Each settings page goes back by popping the
 * back stack. Moving forward slides the new screen in while the old one fades out. Going back
 * fades the revealed screen in while the leaving one slides out.
 */
package app.di

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.pomodoro.pages.PomodoroScreen
import app.settings.DeviceSettingsScreen
import app.settings.SettingsPage
import app.settings.SettingsScreen
import app.settings.WhatsNewPage

/** Sets up the animated navigation graph: the pomodoro screen and the nested settings graph. */
@Composable
fun setupNavGraph(navController: NavHostController) {
    // Forward moves use the enter and exit transitions, and back stack pops use the two pop
    // transitions.
    NavHost(
        navController = navController,
        startDestination = "pomodoro",
        enterTransition = EnterSlideTransition,
        exitTransition = FadeOutTransition,
        popEnterTransition = FadeInTransition,
        popExitTransition = ExitSlideTransition
    ) {
        composable("pomodoro") {
            PomodoroScreen(
                onNavigate = { navController.navigate("settings") }
            )
        }
        // A navigate("settings") call lands on "root" because it is this nested graph's start
        // destination.
        navigation(startDestination = "root", route = "settings") {
            composable("root") {
                // The three forward callbacks push sibling routes of this graph, and popping from
                // here returns to the entry below, such as pomodoro.
                SettingsPage(
                    onNavigateToTimeSettings = { navController.navigate("times") },
                    onNavigateToDeviceSettings = { navController.navigate("device") },
                    onNavigateToWhatsNew = { navController.navigate("whats_new") },
                    onNavigateBack = { navController.popBackStack() }
                )
            }
            composable("times") {
                // Popping returns to whichever entry pushed this page, normally "root".
                SettingsScreen(onNavigateBack = { navController.popBackStack() })
            }
            composable("device") {
                DeviceSettingsScreen(onNavigateBack = { navController.popBackStack() })
            }
            composable("whats_new") {
                WhatsNewPage(onNavigateBack = { navController.popBackStack() })
            }
        }
    }
}
