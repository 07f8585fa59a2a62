/*
 * Fragment-level component holding the singleton and activity components. Of its injection hooks
 * only the PlansFragment one assigns a value; the others leave the fragment unchanged, and
 * view-model factories come from the activity component.
 */
package app.hilt;

import android.content.Context;

import app.login.PlansFragment;

import billing.BillingUpdateListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ViewComponent extends ViewComponentBase {
  public final SingletonComponent singletonComponent;

  public final ActivityComponent activityComponent;

  public ViewComponent(
      SingletonComponent singletonComponent,
      ActivityComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public void injectThreadMessagesFragment() {
  }

  @Override
  public void injectFragment(PlansFragment plansFragment) {
    injectPlansFragment(plansFragment);
  }

  /**
   * Sets billingClient from the billing module using the application context, not the fragment's,
   * and the shared BillingUpdateListener instance, then returns the same fragment.
   */
  private PlansFragment injectPlansFragment(PlansFragment instance) {
    SingletonComponent singleton = singletonComponent;
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule);
    BillingUpdateListener listener = BillingUpdateListener.INSTANCE;
    instance.billingClient = singleton.billingModule.provideBillingClient(context, listener);
    return instance;
  }

  @Override
  public void injectSendMailFragment() {
  }

  @Override
  public void injectInboxFragment() {
  }

  @Override
  public void injectSettingsFragment() {
  }

  @Override
  public void injectLoginFragment() {
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates so fragments use the same nine-name view-model key map as their activity.
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectSetupAccountFragment() {
  }

  @Override
  public void injectSettingsFragment2() {
  }
}
