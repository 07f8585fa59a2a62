/*
 * Drives the app under Robolectric through the plans screen, Play purchases and push messages.
 * Each test gets its own AppHost, because JUnit builds a new instance per test, and tearDown
 * closes it. Plan tests log a user in, wait for the plan page, then click and read views. Purchase
 * tests first swap Play's answer through BillingModule.setPlayStore, before logging in, so the
 * purchase flow meets it. Push tests call ProEmailerFirebaseMessagingService directly and read
 * what the NotificationManager posted and the intents it carries. The token test follows one push
 * token from login, through onNewToken, to logout, asking the server for its registered tokens at
 * each step.
 */
package com.dalmedor.proemailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.login.InboxFragment;
import app.login.LoginFragment;
import app.login.PlansFragment;
import app.login.SettingsFragment;
import app.login.SettingsFragment2;
import app.login.SetupAccountFragment;
import app.login.ThreadMessagesFragment;
import app.ui.ActionDialog;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dalmedor.proemailer.fcm.ProEmailerFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import purchase.BillingModule;
import stubs.billing.PlayBillingStandIn;

/**
 * J19 plans, J20 subscribe, J21 new-mail push, J22 push token.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansAndPushTest {
    /**
     * Built again for each test instance, so no screen, server state or token carries over from
     * one test to the next.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so whatever the host opened is closed.
        host.close();
    }

    /** Play answers the purchase paid: an order id, purchased. Only a test does this. */
    static final class PaidStandIn extends PlayBillingStandIn {
        /**
         * Passes the purchase listener up, so results still reach the billing code the app
         * registered.
         */
        PaidStandIn(PurchasesUpdatedListener listener) {
            super(listener);
        }

        @Override
        protected JSONObject purchase(String packageName, String productId, String purchaseToken) throws JSONException {
            // Takes the JSON the base class builds and adds an order id and a purchase state; put
            // returns the same JSONObject, so the calls chain onto it.
            return super.purchase(packageName, productId, purchaseToken).put("orderId", "GPA.0000-1111").put("purchaseState", 1);
        }
    }

    /**
     * Logs the user in and waits for two things: the PlansFragment, then its "Choose your plan"
     * text. The fragment can be on screen before its content has loaded.
     */
    private PlansFragment plansShown(String email) {
        host.logIn(email);
        PlansFragment plans = host.waitForScreen(PlansFragment.class);
        host.waitUntil("the plan page", () -> host.texts().contains("Choose your plan"));
        return plans;
    }

    private String text(int id) {
        // Throws ClassCastException if the id isn't a TextView. It reads the text as shown at this
        // moment and doesn't wait for it.
        return ((TextView) host.view(id)).getText().toString();
    }

    @Test
    public void plansShowTheServersPageAndProductDetailsAndOpenLinks() {
        plansShown("lena.park@example.com");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("Unlimited"));
        assertTrue(texts.toString(), texts.contains("Billed monthly, cancel any time"));
        assertTrue(texts.toString(), texts.contains("AI summaries of every new mail"));
        // The price and the button label come from Play's product details, while the feature lines
        // above come from the server's plan page.
        assertEquals("$4.99 / month", text(R.id.price));
        // A new user with Play's one-week free-trial offer.
        assertEquals("Start the 7 days free trial", text(R.id.btnSubscribe));

        host.click("Terms of service");
        // Peeks first, so the started activity stays queued until it is taken and checked on the
        // next line.
        host.waitUntil("the browser", () -> shadowOf(host.activity()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(host.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(host.server.baseUrl() + "v1/pro-emailer/pages/terms"));

        // Settings opened from the plans screen must carry the FromSetup view type, the same one
        // used when Settings is opened from setup.
        host.view(R.id.imgSettings).performClick();
        SettingsFragment settings = host.waitForScreen(SettingsFragment.class);
        assertEquals(SettingsFragment2.ViewType.FromSetup, settings.requireArguments().getSerializable("view_type"));
    }

    @Test
    public void aLapsedPlanIsOfferedThePlainSubscribe() {
        plansShown("sam.ortiz@example.com");
        // A user whose plan has lapsed gets no trial offer, so the button drops the free-trial
        // wording.
        assertEquals("Subscribe", text(R.id.btnSubscribe));
    }

    @Test
    public void withoutPlaysProductDetailsThePlansSayThePlayStoreFailed() {
        // Play knows only "another_product", so the plan's product has no details and the plans
        // screen shows its Play-store error toast.
        BillingModule.setPlayStore((context, listener) -> new PlayBillingStandIn(listener, "another_product"));
        host.logIn("lena.park@example.com");
        host.waitForScreen(PlansFragment.class);
        host.waitUntil("the error", () -> "error fetching plans from Play store".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnpaidPurchaseStaysOnPlansWithTheServersMessage() {
        PlansFragment plans = plansShown("lena.park@example.com");
        host.view(R.id.btnSubscribe).performClick();
        // The default Play answer lacks the order id and purchase state that PaidStandIn adds, so
        // the server refuses to verify the purchase.
        host.waitUntil("the refusal", () -> "The purchase could not be verified.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.screen() instanceof PlansFragment);
        // Once the refusal arrives, the processing dialog must be gone and Subscribe must be
        // usable again.
        assertFalse("processing dialog dismissed", plans.getLoadingDialog().isShowing());
        assertTrue(host.view(R.id.btnSubscribe).isShown());
    }

    @Test
    public void aPaidPurchaseIsVerifiedAndMovesOnToInboxWhenGmailIsLinked() {
        // Installed before login, so the purchase that follows is answered as paid.
        BillingModule.setPlayStore((context, listener) -> new PaidStandIn(listener));
        plansShown("sam.ortiz@example.com");
        host.view(R.id.btnSubscribe).performClick();
        // This user already has Gmail linked, so a verified purchase skips setup and goes straight
        // to the inbox.
        host.waitForScreen(InboxFragment.class);
    }

    @Test
    public void aPaidPurchaseWithoutGmailMovesOnToSetup() {
        BillingModule.setPlayStore((context, listener) -> new PaidStandIn(listener));
        plansShown("lena.park@example.com");
        host.view(R.id.btnSubscribe).performClick();
        // Same paid purchase, but this user has no Gmail linked, so the app goes on to
        // SetupAccountFragment.
        host.waitForScreen(SetupAccountFragment.class);
    }

    private static RemoteMessage newMail(String threadId, String channelDetails) {
        // Builds a data-only message in the new-mail shape that the messaging service reads: type,
        // thread id, title and body.
        RemoteMessage.Builder message = new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("notificationType", "NEW_EMAIL_NOTIFICATION")
                .addData("threadId", threadId)
                .addData("title", "Quarterly numbers")
                .addData("body", "Jo Reyes: the figures are in");
        // A null channelDetails leaves the key out entirely, which is a different case from
        // sending a malformed value.
        if (channelDetails != null) {
            message.addData("channelDetails", channelDetails);
        }
        return message.build();
    }

    private static NotificationManager notifications() {
        // Robolectric shadows this manager, so the shadow lists every notification posted during
        // the test.
        return ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
    }

    @Test
    public void aNewMailPushShowsANotificationRefreshesTheInboxAndOpensTheThread() {
        host.logIn("maria.lopez@example.com");
        host.waitForScreen(InboxFragment.class);
        // Waits until the inbox has filled before the mail is delivered, so that the refresh
        // checked later shows as a new row.
        host.waitUntil("the threads", () -> host.texts().size() > 5);
        String threadId = host.server.deliverMail("maria.lopez@example.com", "Jo Reyes", "jo.reyes@example.com",
                "Quarterly numbers", "The figures are in.");

        ProEmailerFirebaseMessagingService service = Robolectric.setupService(ProEmailerFirebaseMessagingService.class);
        // The channelDetails JSON names the channel the notification must be posted on,
        // "new_mail".
        service.onMessageReceived(newMail(threadId, "{\"id\":\"new_mail\",\"importance\":\"high\"}"));

        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("new_mail", notification.getChannelId());
        assertEquals("Quarterly numbers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The push also refreshes the open inbox, and the refresh shows the new subject.
        host.waitUntil("the inbox refreshed", () -> host.texts().contains("Quarterly numbers"));

        // The content intent is a PendingIntent, and its shadow returns the Intent it wraps.
        // Passing that Intent to newIntent acts out a tap while the app is running.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        host.controller.newIntent(tapped);
        ThreadMessagesFragment thread = host.waitForScreen(ThreadMessagesFragment.class);
        assertEquals(threadId, thread.requireArguments().getString("thread_id"));
    }

    @Test
    public void aPushWithoutChannelDetailsPostsOnTheDefaultChannel() {
        ProEmailerFirebaseMessagingService service = Robolectric.setupService(ProEmailerFirebaseMessagingService.class);
        // Two fallbacks are tested: a missing channelDetails, and one that isn't JSON. Both must
        // end up on the "default" channel.
        service.onMessageReceived(newMail("t1", null));
        service.onMessageReceived(newMail("t2", "not json"));
        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(2, shown.size());
        List<String> threads = new ArrayList<>();
        for (Notification notification : shown) {
            assertEquals("default", notification.getChannelId());
            // Each notification opens its own thread.
            Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
            threads.add(((HomeActivity.Action.IncomingMail) tapped.getParcelableExtra("action")).getThreadId());
        }
        // Compared as sets, because the order in which the shadow lists the notifications isn't
        // what is being tested.
        assertEquals(Set.of("t1", "t2"), new HashSet<>(threads));
    }

    @Test
    public void otherPushesOpenTheAppAndEmptyOnesShowNothing() {
        ProEmailerFirebaseMessagingService service = Robolectric.setupService(ProEmailerFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("notificationType", "TRIAL_ENDING").addData("title", "Your trial ends <b>soon</b>").addData("body", "Two days left").build());
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("notificationType", "NEW_EMAIL_NOTIFICATION").addData("threadId", "t1").addData("title", " ").build());
        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your trial ends soon", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // A push that isn't new mail just opens HomeActivity, with no action extra, so no thread
        // is opened.
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertFalse(opens.hasExtra("action"));
    }

    @Test
    public void thePushTokenIsRegisteredReplacedAndRemovedThroughTheWorker() {
        String maria = "maria.lopez@example.com";
        host.logIn(maria);
        host.waitForScreen(InboxFragment.class);
        // After login, the host's first push token is sent to the server.
        host.waitUntil("the token registered", () -> host.server.pushTokens(maria).contains("host-push-token-1"));

        AppHost.givePushToken("host-push-token-2");
        // Sets the host's token, then tells the service about the new one, as Firebase does on
        // rotation.
        Robolectric.setupService(ProEmailerFirebaseMessagingService.class).onNewToken("host-push-token-2");
        // Compares with a one-item list, so the old token must be gone from the server and not
        // merely joined by the new one.
        host.waitUntil("the token replaced", () -> host.server.pushTokens(maria).equals(List.of("host-push-token-2")));

        host.click("Settings");
        // The next step confirms the logout dialog through its second action, and only after that
        // is the token removed.
        host.click(host.activity().getString(R.string.log_out));
        ((ActionDialog) ShadowDialog.getLatestDialog()).action2View.performClick();
        host.waitForScreen(LoginFragment.class);
        host.waitUntil("the token removed", () -> host.server.pushTokens(maria).isEmpty());
    }
}
