package app.hilt;

/**
 * Keeps the singleton and activity components for the view level.
 */
public final class ViewComponentBuilder {
  public final SingletonComponent singletonComponent;

  public final ActivityComponent activityComponent;

  public ViewComponentBuilder(
      SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent,
      ActivityComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }
}
