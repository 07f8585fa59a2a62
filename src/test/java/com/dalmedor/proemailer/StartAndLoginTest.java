package com.dalmedor.proemailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.login.InboxFragment;
import app.login.LoginFragment;
import app.login.PlansFragment;
import app.login.SetupAccountFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J1 start and route, J5 sign up / log in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aNewInstallStartsOnLogin() {
        host.launch();
        host.waitForScreen(LoginFragment.class);
    }

    @Test
    public void aStoredUserIsRoutedByPlanAndGmail() {
        host.logIn("maria.lopez@example.com");
        host.waitForScreen(InboxFragment.class);
        host.controller.pause().stop().destroy();
        host.launch();
        host.waitForScreen(InboxFragment.class);
    }

    @Test
    public void signUpWithANewAddressLandsOnPlans() {
        host.launch();
        host.waitForScreen(LoginFragment.class);
        host.type(R.id.edtEmail, "not-an-address");
        assertFalse(host.view(R.id.btnCta).isEnabled());
        host.type(R.id.edtEmail, "new.user@example.com");
        assertFalse("terms unticked", host.view(R.id.btnCta).isEnabled());
        host.view(R.id.cbTncAndPrivacy).performClick();
        assertTrue(host.view(R.id.btnCta).isEnabled());
        host.view(R.id.btnCta).performClick();
        host.waitUntil("the code", () -> host.server.lastOtp("new.user@example.com") != null && host.view(R.id.edtOtp).isShown());
        String code = host.server.lastOtp("new.user@example.com");
        String wrong = code.equals("11111") ? "22222" : "11111";
        host.type(R.id.edtOtp, wrong);
        host.waitUntil("the wrong code refused", () -> !host.view(R.id.flLoading).isShown());
        assertTrue(host.screen() instanceof LoginFragment);
        host.type(R.id.edtOtp, code);
        host.waitForScreen(PlansFragment.class);
    }

    @Test
    public void logInWithoutGmailGoesToSetup() {
        host.logIn("tom.baker@example.com");
        host.waitForScreen(SetupAccountFragment.class);
    }
}
