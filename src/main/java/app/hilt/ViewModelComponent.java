/*
 * Supplies the app's nine view models, each through its own SwitchingProvider, and exposes them to
 * Hilt as a map keyed by view model class name. A provider's get() switches on its id and
 * constructs a new view model on every call. Shared pieces come from the SingletonComponent:
 * shared preferences, the two OkHttp client providers, the application context and the billing,
 * splash and subscription modules. The inbox, login and setup account services come from the
 * modules held here.
 */
package app.hilt;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import billing.BillingManager;
import billing.BillingUpdateListener;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import com.dalmedor.core.inbox.InboxRepository;
import com.dalmedor.core.inbox.datasource.InboxDataSource;
import com.dalmedor.core.inbox.di.InboxModule;
import com.dalmedor.core.inbox.di.InboxModule_ProvidesInboxServiceFactory;
import com.dalmedor.core.login.LoginRepository;
import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource;
import com.dalmedor.core.login.datasource.LoginDataSource;
import com.dalmedor.core.login.datasource.PermissionLocalDataSource;
import com.dalmedor.core.login.di.LoginModule;
import com.dalmedor.core.login.di.LoginModule_ProvidesLoginServiceFactory;
import com.dalmedor.core.setupAccount.SetupAccountRepository;
import com.dalmedor.core.setupAccount.datasource.SetupAccountDataSource;
import com.dalmedor.core.setupAccount.di.SetupAccountModule;
import com.dalmedor.core.setupAccount.di.SetupAccountModule_ProvidesSetupAccountServiceFactory;
import com.dalmedor.core.splashscreen.SplashRepository;
import com.dalmedor.core.splashscreen.di.SplashModule_ProvidesSplashServiceFactory;
import com.dalmedor.core.subscription.datasource.SubscriptionRemoteDataSource;
import com.dalmedor.core.subscription.di.SubscriptionModule_ProvidesSubscriptionServiceFactory;
import com.dalmedor.core.subscription.repository.SubscriptionRepository;
import com.dalmedor.proemailer.viewModels.InboxViewModel;
import com.dalmedor.proemailer.viewModels.LoginViewModel;
import com.dalmedor.proemailer.viewModels.PermissionsViewModel;
import com.dalmedor.proemailer.viewModels.PlansViewModel;
import com.dalmedor.proemailer.viewModels.SendMailViewModel;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;
import com.dalmedor.proemailer.viewModels.SetupAccountViewModel;
import com.dalmedor.proemailer.viewModels.SplashViewModel;
import com.dalmedor.proemailer.viewModels.ThreadMessagesViewModel;

import app.di.DoubleCheck;

