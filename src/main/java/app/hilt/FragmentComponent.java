package app.hilt;

/**
 * The fragment level injects nothing.
 */
public final class FragmentComponent extends FragmentComponentBase {
  @Override
  public final void inject() {
  }
}
