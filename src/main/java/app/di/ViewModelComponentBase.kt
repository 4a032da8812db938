/*
 * Abstract base of the view-model component. HiltViewModelFactory reads its map of view model
 * providers through getHiltViewModelMap, which only forwards to the abstract viewModelFactories
 * that the concrete component supplies.
 */
package app.di

import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

abstract class ViewModelComponentBase : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  abstract fun viewModelFactories(): Map<String, Provider<ViewModel>>

  override fun getHiltViewModelMap() = viewModelFactories()
}
