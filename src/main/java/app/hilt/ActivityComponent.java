package app.hilt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActivityComponent extends ActivityComponentBase {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  /**
   * Alias of this, passed to child builders so they share this activity's instance.
   */
  public final ActivityComponent selfComponent = this;

  public ActivityComponent(
      SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * The activity has no fields to inject, so this stays empty.
   */
  @Override
  public void inject() {
  }

  @Override
  public ViewComponentBuilder c() {
    return new ViewComponentBuilder(singletonComponent, activityRetainedComponent, selfComponent);
  }

  /**
   * Pairs nine fully qualified view model class names with a provider built from this activity's
   * singleton and retained components.
   */
  @Override
  public nc.a_2.c_2 a() {
    List list = new ArrayList<>(9);
    list.add("com.dalmedor.proemailer.viewModels.InboxViewModel");
    list.add("com.dalmedor.proemailer.viewModels.LoginViewModel");
    list.add("com.dalmedor.proemailer.viewModels.PermissionsViewModel");
    list.add("com.dalmedor.proemailer.viewModels.PlansViewModel");
    list.add("com.dalmedor.proemailer.viewModels.SendMailViewModel");
    list.add("com.dalmedor.proemailer.viewModels.SettingsViewModel");
    list.add("com.dalmedor.proemailer.viewModels.SetupAccountViewModel");
    list.add("com.dalmedor.proemailer.viewModels.SplashViewModel");
    list.add("com.dalmedor.proemailer.viewModels.ThreadMessagesViewModel");
    // With nine entries the unmodifiable HashSet branch is always taken; duplicate names would
    // collapse into one entry.
    Set set = list.isEmpty() ? Collections.emptySet()
        : list.size() == 1 ? Collections.singleton(list.get(0))
        : Collections.unmodifiableSet(new HashSet<>(list));
    ActivityRetainedComponent retainedComponent = this.activityRetainedComponent;
    SingletonComponent component = this.singletonComponent;
    ViewModelFactoriesProvider factoriesProvider = new ViewModelFactoriesProvider(component, retainedComponent);
    return new nc.a_2.c_2(set, factoriesProvider);
  }

}
