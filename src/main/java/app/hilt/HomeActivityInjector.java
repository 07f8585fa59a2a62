package app.hilt;

/**
 * The activity component implements this, and the context listener calls inject() once per
 * activity.
 */
public interface HomeActivityInjector {
    void inject();
}
