package app.hilt;

/**
 * Holds the singleton and retained components passed by ActivityRetainedComponent.b(); it builds
 * nothing itself.
 */
public final class ActivityRetainedComponentBuilder {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public ActivityRetainedComponentBuilder(
      SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
