package app.login;

/**
 * HiltFragment casts the generated component to this and calls inject() once on first attach.
 */
public interface FragmentInjector2{
    void inject();
}
