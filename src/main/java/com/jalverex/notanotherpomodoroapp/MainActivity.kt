/*
 * The single activity. It builds its Hilt activity component from the application's component,
 * injects itself, and sets a Compose tree. That tree applies the keep-screen-on option, wraps
 * everything in PomodoroContent's theme and hands navigation to setupNavGraph. As the
 * GeneratedComponentManager, it answers Hilt lookups on this activity with that component, and it
 * routes default view model creation through the component's factories.
 */
package com.jalverex.notanotherpomodoroapp

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import app.di.ActivityComponentBase
import app.di.AppComponent
import app.di.setupNavGraph
import app.pomodoro.PomodoroIntervalController
import app.ui.dimens.PomodoroContent
import com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    lateinit var pomodoroIntervalController: PomodoroIntervalController

    /**
     * Built lazily on first access, which injectMainActivity in onCreate triggers; the cast gives
     * access to injectMainActivity and the view model entry points.
     */
    private val component by lazy {
        val app = (application as PomodoroApp).component
        AppComponent.ActivityRetainedComponent(app, null).activityComponentBuilder()
            .activity(this).build() as ActivityComponentBase
    }

    override fun generatedComponent(): Any = component

    // View models come from the activity component's Hilt factories.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so pomodoroIntervalController and the component exist before
        // the superclass restores state or creates view models.
        component.injectMainActivity(this)
        super.onCreate(savedInstanceState)
        setContent {
            val settings = hiltViewModel<SettingsViewModel>()
            val keepScreenOn by settings.screenOnOption.collectAsState()
            // Keyed on the option value, so the effect reruns only when the value changes, adding
            // or clearing the window flag each time; the first composition applies the current
            // value.
            LaunchedEffect(keepScreenOn) {
                if (keepScreenOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            val navController = rememberNavController()
            PomodoroContent {
                // The settings pages' material3 Text and Icon take the same content colour as the timer's.
                Surface(color = MaterialTheme.colors.background) {
                    CompositionLocalProvider(
                        androidx.compose.material3.LocalContentColor provides LocalContentColor.current
                    ) { setupNavGraph(navController) }
                }
            }
        }
    }
}
