package app.login;

import com.google.android.material.tabs.TabLayout;
import com.dalmedor.proemailer.viewModels.LoginViewModel;
import com.dalmedor.proemailer.viewModels.SetNewUserCollector;

/**
 * Listener for login tabs; only b reacts to a selection, and a and c do nothing.
 */
public final class LoginTabListener implements TabLayout.d_2 {
    public final LoginFragment loginFragment;

    public LoginTabListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        Integer num;
        if (tab != null) {
            num = tab.d;
        } else {
            num = null;
        }
        LoginFragment loginFragment = this.loginFragment;
        // A null tab, or a d value other than 0 or 1, changes nothing. 0 passes true and 1 passes
        // false to SetNewUserCollector.
        if (num == null || num.intValue() != 0) {
            if (num != null && num.intValue() == 1) {
                int i = LoginFragment.DEFAULT_ZERO;
                LoginViewModel viewModel = loginFragment.getViewModel();
                t2.e.u(y8.r_2.g0(viewModel), null, 0, new SetNewUserCollector(viewModel, false, null), 3);
                return;
            }
            return;
        }
        int i2 = LoginFragment.DEFAULT_ZERO;
        LoginViewModel viewModel = loginFragment.getViewModel();
        t2.e.u(y8.r_2.g0(viewModel), null, 0, new SetNewUserCollector(viewModel, true, null), 3);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
    }
}
