package app.hilt;

import com.dalmedor.proemailer.HomeActivity;

/**
 * The activity component implements this, and the context listener calls injectHomeActivity() once per
 * activity.
 */
public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
