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
 * Base class for InboxFragment only; any other subclass makes the onAttach cast throw
 * ClassCastException.
 */
public abstract class BaseInboxFragment<T extends v4.a_2> extends LoginStep<T> implements qc.b_2 {
    /**
     * Volatile, so the unlocked null check never sees a half-constructed manager.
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

    public BaseInboxFragment() {
        // LoginStep receives the inbox binding inflater that builds views of type T.
        super((ed.q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T>) (ed.q_2) InboxFragment.InboxBindingInflater.INSTANCE);
    }

    public final void initContextWrapper() {
        // Only the first call creates the wrapper and sets useBaseContext; later contexts are
        // ignored.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.useBaseContext = lc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless a previous init set useBaseContext.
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
        // Injection runs once per instance, even when both onAttach overloads fire.
        if (!this.injected) {
            this.injected = true;
            InboxFragment_GeneratedInjector injector = (InboxFragment_GeneratedInjector) f();
            InboxFragment inboxFragment = (InboxFragment) this;
            injector.injectInboxFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater gets a new wrapper on every call; the cached contextWrapper is not used
        // here.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists yet; otherwise the existing wrapper is
        // checked against this activity.
        a1.b_2.g(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            InboxFragment_GeneratedInjector injector = (InboxFragment_GeneratedInjector) f();
            InboxFragment inboxFragment = (InboxFragment) this;
            injector.injectInboxFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