import settings.SettingsRepository;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponent extends ViewWithFragmentComponentBase {
    /**
     * The constructor creates each of the nine provider fields with a fixed id, and that id must
     * match the case in SwitchingProvider.get() that builds the named view model.
     */
    public SwitchingProvider inboxViewModelProvider;
    public final SingletonComponent singletonComponent;
    public SwitchingProvider loginViewModelProvider;
    public SwitchingProvider permissionsViewModelProvider;
    public SwitchingProvider plansViewModelProvider;
    public SwitchingProvider sendMailViewModelProvider;
    public SwitchingProvider settingsViewModelProvider;
    public SwitchingProvider setupAccountViewModelProvider;
    public SwitchingProvider splashViewModelProvider;
    public SwitchingProvider threadMessagesViewModelProvider;

    /**
     * One provider class serves all view models. It keeps both components so that any case can
     * reach singleton-level and view-model-level modules.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final int id;
        public final SingletonComponent singletonComponent;
        public final ViewModelComponent viewModelComponent;

        @Override
        public final T get() {
            int id = this.id;
            // The unchecked cast to T holds because the map pairs each id only with the key of the
            // class that its case constructs.
            switch (id) {
                // The inbox and setup account repositories come from the static helpers below,
                // which build a new repository and data source on each call, so two
                // InboxViewModels do not share a repository instance.
                case 0:
                    // 'inboxViewModel'
                    return (T) new InboxViewModel(ViewModelComponent.provideInboxRepository(viewModelComponent), SingletonComponent.createUserDetailsRepository(this.singletonComponent), ViewModelComponent.provideSetupAccountRepository(viewModelComponent));
                // Login and splash read the plain okHttpClientProvider, while the inbox, setup
                // account and subscription services use authOkHttpClientProvider. The auth token
                // data source is built from provideSharedPreferences(), as in the permissions and
                // settings cases.
                case 1:
                    // 'loginViewModel'
                    return (T) new LoginViewModel(new LoginRepository(new LoginDataSource(LoginModule_ProvidesLoginServiceFactory.providesLoginService(viewModelComponent.loginModule, DoubleCheck.lazy(viewModelComponent.singletonComponent.okHttpClientProvider))), new AuthTokenLocalDatasource(viewModelComponent.singletonComponent.provideSharedPreferences())), SingletonComponent.createUserDetailsRepository(this.singletonComponent));
                case 2:
                    // 'permissionsViewModel'
                    viewModelComponent.getClass();
                    return (T) new PermissionsViewModel(new PermissionLocalDataSource(viewModelComponent.singletonComponent.provideSharedPreferences()));
                // A BillingManager is constructed on each call around a billing client, which the
                // billing module makes from the application context and
                // BillingUpdateListener.INSTANCE. It is paired with a subscription data source on
                // the auth client provider.
                case 3: {
                    // 'plansViewModel'
                    viewModelComponent.getClass();
                    SingletonComponent component = viewModelComponent.singletonComponent;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    return (T) new PlansViewModel(new SubscriptionRepository(new BillingManager(component.billingModule.provideBillingClient(context, BillingUpdateListener.INSTANCE)), new SubscriptionRemoteDataSource(SubscriptionModule_ProvidesSubscriptionServiceFactory.providesSubscriptionService(component.subscriptionModule, DoubleCheck.lazy(component.authOkHttpClientProvider)))), SingletonComponent.createUserDetailsRepository(this.singletonComponent));
                }
                // Send mail gets its own InboxRepository from the same helper that the inbox and
                // thread message cases use.
                case 4:
                    // 'sendMailViewModel'
                    return (T) new SendMailViewModel(ViewModelComponent.provideInboxRepository(viewModelComponent), SingletonComponent.createUserDetailsRepository(this.singletonComponent));
                // Settings builds a SettingsRepository over a new AuthTokenLocalDatasource, the
                // same data source type the login case creates, and also gets its own setup
                // account repository.
                case 5:
                    // 'settingsViewModel'
                    return (T) new SettingsViewModel(SingletonComponent.createUserDetailsRepository(this.singletonComponent), new SettingsRepository(new AuthTokenLocalDatasource(viewModelComponent.singletonComponent.provideSharedPreferences())), ViewModelComponent.provideSetupAccountRepository(viewModelComponent));
                case 6:
                    // 'setupAccountViewModel'
                    return (T) new SetupAccountViewModel(SingletonComponent.createUserDetailsRepository(this.singletonComponent), ViewModelComponent.provideSetupAccountRepository(viewModelComponent));
                // Splash creates its service from the singleton component's splash module with the
                // plain client provider, and uses none of this component's modules.
                case 7:
                    // 'splashViewModel'
                    return (T) new SplashViewModel(SingletonComponent.createUserDetailsRepository(this.singletonComponent), new SplashRepository(SplashModule_ProvidesSplashServiceFactory.providesSplashService(viewModelComponent.singletonComponent.splashModule, DoubleCheck.lazy(viewModelComponent.singletonComponent.okHttpClientProvider))));
                // Thread messages needs only the inbox repository.
                case 8:
                    // 'threadMessagesViewModel'
                    return (T) new ThreadMessagesViewModel(ViewModelComponent.provideInboxRepository(viewModelComponent));
                // The constructor only uses ids 0 to 8, so this fires only for a provider created
                // elsewhere with another id.
                default:
                    throw new AssertionError(this.id);
            }
        }

        public SwitchingProvider(SingletonComponent singletonComponent, ViewModelComponent viewModelComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }
    }

    /**
     * These module instances are passed in at construction and read by the service factories each
     * time a view model is built.
     */
    public final InboxModule inboxModule;

    public final LoginModule loginModule;

    public final SetupAccountModule setupAccountModule;

    /**
     * The providers receive this before the module and singleton fields are assigned below. That
     * works because get() reads those fields only when called, after construction has finished.
     */
    public ViewModelComponent(SingletonComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent,
            InboxModule inboxModule,
            LoginModule loginModule,
            SetupAccountModule setupAccountModule) {
        this.inboxViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
        this.loginViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
        this.permissionsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 2);
        this.plansViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 3);
        this.sendMailViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 4);
        this.settingsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
        this.setupAccountViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 6);
        this.splashViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 7);
        this.threadMessagesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 8);
        this.singletonComponent = singletonComponent;
        this.inboxModule = inboxModule;
        this.setupAccountModule = setupAccountModule;
        this.loginModule = loginModule;
    }

    /**
     * Builds a new InboxRepository over a new InboxDataSource, whose service is made from
     * inboxModule and the auth client provider passed through DoubleCheck.lazy.
     */
    public static InboxRepository provideInboxRepository(ViewModelComponent viewModelComponent) {
        return new InboxRepository(new InboxDataSource(InboxModule_ProvidesInboxServiceFactory.providesInboxService(viewModelComponent.inboxModule, DoubleCheck.lazy(viewModelComponent.singletonComponent.authOkHttpClientProvider))));
    }

    /**
     * Same shape as provideInboxRepository but using setupAccountModule; the inbox, settings and
     * setup account cases each call it for their own instance.
     */
    public static SetupAccountRepository provideSetupAccountRepository(ViewModelComponent viewModelComponent) {
        return new SetupAccountRepository(new SetupAccountDataSource(SetupAccountModule_ProvidesSetupAccountServiceFactory.providesSetupAccountService(viewModelComponent.setupAccountModule, DoubleCheck.lazy(viewModelComponent.singletonComponent.authOkHttpClientProvider))));
    }

    // Providers keyed by the fully qualified view model class name.
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The capacity of 9 matches the nine entries put below.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(9);
        // Keys are full class names. A key that differs from the view model's actual name leaves
        // that class out of the lookup, even though its provider still exists.
        builder.put("com.dalmedor.proemailer.viewModels.InboxViewModel", inboxViewModelProvider);
        builder.put("com.dalmedor.proemailer.viewModels.LoginViewModel", loginViewModelProvider);
        builder.put("com.dalmedor.proemailer.viewModels.PermissionsViewModel", permissionsViewModelProvider);
        builder.put("com.dalmedor.proemailer.viewModels.PlansViewModel", plansViewModelProvider);
        builder.put("com.dalmedor.proemailer.viewModels.SendMailViewModel", sendMailViewModelProvider);
        builder.put("com.dalmedor.proemailer.viewModels.SettingsViewModel", settingsViewModelProvider);
        builder.put("com.dalmedor.proemailer.viewModels.SetupAccountViewModel", setupAccountViewModelProvider);
        builder.put("com.dalmedor.proemailer.viewModels.SplashViewModel", splashViewModelProvider);
        builder.put("com.dalmedor.proemailer.viewModels.ThreadMessagesViewModel", threadMessagesViewModelProvider);
        // The map is returned read-only; Hilt looks the view models up by class.
        return LazyClassKeyMap.of(builder.build());
    }

    // No view model here takes assisted arguments.
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap() is immutable, so callers cannot add entries to it.
        return Collections.emptyMap();
    }
}
