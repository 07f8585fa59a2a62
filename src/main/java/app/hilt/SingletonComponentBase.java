package app.hilt;

/**
 * App-wide interfaces; SingletonComponent fills injectApp(App) with the worker factory.
 */
public abstract class SingletonComponentBase implements Injector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {}
