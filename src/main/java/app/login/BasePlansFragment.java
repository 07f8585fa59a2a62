/*
 * Hilt base for PlansFragment: on the first attach it builds a context wrapper from the host
 * context and injects the fragment through FragmentInjector, using a component created lazily
 * under a lock. getContext returns that same wrapper afterwards, inflated views get their own
 * wrapper, and the default ViewModel factory is wrapped by Hilt's.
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

public abstract class BasePlansFragment<T extends ViewBinding> extends LoginStep<T> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first generatedComponent call and reused afterwards; volatile for the
     * unlocked read.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public final Object componentLock = new Object();
    /**
     * Guards injectFragment so it runs once even if both attach callbacks fire.
     */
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

    public BasePlansFragment() {
        // Raw cast of the plans binding inflater; T has to be the binding type it returns.
        super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T>) (Function3) PlansFragment.PlanBindingInflater.INSTANCE);
    }

    public final void initContextWrapper() {
        // Guarded so the first host context decides both the wrapper and disableGetContextFix.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached, null is returned unless an earlier init set disableGetContextFix.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // The component must implement FragmentInjector and this must be a PlansFragment, or
            // the casts below throw ClassCastException.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((PlansFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context, so views inflated through the clone see this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if an earlier attach built the wrapper for a different
        // activity; the null wrapper on the first attach passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((PlansFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
