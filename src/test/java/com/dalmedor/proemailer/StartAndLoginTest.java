/*
 * Covers app start and routing, the ended session, opening a notification, signing up and logging
 * in, and the token refresh these depend on. Most tests log in, then destroy the activity and
 * launch it again, so routing is tested from stored state. Signup reads the one-time code straight
 * from the server. The forced-update test builds its own host on a copy of the backend data, and
 * puts a FakeAppUpdateManager into HomeActivity before setup runs.
 */
package com.dalmedor.proemailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import app.login.InboxFragment;
import app.login.LoginFragment;
import app.login.PlansFragment;
import app.login.SetupAccountFragment;
import app.login.ThreadMessagesFragment;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import kotlin.LazyKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.BackendServer;

/**
 * J1 start and route, J3 session ended, J4 notification tap, J5 sign up / log in; the token
 * refresh they rest on.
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
        // A full stop and destroy, then a relaunch with no login. The stored session alone must
        // route back to the inbox.
        host.controller.pause().stop().destroy();
        host.launch();
        host.waitForScreen(InboxFragment.class);
    }

    @Test
    public void signUpWithANewAddressLandsOnPlans() {
        host.launch();
        host.waitForScreen(LoginFragment.class);
        host.type(R.id.edtEmail, "not-an-address");
        // The call-to-action stays off until the address is valid and the terms box is ticked, and
        // both are checked.
        assertFalse(host.view(R.id.btnCta).isEnabled());
        host.type(R.id.edtEmail, "new.user@example.com");
        assertFalse("terms unticked", host.view(R.id.btnCta).isEnabled());
        host.view(R.id.cbTncAndPrivacy).performClick();
        assertTrue(host.view(R.id.btnCta).isEnabled());
        host.view(R.id.btnCta).performClick();
        // Waits for both the server's code and the code field on screen before the code is typed
        // in.
        host.waitUntil("the code", () -> host.server.lastOtp("new.user@example.com") != null && host.view(R.id.edtOtp).isShown());
        String code = host.server.lastOtp("new.user@example.com");
        // Always differs from the real code: for "11111" it picks "22222", and for anything else
        // "11111".
        String wrong = code.equals("11111") ? "22222" : "11111";
        host.type(R.id.edtOtp, wrong);
        // A refused code ends the loading state and stays on Login.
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

    @Test
    public void anExpiredAccessTokenIsRefreshedAndARefusedRefreshEndsTheSession() {
        host.logIn("maria.lopez@example.com");
        host.waitForScreen(InboxFragment.class);
        // The preferences are named by the package name, and mode 0 is MODE_PRIVATE.
        SharedPreferences preferences = host.activity().getSharedPreferences(host.activity().getPackageName(), 0);
        String oldToken = preferences.getString("AUTH_TOKEN", null);
        host.server.expireAccessTokens();
        host.controller.pause().stop().destroy();
        host.launch();
        host.waitForScreen(InboxFragment.class);
        // Launching with expired tokens must refresh them, so the stored AUTH_TOKEN changes.
        host.waitUntil("new tokens", () -> !oldToken.equals(preferences.getString("AUTH_TOKEN", null)));

        host.server.expireAccessTokens();
        // commit writes synchronously, so the relaunch reads the changed refresh token. The server
        // refuses it, and the session ends on Login.
        preferences.edit().putString("REFRESH_TOKEN", "refused").commit();
        host.controller.pause().stop().destroy();
        host.launch();
        host.waitForScreen(LoginFragment.class);
    }

    @Test
    public void aTappedNewMailNotificationOpensItsThread() {
        host.logIn("maria.lopez@example.com");
        host.waitForScreen(InboxFragment.class);
        // The same action extra that a new-mail notification carries, given here for thread
        // "t101".
        Intent tap = new Intent(host.activity(), HomeActivity.class).putExtra("action", new HomeActivity.Action.IncomingMail("t101"));
        host.controller.newIntent(tap);
        ThreadMessagesFragment thread = host.waitForScreen(ThreadMessagesFragment.class);
        assertEquals("t101", thread.getThreadId());

        // cold start from the notification
        host.controller.pause().stop().destroy();
        host.launch(tap);
        // A cold start from the notification opens the thread on top of the inbox.
        host.waitUntil("the thread over the inbox", () -> host.screen() instanceof ThreadMessagesFragment);
    }

    @Test
    public void anImmediateUpdateMarkedForcedStartsTheUpdateFlow() throws Exception {
        Path data = Files.createTempFile("backend", ".json");
        // A temporary copy of the backend data with minVersionCode set to 9, which matches the
        // update version offered below.
        Files.writeString(data, Files.readString(Paths.get("stubs/data/backend.json")).replace("\"minVersionCode\": \"1\"", "\"minVersionCode\": \"9\""));
        // try-with-resources closes this separate host, and this test's host is never launched.
        try (AppHost forced = new AppHost(new BackendServer(data))) {
            // Built but not yet set up, so the activity exists and its field can be replaced
            // before setup creates and shows it.
            forced.controller = Robolectric.buildActivity(HomeActivity.class);
            FakeAppUpdateManager store = new FakeAppUpdateManager(forced.controller.get());
            store.setUpdateAvailable(9, AppUpdateType.IMMEDIATE);
            Field manager = HomeActivity.class.getDeclaredField("appUpdateManager$delegate");
            manager.setAccessible(true);
            // The field holds a Kotlin Lazy. Replacing it with lazyOf(store) makes every read of
            // the update manager return this fake.
            manager.set(forced.controller.get(), LazyKt.lazyOf(store));
            forced.controller.setup();
            // Passes once the forced update has started the immediate flow.
            forced.waitUntil("the immediate update flow", store::isImmediateFlowVisible);
        }
    }
}
