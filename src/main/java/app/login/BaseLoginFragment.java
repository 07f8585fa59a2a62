package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import fragment.LoginStep;

/**
 * Base class for LoginFragment only; the cast in each onAttach fails for any other subclass.
 */
public abstract class BaseLoginFragment<T extends v4.a_2> extends LoginStep<T> implements qc.b_2 {
    /**
     * Volatile, which makes the double-checked creation in f() publish a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean useBaseContext;

    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object f() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public BaseLoginFragment() {
        // LoginStep receives the login binding inflater that builds views of type T.
        super((ed.q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T>) (ed.q_2) LoginFragment.BindingInflater.BINDING_INFLATER);
    }

    public final void initContextWrapper() {
        // Creates the wrapper once from the first context; repeat calls change nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.useBaseContext = lc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned when there is no host context and useBaseContext is still false.
        if (super.getContext() == null && !this.useBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag makes injection run once, whichever onAttach overload runs first.
        if (!this.injected) {
            this.injected = true;
            LoginFragment_GeneratedInjector injector = (LoginFragment_GeneratedInjector) f();
            LoginFragment loginFragment = (LoginFragment) this;
            injector.injectLoginFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater in a new wrapper on each call rather than in contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // Holds on first attach because no wrapper exists; a later attach compares the wrapper
        // with this activity.
        a1.b_2.g(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            LoginFragment_GeneratedInjector injector = (LoginFragment_GeneratedInjector) f();
            LoginFragment loginFragment = (LoginFragment) this;
            injector.injectLoginFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
