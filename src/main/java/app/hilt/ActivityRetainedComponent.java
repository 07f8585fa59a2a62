/*
 * Component kept across activity recreation, holding the singleton component and one retained
 * lifecycle; it gives each activity builder both, so activity components from it share that
 * lifecycle.
 */
package app.hilt;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final SingletonComponent singletonComponent;

  public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

  public final ActivityRetainedComponent selfComponent = this;

  public ActivityRetainedComponent(
      SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    javax.inject.Provider provider = new NewInstanceProvider<>();
    // wraps the provider unless it is already wrapped, so get() makes one lifecycle and keeps it
    this.lifecycleProvider = dagger.internal.DoubleCheck.provider(provider);
  }

  @Override
  public ActivityRetainedComponentBuilder activityComponentBuilder() {
    // A new builder per call, each tied to this same retained component.
    return new ActivityRetainedComponentBuilder(singletonComponent, selfComponent);
  }

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycleProvider.get();
  }

  /**
   * Returns a new RetainedLifecycleImpl on every get(); the unchecked cast holds only when T is a
   * supertype of that class.
   */
  public static final class NewInstanceProvider<T> implements javax.inject.Provider<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
  }
}
