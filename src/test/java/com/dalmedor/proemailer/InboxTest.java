/*
 * Robolectric tests that drive the whole app through an AppHost, sign in as one user and wait for
 * the inbox fragment before checking it. Each check compares the view model's ViewState or the
 * on-screen texts with what the server answers to the same request, fetched through server(path),
 * so the expected lists are never hard-coded. Tests that need other server data close the default
 * host and build a new one from a temporary, edited copy of backend.json made by dataWith. Loading
 * is asynchronous, so the tests poll conditions with host.waitUntil instead of asserting at once.
 */
package com.dalmedor.proemailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;

import androidx.test.core.app.ApplicationProvider;

import app.inbox.ThreadListEvent;
import app.login.InboxEventHandler;
import app.login.InboxFragment;
import app.login.SendMailFragment;
import app.login.ThreadMessagesFragment;
import app.network.DateUtils;

import com.dalmedor.proemailer.viewModels.InboxViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;

import mail.MailThread;

/**
 * J7 inbox, J8 AI mode, J9 search, J10 mark a day read, J11 training score, J23 notification
 * permission; a user with a linked mailbox, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /**
     * The signed-in user; the same string is the key into the data file's mailboxes object and the
     * email matched in its users array.
     */
    private static final String MARIA = "maria.lopez@example.com";

    /**
     * Not final, because some tests close it and swap in a host built on edited data; tearDown
     * then closes whichever host is current.
     */
    private AppHost host = new AppHost();
    /**
     * Cached by server() after its first call; JUnit builds a new instance for each test, so every
     * test starts with null.
     */
    private String serverToken;

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theListShowsTheServersThreadsAndRefreshReloads() {
        InboxFragment inbox = openInbox();
        // The expected order is the server's own order of the first page's messages, taken by
        // threadId.
        assertEquals(ids(server("gmail/read-threads"), "messages", "threadId"), threadIds(inbox));
        assertTrue(host.texts().contains("Q3 budget review"));
        // A HIGH training score shows no banner on the inbox.
        assertFalse(host.texts().contains("AI training score: HIGH"));

        host.server.deliverMail(MARIA, "Nora Field", "nora.field@example.org", "Fresh news", "Just arrived.");
        // Pulling the list down sends Refresh.
        new InboxEventHandler(inbox).invoke(ThreadListEvent.Refresh.INSTANCE);
        // Both conditions are checked together so the list is not judged while a refresh is still
        // replacing it.
        host.waitUntil("the new mail on top", () -> !state(inbox).getThreadList().isEmpty()
                && state(inbox).getThreadList().get(0).subject.equals("Fresh news") && !state(inbox).isRefreshing());
        host.waitUntil("the new mail shown", () -> host.texts().contains("Fresh news"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAfterTheFirst() {
        InboxFragment inbox = openInbox();
        List<String> firstPage = threadIds(inbox);
        // The data's first page holds ten threads; the scroll index below depends on this count.
        assertEquals(10, firstPage.size());
        // The list's items: the AI mode row, the threads, the spacer below them.
        host.scrollTo(firstPage.size() + 1);
        // With the AI mode row at index 0 and threads at 1 to 10, index 11 is the spacer, so the
        // scroll reaches the list's end and triggers the next page.
        List<String> expected = new ArrayList<>(firstPage);
        expected.addAll(ids(server("gmail/read-threads?pageToken=10"), "messages", "threadId"));
        // Fourteen assumes the data's second page adds four threads to the first ten.
        host.waitUntil("the second page", () -> threadIds(inbox).size() == 14);
        assertEquals(expected, threadIds(inbox));
    }

    @Test
    public void tappingAThreadOpensItAndNewMailOpensTheComposer() {
        openInbox();
        host.click("Q3 budget review");
        host.waitForScreen(ThreadMessagesFragment.class);
        // Back goes through the activity's dispatcher, like the system back key, and must return
        // to the inbox before the header button can be tapped.
        host.activity().getOnBackPressedDispatcher().onBackPressed();
        host.waitForScreen(InboxFragment.class);
        host.click("New mail");
        host.waitForScreen(SendMailFragment.class);
    }

    @Test
    public void aiModeListsSummariesAndIsKeptOverARestart() {
        InboxFragment inbox = openInbox();
        switchAiMode();
        JsonObject page = server("ai-mode/messages?pageNo=1");
        host.waitUntil("the AI list", () -> state(inbox).getState() == InboxViewModel.InboxMode.AiMode
                && messageIds(inbox).equals(ids(page, "docs", "messageId")));
        // The first summary is checked on screen both before and after the restart.
        String summary = page.getAsJsonArray("docs").get(0).getAsJsonObject().get("summary").getAsString();
        host.waitUntil("the first summary", () -> host.texts().contains(summary));
        List<String> twoPages = new ArrayList<>(ids(page, "docs", "messageId"));
        twoPages.addAll(ids(server("ai-mode/messages?pageNo=2"), "docs", "messageId"));
        // A next page that could not be fetched (the server away) is asked for again.
        int port = URI.create(host.server.baseUrl()).getPort();
        // The port was kept so the server can be restarted at the same address the app already
        // uses.
        host.server.stop();
        new InboxEventHandler(inbox).invoke(ThreadListEvent.LoadNextPage.INSTANCE);
        // The failed request leaves no mark in the ViewState, so the wait is on the view model's
        // refreshJob ending.
        host.waitUntil("the failed page", () -> !inbox.getViewModel().refreshJob.isActive());
        host.server.start(port);
        // The end of the list brings the next page of summaries after the first.
        host.scrollTo(page.getAsJsonArray("docs").size() + 1);
        // The first page is not duplicated after the failure: the list must equal exactly page 1
        // followed by page 2.
        host.waitUntil("the second page", () -> messageIds(inbox).equals(twoPages));

        // Destroying the activity and launching a new one, with no freshInstall in between, checks
        // that AI mode is remembered across launches.
        host.controller.pause().stop().destroy();
        host.launch();
        InboxFragment again = host.waitForScreen(InboxFragment.class);
        host.waitUntil("AI mode after the restart", () -> state(again).getState() == InboxViewModel.InboxMode.AiMode
                && messageIds(again).equals(ids(page, "docs", "messageId")));
        host.waitUntil("the first summary", () -> host.texts().contains(summary));

        switchAiMode();
        host.waitUntil("the plain list back", () -> state(again).getState() == InboxViewModel.InboxMode.Inbox
                && threadIds(again).equals(ids(server("gmail/read-threads"), "messages", "threadId")));
    }

    /**
     * h1600dp gives a screen 1600dp tall, so more rows are laid out at once.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void anAfternoonMailShowsItsTimeOnTheTwentyFourHourClock() throws IOException {
        // Today at 15:05 in the default time zone; other fields keep the current date and seconds.
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(Calendar.HOUR_OF_DAY, 15);
        afternoon.set(Calendar.MINUTE, 5);
        host.close();
        host = new AppHost(dataWith(data -> {
            JsonObject message = data.getAsJsonObject("mailboxes").getAsJsonArray(MARIA).get(0).getAsJsonObject()
                    .getAsJsonArray("messages").get(0).getAsJsonObject();
            // minutesAgo is removed so the first message of Maria's first mailbox entry takes the
            // absolute time set on the next line.
            message.remove("minutesAgo");
            message.addProperty("time", afternoon.getTimeInMillis());
        }));
        openInbox();
        // AI mode's rows show the time of day.
        switchAiMode();
        // On a twelve-hour clock the row would read 3:05 PM instead, so finding "15:05" proves the
        // twenty-four-hour format.
        host.waitUntil("the row's time", () -> host.texts().contains("15:05"));
        // The open message shows the same time.
        host.click("15:05");
        host.waitForScreen(ThreadMessagesFragment.class);
        host.waitUntil("the message's time", () -> host.texts().contains("15:05"));
    }

    @Test
    public void searchFiltersFromThreeLettersAndClearingReturns() {
        InboxFragment inbox = openInbox();
        List<String> all = threadIds(inbox);
        host.click("Search");
        host.waitUntil("search mode", () -> state(inbox).getState() == InboxViewModel.InboxMode.Search);
        // The search field opens empty, on the whole list.
        assertEquals(all, threadIds(inbox));

        // Two letters are ignored ("q3" alone would leave one thread).
        host.typeInto("Search", "q3");
        // There is no state change to wait for when the query is ignored, so the app is run for a
        // fixed time past the search delay.
        settle();
        assertEquals(all, threadIds(inbox));

        // typeInto finds the field by its current text, which is now "q3".
        host.typeInto("q3", "budget");
        List<String> found = ids(server("gmail/search?searchStr=budget"), "messages", "threadId");
        // The query must narrow the list, or equality below would not tell a search from no
        // search.
        assertTrue(found.size() > 0 && found.size() < all.size());
        host.waitUntil("the search result", () -> threadIds(inbox).equals(found) && !state(inbox).isLoading());

        // An emptied field lists every thread again, still in search.
        host.typeInto("budget", "");
        // An emptied query returns the full list while the mode stays Search, checked on the next
        // line.
        host.waitUntil("the whole list", () -> threadIds(inbox).equals(all) && !state(inbox).isLoading());
        assertEquals(InboxViewModel.InboxMode.Search, state(inbox).getState());

        host.click("Back");
        host.waitUntil("the inbox mode", () -> state(inbox).getState() == InboxViewModel.InboxMode.Inbox);
        host.waitUntil("the header", () -> host.texts().contains("New mail"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void markingADayReadInAiModeUpdatesTheServer() {
        InboxFragment inbox = openInbox();
        switchAiMode();
        host.waitUntil("the AI list", () -> state(inbox).getState() == InboxViewModel.InboxMode.AiMode
                && !state(inbox).getThreadList().isEmpty() && !state(inbox).isLoading());
        // The first page's docs are split into mails from the same calendar day as the first doc,
        // and unread mails from other days.
        JsonArray before = server("ai-mode/messages?pageNo=1").getAsJsonArray("docs");
        long firstDay = before.get(0).getAsJsonObject().get("time").getAsLong();
        List<String> thatDay = new ArrayList<>();
        List<String> otherDaysUnread = new ArrayList<>();
        for (JsonElement doc : before) {
            JsonObject mail = doc.getAsJsonObject();
            if (DateUtils.isSameDay(firstDay, mail.get("time").getAsLong(), TimeZone.getDefault())) {
                thatDay.add(mail.get("messageId").getAsString());
            } else if (!mail.get("read").getAsBoolean()) {
                otherDaysUnread.add(mail.get("messageId").getAsString());
            }
        }
        // Without an unread mail on another day, marking everything read would also pass the check
        // below.
        assertFalse(otherDaysUnread.isEmpty());

        host.click("Mark all as read");
        host.waitUntil("the day read on the server", () -> {
            for (JsonElement doc : server("ai-mode/messages?pageNo=1").getAsJsonArray("docs")) {
                JsonObject mail = doc.getAsJsonObject();
                String id = mail.get("messageId").getAsString();
                // Expected read state is true for that day's mails and for other-day mails that
                // were already read, and false only for other-day mails that were unread; any
                // mismatch keeps the wait going.
                if (mail.get("read").getAsBoolean() != (thatDay.contains(id) || !otherDaysUnread.contains(id))) {
                    return false;
                }
            }
            return true;
        });
        // The day's mails leave the AI list.
        host.waitUntil("the day gone from the list", () -> messageIds(inbox).stream().noneMatch(thatDay::contains));
    }

    @Test
    public void theTrainingBannerOpensTheDashboardLinkInABrowser() throws IOException {
        host.close();
        // A HIGH score shows no banner, so the data is edited to MEDIUM to make the card appear.
        host = new AppHost(dataWith(data -> user(data, MARIA).getAsJsonObject("training").addProperty("indicator", "MEDIUM")));
        openInbox();
        // The card's layout once its score has animated in: the percent inside the ring, the label
        // after it.
        RectF ring = host.progressBounds(0.72f);
        // The percent is 72% because the ring's progress is 0.72.
        RectF percent = host.bounds("72%");
        assertTrue(percent + " inside " + ring, ring.contains(percent));
        assertTrue(host.bounds("AI training score: MEDIUM").left >= ring.right);
        host.click("AI training score: MEDIUM");
        ShadowActivity activity = shadowOf(host.activity());
        // A one-element array lets the lambda record the intent it finds.
        Intent[] browser = new Intent[1];
        host.waitUntil("a browser", () -> {
            // getNextStartedActivity removes each intent it returns, so intents other than
            // ACTION_VIEW are skipped and the poll continues.
            Intent started = activity.getNextStartedActivity();
            if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) {
                browser[0] = started;
            }
            return browser[0] != null;
        });
        // The user id comes from the unedited data file, so the user's id is assumed to be the
        // same in the edited copy.
        String userId = user(JsonParser.parseString(Files.readString(Path.of("stubs", "data", "backend.json"))).getAsJsonObject(), MARIA)
                .get("id").getAsString();
        assertEquals(host.server.baseUrl() + "v1/pro-emailer/pages/training-dashboard?user=" + userId, browser[0].getDataString());
    }

    @Test
    public void theInboxAsksForNotificationsWhenTheyAreOff() {
        // Notifications on: nothing is asked.
        openInbox();
        // With notifications enabled on the first launch, no permission request is recorded.
        assertNull(shadowOf(host.activity()).getLastRequestedPermission());
        host.controller.pause().stop().destroy();

        // A new install on API 33+ has them off until the user allows them.
        NotificationManager notifications = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before the second launch, as on a new install on API 33 and
        // later.
        shadowOf(notifications).setNotificationsEnabled(false);
        host.launch();
        host.waitForScreen(InboxFragment.class);
        // Extra idling lets the request be made after the inbox appears.
        host.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(host.activity()).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), List.of(request.requestedPermissions));
    }

    @Test
    public void anEmptyMailboxShowsAnEmptyList() throws IOException {
        host.close();
        // Maria's mailbox becomes an empty array, so the server has no threads for her.
        host = new AppHost(dataWith(data -> data.getAsJsonObject("mailboxes").add(MARIA, new JsonArray())));
        host.logIn(MARIA);
        InboxFragment inbox = host.waitForScreen(InboxFragment.class);
        host.waitUntil("the list loaded", () -> !state(inbox).isLoading());
        assertTrue(state(inbox).getThreadList().isEmpty());
        // The AI mode row is still shown above an empty list.
        assertTrue(host.texts().contains("AI mode"));

        switchAiMode();
        host.waitUntil("the AI list loaded", () -> state(inbox).getState() == InboxViewModel.InboxMode.AiMode && !state(inbox).isLoading());
        assertTrue(state(inbox).getThreadList().isEmpty());
        // The last page is marked loaded, so scrolling an empty list asks the server for no more.
        assertTrue(state(inbox).getLastPageLoaded());
    }

    // Helpers

    private InboxFragment openInbox() {
        host.logIn(MARIA);
        InboxFragment inbox = host.waitForScreen(InboxFragment.class);
        // Both conditions are needed, because the list is empty while the first load is still
        // running.
        host.waitUntil("the threads", () -> !state(inbox).isLoading() && !state(inbox).getThreadList().isEmpty());
        return inbox;
    }

    /**
     * Taps the switch beside "AI mode" (it reacts to touch, not to a click).
     */
    private void switchAiMode() {
        RectF label = host.bounds("AI mode");
        // The switch sits 27dp right of the label's right edge; density turns that into pixels,
        // for example 54 px at density 2.
        float density = host.activity().getResources().getDisplayMetrics().density;
        // The vertical centre of the label is used, so the tap stays on the same row as the label.
        host.tap(label.right + 27 * density, label.centerY());
    }

    /**
     * Runs the app for a while, past the search's 300 ms wait.
     */
    private void settle() {
        // 1500 ms of 50 ms sleeps gives about thirty rounds of host.idle.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            host.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interruption fails the test rather than ending the wait early.
                throw new AssertionError(e);
            }
        }
    }

    private static InboxViewModel.ViewState state(InboxFragment inbox) {
        // The fragment's view model holds the current ViewState; each helper below reads it at the
        // moment of its call.
        return inbox.getViewModel().getViewState().getValue();
    }

    private static List<String> threadIds(InboxFragment inbox) {
        List<String> ids = new ArrayList<>();
        for (MailThread thread : state(inbox).getThreadList()) {
            // Plain and search lists are compared by threadId.
            ids.add(thread.threadId);
        }
        return ids;
    }

    private static List<String> messageIds(InboxFragment inbox) {
        List<String> ids = new ArrayList<>();
        for (MailThread thread : state(inbox).getThreadList()) {
            // AI mode's lists are compared by messageId, matching the docs' messageId field.
            ids.add(thread.messageId);
        }
        return ids;
    }

    /**
     * Picks the string field named field from every object in the array list of a server answer.
     */
    private static List<String> ids(JsonObject answer, String list, String field) {
        List<String> ids = new ArrayList<>();
        for (JsonElement item : answer.getAsJsonArray(list)) {
            ids.add(item.getAsJsonObject().get(field).getAsString());
        }
        return ids;
    }

    /**
     * The stand-in server's answer to GET path for Maria, signed in on the server directly.
     */
    private JsonObject server(String path) {
        if (serverToken == null) {
            // Signs in on the server separately from the app's own session, once per test.
            serverToken = host.serverToken(MARIA);
        }
        return host.call("GET", path, null, serverToken);
    }

    /**
     * A copy of the server's data file with a change.
     */
    private static Path dataWith(Consumer<JsonObject> change) throws IOException {
        // The edit is applied to the parsed data file, which itself stays unchanged.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs", "data", "backend.json"))).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("backend", ".json");
        // The temporary copy is removed when the JVM exits.
        file.toFile().deleteOnExit();
        Files.writeString(file, data.toString());
        return file;
    }

    private static JsonObject user(JsonObject data, String email) {
        // Scans the users array for the matching email; an unknown email fails the test with
        // AssertionError.
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("email").getAsString().equals(email)) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + email);
    }
}
