/*
 * Abstract base of the activity-retained component, exposing the builder for activity components
 * and the retained lifecycle for the concrete component to supply.
 */
package app.di

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

abstract class ActivityRetainedComponentBase : ActivityRetainedComponent {
  abstract fun activityComponentBuilder(): ActivityComponentBuilder

  abstract fun activityRetainedLifecycle(): ActivityRetainedLifecycle
}
