/*
 * Builder for view-model components; it ignores the saved state handle and lifecycle it is given.
 */
package app.hilt;

/**
 * Holds the singleton and retained components used for view model creation; build() makes the
 * view models' component.
 */
public final class ViewModelFactoriesProvider
    implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public ViewModelFactoriesProvider(
      SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;

  }

  @Override
  public ViewModelFactoriesProvider savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
    // Both setters drop their argument, so build() gives the same result whatever they receive.
    return this;
  }

  @Override
  public ViewModelFactoriesProvider viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Each build creates fresh inbox, login and setup-account module instances along with the two
    // stored parent components.
    return new ViewModelComponent(singletonComponent, activityRetainedComponent,
        new com.dalmedor.core.inbox.di.InboxModule(), new com.dalmedor.core.login.di.LoginModule(),
        new com.dalmedor.core.setupAccount.di.SetupAccountModule());
  }
}
