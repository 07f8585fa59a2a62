package app.login;

/**
 * HiltFragment casts the generated component to this and calls injectThreadMessagesFragment() once on first attach.
 */
public interface FragmentInjector2{
    void injectThreadMessagesFragment();
}
