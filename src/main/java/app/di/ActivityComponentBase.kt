/*
 * Abstract base of the activity-level component. Each Hilt entry-point getter the view model
 * factories call forwards to an abstract accessor that the concrete component supplies.
 * MainActivity casts its built component to this type and calls injectMainActivity before
 * super.onCreate. Its defaultViewModelProviderFactory then passes through
 * DefaultViewModelFactories.getActivityFactory, which reads these entry points.
 */
package app.di

import com.jalverex.notanotherpomodoroapp.MainActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * Hilt's view model factories reach the activity's component through these entry points.
 */
abstract class ActivityComponentBase : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
  abstract fun viewComponentBuilder(): ViewModelComponentBuilder

  abstract fun injectMainActivity(activity: MainActivity)

  abstract fun viewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory

  abstract fun viewModelKeys(): Set<String>

  override fun getHiltInternalFactoryFactory() = viewModelFactory()

  override fun getViewModelKeys() = viewModelKeys()

  override fun getViewModelComponentBuilder() = viewComponentBuilder()
}
