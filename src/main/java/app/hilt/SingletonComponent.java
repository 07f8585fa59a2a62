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

import builders.RetainedComponentBuilder;
import common.CommonModule;
import data.DataModule;
import datastore.DataStoreDelegates;
import fcm.repository.FirebaseNotifRepository;
import preferences.PreferencesModule;
import purchase.BillingModule;
import vf.b0_2;

/**
 * App-wide graph: holds every module and the three switching providers, and is the parent handed
 * to the retained and service builders.
 */
public final class SingletonComponent extends SingletonComponentBase {
  public final SingletonComponent selfComponent = this;

  public final FirebasePushNotifModule firebasePushNotifModule;

  public final CommonModule commonModule;

  public final oc.a_2 applicationContextModule;

  public final PreferencesModule preferencesModule;

  public final AuthModule authModule;

  public final UserDetailsModule userDetailsModule;

  public final DataModule dataModule;

  public final BillingModule moduleHelper;

  public final SubscriptionModule subscriptionModule;

  public final SplashModule splashModule;

  /**
   * Wrapped id 0 provider; its value is registered under FcmWorker's class name in the worker
   * factory map.
   */
  public sc.a_2<Object> fcmWorkerFactoryProvider;

  /**
   * Unwrapped, so every get builds a new plain client.
   */
  public SwitchingProvider okHttpClientProvider;

  public SwitchingProvider authOkHttpClientProvider;

  public SingletonComponent(/* modules */oc.a_2 applicationContextModule,
      CommonModule commonModule,
      AuthModule authModule,
      BillingModule moduleHelper,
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
    this.moduleHelper = moduleHelper;
    this.subscriptionModule = subscriptionModule;
    this.splashModule = splashModule;


    // Ids must match the cases in SwitchingProvider.get: 2 is the plain client, 1 the auth client,
    // 0 the worker factory. The auth client reads okHttpClientProvider when get runs, so this
    // field must be set before the first get on id 1.
    this.okHttpClientProvider = new SwitchingProvider<>(selfComponent, 2);
    this.authOkHttpClientProvider = new SwitchingProvider<>(selfComponent, 1);
    SwitchingProvider workerFactorySwitch = new SwitchingProvider<>(selfComponent, 0);
    sc.a_2 provider = workerFactorySwitch;
    Object uninitialized = rc.b_2.c;
    // wraps the provider unless it is already wrapped
    this.fcmWorkerFactoryProvider = !(provider instanceof rc.b_2) && !(provider instanceof rc.a_2)
        ? new rc.b_2<>(workerFactorySwitch) : provider;
  }

