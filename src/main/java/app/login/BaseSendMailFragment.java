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
 * Base class for SendMailFragment only; the cast in each onAttach throws ClassCastException for
 * any other subclass.
 */
public abstract class BaseSendMailFragment<T extends v4.a_2> extends LoginStep<T> implements qc.b_2 {
    /**
     * Volatile, so a reader outside the lock never sees a partly constructed manager.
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

    public BaseSendMailFragment() {
        // LoginStep receives the send-mail binding inflater that builds views of type T.
        super((ed.q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T>) (ed.q_2) SendMailFragment.SendMailInflater.INSTANCE);
    }

    public final void initContextWrapper() {
        // Runs once; the first context decides both the wrapper and useBaseContext.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.useBaseContext = lc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless useBaseContext was set during an earlier
        // init.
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
        // Both onAttach overloads may run for one attach; this flag allows a single injection.
        if (!this.injected) {
            this.injected = true;
            SendMailFragment_GeneratedInjector injector = (SendMailFragment_GeneratedInjector) f();
            SendMailFragment sendMailFragment = (SendMailFragment) this;
            injector.injectSendMailFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in its own new wrapper instead of contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes on first attach with no wrapper yet; a repeat attach is checked against this
        // activity.
        a1.b_2.g(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SendMailFragment_GeneratedInjector injector = (SendMailFragment_GeneratedInjector) f();
            SendMailFragment sendMailFragment = (SendMailFragment) this;
            injector.injectSendMailFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
