/*
 * A stand-in for the app's own backend, which can't be had here: a small working HTTP server for
 * every Retrofit service in com.dalmedor.core (all paths under v1/pro-emailer/), written from those
 * services and their request and response classes. It answers from its store (BackendStore, loaded
 * from stubs/data/backend.json) in the envelope the app reads: {"data", "successCode", "code",
 * "message"}, no data for an empty success, and {"message"} with a 4xx/5xx status for an error.
 * Sign-in codes are written to the server's output, as no mail is sent. Test infrastructure only.
 *
 * Run: java -cp <classes>:<gson.jar> stubs.BackendServer [port]   (default 8080, 127.0.0.1 only)
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private static final String PREFIX = "/v1/pro-emailer/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final BackendStore store;
    private final Map<String, Action> authorized;
    private HttpServer server;
    private ExecutorService executor;

    /** Loads stubs/data/backend.json relative to the working directory (the project root under Maven). */
    public BackendServer() {
        this(Path.of("stubs", "data", "backend.json"));
    }

    public BackendServer(Path dataFile) {
        store = new BackendStore(dataFile);
        authorized = authorizedRoutes();
    }

    /** Starts on 127.0.0.1 at the port given (0 = any free port); returns the port. */
    public synchronized int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last sign-in code issued for the address (also written to the output), or null. */
    public String lastOtp(String email) {
        return store.lastOtp(email);
    }

    /** The push tokens the user with this address has registered through user/fcm. */
    public List<String> pushTokens(String email) {
        return store.pushTokens(email);
    }

    /** Makes every access token issued so far unknown, so the next call gets 401 and must refresh. */
    public void expireAccessTokens() {
        store.expireAccessTokens();
    }

    /** Puts a new received mail into the mailbox of toAddress, as new mail arriving; returns its thread id. */
    public String deliverMail(String toAddress, String fromName, String fromAddress, String subject, String plainBody) {
        return store.deliverMail(toAddress, fromName, fromAddress, subject, plainBody);
    }

    public static void main(String[] args) {
        BackendServer backend = args.length > 1 ? new BackendServer(Path.of(args[1])) : new BackendServer();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (!path.startsWith(PREFIX)) {
                throw new BackendStore.ApiError(404, "Not found: " + path);
            }
            route(exchange, exchange.getRequestMethod(), path.substring(PREFIX.length()));
        } catch (BackendStore.ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            send(exchange, e.status, "application/json", GSON.toJson(error));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", "{\"message\":\"Internal server error\"}");
        }
    }

    private interface Action {
        void run(HttpExchange exchange, BackendStore.UserRec user, Map<String, String> query) throws IOException;
    }

    /** The endpoints that take "Authorization: Bearer <accessToken>", by "METHOD path". */
    private Map<String, Action> authorizedRoutes() {
        return Map.ofEntries(
                Map.entry("GET user", (ex, user, q) -> ok(ex, store.userJson(user), "User details fetched")),
                Map.entry("PATCH user", (ex, user, q) -> {
                    store.editUser(user, body(ex));
                    ok(ex, null, "User updated");
                }),
                Map.entry("DELETE user", (ex, user, q) -> {
                    store.deleteUser(user);
                    ok(ex, null, "User deleted");
                }),
                Map.entry("GET user/redirect-url", (ex, user, q) -> ok(ex, store.redirectUrl(user, q.get("redirectPage"), baseUrl()), "Success")),
                Map.entry("POST user/fcm", (ex, user, q) -> {
                    store.fcm(user, body(ex));
                    ok(ex, null, "Token saved");
                }),
                Map.entry("GET subscription/v2/current-plan", (ex, user, q) -> ok(ex, store.currentPlan(user), "Success")),
                Map.entry("GET subscription/v2/plans-text", (ex, user, q) -> ok(ex, store.plansText(user), "Success")),
                Map.entry("POST subscription/verify-receipt-android", (ex, user, q) -> ok(ex, store.verifyReceipt(user, body(ex)), "Subscription verified")),
                Map.entry("POST gmail/generate-token", (ex, user, q) -> {
                    store.linkGmail(user, body(ex));
                    ok(ex, null, "Gmail connected");
                }),
                Map.entry("POST gmail/watch", (ex, user, q) -> {
                    store.watch(user);
                    ok(ex, null, "Watching mailbox");
                }),
                Map.entry("POST gmail/revoke-access", (ex, user, q) -> {
                    store.revokeAccess(user);
                    ok(ex, null, "Gmail disconnected");
                }),
                Map.entry("GET gmail/read-threads", (ex, user, q) -> ok(ex, store.readThreads(user, null, q.get("pageToken")), "Success")),
                Map.entry("GET gmail/search", (ex, user, q) -> ok(ex, store.readThreads(user, q.getOrDefault("searchStr", ""), q.get("pageToken")), "Success")),
                Map.entry("GET gmail/read-thread-messages", (ex, user, q) -> ok(ex, store.readThreadMessages(user, q.getOrDefault("threadId", "")), "Success")),
                Map.entry("POST gmail/send", (ex, user, q) -> ok(ex, store.send(user, body(ex)), "Mail sent")),
                Map.entry("POST gmail/forward", (ex, user, q) -> ok(ex, store.forward(user, body(ex)), "Mail forwarded")),
                Map.entry("GET ai-mode/messages", (ex, user, q) -> ok(ex, store.aiMessages(user, pageNo(q.get("pageNo"))), "Success")),
                Map.entry("POST ai-mode/messages/mark-as-read", (ex, user, q) -> {
                    store.markAsRead(user, body(ex));
                    ok(ex, null, "Marked as read");
                }),
                Map.entry("POST ai-reply/email-reply", (ex, user, q) -> ok(ex, store.aiReply(user, body(ex)), "Success")),
                Map.entry("POST ai-reply/new-email", (ex, user, q) -> ok(ex, store.aiNewMail(user, body(ex)), "Success")));
    }

    private void route(HttpExchange exchange, String method, String path) throws IOException {
        String route = method + " " + path;
        switch (route) {
            case "POST auth/generate-otp":
                store.generateOtp(body(exchange));
                ok(exchange, null, "OTP sent to your email");
                return;
            case "POST auth/authenticate-otp":
                ok(exchange, store.authenticateOtp(body(exchange)), "Logged in successfully");
                return;
            case "POST auth/refresh-token":
                ok(exchange, store.refreshToken(body(exchange)), "Token refreshed");
                return;
            case "POST force-update/android":
                ok(exchange, store.forceUpdate(body(exchange)), "Success");
                return;
            default:
                break;
        }
        if (method.equals("GET") && path.startsWith("pages/")) {
            BackendStore.Page page = store.page(URLDecoder.decode(path.substring("pages/".length()), StandardCharsets.UTF_8));
            send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><title>" + page.title + "</title></head><body><h1>"
                    + page.title + "</h1><p>" + page.text + "</p></body></html>");
            return;
        }
        Action action = authorized.get(route);
        if (action == null) {
            throw new BackendStore.ApiError(404, "Not found: " + method + " " + PREFIX + path);
        }
        action.run(exchange, store.authorize(exchange.getRequestHeaders().getFirst("Authorization")), query(exchange));
    }

    private static int pageNo(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new BackendStore.ApiError(400, "pageNo must be a number");
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                return json.getAsJsonObject();
            }
        } catch (JsonSyntaxException e) {
            // answered below
        }
        throw new BackendStore.ApiError(400, "The request body must be a JSON object");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The success envelope; data null = an empty success (no data field). */
    private static void ok(HttpExchange exchange, JsonObject data, String message) throws IOException {
        JsonObject envelope = new JsonObject();
        if (data != null) {
            envelope.add("data", data);
        }
        envelope.addProperty("successCode", "SUCCESS");
        envelope.addProperty("code", 200);
        envelope.addProperty("message", message);
        send(exchange, 200, "application/json", GSON.toJson(envelope));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