  /**
   * Builds one repository from two data sources. Each gets its own user service and JSON instance,
   * and both get the DataStore kept in dataStoreDelegate.e. A new repository is made on every
   * call.
   */
  @SuppressWarnings("unchecked")
  public static UserDetailsRepository createUserDetailsRepository(
      SingletonComponent singletonComponent) {
    singletonComponent.getClass();
    ic.a_2 authClient = rc.a_2.a(singletonComponent.authOkHttpClientProvider);
    UserDetailsService userDetailsService = UserDetailsModule_ProvidesUserDetailServiceFactory.providesUserDetailService(
        singletonComponent.userDetailsModule, authClient);
    Context provideContext = singletonComponent.applicationContextModule.a;
    BillingModule.requireNonNull(provideContext);
    singletonComponent.dataModule.getClass();
    v3.c_2 dataStoreDelegate = DataStoreDelegates.delegate;
    md.k_2<Object>[] properties = DataStoreDelegates.delegatedProperties;
    // The delegated property array must hold at least one entry, or this throws
    // ArrayIndexOutOfBoundsException.
    md.k_2<Object> property = properties[0];
    dataStoreDelegate.getClass();
    fd.g_2.f(property, "property");
    w3.b_2 dataStore = dataStoreDelegate.e;
    // Checked first without the lock and again under dataStoreDelegate.d, so concurrent callers on
    // this path create the store at most once.
    if (dataStore == null) {
      synchronized (dataStoreDelegate.d) {
        if (dataStoreDelegate.e == null) {
          // Uses the application context so the stored instance holds no shorter-lived context.
          Context applicationContext = provideContext.getApplicationContext();
          ed.l_2<Context, List<t3.d_2<w3.d_2>>> produceMigrations = dataStoreDelegate.b;
          fd.g_2.e(applicationContext, "applicationContext");
          // Migrations are produced only on the call that creates the store.
          List<t3.d_2<w3.d_2>> migrations = produceMigrations.invoke(applicationContext);
          b0_2 scope = dataStoreDelegate.c;
          v3.b_2 produceFile = new v3.b_2(applicationContext, dataStoreDelegate);
          fd.g_2.f(migrations, "migrations");
          fd.g_2.f(scope, "scope");
          w3.c_2 storage = new w3.c_2(produceFile);
          t2.e handler = new t2.e();
          List initTasks = PreferencesModule.listOf(new t3.e(migrations, null));
          t3.q_2 delegate = new t3.q_2<>(storage, initTasks, handler, scope);
          dataStoreDelegate.e = new w3.b_2(delegate);
        }
        dataStore = dataStoreDelegate.e;
        fd.g_2.c(dataStore);
      }
    }
    singletonComponent.commonModule.getClass();
    // A new JSON instance with one adapter factory; the two data sources do not share it.
    ec.v_2.a_2 jsonBuilder = new ec.v_2.a_2();
    gc.b_2 adapterFactory = new gc.b_2();
    jsonBuilder.a.add(adapterFactory);
    ec.v_2 json = new ec.v_2(jsonBuilder);
    UserDetailsDataSource userDetailsDataSource = new UserDetailsDataSource(userDetailsService, dataStore, json);

    // Repeats the same steps for CurrentPlanDataSource. By this point dataStoreDelegate.e is
    // already set, so the locked branch normally does not create a second store.
    ic.a_2 authClient1 = rc.a_2.a(singletonComponent.authOkHttpClientProvider);
    UserDetailsService userDetailsService1 = UserDetailsModule_ProvidesUserDetailServiceFactory.providesUserDetailService(
        singletonComponent.userDetailsModule, authClient1);
    Context provideContext1 = singletonComponent.applicationContextModule.a;
    BillingModule.requireNonNull(provideContext1);
    singletonComponent.dataModule.getClass();
    md.k_2<Object> property1 = properties[0];
    dataStoreDelegate.getClass();
    fd.g_2.f(property1, "property");
    w3.b_2 dataStore1 = dataStoreDelegate.e;
    if (dataStore1 == null) {
      synchronized (dataStoreDelegate.d) {
        if (dataStoreDelegate.e == null) {
          Context applicationContext = provideContext1.getApplicationContext();
          ed.l_2<Context, List<t3.d_2<w3.d_2>>> produceMigrations = dataStoreDelegate.b;
          fd.g_2.e(applicationContext, "applicationContext");
          List<t3.d_2<w3.d_2>> migrations = produceMigrations.invoke(applicationContext);
          b0_2 scope = dataStoreDelegate.c;
          v3.b_2 produceFile = new v3.b_2(applicationContext, dataStoreDelegate);
          fd.g_2.f(migrations, "migrations");
          fd.g_2.f(scope, "scope");
          w3.c_2 storage = new w3.c_2(produceFile);
          t2.e handler = new t2.e();
          List initTasks = PreferencesModule.listOf(new t3.e(migrations, null));
          t3.q_2 delegate = new t3.q_2<>(storage, initTasks, handler, scope);
          dataStoreDelegate.e = new w3.b_2(delegate);
        }
        dataStore1 = dataStoreDelegate.e;
        fd.g_2.c(dataStore1);
      }
    }
    ec.v_2.a_2 jsonBuilder1 = new ec.v_2.a_2();
    gc.b_2 adapterFactory1 = new gc.b_2();
    jsonBuilder1.a.add(adapterFactory1);
    ec.v_2 json1 = new ec.v_2(jsonBuilder1);
    CurrentPlanDataSource currentPlanDataSource = new CurrentPlanDataSource(userDetailsService1, dataStore1, json1);
    return new UserDetailsRepository(userDetailsDataSource, currentPlanDataSource);
  }

  @Override
  public RetainedComponentBuilder b() {
    return new RetainedComponentBuilder(selfComponent);
  }

  @Override
  public ServiceComponentBuilder d() {
    return new ServiceComponentBuilder(selfComponent);
  }

  /**
   * No entries, so the returned set is always empty.
   */
  @Override
  public Set<Boolean> c() {
    return Collections.emptySet();
  }

  @Override
  public void inject(App app) {
    // Each call builds a new worker factory from the current map.
    app.workerFactory = workerFactory();
  }

