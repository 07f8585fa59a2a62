/*
 * Hilt base for SendMailFragment: it injects the fragment through ResultCallback2 once, on
 * whichever onAttach runs first, after building a Hilt context wrapper from the host context. The
 * component behind that injection is created lazily by a double-checked lock. getContext then
 * returns the wrapper, layout inflation uses a fragment-bound clone of the inflater, and default
 * ViewModels go through Hilt's fragment factory.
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

public abstract class BaseSendMailFragment<T extends ViewBinding> extends LoginStep<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that skips the lock still sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public final Object componentLock = new Object();
    /**
     * Never reset on detach, so a reattached instance is not injected again.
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

    public BaseSendMailFragment() {
        // The cast drops generics so that LoginStep takes the send-mail inflater for any T;
        // subclasses must use the T it creates.
        super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T>) (Function3) SendMailFragment.SendMailInflater.INSTANCE);
    }

    public final void initContextWrapper() {
        // Runs once; the first context decides both the wrapper and disableGetContextFix.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless disableGetContextFix was set during an earlier
        // init.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        // When detached with the flag true, the flag can only have been set together with the
        // wrapper, so that earlier wrapper is returned.
        return this.contextWrapper;
    }

    /**
     * Final here, so subclasses cannot change the attach-then-inject order; super runs first,
     * since the wrapper is built from the host context it sets.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Fails with ClassCastException unless the component implements ResultCallback2.
            ResultCallback2 injector = (ResultCallback2) generatedComponent();
            SendMailFragment sendMailFragment = (SendMailFragment) this;
            injector.injectSendMailFragment();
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
        // Runs before initContextWrapper so the old wrapper is compared with the new activity; a
        // mismatch throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ResultCallback2 injector = (ResultCallback2) generatedComponent();
            SendMailFragment sendMailFragment = (SendMailFragment) this;
            injector.injectSendMailFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
