/*
 * Injects a HomeActivity once its context becomes available, by fetching the component from the
 * activity's generatedComponent() and calling injectHomeActivity on it.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalmedor.proemailer.HomeActivity;

public final class HomeActivityContextListener implements OnContextAvailableListener {

    public final InjectingActivity activity;

    public HomeActivityContextListener(HomeActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public final void onContextAvailable(Context context) {
        InjectingActivity injectingActivity = this.activity;
        // The flag is set before injecting, so repeated context callbacks for the same activity do
        // not inject again.
        if (!injectingActivity.injected) {
            injectingActivity.injected = true;
            HomeActivityInjector injector = (HomeActivityInjector) injectingActivity.generatedComponent();
            HomeActivity homeActivity = (HomeActivity) injectingActivity;
            injector.injectHomeActivity(homeActivity);
        }
    }
}
