/*
 * Application class that builds the app component lazily and injects itself in onCreate. That
 * injection sets workerFactory, which the workManagerConfiguration getter reads, so WorkManager's
 * configuration must not be requested before onCreate has run.
 */
package com.jalverex.notanotherpomodoroapp

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.di.AppComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule

class PomodoroApp : Application(), Configuration.Provider {
    val component by lazy { AppComponent(ApplicationContextModule(this), null) }

    // Set by AppComponent.injectApp: builds PomodoroIntervalWorker for WorkManager.
    lateinit var workerFactory: WorkerFactory

    override fun onCreate() {
        super.onCreate()
        component.injectApp(this)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
