package app.hilt;

/**
 * Carries only the singleton component; the service level gets nothing else.
 */
public final class ServiceComponentBuilder {
  public final SingletonComponent singletonComponent;

  public ServiceComponentBuilder(
      SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

}
