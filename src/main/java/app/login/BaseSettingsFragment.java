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
 * Base class for SettingsFragment only; the cast in each onAttach throws ClassCastException for
 * any other subclass.
 */
public abstract class BaseSettingsFragment<T extends v4.a_2> extends LoginStep<T> implements qc.b_2 {
    /**
     * Volatile, so a thread that skips the lock never sees a partly built manager.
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

    public BaseSettingsFragment() {
        // LoginStep receives the settings binding inflater that builds views of type T.
        super((ed.q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T>) (ed.q_2) SettingsFragment.SettingsBindingInflater.INSTANCE);
    }

    public final void initContextWrapper() {
        // Runs once; later calls keep the wrapper and flag taken from the first context seen.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.useBaseContext = lc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless an earlier init set useBaseContext.
        if (super.getContext() == null && !this.useBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads may run for one attach; the flag keeps injection to one call per
        // instance.
        if (!this.injected) {
            this.injected = true;
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) f();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            injector.injectSettingsFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a fresh wrapper instead of reusing contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // True on first attach, since no wrapper exists yet; on a repeat attach the wrapper is
        // compared with this activity.
        a1.b_2.g(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) f();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            injector.injectSettingsFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
