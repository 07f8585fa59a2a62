/*
 * Hilt base for LoginFragment, with one flow shared across its callbacks: a component created
 * lazily under componentLock, a context wrapper built once from the host context, and injection
 * through ItemCallback on the first attach. getContext and onGetLayoutInflater both hand out Hilt
 * wrappers tied to this fragment. Default ViewModel creation is delegated to Hilt's fragment
 * factory, with the normal factory as fallback.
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

public abstract class BaseLoginFragment<T extends ViewBinding> extends LoginStep<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, which makes the double-checked creation in generatedComponent() publish a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Assigned only alongside contextWrapper and never reset, so it keeps the value read from the
     * first host context.
     */
    public boolean disableGetContextFix;

    public final Object componentLock = new Object();
    /**
     * Lets whichever onAttach overload runs first do the injection, while the other skips it.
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

    public BaseLoginFragment() {
        // The unchecked cast passes the login binding inflater to LoginStep for any T, so T must
        // match what that inflater creates.
        super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T>) (Function3) LoginFragment.BindingInflater.BINDING_INFLATER);
    }

    public final void initContextWrapper() {
        // Later calls keep the first wrapper even if the host context has changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned when there is no host context and disableGetContextFix is still false.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // With the flag true and no host context, the wrapper from the first attach is returned,
        // since the flag is only ever set together with it.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // Must run before initContextWrapper, which reads the host context that super.onAttach
        // sets up.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ItemCallback injector = (ItemCallback) generatedComponent();
            LoginFragment loginFragment = (LoginFragment) this;
            injector.injectLoginFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Comparing against the existing wrapper's activity catches a second attach to another
        // activity, which throws IllegalStateException; a first attach has no wrapper and passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ItemCallback injector = (ItemCallback) generatedComponent();
            LoginFragment loginFragment = (LoginFragment) this;
            injector.injectLoginFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
