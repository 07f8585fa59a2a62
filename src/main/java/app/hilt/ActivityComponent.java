/*
 * Activity-level component that keeps the app-wide singleton component and the activity-retained
 * component it was built with. It hands both, plus itself, to each fragment builder it returns. It
 * also supplies the view-model factory factory, which pairs a map keyed by nine view-model class
 * names with a provider that builds view-model components from the same two parent components.
 * Activity injection sets nothing.
 */
package app.hilt;

import com.dalmedor.proemailer.HomeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActivityComponent extends ActivityComponentBase {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  /**
   * Passed to child builders so every fragment component built here points back to this one
   * activity component.
   */
  public final ActivityComponent selfComponent = this;

  public ActivityComponent(
      SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public void injectHomeActivity(HomeActivity homeActivity) {
  }

  @Override
  public ViewComponentBuilder fragmentComponentBuilder() {
    return new ViewComponentBuilder(singletonComponent, activityRetainedComponent, selfComponent);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Builds a new list, set, map and factory on every call; nothing is cached between calls.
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
    // With nine names the third branch runs, giving an unmodifiable HashSet; a repeated name would
    // collapse to one entry.
    Set set = list.isEmpty() ? Collections.emptySet()
        : list.size() == 1 ? Collections.singleton(list.get(0))
        : Collections.unmodifiableSet(new HashSet<>(list));
    ActivityRetainedComponent retainedComponent = this.activityRetainedComponent;
    SingletonComponent component = this.singletonComponent;
    ViewModelFactoriesProvider factoriesProvider = new ViewModelFactoriesProvider(component, retainedComponent);
    // Hilt keys the view models by class: the names become a lazily resolved class-keyed map.
    Map<String, Boolean> keys = new HashMap<>();
    for (Object name : set) {
      // Every key maps to TRUE, so the map carries the set of names and nothing else.
      keys.put((String) name, Boolean.TRUE);
    }
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys), factoriesProvider);
  }

}
