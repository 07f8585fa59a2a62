/*
 * Hilt base for InboxFragment: it creates the fragment's component on demand, wraps the host
 * context and the layout inflater in Hilt context wrappers tied to this fragment, and injects the
 * fragment once when it is first attached. Both attach callbacks build the wrapper before
 * injecting. After that, getContext returns that wrapper, and ViewModels made with the default
 * factory go through Hilt's fragment factory.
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

public abstract class BaseInboxFragment<T extends ViewBinding> extends LoginStep<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until generatedComponent first runs; volatile so the unlocked first check sees either
     * null or a finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Set only together with contextWrapper, so it can be true only once a wrapper exists.
     */
    public boolean disableGetContextFix;

    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens at most once per instance.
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

    public BaseInboxFragment() {
        // The raw Function3 cast lets the inbox inflater singleton stand in for any T; a subclass
        // must choose the T that this inflater actually produces.
        super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T>) (Function3) InboxFragment.InboxBindingInflater.INSTANCE);
    }

    public final void initContextWrapper() {
        // Only the first call creates the wrapper and sets disableGetContextFix; later contexts are
        // ignored.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless a previous init set disableGetContextFix.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached when attached, or when detached with the flag true; since the flag implies an
        // existing wrapper, the detached case returns the wrapper from the first attach.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component must implement ViewRefresher, otherwise this cast throws
            // ClassCastException.
            ViewRefresher injector = (ViewRefresher) generatedComponent();
            InboxFragment inboxFragment = (InboxFragment) this;
            injector.injectInboxFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A clone is returned, so the inflater from super is left unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The wrapper is null on the first attach, so the check passes; attaching again to a
        // different activity throws IllegalStateException instead of keeping a wrapper built for
        // the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ViewRefresher injector = (ViewRefresher) generatedComponent();
            InboxFragment inboxFragment = (InboxFragment) this;
            injector.injectInboxFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
