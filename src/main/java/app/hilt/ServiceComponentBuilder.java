/*
 * Builder for the service-level component; the service passed in is ignored, and each build()
 * returns a new component that injects nothing.
 */
package app.hilt;

public final class ServiceComponentBuilder
    implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final SingletonComponent singletonComponent;

  public ServiceComponentBuilder(
      SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ServiceComponentBuilder service(android.app.Service service) {
    return this;
  }

  @Override
  public FragmentComponent build() {
    return new FragmentComponent();
  }
}
