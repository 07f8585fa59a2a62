/*
 * App-wide component that owns the module instances and builds the network clients, the
 * push-notification worker and the user repository from them. Bindings are served by one provider
 * class that switches on an id: 0 makes the FcmWorker factory, 1 the authenticated HTTP client, 2
 * the plain client. Only the worker factory is cached; each client get() builds a new client, and
 * callers that want one instance wrap the provider in a Lazy. The authenticated client is built on
 * top of the plain one, and injectApp hands the application a worker factory backed by the cached
 * FcmWorker factory.
 */
package app.hilt;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import com.dalmedor.core.firebasepushnotification.datasource.FirebaseNotifLocalDataSource;
import com.dalmedor.core.firebasepushnotification.datasource.FirebaseNotifRemoteDataSource;
import com.dalmedor.core.firebasepushnotification.di.FirebasePushNotifModule;
import com.dalmedor.core.firebasepushnotification.di.FirebasePushNotifModule_ProvidesFirebaseNotifServiceFactory;
import com.dalmedor.core.firebasepushnotification.service.FirebaseNotifAPIService;
import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource;
import com.dalmedor.core.network.AuthInterceptor;
import com.dalmedor.core.network.AuthRefreshService;
import com.dalmedor.core.network.NetworkConnectionInterceptor;
import com.dalmedor.core.network.TokenAuthenticator;
import com.dalmedor.core.network.di.AuthModule;
import com.dalmedor.core.network.di.AuthModule_ProvidesAuthRefreshServiceFactory;
import com.dalmedor.core.splashscreen.di.SplashModule;
import com.dalmedor.core.subscription.di.SubscriptionModule;
import com.dalmedor.core.user.UserDetailsRepository;
import com.dalmedor.core.user.datasource.CurrentPlanDataSource;
import com.dalmedor.core.user.datasource.UserDetailsDataSource;
import com.dalmedor.core.user.di.UserDetailsModule;
import com.dalmedor.core.user.di.UserDetailsModule_ProvidesUserDetailServiceFactory;
import com.dalmedor.core.user.service.UserDetailsService;
import com.dalmedor.proemailer.App;
import com.dalmedor.proemailer.fcm.workers.FcmWorker;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import builders.RetainedComponentBuilder;
import common.CommonModule;
import data.DataModule;
import datastore.DataStoreDelegates;
import fcm.repository.FirebaseNotifRepository;
import preferences.PreferencesModule;
import purchase.BillingModule;

public final class SingletonComponent extends SingletonComponentBase {
  /**
   * Handed to every SwitchingProvider and builder so they read this component's modules and
   * providers when asked.
   */
  public final SingletonComponent selfComponent = this;

  public final FirebasePushNotifModule firebasePushNotifModule;

  public final CommonModule commonModule;

  public final ApplicationContextModule applicationContextModule;

  public final PreferencesModule preferencesModule;

  public final AuthModule authModule;

  public final UserDetailsModule userDetailsModule;

  public final DataModule dataModule;

  public final BillingModule billingModule;

  public final SubscriptionModule subscriptionModule;

  public final SplashModule splashModule;

  /**
   * Wrapped in SingleCheck, so the first get() builds the FcmWorker factory and later calls return
   * that same object.
   */
  public javax.inject.Provider<Object> fcmWorkerFactoryProvider;

  /**
   * Id 2; not wrapped, so each get() builds a new plain client with fresh interceptors.
   */
  public SwitchingProvider okHttpClientProvider;

  /**
   * Id 1; also unwrapped, so each get() builds a new authenticated client, which in turn asks for
   * two plain clients.
   */
  public SwitchingProvider authOkHttpClientProvider;

  public SingletonComponent(/* modules */ApplicationContextModule applicationContextModule,
      CommonModule commonModule,
      AuthModule authModule,
      BillingModule billingModule,
      DataModule dataModule,
      FirebasePushNotifModule firebasePushNotifModule,
      PreferencesModule preferencesModule,
      SplashModule splashModule,
      SubscriptionModule subscriptionModule,
      UserDetailsModule userDetailsModule) {

    this.firebasePushNotifModule = firebasePushNotifModule;
    this.commonModule = commonModule;
    this.applicationContextModule = applicationContextModule;
    this.preferencesModule = preferencesModule;
    this.authModule = authModule;
    this.userDetailsModule = userDetailsModule;
    this.dataModule = dataModule;
    this.billingModule = billingModule;
    this.subscriptionModule = subscriptionModule;
    this.splashModule = splashModule;


    // The providers only keep a reference here; nothing is built until get(), so no get() may run
    // before the constructor has set these fields.
    this.okHttpClientProvider = new SwitchingProvider<>(selfComponent, 2);
    this.authOkHttpClientProvider = new SwitchingProvider<>(selfComponent, 1);
    SwitchingProvider workerFactorySwitch = new SwitchingProvider<>(selfComponent, 0);
    javax.inject.Provider provider = workerFactorySwitch;
    // wraps the provider unless it is already wrapped
    this.fcmWorkerFactoryProvider = SingleCheck.provider(provider);
  }

