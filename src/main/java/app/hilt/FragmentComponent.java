package app.hilt;

/**
 * The service level (ServiceComponentBuilder builds it) injects nothing.
 */
public final class FragmentComponent extends FragmentComponentBase {
  @Override
  public final void inject() {
  }
}
