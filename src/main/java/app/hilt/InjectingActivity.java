package app.hilt;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.ViewBindingActivity;

import com.dalmedor.proemailer.HomeActivity;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import entrypoints.EntryPointLookup;

import viewmodel.ViewModelFactories;

import java.util.Set;

/**
 * Works only for HomeActivity: the constructor casts this to HomeActivity, so any other subclass
 * fails with ClassCastException.
 */
public abstract class InjectingActivity<T extends ViewBinding> extends ViewBindingActivity<T> implements GeneratedComponentManager {

    public final Object componentManagerLock;

    public volatile ActivityComponentManager componentManager;

    public boolean injected;

    public InjectingActivity() {
        super();
        // Reads the binding inflater instance; the value itself is not used here.
        HomeActivity.ActivityHomeBindingInflater inflater = HomeActivity.ActivityHomeBindingInflater.INSTANCE;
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
        ViewModelFactories.InternalFactory internalFactory = ((ViewModelFactories.EntryPoint) EntryPointLookup.get(this, ViewModelFactories.EntryPoint.class)).internalFactory();
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        ViewModelComponentBuilder componentBuilder = internalFactory.componentBuilder;
        Set<String> keys = internalFactory.keys;
        // View models whose class names are in keys are built through the component builder, and
        // all other view models fall back to the default factory.
        return new HiltViewModelFactory(keys, defaultViewModelProviderFactory, componentBuilder);
    }
}
