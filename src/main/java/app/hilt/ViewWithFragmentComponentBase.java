/*
 * Abstract type for the view-model component and its factory entry point.
 */
package app.hilt;

public abstract class ViewWithFragmentComponentBase
    implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {}
