/*
 * Builder for activity components that copies its two parent components into each one it builds.
 */
package app.hilt;

/**
 * Holds the singleton and retained components passed by
 * ActivityRetainedComponent.activityComponentBuilder(); build() makes the activity's component.
 */
public final class ActivityRetainedComponentBuilder
    implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public ActivityRetainedComponentBuilder(
      SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityRetainedComponentBuilder activity(android.app.Activity activity) {
    // The activity is ignored; returning this only lets calls chain, and build() does not depend
    // on it.
    return this;
  }

  @Override
  public ActivityComponent build() {
    // Each call makes a new activity component.
    return new ActivityComponent(singletonComponent, activityRetainedComponent);
  }
}
