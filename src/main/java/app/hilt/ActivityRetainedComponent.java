package app.hilt;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final SingletonComponent singletonComponent;

  public sc.a_2<jc.a_2> viewModelFactoryProvider;

  public final ActivityRetainedComponent selfComponent = this;

  public ActivityRetainedComponent(
      SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // NewInstanceProvider creates a new object on every get call.
    sc.a_2 provider = new NewInstanceProvider<>();
    Object uninitialized = rc.a_2.c;
    // wraps the provider unless it is already wrapped
    this.viewModelFactoryProvider = !(provider instanceof rc.a_2) ? new rc.a_2<>(provider) : provider;
  }

  @Override
  public ActivityRetainedComponentBuilder b() {
    return new ActivityRetainedComponentBuilder(singletonComponent, selfComponent);
  }

  /**
   * Goes through the wrapped field, not NewInstanceProvider directly.
   */
  @Override
  public jc.a_2 a() {
    return viewModelFactoryProvider.get();
  }

  /**
   * Unchecked cast: any T other than the created type fails at the caller.
   */
  public static final class NewInstanceProvider<T> implements sc.a_2<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      return (T) new nc.e();
    }
  }
}
