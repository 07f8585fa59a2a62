/*
 * Injection entry point that BasePlansFragment calls once with its PlansFragment instance.
 */
package app.login;

public interface FragmentInjector {
    void injectFragment(PlansFragment plansFragment);
}
