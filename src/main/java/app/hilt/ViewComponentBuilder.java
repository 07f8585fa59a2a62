/*
 * Builder for fragment components; the fragment passed in is ignored, and each build() makes a new
 * component from the stored singleton and activity components.
 */
package app.hilt;

/**
 * Keeps the singleton and activity components for the view level; build() makes a fragment's
 * component.
 */
public final class ViewComponentBuilder
    implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final SingletonComponent singletonComponent;

  public final ActivityComponent activityComponent;

  public ViewComponentBuilder(
      SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent,
      ActivityComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public ViewComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
    // Returns this only so calls chain.
    return this;
  }

  @Override
  public ViewComponent build() {
    return new ViewComponent(singletonComponent, activityComponent);
  }
}
