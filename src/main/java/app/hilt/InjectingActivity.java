package app.hilt;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.ViewBindingActivity;

import com.dalmedor.proemailer.HomeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function1;

/**
 * Works only for HomeActivity: the constructor casts this to HomeActivity, so any other subclass
 * fails with ClassCastException.
 */
public abstract class InjectingActivity<T extends ViewBinding> extends ViewBindingActivity<T> implements GeneratedComponentManager {

    public final Object componentManagerLock;

    public volatile ActivityComponentManager componentManager;

    public boolean injected;

    public InjectingActivity(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
        this.componentManagerLock = new Object();
        this.injected = false;
        // The listener is registered in the constructor so that injection runs once the context is
        // available, before onCreate.
        addOnContextAvailableListener(new HomeActivityContextListener((HomeActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the component manager once; volatile makes sure other
        // threads see it fully built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Wraps the default factory so that Hilt view models are created by the view model component.
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // View models whose class names are in the component's keys are built through its
        // builder, and all other view models fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }
}
