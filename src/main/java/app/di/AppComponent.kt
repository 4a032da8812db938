/*
 * Wires the pomodoro app's object graph by hand, from the Android application context out to
 * workers, the activity and three view models. AppComponent keeps one provider field per binding;
 * each is a SwitchingProvider that builds its object by id, and most are wrapped in DoubleCheck so
 * each object is built once per component. User settings are read from the default
 * SharedPreferences, wrapped as Option objects, reported through the analytics tracker, and then
 * fed into the eight pomodoro intervals, the interval controller and the view models. The nested
 * components for the activity-retained, activity and view-model scopes reach back into
 * AppComponent's providers, so they share its instances.
 */
package app.di

import analytics.AnalyticsTracker
import analytics.MixpanelTracker
import android.app.Activity
import android.app.Service
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import androidx.work.ListenableWorker
import app.api.RestApi
import app.api.WebService
import app.api.WebServiceImpl
import app.config.ApiConfig
import app.modules.ApiConfigImpl
import app.modules.StorageCoroutine
import app.modules.TrackOptionCoroutine
import app.option.Option
import app.pomodoro.IntervalStore
import app.pomodoro.NotificationHelper
import app.pomodoro.registerOvertimeUserOption
import app.pomodoro.PomodoroInterval
import app.pomodoro.PomodoroIntervalController
import app.pomodoro.RegisterAnalyticsCoroutine
import app.pomodoro.RegisterDurationUserOptionCoroutine
import app.pomodoro.registerVibrateEveryMinuteInOvertime
import app.pomodoro.registerIntervalWakeLockOnComplete
import app.prefs.BooleanPreferenceWriter
import app.prefs.PreferenceClearer
import app.prefs.SharedPreferencesClearer
import app.prefs.createUserOption
import app.prefs.getIntOption
import app.prefs.options
import app.repository.Repository
import app.repository.RepositoryImpl
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.jalverex.notanotherpomodoroapp.MainActivity
import com.jalverex.notanotherpomodoroapp.PomodoroApp
import com.jalverex.notanotherpomodoroapp.components.pages.auth.AuthenticateViewModel
import com.jalverex.notanotherpomodoroapp.components.pages.pomodoro.PomodoroViewModel
import com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel
import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroType
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder as ActivityComponentBuilderBase
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import java.util.Collections
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The applicationModule supplies the Context and Application that every binding below is built
 * from.
 */