  /**
   * Builds one repository from two data sources. Each gets its own user service and JSON instance,
   * and both get the one DataStore of the Context.dataStore delegate. A new repository is made on every
   * call.
   */
  @SuppressWarnings("unchecked")
  public static UserDetailsRepository createUserDetailsRepository(
      SingletonComponent singletonComponent) {
    // Calling getClass() throws NullPointerException on a null component, so it acts as a
    // fail-fast null check; the later getClass() calls on modules do the same.
    singletonComponent.getClass();
    // The Lazy asks the provider once, on first use, and keeps that client; since the provider
    // caches nothing, this Lazy and the one below each end up with their own client.
    dagger.Lazy authClient = DoubleCheck.lazy(singletonComponent.authOkHttpClientProvider);
    UserDetailsService userDetailsService = UserDetailsModule_ProvidesUserDetailServiceFactory.providesUserDetailService(
        singletonComponent.userDetailsModule, authClient);
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
    singletonComponent.dataModule.getClass();
    // The Context.dataStore delegate creates the store once, from the application context.
    DataStore<Preferences> dataStore = DataStoreDelegates.getDataStore(context);
    singletonComponent.commonModule.getClass();
    Moshi.Builder jsonBuilder = new Moshi.Builder();
    KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
    jsonBuilder.add(adapterFactory);
    Moshi json = jsonBuilder.build();
    UserDetailsDataSource userDetailsDataSource = new UserDetailsDataSource(userDetailsService, dataStore, json);

    // Repeats the same steps for CurrentPlanDataSource; the delegate returns the store made above.
    dagger.Lazy authClient1 = DoubleCheck.lazy(singletonComponent.authOkHttpClientProvider);
    UserDetailsService userDetailsService1 = UserDetailsModule_ProvidesUserDetailServiceFactory.providesUserDetailService(
        singletonComponent.userDetailsModule, authClient1);
    Context context1 = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
    singletonComponent.dataModule.getClass();
    DataStore<Preferences> dataStore1 = DataStoreDelegates.getDataStore(context1);
    Moshi.Builder jsonBuilder1 = new Moshi.Builder();
    KotlinJsonAdapterFactory adapterFactory1 = new KotlinJsonAdapterFactory();
    jsonBuilder1.add(adapterFactory1);
    Moshi json1 = jsonBuilder1.build();
    CurrentPlanDataSource currentPlanDataSource = new CurrentPlanDataSource(userDetailsService1, dataStore1, json1);
    // The component keeps no reference to the repository or its sources.
    return new UserDetailsRepository(userDetailsDataSource, currentPlanDataSource);
  }

  @Override
  public RetainedComponentBuilder retainedComponentBuilder() {
    // A new builder per call, each carrying this same component.
    return new RetainedComponentBuilder(selfComponent);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Likewise new per call; the service components it builds inject nothing.
    return new ServiceComponentBuilder(selfComponent);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set supplies no value for this flag to the fragment context fix.
    return Collections.emptySet();
  }

  @Override
  public void injectApp(App app) {
    // Each call builds a new worker factory, but its map holds the same SingleCheck provider, so
    // all of them share one FcmWorker factory.
    app.workerFactory = workerFactory();
  }

