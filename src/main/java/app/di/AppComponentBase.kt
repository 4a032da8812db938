/*
 * Abstract base of the application component; PomodoroApp.onCreate calls injectApp once the
 * application is created.
 */
package app.di

import com.jalverex.notanotherpomodoroapp.PomodoroApp
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

abstract class AppComponentBase {
  abstract fun injectApp(app: PomodoroApp)

  abstract fun appComponentBuilder(): ServiceComponentBuilder
}
