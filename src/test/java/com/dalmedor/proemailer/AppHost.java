package com.dalmedor.proemailer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import kotlin.coroutines.ContinuationInterceptor;

import stubs.BackendServer;
import stubs.billing.PlayBillingStandIn;

/**
 * Plays the host's part for the start example and the tests: the stand-in backend on this machine
 * with the app's base-URL setting pointed at it, Play services' cached push token, the Play Store's
 * billing (the stand-in), and the launch of HomeActivity through App; then runs the main looper
 * until what is awaited holds.
 */
public final class AppHost implements AutoCloseable {
    public final BackendServer server;
    public ActivityController<HomeActivity> controller;

    private volatile Throwable crash;

    public AppHost() {
        this(new BackendServer());
    }

    /**
     * A host whose stand-in server answers from this data file (a variant of stubs/data/backend.json).
     */
    public AppHost(Path dataFile) {
        this(new BackendServer(dataFile));
    }

    public AppHost(BackendServer server) {
        this.server = server;
        // A crash of the app fails the test (the platform would end the process).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        // Before Firebase starts: Robolectric hands a binding the binder set when bindService is called.
        bindSessionService();
        newFirebase();
        wakeUiDispatcher();
        // Play services' token cache is there before the app starts (Firebase Messaging would
        // otherwise start fetching a token when it starts, and a token asked for meanwhile would
        // wait on that fetch).
        givePushToken("host-push-token-1");
        // The platform starts the manifest's providers with the app; Robolectric doesn't.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dalmedor.proemailer.firebaseinitprovider");
        // The device's Play Store: the billing stand-in, which answers every purchase unpaid.
        PlayBillingStandIn.install();
        FreshInstallKt.freshInstall(ApplicationProvider.getApplicationContext());
        server.start(0);
        System.setProperty("proemailer.baseUrl", server.baseUrl());
        goOnline();
        newWorkManager();
    }