  private Map mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
    // The key is FcmWorker's fully qualified name as a string, so renaming or moving that class
    // also needs this literal changed.
    return Collections.singletonMap("com.dalmedor.proemailer.fcm.workers.FcmWorker", fcmWorkerFactoryProvider);
  }

  private c4.a_2 workerFactory() {
    return new c4.a_2(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  /**
   * Opens the preferences file named after the package with mode 0, private to this app. The
   * context must be non-null.
   */
  public SharedPreferences provideSharedPreferences() {
    Context context = applicationContextModule.a;
    BillingModule.requireNonNull(context);
    preferencesModule.getClass();
    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(), 0);
    fd.g_2.e(sharedPreferences, "context.applicationConte\u2026xt.MODE_PRIVATE\n        )");
    return sharedPreferences;
  }

  /**
   * One class serves three bindings by id. An unknown id fails only when get is called, not at
   * construction.
   */
  public static final class SwitchingProvider<T> implements sc.a_2<T> {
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
        // Each get returns a new factory. Every worker it creates gets its own notification
        // repository, auth client and user repository.
        return (T) new c4.b_2() {
            @Override
            public FcmWorker a(Context context, WorkerParameters parameters) {
              SingletonComponent component = singletonComponent;
              component.getClass();
              ic.a_2 authClient = rc.a_2.a(component.authOkHttpClientProvider);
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
        return (T) authOkHttpClientProvider();

        // Plain client without auth handling; the auth client and the refresh service both start
        // from it.
        case 2:
        return (T) okHttpClientProvider();

        default: throw new AssertionError(id);
      }
    }

    /**
     * All three timeouts are 60 seconds. The interceptors are added in this order: connectivity
     * check, logging, then the context-based one.
     */
    private ag.v_2 okHttpClientProvider() {
       singletonComponent.commonModule.getClass();
       mg.b_2 loggingInterceptor = new mg.b_2(0);
       loggingInterceptor.b = 1;
       Context provideContext = singletonComponent.applicationContextModule.a;
       BillingModule.requireNonNull(provideContext);
       NetworkConnectionInterceptor provideInternetConnection = new NetworkConnectionInterceptor(provideContext);
       Context provideContext1 = singletonComponent.applicationContextModule.a;
       BillingModule.requireNonNull(provideContext1);
       r5.a_2 contextInterceptor = new r5.a_2(provideContext1);
       ag.v_2.a_2 builder = new ag.v_2.a_2();
       TimeUnit unit = TimeUnit.SECONDS;
       fd.g_2.f(unit, "unit");
       builder.x = bg.c_2.b(60L, unit);
       builder.z = bg.c_2.b(60L, unit);
       builder.y = bg.c_2.b(60L, unit);
       builder.c.add(provideInternetConnection);
       builder.c.add(loggingInterceptor);
       builder.c.add(contextInterceptor);
       return new ag.v_2(builder);
    }

    /**
     * Extends a fresh plain client with the token interceptor and authenticator and lowers all
     * three timeouts from 60 to 30 seconds.
     */
    private ag.v_2 authOkHttpClientProvider() {
      CommonModule commonModule = singletonComponent.commonModule;
      // okHttpClientProvider is not cached, so this and the refresh client below are two separate
      // instances.
      ag.v_2 baseClient = (ag.v_2) singletonComponent.okHttpClientProvider.get();
      singletonComponent.getClass();
      SharedPreferences preferences = singletonComponent.provideSharedPreferences();
      AuthTokenLocalDatasource authTokenLocalDatasource = new AuthTokenLocalDatasource(preferences);
      AuthInterceptor authInterceptor = new AuthInterceptor(authTokenLocalDatasource);
      // The refresh service gets a plain client, so refresh calls carry neither AuthInterceptor
      // nor TokenAuthenticator.
      ag.v_2 refreshClient = (ag.v_2) singletonComponent.okHttpClientProvider.get();
      AuthRefreshService authRefreshService = AuthModule_ProvidesAuthRefreshServiceFactory.providesAuthRefreshService(
          singletonComponent.authModule, refreshClient);
      // A second token data source over the same preferences file, used only by the authenticator.
      SharedPreferences preferences1 = singletonComponent.provideSharedPreferences();
      AuthTokenLocalDatasource authTokenLocalDatasource1 = new AuthTokenLocalDatasource(preferences1);
      TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(authRefreshService, authTokenLocalDatasource1);
      commonModule.getClass();
      ag.v_2.a_2 aVar = new ag.v_2.a_2(baseClient);
      aVar.c.add(authInterceptor);
      aVar.g = tokenAuthenticator;
      TimeUnit unit = TimeUnit.SECONDS;
      fd.g_2.f(unit, "unit");
      aVar.z = bg.c_2.b(30L, unit);
      aVar.x = bg.c_2.b(30L, unit);
      aVar.y = bg.c_2.b(30L, unit);
      return new ag.v_2(aVar);
    }
  }
}