  private Map mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
    // Keyed by the worker's fully qualified class name, so renaming or moving FcmWorker needs this
    // string changed to match; the map has this one entry and cannot be modified.
    return Collections.singletonMap("com.dalmedor.proemailer.fcm.workers.FcmWorker", fcmWorkerFactoryProvider);
  }

  private HiltWorkerFactory workerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  /**
   * Opens the private preferences file named after the package through the application context;
   * Android returns the same instance for the same name within a process, so every caller shares
   * one file and its in-memory state. The Kotlin check throws NullPointerException if the result
   * is null.
   */
  public SharedPreferences provideSharedPreferences() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    preferencesModule.getClass();
    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.applicationConte\u2026xt.MODE_PRIVATE\n        )");
    return sharedPreferences;
  }

  /**
   * One provider class serving three bindings, picked by id; get() builds a new object on every
   * call, so any caching comes from the wrapper around it.
   */
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final SingletonComponent singletonComponent;

    public final int id;

    public SwitchingProvider(
        SingletonComponent singletonComponent,
        int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // factory for FcmWorker
        // The factory itself is cached, but each create() builds a fresh chain for that one
        // worker: API service, remote and local notification sources, notification repository and
        // user repository.
        return (T) new WorkerAssistedFactory<FcmWorker>() {
            @Override
            public FcmWorker create(Context context, WorkerParameters parameters) {
              SingletonComponent component = singletonComponent;
              component.getClass();
              // Resolved on the first get() of this Lazy, giving this worker its own authenticated
              // client.
              dagger.Lazy authClient = DoubleCheck.lazy(component.authOkHttpClientProvider);
              FirebaseNotifAPIService service = FirebasePushNotifModule_ProvidesFirebaseNotifServiceFactory.providesFirebaseNotifService(
                  component.firebasePushNotifModule, authClient);
              FirebaseNotifRemoteDataSource remoteDataSource = new FirebaseNotifRemoteDataSource(service);
              SharedPreferences preferences = component.provideSharedPreferences();
              FirebaseNotifLocalDataSource localDataSource = new FirebaseNotifLocalDataSource(preferences);
              FirebaseNotifRepository notifRepository = new FirebaseNotifRepository(remoteDataSource, localDataSource);
              UserDetailsRepository userRepo = SingletonComponent.createUserDetailsRepository(singletonComponent);
              return new FcmWorker(context, parameters, notifRepository, userRepo);
            }
          };

        case 1: // client with auth interceptor and token authenticator
        return (T) authOkHttpClient();

        case 2:
        return (T) okHttpClient();

        // Only ids 0, 1 and 2 are assigned in the constructor; any other id is a programming error
        // and fails at get().
        default: throw new AssertionError(id);
      }
    }

    /**
     * All three timeouts are 60 seconds. The interceptors are added in this order: connectivity
     * check, then logging.
     */
    private OkHttpClient okHttpClient() {
       // Null check on the module; the interceptors and timeouts below are built here directly.
       singletonComponent.commonModule.getClass();
       HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
       // BASIC logs the request and response lines without headers or bodies.
       loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
       Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
       NetworkConnectionInterceptor connectionInterceptor = new NetworkConnectionInterceptor(context);
       OkHttpClient.Builder builder = new OkHttpClient.Builder();
       TimeUnit unit = TimeUnit.SECONDS;
       kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
       builder.connectTimeout(60L, unit);
       builder.writeTimeout(60L, unit);
       builder.readTimeout(60L, unit);
       // Interceptors run in the order added, so the connectivity interceptor sees each request
       // before the logging one.
       builder.addInterceptor(connectionInterceptor);
       builder.addInterceptor(loggingInterceptor);
       return builder.build();
    }

    private OkHttpClient authOkHttpClient() {
      CommonModule commonModule = singletonComponent.commonModule;
      // A fresh plain client whose settings and two interceptors the authenticated client copies.
      OkHttpClient baseClient = (OkHttpClient) singletonComponent.okHttpClientProvider.get();
      singletonComponent.getClass();
      SharedPreferences preferences = singletonComponent.provideSharedPreferences();
      AuthTokenLocalDatasource authTokenLocalDatasource = new AuthTokenLocalDatasource(preferences);
      AuthInterceptor authInterceptor = new AuthInterceptor(authTokenLocalDatasource);
      // A second, separate plain client for token refresh; it gets neither the auth interceptor
      // nor the authenticator, so refresh calls are not themselves re-authenticated by this
      // TokenAuthenticator.
      OkHttpClient refreshClient = (OkHttpClient) singletonComponent.okHttpClientProvider.get();
      AuthRefreshService authRefreshService = AuthModule_ProvidesAuthRefreshServiceFactory.providesAuthRefreshService(
          singletonComponent.authModule, refreshClient);
      // Another data source over the same shared preferences file, so the interceptor and the
      // authenticator see the same stored values.
      SharedPreferences preferences1 = singletonComponent.provideSharedPreferences();
      AuthTokenLocalDatasource authTokenLocalDatasource1 = new AuthTokenLocalDatasource(preferences1);
      TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(authRefreshService, authTokenLocalDatasource1);
      commonModule.getClass();
      // newBuilder copies the base client's interceptor list, so the auth interceptor is added
      // third and runs after the connectivity and logging ones.
      OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
      clientBuilder.addInterceptor(authInterceptor);
      clientBuilder.authenticator(tokenAuthenticator);
      TimeUnit unit = TimeUnit.SECONDS;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
      // These override the base client's 60 seconds: the result has 30 s for connect, read and
      // write, while the plain client keeps 60 s.
      clientBuilder.writeTimeout(30L, unit);
      clientBuilder.connectTimeout(30L, unit);
      clientBuilder.readTimeout(30L, unit);
      return clientBuilder.build();
    }
  }
}