    /**
     * The platform's part in binding Firebase Sessions' own service: Robolectric hands a bound
     * service no binder, so the client's messages would go to a null target. A messenger that drops
     * them stands in for the service.
     */
    private static void bindSessionService() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
    }

    /**
     * A new process's Firebase: the JVM keeps the last test's Firebase app and Firebase Messaging's
     * token store (bound to that test's files, so a token given to this one would not be seen).
     */
    private static void newFirebase() {
        FirebaseApp.clearInstancesForTest();
        try {
            Method clearStore = FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
            clearStore.setAccessible(true);
            clearStore.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device's network: up and validated (Robolectric's has no validation, so WorkManager
     * would hold back work that needs a connection).
     */
    private static void goOnline() {
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * A new install's WorkManager, from the app's Configuration.Provider as on first use (the
     * process keeps the last test's instance, bound to that test's app and server), in the app's
     * own process (named after the package, as on a device; Robolectric leaves the names unset, and
     * WorkManager schedules only in the default process).
     */
    private static void newWorkManager() {
        Context context = ApplicationProvider.getApplicationContext();
        context.getApplicationInfo().processName = context.getPackageName();
        ShadowApplication.setProcessName(context.getPackageName());
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(context, ((Configuration.Provider) context).getWorkManagerConfiguration()));
    }

    /**
     * Compose's dispatcher for the main thread lives as long as the process, here longer than a
     * test: when Robolectric resets the main looper after a test, the dispatcher's posted run is
     * dropped while it still counts it as posted, and nothing composes again. A new test's start
     * is the process's start, so the dispatcher posts anew for its queued work.
     */
    private static void wakeUiDispatcher() {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        try {
            for (String posted : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                Field flag = AndroidUiDispatcher.class.getDeclaredField(posted);
                flag.setAccessible(true);
                flag.setBoolean(dispatcher, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Play services' part: a push token as if fetched, in the cache Firebase Messaging reads (with
     * the cache's marker file, without which Firebase Messaging takes the cache for a restored
     * backup and empties it).
     */
    public static void givePushToken(String token) {
        Context context = ApplicationProvider.getApplicationContext();
        try {
            new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String entry = "{\"token\":\"" + token + "\",\"appVersion\":\"1\",\"timestamp\":" + System.currentTimeMillis() + "}";
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + context.getString(R.string.gcm_defaultSenderId) + "|*", entry).commit();
    }

    public HomeActivity launch() {
        return launch(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
    }

    public HomeActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return controller.get();
    }

    public HomeActivity activity() {
        return controller.get();
    }

    /**
     * Runs the main looper (network calls finish on their own threads) until condition holds.
     */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen " + screenName() + " shows " + texts());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Compose measures and places what changed when the window draws, which Robolectric
        // doesn't do; the host runs that pass.
        if (controller != null) {
            for (ViewRootForTest root : composeRoots()) {
                if (root.getHasPendingMeasureOrLayout()) {
                    root.measureAndLayoutForTest();
                }
            }
        }
        if (crash != null) {
            throw new AssertionError("the app crashed", crash);
        }
    }

    /**
     * The screen on top in the activity's container.
     */
    public Fragment screen() {
        HomeActivity activity = activity();
        return activity.findCurrentFragment(activity.getSupportFragmentManager(), activity.getBinding().container.getId());
    }

    public String screenName() {
        Fragment screen = controller == null ? null : screen();
        return screen == null ? "none" : screen.getClass().getSimpleName();
    }

    public <T extends Fragment> T waitForScreen(Class<T> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(screen()));
        return type.cast(screen());
    }

    /**
     * The texts the window shows: its visible text views and the text of its Compose content.
     */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (controller != null) {
            collect(activity().getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString part : text) {
                out.add(part.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /**
     * Taps what shows text: the view showing it (or its clickable parent), or the Compose node
     * with that text (or its clickable parent).
     */
    public void click(String text) {
        waitUntil("\"" + text + "\" to show", () -> clickable(text) != null);
        Object target = clickable(text);
        if (target instanceof View) {
            ((View) target).performClick();
        } else {
            ((SemanticsNode) target).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        }
        idle();
    }

    private Object clickable(String text) {
        List<Object> found = new ArrayList<>();
        find(activity().getWindow().getDecorView(), text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, String text, List<Object> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            found.add(target);
        }
        if (view instanceof ViewRootForTest) {
            find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, null, found);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, found);
            }
        }
    }

    private static void find(SemanticsNode node, String text, SemanticsNode clickableParent, List<Object> found) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            clickableParent = node;
        }
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        String description = String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null));
        boolean matches = description.equals("[" + text + "]");
        if (texts != null) {
            for (AnnotatedString part : texts) {
                matches |= part.getText().equals(text);
            }
        }
        if (matches && clickableParent != null) {
            found.add(clickableParent);
        }
        for (SemanticsNode child : node.getChildren()) {
            find(child, text, clickableParent, found);
        }
    }

    /**
     * Where the Compose node showing text (or with that content description) lies in the window.
     */
    public RectF bounds(String text) {
        waitUntil("\"" + text + "\" to show", () -> node(text) != null);
        Rect rect = node(text).getBoundsInWindow();
        return new RectF(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    /**
     * A finger's tap at this point of the window (for what reacts to touch alone, not to a click).
     */
    public void tap(float x, float y) {
        View root = activity().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        idle();
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /**
     * Types into the Compose text field showing text (its value or its placeholder), as the
     * keyboard would: the field's whole value becomes value.
     */
    public void typeInto(String text, String value) {
        waitUntil("a field showing \"" + text + "\"", () -> field(text) != null);
        field(text).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(value, List.of(), List.of()));
        idle();
    }

    /**
     * Scrolls the first scrollable list to its item at index, as a fling there would.
     */
    public void scrollTo(int index) {
        List<SemanticsNode> lists = new ArrayList<>();
        for (SemanticsNode root : semanticsRoots()) {
            walk(root, node -> {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) {
                    lists.add(node);
                }
            });
        }
        lists.get(0).getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(index);
        idle();
    }

    /**
     * Where the Compose progress indicator lies in the window, once it shows this progress (its
     * animation run).
     */
    public RectF progressBounds(float progress) {
        waitUntil("a progress of " + progress, () -> progressNode(progress) != null);
        Rect rect = progressNode(progress).getBoundsInWindow();
        return new RectF(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    private SemanticsNode progressNode(float progress) {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode root : semanticsRoots()) {
            walk(root, node -> {
                ProgressBarRangeInfo info = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getProgressBarRangeInfo(), () -> null);
                if (info != null && Math.abs(info.getCurrent() - progress) < 1e-4) {
                    found.add(node);
                }
            });
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private SemanticsNode node(String text) {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode root : semanticsRoots()) {
            walk(root, node -> {
                if (shows(node, text)) {
                    found.add(node);
                }
            });
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private SemanticsNode field(String text) {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode root : semanticsRoots()) {
            walk(root, node -> {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                    List<SemanticsNode> inside = new ArrayList<>();
                    walk(node, child -> {
                        if (shows(child, text)) {
                            inside.add(child);
                        }
                    });
                    if (!inside.isEmpty()) {
                        found.add(node);
                    }
                }
            });
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean shows(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        AnnotatedString editable = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        String description = String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null));
        boolean matches = description.equals("[" + text + "]") || (editable != null && editable.getText().equals(text));
        if (texts != null) {
            for (AnnotatedString part : texts) {
                matches |= part.getText().equals(text);
            }
        }
        return matches;
    }

    private static void walk(SemanticsNode node, Consumer<SemanticsNode> visit) {
        visit.accept(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, visit);
        }
    }

    private List<SemanticsNode> semanticsRoots() {
        List<SemanticsNode> roots = new ArrayList<>();
        for (ViewRootForTest root : composeRoots()) {
            roots.add(root.getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        return roots;
    }

    private List<ViewRootForTest> composeRoots() {
        List<ViewRootForTest> roots = new ArrayList<>();
        collectRoots(activity().getWindow().getDecorView(), roots);
        return roots;
    }

    private static void collectRoots(View view, List<ViewRootForTest> roots) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            roots.add((ViewRootForTest) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRoots(group.getChildAt(i), roots);
            }
        }
    }

    public <T extends View> T view(int id) {
        return activity().findViewById(id);
    }

    public void type(int id, String text) {
        EditText field = view(id);
        field.setText(text);
        idle();
    }

    /**
     * The stand-in server's answer to a call made by HTTP, not through the app: its data ({} when it
     * has none), or null for an error status.
     */
    public JsonObject call(String method, String path, String body, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "v1/pro-emailer/" + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                return envelope.has("data") ? envelope.getAsJsonObject("data") : new JsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(method + " " + path, e);
        }
    }

    /**
     * An access token for the user, signed in on the server by HTTP, or null when it has no such account.
     */
    public String serverToken(String email) {
        if (call("POST", "auth/generate-otp", "{\"email\":\"" + email + "\"}", null) == null) {
            return null;
        }
        return call("POST", "auth/authenticate-otp", "{\"email\":\"" + email + "\",\"otp\":" + server.lastOtp(email) + "}", null)
                .get("accessToken").getAsString();
    }

    /**
     * Logs in from the Login screen as a user would: the log-in tab, the address, the code the
     * server wrote to its output.
     */
    public void logIn(String email) {
        if (controller == null) {
            launch();
        }
        waitForScreen(app.login.LoginFragment.class);
        click(activity().getString(R.string.login));
        type(R.id.edtEmail, email);
        view(R.id.btnCta).performClick();
        waitUntil("the code for " + email, () -> server.lastOtp(email) != null && view(R.id.edtOtp).isShown());
        type(R.id.edtOtp, server.lastOtp(email));
        waitUntil("the screen after Login", () -> !(screen() instanceof app.login.LoginFragment));
    }

    @Override
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The process (the JVM) outlives this install: its queued and running work ends with it,
        // so no worker reaches the next test's server with this test's tokens.
        try {
            WorkManager.getInstance(ApplicationProvider.getApplicationContext()).cancelAllWork().getResult().get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // What the UI posted runs before Robolectric empties the main looper for the next test:
        // Compose's main dispatcher, which the process keeps, would otherwise wait on a dropped
        // message and never dispatch again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.stop();
    }
}
