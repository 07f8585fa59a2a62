/*
 * Tests the Gmail connection on setup, and the signature, Gmail, logout, account-deletion and
 * detail sections of Settings. Each test drives the app through AppHost and checks the result
 * against the server's stored user. Google sign-in is acted out by answering the activity-result
 * request the app launches with a built account Intent. Dialogs are found by waiting for the
 * latest ActionDialog showing a given title. Strings are read from the activity's resources so
 * they match what the app displays. Dates are computed from today, so the renewal and trial-end
 * texts hold whatever day the tests run.
 */
package com.dalmedor.proemailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.login.InboxFragment;
import app.login.LoginFragment;
import app.login.SettingsFragment;
import app.login.SetupAccountFragment;
import app.ui.ActionDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * J6 connect Gmail on Setup; J15 signature, J16 Gmail from Settings, J17 log out, J18 delete
 * account, J24 settings details.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupAndSettingsTest {
    /**
     * Per the tests below, this account logs in to the inbox with Gmail linked and a current plan.
     */
    private static final String MARIA = "maria.lopez@example.com";
    /**
     * Per the tests below, this account logs in to setup, because it has no Gmail linked.
     */
    private static final String TOM = "tom.baker@example.com";

    /**
     * A fresh host for each test, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void connectingGmailOnSetupLinksItAndOpensTheInbox() throws Exception {
        host.logIn(TOM);
        host.waitForScreen(SetupAccountFragment.class);
        // This click launches Google sign-in for a result. answerGoogleSignIn then picks up that
        // request and answers it.
        host.view(R.id.btnGmailConnect).performClick();
        answerGoogleSignIn(Activity.RESULT_OK, signedIn("tom.baker.mail@example.com", "auth-code-1"));
        host.waitForScreen(InboxFragment.class);
        // Checked on the server, not on screen, so reaching the inbox alone can't pass the test.
        JsonObject gmail = serverUser(TOM).getAsJsonObject("gmail");
        assertTrue(gmail.get("isAuthorized").getAsBoolean());
        assertEquals("tom.baker.mail@example.com", gmail.get("email").getAsString());
    }

    @Test
    public void aCancelledOrRefusedSignInStaysOnSetupWithItsMessage() throws Exception {
        host.logIn(TOM);
        host.waitForScreen(SetupAccountFragment.class);
        host.view(R.id.btnGmailConnect).performClick();
        // A cancelled sign-in comes back as RESULT_CANCELED carrying only a status.
        Intent cancelled = new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        answerGoogleSignIn(Activity.RESULT_CANCELED, cancelled);
        // The expected toast is the library's own text for the status code, so it tracks whatever
        // wording the library uses.
        String message = GoogleSignInStatusCodes.getStatusCodeString(GoogleSignInStatusCodes.SIGN_IN_CANCELLED);
        host.waitUntil("the sign-in message", () -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.screen() instanceof SetupAccountFragment);
        // An account without the server auth code: the server can't link it.
        host.view(R.id.btnGmailConnect).performClick();
        // An empty server auth code still signs in on Google's side, but the server can't exchange
        // it and refuses.
        answerGoogleSignIn(Activity.RESULT_OK, signedIn(TOM, ""));
        host.waitUntil("the server's message", () -> "Invalid authorization code.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.screen() instanceof SetupAccountFragment);
        // After the refusal, the server's gmail record must still be unauthorized.
        assertFalse(serverUser(TOM).getAsJsonObject("gmail").get("isAuthorized").getAsBoolean());
    }

    @Test
    public void aChangedSignatureIsSavedOnTheServer() throws Exception {
        openSettingsFromInbox(MARIA);
        TextView signature = host.view(R.id.edtEmailSignature);
        // Waits for the server's signature to fill the field before it is saved as the baseline
        // that Save is compared with.
        host.waitUntil("the stored signature", () -> signature.getText().toString().startsWith("Best regards"));
        String stored = signature.getText().toString();
        // Save is enabled only while the text differs from the stored signature.
        assertFalse("unchanged", host.view(R.id.tvSave).isEnabled());
        host.type(R.id.edtEmailSignature, "Cheers,\nMaria");
        host.waitUntil("Save on", () -> host.view(R.id.tvSave).isEnabled());
        // Typing the stored text back must turn Save off again, which shows the comparison is
        // against the saved value and not just "edited or not".
        host.type(R.id.edtEmailSignature, stored);
        host.waitUntil("Save off, back to the stored text", () -> !host.view(R.id.tvSave).isEnabled());
        host.type(R.id.edtEmailSignature, "Cheers,\nMaria");
        host.view(R.id.tvSave).performClick();
        // Saving goes back to the inbox, and only then is the server checked.
        host.waitForScreen(InboxFragment.class);
        assertEquals("Cheers,\nMaria", serverUser(MARIA).get("emailSignature").getAsString());
        host.click("Settings");
        host.waitForScreen(SettingsFragment.class);
        // On reopening, the field must show the saved text, with Save off again because it
        // matches.
        host.waitUntil("the saved signature", () -> "Cheers,\nMaria".contentEquals(((TextView) host.view(R.id.edtEmailSignature)).getText()));
        assertFalse(host.view(R.id.tvSave).isEnabled());
    }

    @Test
    public void disconnectingGmailRevokesItAndOpensSetup() throws Exception {
        openSettingsFromInbox(MARIA);
        host.waitUntil("the connected address", () -> MARIA.contentEquals(((TextView) host.view(R.id.tvConnectedEmail)).getText()));
        // The row's mark and the arrow that cues its dialog show.
        assertNotNull(((ImageView) host.view(R.id.imgGoogle)).getDrawable());
        assertNotNull(((ImageView) host.view(R.id.imgArrow)).getDrawable());
        host.view(R.id.clGmailLyt).performClick();
        // The dialog's first action backs out, and the Gmail link must survive it.
        ActionDialog dialog = dialog(activityString(R.string.disconnect_gmail_dialog_title));
        dialog.action1View.performClick();
        // Lets the dismissal run before checking that the dialog is closed.
        host.idle();
        assertFalse("go back closes the dialog", dialog.isShowing());
        assertTrue(serverUser(MARIA).getAsJsonObject("gmail").get("isAuthorized").getAsBoolean());
        host.view(R.id.clGmailLyt).performClick();
        dialog = dialog(activityString(R.string.disconnect_gmail_dialog_title));
        // The second action is the destructive one, labelled with the disconnect string.
        assertEquals(activityString(R.string.disconnect), dialog.action2View.getText().toString());
        dialog.action2View.performClick();
        // With Gmail revoked, the app sends the user back to setup.
        host.waitForScreen(SetupAccountFragment.class);
        assertFalse(serverUser(MARIA).getAsJsonObject("gmail").get("isAuthorized").getAsBoolean());
    }

    @Test
    public void loggingOutDropsThePushTokenAndShowsLogin() {
        openSettingsFromInbox(MARIA);
        // Waits for registration first, so the later empty list shows a removal and not a token
        // that was never sent.
        host.waitUntil("the push token registered", () -> host.server.pushTokens(MARIA).contains("host-push-token-1"));
        host.view(R.id.tvLogOut).performClick();
        ActionDialog dialog = dialog(activityString(R.string.logout_confirmation_message));
        dialog.action2View.performClick();
        host.waitForScreen(LoginFragment.class);
        host.waitUntil("the push token dropped", () -> host.server.pushTokens(MARIA).isEmpty());
        // Back on Login leaves the app: the inbox left behind holds back no press.
        host.activity().getOnBackPressedDispatcher().onBackPressed();
        host.idle();
        assertTrue(host.activity().isFinishing());
        // Destroys and relaunches, so the next screen comes from what is stored and not from
        // memory: Login means the session is gone.
        host.controller.pause().stop().destroy();
        host.launch();
        host.waitForScreen(LoginFragment.class);
    }

    @Test
    public void deletingTheAccountRemovesItAndShowsLogin() throws Exception {
        openSettingsFromInbox(MARIA);
        host.view(R.id.tvDeleteAccount).performClick();
        ActionDialog dialog = dialog(activityString(R.string.delete_confirmation_title));
        // The message is checked as well, because this dialog leads to the one action that can't
        // be undone.
        assertEquals(activityString(R.string.delete_confirmation_message), dialog.messageView.getText().toString());
        dialog.action2View.performClick();
        host.waitForScreen(LoginFragment.class);
        // serverUser returns null when the server has no account left for this address.
        assertNull(serverUser(MARIA));
        host.controller.pause().stop().destroy();
        host.launch();
        host.waitForScreen(LoginFragment.class);
    }

    @Test
    public void settingsShowTheAddressPlanTrainingAndVersion() {
        openSettingsFromInbox(MARIA);
        // The expected renewal date is 24 days from today, in the inDays format.
        String renews = activityString(R.string.plan_renews_on_s, inDays(24));
        host.waitUntil("the plan block", () -> host.texts().contains(renews));
        assertTrue(host.texts().contains(MARIA));
        assertTrue(host.texts().contains("Unlimited"));
        assertTrue(host.texts().contains("Manage subscription"));
        // The version string is built from the same resource, with the second argument empty.
        assertTrue(host.texts().contains(activityString(R.string.versionText, "1.0.3", "")));
        host.waitUntil("the training card", () -> host.texts().contains("AI training score: HIGH"));
        host.click("Manage subscription");
        Intent[] browser = new Intent[1];
        // A one-slot array lets the lambda store the intent it took; a lambda can't assign to a
        // plain local variable. Taking the intent also removes it from the queue.
        host.waitUntil("the plan link opened", () -> (browser[0] = shadowOf(host.activity()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        assertTrue(browser[0].getDataString(), browser[0].getDataString().startsWith(host.server.baseUrl() + "v1/pro-emailer/pages/manage-subscription"));
    }

    @Test
    public void aTrialShowsItsEndAndSettingsFromSetupHideAccountAndPlan() throws Exception {
        host.logIn(TOM);
        host.waitForScreen(SetupAccountFragment.class);
        // Setup shows a settings icon, and it must have an image set.
        assertNotNull("the settings button shows", ((ImageView) host.view(R.id.imgSettings)).getDrawable());
        host.view(R.id.imgSettings).performClick();
        host.waitForScreen(SettingsFragment.class);
        // Checks for null before isShown, because tvVersion may not be in the view tree until
        // Settings has drawn its content.
        host.waitUntil("the settings content", () -> host.view(R.id.tvVersion) != null && host.view(R.id.tvVersion).isShown());
        // Opened from setup, Settings hides the Gmail row and the plan block.
        assertEquals(View.GONE, host.view(R.id.clGmailLyt).getVisibility());
        assertEquals(View.GONE, host.view(R.id.tvPlanName).getVisibility());
        host.view(R.id.tvBack).performClick();
        host.waitForScreen(SetupAccountFragment.class);
        host.view(R.id.btnGmailConnect).performClick();
        answerGoogleSignIn(Activity.RESULT_OK, signedIn(TOM, "auth-code-2"));
        host.waitForScreen(InboxFragment.class);
        host.click("Settings");
        host.waitForScreen(SettingsFragment.class);
        // Once Gmail is linked, the inbox's Settings shows the trial end, five days from today.
        String ends = activityString(R.string.trail_ends_x, inDays(5));
        host.waitUntil("the trial end", () -> host.texts().contains(ends));
        assertTrue(host.texts().contains("Free trial"));
    }

    private void openSettingsFromInbox(String email) {
        // Shared start for the Settings tests. It finishes only when the signature field exists,
        // which shows the Settings content has loaded.
        host.logIn(email);
        host.waitForScreen(InboxFragment.class);
        host.click("Settings");
        host.waitForScreen(SettingsFragment.class);
        host.waitUntil("the settings content", () -> host.view(R.id.edtEmailSignature) != null);
    }

    /** Google sign-in's part: the answer to the app's sign-in launcher. */
    private void answerGoogleSignIn(int resultCode, Intent data) {
        // Idles first so the sign-in launch is recorded, then idles again after delivering the
        // result so the app can handle it.
        host.idle();
        Intent request = shadowOf(host.activity()).getNextStartedActivityForResult().intent;
        shadowOf(host.activity()).receiveResult(request, resultCode, data);
        host.idle();
    }

    private static Intent signedIn(String email, String serverAuthCode) throws Exception {
        // The account is given both Gmail scopes and an expiry given in seconds: current
        // milliseconds divided by 1000, plus 3600, so one hour ahead.
        JsonObject account = new JsonObject();
        account.addProperty("id", "google-" + email);
        account.addProperty("email", email);
        account.addProperty("serverAuthCode", serverAuthCode);
        account.addProperty("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        account.addProperty("obfuscatedIdentifier", "google-" + email);
        account.add("grantedScopes", JsonParser.parseString("[\"https://www.googleapis.com/auth/gmail.send\",\"https://www.googleapis.com/auth/gmail.readonly\"]"));
        GoogleSignInAccount signedIn = GoogleSignInAccount.zab(account.toString());
        // The account and a success status are stored under the extra keys the sign-in result is
        // read from.
        return new Intent().putExtra("googleSignInAccount", signedIn).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    private ActionDialog dialog(String title) {
        // All three checks are needed: an earlier dialog may still be the latest, may already be
        // closing, or may carry another title.
        host.waitUntil("the dialog \"" + title + "\"", () -> ShadowDialog.getLatestDialog() instanceof ActionDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && title.contentEquals(((ActionDialog) ShadowDialog.getLatestDialog()).titleView.getText()));
        return (ActionDialog) ShadowDialog.getLatestDialog();
    }

    private String activityString(int id, Object... args) {
        // The args are used as format arguments. With none, the plain resource string comes back.
        return host.activity().getString(id, args);
    }

    private static String inDays(int days) {
        // Day, month and two-digit year, counted from now plus whole days, so a run close to
        // midnight could land on a different day than the app shows.
        return new SimpleDateFormat("dd/MM/yy").format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
    }

    /** The user as the server holds it (logging in by HTTP), or null when it has no such account. */
    private JsonObject serverUser(String email) {
        // Returns null when the server won't give a token for this address. Otherwise the user is
        // fetched with that token.
        String token = host.serverToken(email);
        return token == null ? null : host.call("GET", "user", null, token);
    }
}
