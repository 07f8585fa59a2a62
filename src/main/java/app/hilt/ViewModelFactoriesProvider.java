package app.hilt;

/**
 * Holds the singleton and retained components used for view model creation; adds no methods beyond
 * the constructor.
 */
public final class ViewModelFactoriesProvider implements mc.a_2 {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public ViewModelFactoriesProvider(
      SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;

  }

}
