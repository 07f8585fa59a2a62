/*
 * Abstract type joining the activity component's injection, view-model factory and
 * fragment-builder entry points.
 */
package app.hilt;

public abstract class ActivityComponentBase implements HomeActivityInjector,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {}
