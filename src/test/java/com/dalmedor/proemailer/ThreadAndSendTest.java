/*
 * End-to-end Robolectric tests that drive the app as the MARIA account through an AppHost: they
 * log in, open threads from the Compose inbox, read them, draft with the AI endpoints, reply,
 * forward and send. Each test checks both the screens and the server's own view of the mailbox.
 * Server state is prepared and verified through api(), which calls endpoints with MARIA's server
 * token, and through threads(), messages() and seen() built on it. Compose content is reached
 * through its semantics tree (composeRoot, find, shows), and classic views by id. Taps and
 * keyboard input go in as real touch events and input-connection text, so disabled states and
 * input handling take part.
 */
package com.dalmedor.proemailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;

import app.login.InboxFragment;
import app.login.SendMailFragment;
import app.inbox.InboxEvent;
import app.login.ThreadEventHandler;
import app.login.ThreadMessagesFragment;

import com.dalmedor.proemailer.ui.components.tokenViews.EmailView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import mail.ThreadMessage;
import model.ContactMailDateModel;

/**
 * J12 read a thread, J13 AI draft, J14 send; Maria (Gmail linked), from the inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadAndSendTest {
    /**
     * The signed-in account in every test; every api() call is made with its server token.
     */
    private static final String MARIA = "maria.lopez@example.com";
    /**
     * Sender of the mail delivered in readAThread and recipient of the answers posted there.
     */
    private static final String NORA = "nora.field@example.org";

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets a host of
     * its own.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so the host is closed either way.
        host.close();
    }

    @Test
    public void readAThread() {
        // A thread of two: Nora's unread mail and Maria's answer (the one the inbox selects).
        String threadId = host.server.deliverMail(MARIA, "Nora Field", NORA, "Site visit", "Can we meet on site on Monday?");
        // The answer is posted straight to the server with the same threadId before the app loads
        // anything, so the thread holds the delivered mail first and MARIA's answer second.
        api("POST", "gmail/send", "{\"to\":[\"" + NORA + "\"],\"threadId\":\"" + threadId + "\",\"htmlBody\":\"<p>Monday works.</p>\"}");
        host.logIn(MARIA);
        host.waitForScreen(InboxFragment.class);
        openFromInbox("Site visit");
        ThreadMessagesFragment screen = host.waitForScreen(ThreadMessagesFragment.class);
        // The count reaches "2 messages" only when both messages of the thread are shown.
        host.waitUntil("both cards", () -> host.texts().contains("2 messages"));
        // Only the last (selected) card is open: one row of actions, Maria's recipients shown.
        assertEquals(1, Collections.frequency(host.texts(), "REPLY"));
        assertTrue(host.texts().contains("To:" + NORA));
        assertTrue(host.texts().contains("Nora Field"));
        // seen() asks the server, so this proves that opening the thread alone did not mark
        // message 0, the delivered mail, as read.
        assertFalse(seen(threadId, 0));

        // Clicking the sender's name on the first card opens it, which adds a second REPLY row and
        // should mark that message read on the server.
        host.click("Nora Field");
        host.waitUntil("Nora's card open", () -> Collections.frequency(host.texts(), "REPLY") == 2);
        host.waitUntil("Nora's mail read on the server", () -> seen(threadId, 0));

        // Reply, Reply all and Forward open the compose screen with Nora's message.
        String[] actions = {"REPLY", "REPLY ALL", "FORWARD"};
        // types[i] is the view type expected for actions[i]; the two arrays are read in step by
        // index.
        SendMailFragment.ViewType[] types = {SendMailFragment.ViewType.REPLY, SendMailFragment.ViewType.REPLY_ALL, SendMailFragment.ViewType.FORWARD};
        for (int i = 0; i < actions.length; i++) {
            host.click(actions[i]);
            SendMailFragment compose = host.waitForScreen(SendMailFragment.class);
            assertEquals(types[i], compose.getViewType());
            // Both cards now show the same labels, and this check on the sender proves the action
            // used the first card, whose sender is NORA.
            assertEquals(NORA, ((ThreadMessage) compose.threadMessage.getValue()).from);
            // Back returns to the thread screen, so each action starts from the same state.
            host.activity().getOnBackPressedDispatcher().onBackPressed();
            host.waitForScreen(ThreadMessagesFragment.class);
        }

        // Refreshing (the pull-to-refresh event) reloads it: an answer sent meanwhile shows.
        api("POST", "gmail/send", "{\"to\":[\"" + NORA + "\"],\"threadId\":\"" + threadId + "\",\"htmlBody\":\"<p>See you.</p>\"}");
        // The Refresh event goes directly to a handler built on the screen captured when the
        // thread first opened, rather than through a drag gesture on the list.
        new ThreadEventHandler(screen).invoke(InboxEvent.Refresh.instance);
        host.waitUntil("the third message", () -> host.texts().contains("3 messages"));

        // GO BACK is the thread screen's own button, so the inbox must come back without the
        // system back key.
        host.click("GO BACK");
        host.waitForScreen(InboxFragment.class);
    }

    @Test
    public void anHtmlBodyRendersItsTableImageAndLinkAndLinksOpenInTheBrowser() {
        // Both widths are wider than the screen, so the renderer has to rewrite them; single
        // quotes keep the markup valid inside the JSON string built below.
        String html = "<p>Plan:</p><table style='width:900px'><tr><td>Room</td></tr></table>"
                + "<img src='https://img.example.com/plan.png' width='1200'><a href='https://example.com/plan'>plan</a>";
        api("POST", "gmail/send", "{\"to\":[\"" + NORA + "\"],\"subject\":\"Floor plan\",\"htmlBody\":\"" + html + "\"}");
        host.logIn(MARIA);
        host.waitForScreen(InboxFragment.class);
        openFromInbox("Floor plan");
        ThreadMessagesFragment screen = host.waitForScreen(ThreadMessagesFragment.class);
        // The body WebView is found by walking the fragment's view tree, and the wait ends once
        // one exists.
        host.waitUntil("the body", () -> webView(screen.getView()) != null);
        WebView body = webView(screen.getView());
        // Robolectric's shadow records the last loadDataWithBaseURL call, so the rendered page can
        // be read without a browser engine.
        String page = shadowOf(body).getLastLoadDataWithBaseURL().data;
        // The table, the image and the link are all there; widths past the screen are capped.
        assertTrue(page, page.contains("<td>Room</td>") && page.contains("plan.png") && page.contains("href=\"https://example.com/plan\""));
        assertTrue(page, page.contains("width:100% !important") && page.contains("width=\"100%\""));

        // Calling the client's shouldOverrideUrlLoading directly acts like a tap on the link; true
        // means the WebView does not load the URL itself.
        assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, request("https://example.com/plan")));
        // The app handled the link by starting an ACTION_VIEW activity for the same URL, which
        // Robolectric queues for getNextStartedActivity.
        Intent opened = shadowOf(host.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/plan", opened.getDataString());
        // A link that no installed app opens is left alone, without a crash.
        shadowOf(host.activity().getApplication()).checkActivities(true);
        assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, request("x-unknown:plan")));
    }

    @Test
    public void aiDraftsANewMailAndAReply() {
        host.logIn(MARIA);
        host.waitForScreen(InboxFragment.class);
        host.click("New mail");
        host.waitForScreen(SendMailFragment.class);
        // The expected draft comes from the same endpoint the app calls with the same seed words,
        // so both calls must get the same answer for the comparison to hold.
        JsonObject expected = api("POST", "ai-reply/new-email", "{\"seedWords\":\"book a table for friday\"}");
        draft("book a table for friday", expected.get("body").getAsString());
        assertEquals(expected.get("subject").getAsString(), text(R.id.edtSubjectMail));
        // Once a draft has been written, the call-to-action button's text starts with Rewrite.
        assertTrue(text(R.id.btnCta).startsWith("Rewrite"));
        host.activity().getOnBackPressedDispatcher().onBackPressed();

        // A reply's draft is written from the thread (the stand-in names its subject).
        openFromInbox("Lunch on Thursday?");
        host.waitForScreen(ThreadMessagesFragment.class);
        host.click("REPLY");
        host.waitForScreen(SendMailFragment.class);
        // t102 is the thread of "Lunch on Thursday?", the id the reply test reads it by, so this
        // call asks what the app asks after REPLY.
        String reply = api("POST", "ai-reply/email-reply", "{\"seedWords\":\"yes count me in\",\"threadId\":\"t102\",\"replyMessageId\":\"m1021\"}")
                .get("body").getAsString();
        assertTrue(reply, reply.contains("Lunch on Thursday?"));
        draft("yes count me in", reply);
        // Unlike the new mail above, the reply keeps its prefilled "Re:" subject after the AI
        // writes the body.
        assertEquals("Re: Lunch on Thursday?", text(R.id.edtSubjectMail));
    }

    @Test
    public void sendANewMail() {
        host.logIn(MARIA);
        host.waitForScreen(InboxFragment.class);
        host.click("New mail");
        SendMailFragment compose = host.waitForScreen(SendMailFragment.class);
        host.type(R.id.edtSubjectMail, "Team lunch");
        host.type(R.id.edtBodyMail, "Shall we book a table for Friday?");
        // No recipient: the send button is off and a tap sends nothing.
        assertFalse(host.view(R.id.imgSend).isEnabled());
        tap(host.view(R.id.imgSend));
        // Still the same compose fragment, so the tap did not navigate.
        assertTrue(host.screen() == compose);
        // The top thread on the server is still t101 and not a new one, which shows the tap sent
        // nothing.
        assertEquals("t101", threads().get(0).getAsJsonObject().get("threadId").getAsString());

        typeRecipients(R.id.edtToMail, "david.chen@example.org", "priya.nair@example.net");
        assertTrue(host.view(R.id.imgSend).isEnabled());
        tap(host.view(R.id.imgSend));
        // A successful send leaves the compose screen for the inbox and shows the toast checked
        // next.
        host.waitForScreen(InboxFragment.class);
        assertEquals("Mail sent", ShadowToast.getTextOfLatestToast());
        JsonObject sent = threads().get(0).getAsJsonObject();
        assertEquals("Team lunch", sent.get("subject").getAsString());
        // to is compared as raw JSON, so both the order of the addresses and their exact spelling
        // matter.
        assertEquals("[\"david.chen@example.org\",\"priya.nair@example.net\"]", sent.get("to").toString());
        // The snippet equals the typed body exactly, with no markup.
        assertEquals("Shall we book a table for Friday?", sent.get("emailSnippet").getAsString());
        // A new mail starts a thread of exactly one message.
        assertEquals(1, messages(sent.get("threadId").getAsString()).size());
        host.waitUntil("the new thread in the inbox", () -> host.texts().contains("Team lunch"));
    }

    @Test
    public void replyReplyAllAndForwardPrefillAndLandWhereTheyShould() {
        host.logIn(MARIA);
        host.waitForScreen(InboxFragment.class);
        openFromInbox("Lunch on Thursday?");
        host.waitForScreen(ThreadMessagesFragment.class);

        // Reply: to the sender alone, "Re:", the quoted message below; it lands in the thread.
        host.click("REPLY");
        host.waitForScreen(SendMailFragment.class);
        // emails() reads the field's address tokens, not its text, so only completed addresses
        // count.
        assertEquals(List.of("priya.nair@example.net"), emails(R.id.edtToMail));
        assertEquals(List.of(), emails(R.id.edtCcMail));
        assertEquals("Re: Lunch on Thursday?", text(R.id.edtSubjectMail));
        // isShown is true only if the quoted original and all of its parents are visible.
        assertTrue(host.view(R.id.clReplyThreadLyt).isShown());
        host.type(R.id.edtBodyMail, "Yes, see you at noon.");
        tap(host.view(R.id.imgSend));
        // A reply returns to the thread screen, not to the inbox.
        host.waitForScreen(ThreadMessagesFragment.class);
        host.waitUntil("the reply in the thread", () -> host.texts().contains("2 messages"));
        JsonObject reply = messages("t102").get(1).getAsJsonObject();
        assertEquals("[\"priya.nair@example.net\"]", reply.get("to").toString());
        // The reply's inReplyTo must equal the original's headerMessageId, the header that links
        // the two messages.
        assertEquals(messages("t102").get(0).getAsJsonObject().get("headerMessageId").getAsString(), reply.get("inReplyTo").getAsString());
        host.click("GO BACK");
        host.waitForScreen(InboxFragment.class);

        // Reply all to Emily's mail to Maria, David and Priya: the sender, and in CC all but Maria.
        openFromInbox("Team offsite agenda");
        host.waitForScreen(ThreadMessagesFragment.class);
        host.click("REPLY ALL");
        host.waitForScreen(SendMailFragment.class);
        host.waitUntil("the CC (once the user's address is read)", () -> !emails(R.id.edtCcMail).isEmpty());
        assertEquals(List.of("emily.carter@example.org"), emails(R.id.edtToMail));
        // MARIA was also a recipient of the original but is left out of CC, while the other two
        // recipients keep their order.
        assertEquals(List.of("david.chen@example.org", "priya.nair@example.net"), emails(R.id.edtCcMail));
        host.type(R.id.edtBodyMail, "Thanks, see you all there.");
        tap(host.view(R.id.imgSend));
        host.waitForScreen(ThreadMessagesFragment.class);
        host.waitUntil("the reply-all in the thread", () -> host.texts().contains("2 messages"));
        assertEquals("[\"david.chen@example.org\",\"priya.nair@example.net\"]", messages("t105").get(1).getAsJsonObject().get("cc").toString());

        // A message already answered is replied to its own recipients.
        host.click("REPLY");
        SendMailFragment again = host.waitForScreen(SendMailFragment.class);
        assertEquals("emily.carter@example.org", ((ThreadMessage) again.threadMessage.getValue()).from);
        // Unlike the first reply, To holds MARIA's own address and not the original sender's.
        assertEquals(List.of(MARIA), emails(R.id.edtToMail));
        assertEquals(List.of("david.chen@example.org", "priya.nair@example.net"), emails(R.id.edtCcMail));
        host.activity().getOnBackPressedDispatcher().onBackPressed();
        host.waitForScreen(ThreadMessagesFragment.class);

        // Forward: no recipients, "Fwd:", a new thread with the original.
        host.click("FORWARD");
        host.waitForScreen(SendMailFragment.class);
        assertEquals(List.of(), emails(R.id.edtToMail));
        assertEquals("Fwd: Team offsite agenda", text(R.id.edtSubjectMail));
        typeRecipients(R.id.edtToMail, "tom.baker@example.com");
        host.type(R.id.edtBodyMail, "FYI");
        tap(host.view(R.id.imgSend));
        // A forward also returns to the thread screen, but the server files it as a new thread at
        // the top of threads().
        host.waitForScreen(ThreadMessagesFragment.class);
        JsonObject forwarded = threads().get(0).getAsJsonObject();
        assertEquals("Fwd: Team offsite agenda", forwarded.get("subject").getAsString());
        String forwardedBody = messages(forwarded.get("threadId").getAsString()).get(0).getAsJsonObject().get("htmlBody").getAsString();
        // The forwarded body must hold both the typed text and the original message's text.
        assertTrue(forwardedBody, forwardedBody.contains("FYI") && forwardedBody.contains("agenda for the offsite"));
        // t105 still has just the original and the reply-all, so the forward did not join that
        // thread.
        assertEquals(2, messages("t105").size());
    }

    /** Seed words typed in the body, the AI button, then the typewriter until it has typed the draft. */
    private void draft(String seedWords, String expected) {
        // Focus is requested first so the typing goes to the body field as if under the user's
        // cursor; btnCta must then be both shown and enabled before the tap.
        host.view(R.id.edtBodyMail).requestFocus();
        host.type(R.id.edtBodyMail, seedWords);
        assertTrue(host.view(R.id.btnCta).isShown() && host.view(R.id.btnCta).isEnabled());
        tap(host.view(R.id.btnCta));
        host.waitUntil("the draft typed in", () -> {
            // Each check advances the paused main looper by 200 ms of simulated time, which runs
            // the typewriter's delayed posts; without it the draft would never finish typing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return text(R.id.edtBodyMail).equals(expected);
        });
    }

    private String text(int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private List<String> emails(int id) {
        // The tokens are collected in the field's order; an empty field gives an empty list, which
        // equals List.of().
        List<String> out = new ArrayList<>();
        for (ContactMailDateModel token : ((EmailView) host.view(id)).getEmailList()) {
            out.add(token.email);
        }
        return out;
    }

    /** Types each address and a comma, as the keyboard would. */
    private void typeRecipients(int id, String... addresses) {
        EmailView field = host.view(id);
        field.requestFocus();
        // The input connection is the channel a soft keyboard uses, so commitText goes through the
        // field's own text handling, with a comma ending each address.
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        for (String address : addresses) {
            keyboard.commitText(address, 1);
            keyboard.commitText(",", 1);
        }
        // Idling runs the work posted by the commits before the test reads the tokens.
        host.idle();
    }

    /** A finger's tap on the view (a view turned off takes it and does nothing). */
    private void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The down event is at (1, 1) inside the view; the up comes 50 ms later, well under the
        // long-press timeout, so the pair counts as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        host.idle();
    }

    private static WebView webView(View view) {
        // Depth-first search that returns the first WebView found, or null when the tree has none
        // yet.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebResourceRequest request(String url) {
        // A minimal request built around the URL; the other answers describe a GET in the main
        // frame started by a user gesture.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    private JsonArray threads() {
        // Index 0 is the newest thread, as the send and forward checks rely on.
        return api("GET", "gmail/read-threads", null).getAsJsonArray("messages");
    }

    private JsonArray messages(String threadId) {
        // Messages come in thread order, so replies are read at index 1 after the original at
        // index 0.
        return api("GET", "gmail/read-thread-messages?threadId=" + threadId, null).getAsJsonArray("messages");
    }

    /** Scrolls the inbox down to the thread with this subject (from the top again past the end) and taps it. */
    private void openFromInbox(String subject) {
        // A one-element array lets the lambda keep the next index to scroll to from one call to
        // the next.
        int[] next = {0};
        host.waitUntil("\"" + subject + "\" in the inbox", () -> {
            SemanticsNode root = composeRoot(host.screen());
            // The scrollable list is the node that offers the ScrollToIndex action.
            SemanticsNode list = find(root, node -> node.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex()));
            // The result is true only when both the subject node and the list exist; while there
            // is no list, it returns false without scrolling.
            if (find(root, node -> shows(node, subject)) != null || list == null) {
                return list != null;
            }
            try {
                // Each failed check scrolls one item further, to 0, then 1, then 2, until the
                // subject comes into view.
                list.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(next[0]++);
            } catch (IllegalArgumentException pastTheEnd) {
                // An index past the end throws, which restarts the scan at the top, so items that
                // load later are still reached.
                next[0] = 0;
            }
            return false;
        });
        host.click(subject);
    }

    /** A finger's drag down from the Compose text shown. */
    private static SemanticsNode composeRoot(Fragment screen) {
        // The fragment's root view is read as a ViewGroup whose first child hosts the Compose
        // content; the unmerged tree keeps text nodes separate from their clickable parents.
        return ((ViewRootForTest) ((ViewGroup) screen.getView()).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    private static boolean shows(SemanticsNode node, String text) {
        // getOrElseNullable returns null for a node with no Text property.
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // A List's toString wraps its items in brackets, so "[Site visit]" matches a node whose
        // only text is that subject, but "[Site visit, Monday]" does not.
        return texts != null && texts.toString().equals("[" + text + "]");
    }

    private static SemanticsNode find(SemanticsNode node, Predicate<SemanticsNode> test) {
        // Pre-order, depth-first search that returns the first node passing the test, or null.
        if (test.test(node)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private boolean seen(String threadId, int index) {
        // seen is read from the server's copy of the message, not from the screen.
        return messages(threadId).get(index).getAsJsonObject().get("seen").getAsBoolean();
    }

    /** The server's answer to Maria's call of an endpoint (its data), as the app would get it. */
    private JsonObject api(String method, String path, String body) {
        return host.call(method, path, body, host.serverToken(MARIA));
    }
}
