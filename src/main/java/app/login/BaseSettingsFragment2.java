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
 * Base class for SettingsFragment2 only; the casts in onAttach throw ClassCastException otherwise.
 */
public abstract class BaseSettingsFragment2<T extends v4.a_2> extends LoginStep<T> implements qc.b_2 {
    /**
     * Volatile, so the double-checked creation in f() never exposes a partial manager.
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

    public BaseSettingsFragment2() {
        // LoginStep receives the SettingsFragment2 binding inflater that builds views of type T.
        super((ed.q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T>) (ed.q_2) SettingsFragment2.BindingInflater.INSTANCE);
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later contexts leave it unchanged.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.useBaseContext = lc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null while detached, unless an earlier init set useBaseContext.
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
        // onReady2 runs once per instance, even if both onAttach overloads fire.
        if (!this.injected) {
            this.injected = true;
            ReadyCallback callback = (ReadyCallback) f();
            SettingsFragment2 settingsFragment2 = (SettingsFragment2) this;
            callback.onReady2();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around the inflater each time; contextWrapper is not reused.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // Holds on first attach with no wrapper; otherwise the existing wrapper is compared with
        // this activity.
        a1.b_2.g(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ReadyCallback callback = (ReadyCallback) f();
            SettingsFragment2 settingsFragment2 = (SettingsFragment2) this;
            callback.onReady2();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
