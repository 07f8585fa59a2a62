/*
 * Creates the app-wide SingletonComponent through an ApplicationComponentManager, whose supplier
 * builds it from the application context module and nine feature modules. The App subclass is
 * injected into that component during onCreate. generatedComponent() delegates to the same
 * manager, so the component used for injection is the one later callers receive.
 */
package app.hilt;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import com.dalmedor.core.firebasepushnotification.di.FirebasePushNotifModule;
import com.dalmedor.core.network.di.AuthModule;
import com.dalmedor.core.splashscreen.di.SplashModule;
import com.dalmedor.core.subscription.di.SubscriptionModule;
import com.dalmedor.core.user.di.UserDetailsModule;
import com.dalmedor.proemailer.App;

import common.CommonModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import data.DataModule;

import preferences.PreferencesModule;

import purchase.BillingModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    /**
     * Set before injecting, so injection happens at most once per application instance.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final SingletonComponent get() {
            return new SingletonComponent(new ApplicationContextModule(BaseApplication.this), new CommonModule(), new AuthModule(), new BillingModule(), new DataModule(), new FirebasePushNotifModule(), new PreferencesModule(), new SplashModule(), new SubscriptionModule(), new UserDetailsModule());
        }
    });

    @Override
    public final void onCreate() {
        // The injection call casts this to App, so the running subclass must be App; any other
        // subclass fails with a ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((Injector) generatedComponent()).injectApp((App) this);
        }
        // Injection runs first, so the App's injected fields are filled before
        // Application.onCreate executes.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