class AppComponent(
  val applicationModule: ApplicationContextModule,
  marker: IntervalWorkerAssistedFactory?
) : AppComponentBase() {
  /**
   * Set to this in init and handed to every SwitchingProvider, so providers can resolve their own
   * dependencies through this component's cached providers.
   */
  val self: AppComponent

  /**
   * Every lateinit provider below is assigned in init; reading one before init finishes throws
   * UninitializedPropertyAccessException.
   */
  lateinit var pomodoroIntervalController: Provider<PomodoroIntervalController>

  lateinit var notificationHelper: Provider<NotificationHelper>

  lateinit var analyticsTracker: Provider<AnalyticsTracker>

  lateinit var autoplayOption: Provider<Option<Boolean>>

  lateinit var keepScreenOnOption: Provider<Option<Boolean>>

  lateinit var webService: Provider<WebService>

  lateinit var apiConfig: Provider<ApiConfig>

  /**
   * The eight-step work/break cycle built by id 3, shared by the controller.
   */
  lateinit var intervals: Provider<Array<PomodoroInterval>>

  lateinit var longBreakOption: Provider<Option<Int>>

  lateinit var overtimeOption: Provider<Option<Boolean>>

  /**
   * Dispatchers.Default (id 10); runs the interval registrations and the controller.
   */
  lateinit var defaultDispatcher: Provider<CoroutineDispatcher>

  lateinit var mainDispatcher: Provider<CoroutineDispatcher>

  /**
   * Dispatchers.IO (id 5); runs the scopes that back the preference options.
   */
  lateinit var dispatcher: Provider<CoroutineDispatcher>

  lateinit var repository: Provider<Repository>

  lateinit var workTimerOption: Provider<Option<Int>>

  /**
   * Typed as Any and cast to the worker-factory provider type in injectApp.
   */
  lateinit var workerFactory: Provider<Any>

  /**
   * Backed by the "pomodoro-completed-timers" preference (id 11) and passed to the controller as
   * its step option.
   */
  lateinit var intervalStepOption: Provider<Option<Int>>

  lateinit var shortBreakOption: Provider<Option<Int>>

  lateinit var restApi: Provider<RestApi>

  lateinit var preferenceClearer: Provider<PreferenceClearer>

  /**
   * SwitchingProvider.get reads component fields only when called, so the order of these
   * assignments matters only if a get ran inside init, and none does.
   */
  init {
    self = this
    // DoubleCheck caches the first get result, so repeated gets return one shared instance per
    // component.
    this.notificationHelper = DoubleCheck.provider(SwitchingProvider<NotificationHelper>(self, 1))
    // Not wrapped in DoubleCheck, so every get builds a new IntervalWorkerAssistedFactory.
    this.workerFactory = SwitchingProvider<Any>(self, 0)
    this.dispatcher = DoubleCheck.provider(SwitchingProvider<CoroutineDispatcher>(self, 5))
    this.analyticsTracker = DoubleCheck.provider(SwitchingProvider<AnalyticsTracker>(self, 6))
    this.workTimerOption = DoubleCheck.provider(SwitchingProvider<Option<Int>>(self, 4))
    this.shortBreakOption = DoubleCheck.provider(SwitchingProvider<Option<Int>>(self, 7))
    this.longBreakOption = DoubleCheck.provider(SwitchingProvider<Option<Int>>(self, 8))
    this.overtimeOption = DoubleCheck.provider(SwitchingProvider<Option<Boolean>>(self, 9))
    this.defaultDispatcher = DoubleCheck.provider(SwitchingProvider<CoroutineDispatcher>(self, 10))
    this.intervals = DoubleCheck.provider(SwitchingProvider<Array<PomodoroInterval>>(self, 3))
    this.intervalStepOption = DoubleCheck.provider(SwitchingProvider<Option<Int>>(self, 11))
    this.autoplayOption = DoubleCheck.provider(SwitchingProvider<Option<Boolean>>(self, 12))
    this.pomodoroIntervalController =
        DoubleCheck.provider(SwitchingProvider<PomodoroIntervalController>(self, 2))
    this.mainDispatcher = DoubleCheck.provider(SwitchingProvider<CoroutineDispatcher>(self, 13))
    this.apiConfig = DoubleCheck.provider(SwitchingProvider<ApiConfig>(self, 17))
    this.webService = DoubleCheck.provider(SwitchingProvider<WebService>(self, 16))
    this.restApi = DoubleCheck.provider(SwitchingProvider<RestApi>(self, 15))
    this.preferenceClearer = DoubleCheck.provider(SwitchingProvider<PreferenceClearer>(self, 18))
    this.repository = DoubleCheck.provider(SwitchingProvider<Repository>(self, 14))
    this.keepScreenOnOption = DoubleCheck.provider(SwitchingProvider<Option<Boolean>>(self, 19))
  }

  /**
   * Registers the worker factory under the worker's fully qualified class name; that string is the
   * map key, so it must match the worker class exactly.
   */
  override fun injectApp(app: PomodoroApp) {
    val map = Collections.singletonMap<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>(
        "com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroIntervalWorker",
        workerFactory as Provider<WorkerAssistedFactory<out ListenableWorker>>)
    app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map)
  }

  /**
   * Each call returns a new ServiceComponent bound to this component.
   */
  override fun appComponentBuilder(): ServiceComponentBuilder = ServiceComponent(self, null)

  // Creates the application-wide binding selected by id.
  class SwitchingProvider<T> : Provider<T> {
    // Back-reference through which each case below fetches its dependencies, so shared objects
    // come from the component's DoubleCheck providers rather than being rebuilt.
    val component: AppComponent

    val id: Int

    constructor(component: AppComponent, id: Int) {
      this.component = component
      this.id = id
    }

    // Constructs a new object on every call; caching comes only from the DoubleCheck wrapper
    // around the provider. An id outside 0 to 19 throws AssertionError.
    override fun `get`(): T {
      val result: Any
      when (id) {
        0 -> result = IntervalWorkerAssistedFactory(component)
        1 -> result = NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule))
        // The controller gets the shared intervals array, the completed-timers option, the
        // autoplay option and the Default dispatcher.
        2 -> result = PomodoroIntervalController(component.intervals.get(), component.intervalStepOption.get(),
            component.autoplayOption.get(), component.defaultDispatcher.get())
        // Builds the eight intervals; every step reads its duration from one of the three shared
        // timer options, so a change to one option applies to every step of that type.
        3 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          val workTimerOption = component.workTimerOption.get()
          val shortBreakOption = component.shortBreakOption.get()
          val longBreakOption = component.longBreakOption.get()
          val overtimeOption = component.overtimeOption.get()
          val dispatcher = component.defaultDispatcher.get()
          val analytics = component.analyticsTracker.get()
          // All registration coroutines for every interval run in this one Default-dispatcher
          // scope, which is not stored anywhere.
          val scope = CoroutineScope(dispatcher)
          val work = PomodoroType.Work
          val shortBreak = PomodoroType.ShortBreak
          // Four work sessions alternating with short breaks, then a long break.
          val steps = arrayOf(
              Pair(work, workTimerOption),
              Pair(shortBreak, shortBreakOption),
              Pair(work, workTimerOption),
              Pair(shortBreak, shortBreakOption),
              Pair(work, workTimerOption),
              Pair(shortBreak, shortBreakOption),
              Pair(work, workTimerOption),
              Pair(PomodoroType.LongBreak, longBreakOption))
          // Capacity 8 and the loop bound both match the eight-entry steps array; changing the
          // cycle length means changing all three.
          val list = ArrayList<PomodoroInterval>(8)
          for (i in 0 until 8) {
            val step = steps[i]
            val type = step.first
            // All four work steps share one workTimerOption instance.
            val durationStore = step.second
            // Each interval gets its own IntervalStore built on the same application context.
            val interval = PomodoroInterval(IntervalStore(context))
            // The type is set before any registration coroutine is launched, so those coroutines
            // see the final type.
            interval.type = type
            // The five launches return at once, so the array is returned before the registrations
            // have necessarily run.
            scope.launch { RegisterDurationUserOptionCoroutine(durationStore, interval) }
            scope.launch { interval.registerOvertimeUserOption(overtimeOption) }
            scope.launch { interval.registerVibrateEveryMinuteInOvertime(context) }
            scope.launch { interval.registerIntervalWakeLockOnComplete(context) }
            scope.launch { RegisterAnalyticsCoroutine(interval, analytics) }
            list.add(interval)
          }
          result = list.toTypedArray()
        }
        // Work-timer option under "pomodoro-work-timer", with 25 passed alongside the key; a
        // coroutine reports it under the same key.
        4 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          val dispatcher = component.dispatcher.get()
          val analytics = component.analyticsTracker.get()
          val scope = CoroutineScope(dispatcher)
          val option = scope.getIntOption(context, "pomodoro-work-timer", 25)
          scope.launch { TrackOptionCoroutine(option, analytics, "pomodoro-work-timer") }
          result = option
        }
        // IO dispatcher shared by the option scopes of ids 4, 7, 8, 9, 11, 12 and 19.
        5 -> result = Dispatchers.IO
        // Gets the Mixpanel instance for the application context and identifies the people profile
        // with the current distinct id before wrapping it; DoubleCheck keeps one tracker per
        // component.
        6 -> {
          val mixpanel = MixpanelAPI.getInstance(
              ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule),
              "YOUR_MIXPANEL_TOKEN", false)
          mixpanel.people.identify(mixpanel.distinctId)
          result = MixpanelTracker(mixpanel)
        }
        // Same pattern as id 4 for the short-break timer, with 5 passed as the number.
        7 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          val dispatcher = component.dispatcher.get()
          val analytics = component.analyticsTracker.get()
          val scope = CoroutineScope(dispatcher)
          val option = scope.getIntOption(context, "pomodoro-short-timer", 5)
          scope.launch { TrackOptionCoroutine(option, analytics, "pomodoro-short-timer") }
          result = option
        }
        // Same pattern as id 4 for the long-break timer, with 15 passed as the number.
        8 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          val dispatcher = component.dispatcher.get()
          val analytics = component.analyticsTracker.get()
          val scope = CoroutineScope(dispatcher)
          val option = scope.getIntOption(context, "pomodoro-long-timer", 15)
          scope.launch { TrackOptionCoroutine(option, analytics, "pomodoro-long-timer") }
          result = option
        }
        // The shared options map caches one Option per key, so a second build with the same key
        // reuses the first Option instead of reading the preference again.
        9 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          val dispatcher = component.dispatcher.get()
          val analytics = component.analyticsTracker.get()
          val scope = CoroutineScope(dispatcher)
          if (!options.containsKey("pomodoro-overtime-enabled")) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Falls back to false when the preference is missing; the writer stores later changes
            // back under the same key.
            val enabled = preferences.getBoolean("pomodoro-overtime-enabled", false)
            val writer = BooleanPreferenceWriter(preferences, "pomodoro-overtime-enabled")
            options["pomodoro-overtime-enabled"] = scope.createUserOption(enabled, writer)
          }
          // getValue cannot miss here because the branch above fills the key when it is absent.
          val option = options.getValue("pomodoro-overtime-enabled") as Option<Boolean>
          scope.launch { TrackOptionCoroutine(option, analytics, "pomodoro-overtime-enabled") }
          result = option
        }
        10 -> result = Dispatchers.Default
        // Completed-timers counter starting from 0; unlike the other Int options, no tracking
        // coroutine is launched for it.
        11 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          val dispatcher = component.dispatcher.get()
          result = CoroutineScope(dispatcher).getIntOption(context, "pomodoro-completed-timers", 0)
        }
        // Autoplay option built the same way as id 9, with false when the preference is missing.
        12 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          val dispatcher = component.dispatcher.get()
          val analytics = component.analyticsTracker.get()
          val scope = CoroutineScope(dispatcher)
          if (!options.containsKey("pomodoro-autoplay")) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val enabled = preferences.getBoolean("pomodoro-autoplay", false)
            val writer = BooleanPreferenceWriter(preferences, "pomodoro-autoplay")
            options["pomodoro-autoplay"] = scope.createUserOption(enabled, writer)
          }
          val option = options.getValue("pomodoro-autoplay") as Option<Boolean>
          scope.launch { TrackOptionCoroutine(option, analytics, "pomodoro-autoplay") }
          result = option
        }
        13 -> result = Dispatchers.Main
        // The same SharedPreferencesClearer instance goes to the repository directly and into its
        // StorageCoroutine.
        14 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          val restApi = component.restApi.get()
          val storage = component.preferenceClearer.get()
          result = RepositoryImpl(restApi, storage, StorageCoroutine(storage, context, null))
        }
        // Ids 15, 16 and 17 form a chain: RestApi wraps WebServiceImpl, which is built from
        // ApiConfigImpl, and each link is cached once.
        15 -> result = RestApi(component.webService.get())
        16 -> result = WebServiceImpl(component.apiConfig.get())
        17 -> result = ApiConfigImpl()
        18 -> result = SharedPreferencesClearer(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule))
        // Keep-screen-on option; unlike the other Boolean options, it falls back to true when the
        // preference is missing.
        19 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          val dispatcher = component.dispatcher.get()
          val analytics = component.analyticsTracker.get()
          val scope = CoroutineScope(dispatcher)
          if (!options.containsKey("pomodoro-keep-screen-on")) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val enabled = preferences.getBoolean("pomodoro-keep-screen-on", true)
            val writer = BooleanPreferenceWriter(preferences, "pomodoro-keep-screen-on")
            options["pomodoro-keep-screen-on"] = scope.createUserOption(enabled, writer)
          }
          val option = options.getValue("pomodoro-keep-screen-on") as Option<Boolean>
          scope.launch { TrackOptionCoroutine(option, analytics, "pomodoro-keep-screen-on") }
          result = option
        }
        else -> throw AssertionError(id)
      }
      // The cast is unchecked; the caller's T must match the type built for the id.
      return result as T
    }
  }

  /**
   * Scope that holds the activity-retained lifecycle and hands out activity component builders.
   */
  class ActivityRetainedComponent(
    val appComponent: AppComponent,
    marker: IntervalWorkerAssistedFactory?
  ) : ActivityRetainedComponentBase() {
    val self: ActivityRetainedComponent

    /**
     * DoubleCheck keeps one lifecycle per retained component.
     */
    lateinit var activityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>

    init {
      self = this
      this.activityRetainedLifecycleProvider =
          DoubleCheck.provider(ActivityRetainedProvider<ActivityRetainedLifecycle>(appComponent, this, 0))
    }

    /**
     * Each call gives a new builder tied to this retained component.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilderBase =
        ActivityComponentBuilder(appComponent, self, null)

    override fun activityRetainedLifecycle(): ActivityRetainedLifecycle =
        activityRetainedLifecycleProvider.get()

    /**
     * get delegates to the lifecycle factory on every call; caching comes from the DoubleCheck
     * wrapper in init.
     */
    class ActivityRetainedProvider<T>(
      appComponent: AppComponent,
      activityRetainedComponent: ActivityRetainedComponent,
      id: Int
    ) : Provider<T> {
      override fun `get`(): T = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
    }
  }

  /**
   * Serves as both builder and component: service() stores nothing and returns this, and build()
   * returns the same object.
   */
  class ServiceComponent(
    val appComponent: AppComponent,
    marker: IntervalWorkerAssistedFactory?
  ) : ServiceComponentBuilder, dagger.hilt.android.components.ServiceComponent {
    override fun service(service: Service): ServiceComponentBuilder = this

    override fun build(): dagger.hilt.android.components.ServiceComponent = this
  }

  /**
   * activity must be set before build, or the !! in build throws NullPointerException.
   */
  class ActivityComponentBuilder(
    val appComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponent,
    marker: IntervalWorkerAssistedFactory?
  ) : ActivityComponentBuilderBase {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilderBase = apply { this.activity = activity }

    override fun build(): dagger.hilt.android.components.ActivityComponent =
        ActivityComponent(appComponent, activityRetainedComponent, activity!!)
  }

  /**
   * Builder for ViewModelComponent; savedStateHandle must be set before build, and the lifecycle
   * passed to viewModelLifecycle is not kept.
   */
  class ViewComponent(
    val appComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponent,
    marker: IntervalWorkerAssistedFactory?
  ) : ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): dagger.hilt.android.components.ViewModelComponent =
        ViewModelComponent(appComponent, activityRetainedComponent, savedStateHandle!!, null)
  }

  class ActivityComponent(
    val appComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponent,
    activity: Activity
  ) : ActivityComponentBase() {
    override fun viewComponentBuilder(): ViewModelComponentBuilder = ViewComponent(appComponent,
        activityRetainedComponent, null)

    /**
     * Gives the activity the component's single controller, the same instance PomodoroViewModel
     * receives, so both act on one interval state.
     */
    override fun injectMainActivity(activity: MainActivity) {
      activity.pomodoroIntervalController = appComponent.pomodoroIntervalController.get()
    }

    /**
     * Pairs the view-model keys with a fresh ViewComponent builder, from which a
     * ViewModelComponent is later built.
     */
    override fun viewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      val keys = viewModelKeys()
      val builder = ViewComponent(appComponent, activityRetainedComponent, null)
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder)
    }

    /**
     * These three names must match the keys in ViewModelComponent.viewModelFactories; with three
     * entries the result is an unmodifiable HashSet copy.
     */
    override fun viewModelKeys(): Set<String> {
      val list = ArrayList<String>(3)
      list.add("com.jalverex.notanotherpomodoroapp.components.pages.auth.AuthenticateViewModel")
      list.add("com.jalverex.notanotherpomodoroapp.components.pages.pomodoro.PomodoroViewModel")
      list.add("com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel")
      return if (list.isEmpty()) Collections.emptySet()
      else if (list.size == 1) Collections.singleton(list[0])
      else Collections.unmodifiableSet(HashSet(list))
    }
  }

  /**
   * The savedStateHandle passed in is not stored; the view models below are built without it.
   */
  class ViewModelComponent(
    val appComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponent,
    savedStateHandle: SavedStateHandle,
    marker: IntervalWorkerAssistedFactory?
  ) : ViewModelComponentBase() {
    val self: ViewModelComponent

    lateinit var authenticateViewModel: Provider<AuthenticateViewModel>

    lateinit var pomodoroViewModel: Provider<PomodoroViewModel>

    lateinit var settingsViewModel: Provider<SettingsViewModel>

    /**
     * These providers are not wrapped in DoubleCheck, so each get builds a new view model.
     */
    init {
      self = this
      this.authenticateViewModel = ViewModelSwitchingProvider<AuthenticateViewModel>(appComponent, activityRetainedComponent, self, 0)
      this.pomodoroViewModel = ViewModelSwitchingProvider<PomodoroViewModel>(appComponent, activityRetainedComponent, self, 1)
      this.settingsViewModel = ViewModelSwitchingProvider<SettingsViewModel>(appComponent, activityRetainedComponent, self, 2)
    }

    /**
     * Keys here must match viewModelKeys; the returned map is unmodifiable.
     */
    override fun viewModelFactories(): Map<String, Provider<ViewModel>> {
      val factories = HashMap<String, Provider<out ViewModel>>(3)
      factories.put("com.jalverex.notanotherpomodoroapp.components.pages.auth.AuthenticateViewModel",
          authenticateViewModel)
      factories.put("com.jalverex.notanotherpomodoroapp.components.pages.pomodoro.PomodoroViewModel",
          pomodoroViewModel)
      factories.put("com.jalverex.notanotherpomodoroapp.components.pages.settings.SettingsViewModel",
          settingsViewModel)
      return if (factories.isEmpty()) Collections.emptyMap()
      else Collections.unmodifiableMap(factories) as Map<String, Provider<ViewModel>>
    }

    // Creates the view model selected by id.
    class ViewModelSwitchingProvider<T> : Provider<T> {
      /**
       * Used only to reach appComponent; the other constructor arguments are not stored.
       */
      val viewModelComponent: ViewModelComponent

      val id: Int

      constructor(appComponent: AppComponent, activityRetainedComponent: ActivityRetainedComponent,
          viewModelComponent: ViewModelComponent, id: Int) {
        this.viewModelComponent = viewModelComponent
        this.id = id
      }

      /**
       * Each view model receives AppComponent's cached singletons; SettingsViewModel, for example,
       * gets the same timer and overtime Option instances the intervals were registered with. An
       * id outside 0 to 2 throws AssertionError.
       */
      override fun `get`(): T {
        val result: Any
        when (id) {
          0 -> {
            val appComponent = viewModelComponent.appComponent
            result = AuthenticateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                appComponent.repository.get())
          }
          1 -> {
            val appComponent = viewModelComponent.appComponent
            result = PomodoroViewModel(appComponent.pomodoroIntervalController.get(),
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule))
          }
          2 -> {
            val appComponent = viewModelComponent.appComponent
            result = SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                appComponent.workTimerOption.get(), appComponent.shortBreakOption.get(), appComponent.longBreakOption.get(),
                appComponent.overtimeOption.get(), appComponent.keepScreenOnOption.get(), appComponent.autoplayOption.get())
          }
          else -> throw AssertionError(id)
        }
        return result as T
      }
    }
  }
}
