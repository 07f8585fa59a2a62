/*
 * Hilt base for SettingsFragment2, which binds the fragment to a lazily created component and
 * injects it through ReadyCallback. Attaching builds a Hilt context wrapper from the host context
 * before injection, and getContext keeps returning that wrapper. onGetLayoutInflater hands out a
 * clone wrapped for this fragment, and default ViewModel creation goes through Hilt's fragment
 * factory.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

import fragment.LoginStep;

import kotlin.jvm.functions.Function3;

public abstract class BaseSettingsFragment2<T extends ViewBinding> extends LoginStep<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation in generatedComponent() never exposes a partial manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Set only by initContextWrapper together with the wrapper; the detached branch of getContext
     * relies on that pairing.
     */
    public boolean disableGetContextFix;

    /**
     * Lock object for the one-time manager creation and used for nothing else.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public BaseSettingsFragment2() {
        // Passes the unqualified BindingInflater singleton through a raw cast; T has to be the
        // binding that this inflater returns.
        super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T>) (Function3) BindingInflater.INSTANCE);
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // The guard keeps the first wrapper; a later host context does not replace it.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null while detached, unless an earlier init set disableGetContextFix.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // If detached with the flag true, the wrapper already exists, and the one from the first
        // attach is returned.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // Runs first so the host context is in place before the wrapper is built from it.
        super.onAttach(context);
        initContextWrapper();
        // injectSettingsFragment2 runs once per instance, even if both onAttach overloads fire.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException here unless the component implements ReadyCallback.
            ReadyCallback injector = (ReadyCallback) generatedComponent();
            SettingsFragment2 settingsFragment2 = (SettingsFragment2) this;
            injector.injectSettingsFragment2();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning leaves the inflater from super untouched.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Checked before initContextWrapper, which would keep the old wrapper; a different
        // activity on a later attach throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ReadyCallback injector = (ReadyCallback) generatedComponent();
            SettingsFragment2 settingsFragment2 = (SettingsFragment2) this;
            injector.injectSettingsFragment2();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
