/*
 * Abstract type joining the retained component's interface with the entry points for building
 * activity components and reading the retained lifecycle.
 */
package app.hilt;

public abstract class ActivityRetainedComponentBase
    implements dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {}
