/*
 * The store of the stand-in for the app's own backend (see BackendServer), which can't be had here:
 * users, sign-in codes, tokens, plans, push tokens and the Gmail mailboxes it serves. Loaded from
 * stubs/data/backend.json; every change lives in memory for the life of the server.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class BackendStore {

    /** An answer of 4xx/5xx with {"message": ...}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    // The shapes of the data file.
    static final class Data {
        Settings settings = new Settings();
        List<UserRec> users = new ArrayList<>();
        Map<String, List<MailThread>> mailboxes = new LinkedHashMap<>();
    }

    static final class Settings {
        long accessTokenLifetimeSeconds = 3600;
        long otpLifetimeSeconds = 600;
        int threadsPageSize = 10;
        int aiPageSize = 10;
        int subscriptionDays = 30;
        ForceUpdate forceUpdate = new ForceUpdate();
        Map<String, PlanInfo> plans = new LinkedHashMap<>();
        PlansText plansText = new PlansText();
        Map<String, Page> pages = new LinkedHashMap<>();
        JsonObject newUserTraining = new JsonObject();
    }

    static final class ForceUpdate {
        String minVersionCode = "0";
        int updatePriority = 0;
    }

    static final class PlanInfo {
        String planName = "";
        JsonArray planDetails = new JsonArray();
    }

    static final class PlansText {
        String pageTitle = "";
        String planName = "";
        JsonArray planDetails = new JsonArray();
        String productId = "";
        String priceDescription = "";
    }

    static final class Page {
        String title = "";
        String text = "";
    }

    static final class UserRec {
        String id;
        String email;
        String name = "";
        String emailSignature = "";
        Gmail gmail = new Gmail();
        JsonObject training = new JsonObject();
        Plan plan = new Plan();
        List<String> pushTokens = new ArrayList<>();
        boolean watching;
    }

    static final class Gmail {
        boolean isAuthorized;
        String email = "";
    }

    static final class Plan {
        String planId = "NONE";
        Long expiresInDays;
        long planExpiry;
    }

    static final class MailThread {
        String threadId;
        List<Message> messages = new ArrayList<>();
    }

    static final class Message {
        String messageId;
        String headerMessageId;
        String name = "";
        List<String> from = new ArrayList<>();
        List<String> to = new ArrayList<>();
        List<String> cc = new ArrayList<>();
        String subject = "";
        Long minutesAgo;
        long time;
        String htmlBody;
        String plainTextBody;
        String references = "";
        String inReplyTo = "";
        String summary;
        boolean read;
    }

    private static final class Otp {
        final int code;
        final boolean newUser;
        final long expiresAt;

        Otp(int code, boolean newUser, long expiresAt) {
            this.code = code;
            this.newUser = newUser;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Session {
        final String userId;
        final long expiresAt;

        Session(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private static final Gson GSON = new Gson();

    private final Data data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Integer> lastCodes = new HashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> purchaseTokens = new HashMap<>();
    private long nextId = 1000;

    BackendStore(Path dataFile) {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the server's data file " + dataFile.toAbsolutePath(), e);
        }
        long now = System.currentTimeMillis();
        for (UserRec user : data.users) {
            user.email = normalize(user.email);
            user.gmail.email = normalize(user.gmail.email);
            if (user.plan.expiresInDays != null) {
                user.plan.planExpiry = now + TimeUnit.DAYS.toMillis(user.plan.expiresInDays);
            }
        }
        Map<String, List<MailThread>> mailboxes = new LinkedHashMap<>();
        data.mailboxes.forEach((address, threads) -> {
            for (MailThread thread : threads) {
                for (Message message : thread.messages) {
                    if (message.minutesAgo != null) {
                        message.time = now - TimeUnit.MINUTES.toMillis(message.minutesAgo);
                    }
                    fillBodies(message);
                }
                thread.messages.sort(Comparator.comparingLong(m -> m.time));
            }
            mailboxes.put(normalize(address), threads);
        });
        data.mailboxes = mailboxes;
    }

    // Accounts and tokens

    synchronized void generateOtp(JsonObject body) {
        String email = requireEmail(body, "email");
        boolean newUser = body.has("newUser") && body.get("newUser").getAsBoolean();
        UserRec user = findUser(email);
        if (newUser && user != null) {
            throw new ApiError(409, "An account with this email already exists. Please log in.");
        }
        if (!newUser && user == null) {
            throw new ApiError(404, "No account found for this email. Please sign up.");
        }
        int code = 10000 + random.nextInt(90000);
        otps.put(email, new Otp(code, newUser, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(data.settings.otpLifetimeSeconds)));
        lastCodes.put(email, code);
        // In this stub the code is only printed to the server's console and kept for lastOtp,
        // while the messages the app shows say it arrives by email.
        System.out.println("OTP for " + email + ": " + code);
    }

    synchronized String lastOtp(String email) {
        Integer code = lastCodes.get(normalize(email));
        return code == null ? null : String.valueOf(code);
    }

    synchronized JsonObject authenticateOtp(JsonObject body) {
        String email = requireEmail(body, "email");
        int code;
        try {
            code = body.get("otp").getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Enter the 5-digit code from the email.");
        }
        Otp otp = otps.get(email);
        if (otp == null) {
            throw new ApiError(400, "No code was requested for this email. Please request a new one.");
        }
        if (otp.expiresAt < System.currentTimeMillis()) {
            otps.remove(email);
            throw new ApiError(400, "The code has expired. Please request a new one.");
        }
        if (otp.code != code) {
            throw new ApiError(400, "Invalid code. Please check it and try again.");
        }
        otps.remove(email);
        UserRec user = findUser(email);
        if (user == null) {
            if (!otp.newUser) {
                throw new ApiError(404, "No account found for this email. Please sign up.");
            }
            user = new UserRec();
            user.id = newHex(24);
            user.email = email;
            user.training = data.settings.newUserTraining.deepCopy();
            data.users.add(user);
        }
        return issueTokens(user);
    }

    synchronized JsonObject refreshToken(JsonObject body) {
        String userId = refreshTokens.remove(string(body, "token"));
        UserRec user = userId == null ? null : findUserById(userId);
        if (user == null) {
            throw new ApiError(401, "Your session has expired. Please log in again.");
        }
        return issueTokens(user);
    }

    /** The user an "Authorization: Bearer <accessToken>" header belongs to; 401 otherwise. */
    synchronized UserRec authorize(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            throw new ApiError(401, "Unauthorized");
        }
        String token = header.substring("Bearer ".length()).trim();
        Session session = accessTokens.get(token);
        if (session != null && session.expiresAt < System.currentTimeMillis()) {
            accessTokens.remove(token);
            session = null;
        }
        UserRec user = session == null ? null : findUserById(session.userId);
        if (user == null) {
            throw new ApiError(401, "Unauthorized");
        }
        return user;
    }

    synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    private JsonObject issueTokens(UserRec user) {
        String access = newHex(40);
        String refresh = newHex(40);
        accessTokens.put(access, new Session(user.id, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(data.settings.accessTokenLifetimeSeconds)));
        refreshTokens.put(refresh, user.id);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("refreshToken", refresh);
        return tokens;
    }

    // User

    synchronized JsonObject userJson(UserRec user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("email", user.email);
        json.addProperty("emailSignature", user.emailSignature);
        JsonObject gmail = new JsonObject();
        gmail.addProperty("isAuthorized", user.gmail.isAuthorized);
        gmail.addProperty("email", user.gmail.email);
        json.add("gmail", gmail);
        json.add("training", user.training.deepCopy());
        return json;
    }

    synchronized void editUser(UserRec user, JsonObject body) {
        String signature = string(body, "emailSignature");
        String name = string(body, "name");
        if (signature != null) {
            user.emailSignature = signature;
        }
        if (name != null) {
            user.name = name.trim();
        }
    }

    synchronized void deleteUser(UserRec user) {
        data.users.remove(user);
        accessTokens.values().removeIf(session -> session.userId.equals(user.id));
        refreshTokens.values().removeIf(user.id::equals);
        otps.remove(user.email);
    }

    synchronized JsonObject redirectUrl(UserRec user, String page, String baseUrl) {
        if (page == null || page.isBlank()) {
            throw new ApiError(400, "redirectPage is required");
        }
        if (!data.settings.pages.containsKey(page)) {
            throw new ApiError(404, "Unknown page: " + page);
        }
        JsonObject json = new JsonObject();
        json.addProperty("redirectUrl", baseUrl + "v1/pro-emailer/pages/" + URLEncoder.encode(page, StandardCharsets.UTF_8)
                + "?user=" + user.id);
        return json;
    }

    synchronized Page page(String name) {
        Page page = data.settings.pages.get(name);
        if (page == null) {
            throw new ApiError(404, "Unknown page: " + name);
        }
        return page;
    }

    synchronized List<String> pushTokens(String email) {
        UserRec user = findUser(normalize(email));
        return user == null ? List.of() : List.copyOf(user.pushTokens);
    }

    synchronized void fcm(UserRec user, JsonObject body) {
        String type = string(body, "type");
        String token = string(body, "token");
        if (token == null || token.isBlank()) {
            throw new ApiError(400, "token is required");
        }
        if ("NEW".equals(type)) {
            if (!user.pushTokens.contains(token)) {
                user.pushTokens.add(token);
            }
        } else if ("REFRESH".equals(type)) {
            String oldToken = string(body, "oldToken");
            if (oldToken != null) {
                user.pushTokens.remove(oldToken);
            }
            if (!user.pushTokens.contains(token)) {
                user.pushTokens.add(token);
            }
        } else if ("OLD".equals(type)) {
            user.pushTokens.remove(token);
        } else {
            throw new ApiError(400, "type must be NEW, REFRESH or OLD");
        }
    }

    synchronized JsonObject forceUpdate(JsonObject body) {
        int currentVersion;
        try {
            currentVersion = body.get("currentVersion").getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(400, "currentVersion is required");
        }
        ForceUpdate settings = data.settings.forceUpdate;
        int minVersion;
        try {
            minVersion = Integer.parseInt(settings.minVersionCode.trim());
        } catch (NumberFormatException e) {
            minVersion = 0;
        }
        JsonObject json = new JsonObject();
        json.addProperty("minVersionCode", settings.minVersionCode);
        json.addProperty("updatePriority", currentVersion < minVersion ? settings.updatePriority : 0);
        return json;
    }

    // Subscription

    synchronized JsonObject currentPlan(UserRec user) {
        Plan plan = user.plan;
        if (plan.planExpiry > 0 && plan.planExpiry < System.currentTimeMillis()) {
            if ("TRIAL".equals(plan.planId)) {
                plan.planId = "TRIAL_EXPIRED";
            } else if ("UNLIMITED".equals(plan.planId)) {
                plan.planId = "EXPIRED";
            }
        }
        PlanInfo info = data.settings.plans.getOrDefault(plan.planId, new PlanInfo());
        JsonObject plans = new JsonObject();
        plans.addProperty("planId", plan.planId);
        plans.addProperty("planName", info.planName);
        plans.add("planDetails", info.planDetails.deepCopy());
        plans.addProperty("planExpiry", plan.planExpiry);
        JsonObject json = new JsonObject();
        json.add("subscriptionPlans", plans);
        return json;
    }

    synchronized JsonObject plansText(UserRec user) {
        PlansText text = data.settings.plansText;
        JsonObject plans = new JsonObject();
        plans.addProperty("pageTitle", text.pageTitle);
        plans.addProperty("planName", text.planName);
        plans.add("planDetails", text.planDetails.deepCopy());
        plans.addProperty("planId", text.productId);
        plans.addProperty("newUsers", "NONE".equals(user.plan.planId));
        plans.addProperty("priceDescription", text.priceDescription);
        JsonObject json = new JsonObject();
        json.add("subscriptionPlans", plans);
        return json;
    }

    synchronized JsonObject verifyReceipt(UserRec user, JsonObject body) {
        String orderId = string(body, "orderId");
        String subscriptionId = string(body, "subscriptionId");
        String token = string(body, "token");
        // This stub checks only that the order id and token are present and that the product id
        // matches; nothing is sent to Google Play to verify the purchase, so any made-up token
        // activates the plan.
        if (orderId == null || orderId.isBlank() || token == null || token.isBlank()) {
            throw new ApiError(400, "The purchase could not be verified.");
        }
        if (!data.settings.plansText.productId.equals(subscriptionId)) {
            throw new ApiError(400, "Unknown subscription: " + subscriptionId);
        }
        String owner = purchaseTokens.putIfAbsent(token, user.id);
        if (owner != null && !owner.equals(user.id)) {
            throw new ApiError(409, "This purchase belongs to another account.");
        }
        if (owner == null) {
            user.plan.planId = "UNLIMITED";
            user.plan.planExpiry = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(data.settings.subscriptionDays);
        }
        JsonObject json = new JsonObject();
        json.addProperty("planId", user.plan.planId);
        return json;
    }

    // Gmail

    synchronized void linkGmail(UserRec user, JsonObject body) {
        String code = string(body, "code");
        // Any non-blank authorization code is accepted here and is never exchanged with Google's
        // OAuth token endpoint, which real Gmail access needs; the linked address is taken
        // straight from the request body.
        if (code == null || code.isBlank()) {
            throw new ApiError(400, "Invalid authorization code.");
        }
        String email = requireEmail(body, "email");
        user.gmail.isAuthorized = true;
        user.gmail.email = email;
        data.mailboxes.computeIfAbsent(email, key -> new ArrayList<>());
    }

    synchronized void watch(UserRec user) {
        mailbox(user);
        user.watching = true;
    }

    synchronized void revokeAccess(UserRec user) {
        user.gmail.isAuthorized = false;
        user.gmail.email = "";
        user.watching = false;
    }

    synchronized JsonObject readThreads(UserRec user, String search, String pageToken) {
        List<MailThread> threads = new ArrayList<>(mailbox(user));
        threads.sort(Comparator.comparingLong((MailThread t) -> last(t).time).reversed());
        if (search != null && !search.isBlank()) {
            String[] words = search.toLowerCase(Locale.ROOT).trim().split("\\s+");
            threads.removeIf(thread -> !matches(thread, words));
        }
        int offset;
        try {
            offset = pageToken == null || pageToken.isEmpty() ? 0 : Integer.parseInt(pageToken);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Invalid page token");
        }
        int end = Math.min(threads.size(), offset + data.settings.threadsPageSize);
        JsonArray messages = new JsonArray();
        for (int i = offset; i < end; i++) {
            messages.add(threadJson(user.gmail.email, threads.get(i)));
        }
        JsonObject json = new JsonObject();
        json.add("messages", messages);
        json.addProperty("nextPageToken", end < threads.size() ? String.valueOf(end) : "");
        return json;
    }

    synchronized JsonObject readThreadMessages(UserRec user, String threadId) {
        MailThread thread = findThread(mailbox(user), threadId);
        if (thread == null) {
            throw new ApiError(404, "Thread not found");
        }
        String owner = user.gmail.email;
        JsonArray messages = new JsonArray();
        for (int i = 0; i < thread.messages.size(); i++) {
            Message m = thread.messages.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("isReplied", !m.from.contains(owner) && sentAfter(thread, i, owner));
            json.addProperty("seen", m.read);
            json.addProperty("subject", m.subject);
            json.add("to", strings(m.to));
            json.add("from", strings(m.from));
            json.add("cc", strings(m.cc));
            json.addProperty("time", m.time);
            json.addProperty("htmlBody", m.htmlBody);
            json.addProperty("plainTextBody", m.plainTextBody);
            json.addProperty("messageId", m.messageId);
            json.addProperty("references", m.references);
            json.addProperty("inReplyTo", m.inReplyTo);
            json.addProperty("name", m.name);
            json.addProperty("headerMessageId", m.headerMessageId);
            messages.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("messages", messages);
        return json;
    }

    synchronized JsonObject send(UserRec user, JsonObject body) {
        List<MailThread> mailbox = mailbox(user);
        Message message = outgoing(user, body);
        String htmlBody = string(body, "htmlBody");
        if (htmlBody == null) {
            throw new ApiError(400, "htmlBody is required");
        }
        message.htmlBody = htmlBody;
        String threadId = string(body, "threadId");
        MailThread thread = null;
        if (threadId != null && !threadId.isBlank()) {
            thread = findThread(mailbox, threadId);
            if (thread == null) {
                throw new ApiError(404, "Thread not found");
            }
            Message previous = last(thread);
            if (message.subject.isBlank()) {
                String subject = thread.messages.get(0).subject;
                message.subject = subject.toLowerCase(Locale.ROOT).startsWith("re:") ? subject : "Re: " + subject;
            }
            message.inReplyTo = orElse(string(body, "inReplyTo"), previous.headerMessageId);
            message.references = orElse(string(body, "references"),
                    (previous.references + " " + previous.headerMessageId).trim());
        }
        if (thread == null) {
            thread = new MailThread();
            thread.threadId = "t" + nextId++;
            mailbox.add(thread);
        }
        fillBodies(message);
        thread.messages.add(message);
        deliver(user.gmail.email, thread.threadId, message);
        return threadIdJson(thread.threadId);
    }

    synchronized JsonObject forward(UserRec user, JsonObject body) {
        List<MailThread> mailbox = mailbox(user);
        Message message = outgoing(user, body);
        if (message.subject.isBlank()) {
            message.subject = "Fwd:";
        }
        String note = orElse(string(body, "forwardMessage"), "");
        message.htmlBody = (note.isBlank() ? "" : toHtml(note))
                + "<p>---------- Forwarded message ---------</p>" + orElse(string(body, "emailBody"), "");
        fillBodies(message);
        MailThread thread = new MailThread();
        thread.threadId = "t" + nextId++;
        thread.messages.add(message);
        mailbox.add(thread);
        deliver(user.gmail.email, thread.threadId, message);
        return threadIdJson(thread.threadId);
    }

    /** Puts a received mail into the mailbox of toAddress (made if missing); returns its thread id. */
    synchronized String deliverMail(String toAddress, String fromName, String fromAddress, String subject, String plainBody) {
        Message message = new Message();
        message.messageId = "m" + nextId++;
        message.headerMessageId = "<" + message.messageId + "@mail.example.com>";
        message.name = fromName;
        message.from.add(normalize(fromAddress));
        message.to.add(normalize(toAddress));
        message.subject = subject;
        message.time = System.currentTimeMillis();
        message.plainTextBody = plainBody;
        fillBodies(message);
        MailThread thread = new MailThread();
        thread.threadId = "t" + nextId++;
        thread.messages.add(message);
        data.mailboxes.computeIfAbsent(normalize(toAddress), key -> new ArrayList<>()).add(thread);
        return thread.threadId;
    }

    // AI mode

    synchronized JsonObject aiMessages(UserRec user, int pageNo) {
        if (pageNo < 1) {
            throw new ApiError(400, "pageNo must be 1 or more");
        }
        String owner = user.gmail.email;
        List<Message> received = new ArrayList<>();
        Map<Message, String> threadOf = new HashMap<>();
        for (MailThread thread : mailbox(user)) {
            for (Message m : thread.messages) {
                if (!m.from.contains(owner)) {
                    received.add(m);
                    threadOf.put(m, thread.threadId);
                }
            }
        }
        received.sort(Comparator.comparingLong((Message m) -> m.time).reversed());
        int limit = data.settings.aiPageSize;
        int totalPages = Math.max(1, (received.size() + limit - 1) / limit);
        int from = Math.min(received.size(), (pageNo - 1) * limit);
        int to = Math.min(received.size(), from + limit);
        JsonArray docs = new JsonArray();
        for (Message m : received.subList(from, to)) {
            JsonObject doc = new JsonObject();
            doc.addProperty("messageId", m.messageId);
            doc.addProperty("threadId", threadOf.get(m));
            doc.addProperty("summary", m.summary != null ? m.summary : summarize(m.plainTextBody));
            doc.addProperty("name", m.name.isBlank() ? String.join(", ", m.from) : m.name);
            doc.addProperty("read", m.read);
            doc.addProperty("time", m.time);
            docs.add(doc);
        }
        JsonObject json = new JsonObject();
        json.add("docs", docs);
        json.addProperty("hasNextPage", pageNo < totalPages);
        json.addProperty("hasPrevPage", pageNo > 1);
        json.addProperty("limit", limit);
        json.add("nextPage", pageNo < totalPages ? new JsonPrimitive(pageNo + 1) : null);
        json.addProperty("page", pageNo);
        json.addProperty("pagingCounter", (pageNo - 1) * limit + 1);
        json.add("prevPage", pageNo > 1 ? new JsonPrimitive(pageNo - 1) : null);
        json.addProperty("totalDocs", received.size());
        json.addProperty("totalPages", totalPages);
        return json;
    }

    /** Marks the messages with these ids read; a thread's id marks the whole thread. */
    synchronized void markAsRead(UserRec user, JsonObject body) {
        JsonArray ids = body.has("messageId") && body.get("messageId").isJsonArray() ? body.getAsJsonArray("messageId") : null;
        if (ids == null) {
            throw new ApiError(400, "messageId must be a list of ids");
        }
        List<String> wanted = new ArrayList<>();
        ids.forEach(id -> wanted.add(id.getAsString()));
        for (MailThread thread : mailbox(user)) {
            boolean wholeThread = wanted.contains(thread.threadId);
            for (Message m : thread.messages) {
                if (wholeThread || wanted.contains(m.messageId)) {
                    m.read = true;
                }
            }
        }
    }

    /** A plain stand-in for text generation: a reply built from the seed words and the mail answered. */
    synchronized JsonObject aiReply(UserRec user, JsonObject body) {
        String seed = seedSentence(string(body, "seedWords"));
        String threadId = string(body, "threadId");
        String messageId = string(body, "replyMessageId");
        Message target = null;
        MailThread inThread = null;
        for (MailThread thread : mailbox(user)) {
            if (threadId != null && !threadId.isBlank() && !thread.threadId.equals(threadId)) {
                continue;
            }
            for (Message m : thread.messages) {
                if (m.messageId.equals(messageId)) {
                    target = m;
                    inThread = thread;
                }
            }
        }
        if (target == null) {
            throw new ApiError(404, "Message not found");
        }
        boolean own = target.from.contains(user.gmail.email);
        String greeted = own ? (target.to.isEmpty() ? "" : target.to.get(0).split("@")[0]) : firstName(target);
        String subject = inThread.messages.get(0).subject;
        String text = "Hi " + greeted + ",\n\n"
                + "Thank you for your message about \"" + subject + "\". " + seed + "\n\n"
                + "Best regards," + (user.name.isBlank() ? "" : "\n" + user.name);
        JsonObject json = new JsonObject();
        json.addProperty("body", text);
        return json;
    }

    /** A plain stand-in for text generation: a new mail built from the seed words. */
    synchronized JsonObject aiNewMail(UserRec user, JsonObject body) {
        String seed = seedSentence(string(body, "seedWords"));
        String[] words = seed.replaceAll("[.!?]+$", "").split("\\s+");
        String subject = String.join(" ", List.of(words).subList(0, Math.min(6, words.length)));
        JsonObject json = new JsonObject();
        json.addProperty("subject", subject);
        json.addProperty("body", "Hello,\n\n" + seed + "\n\nBest regards," + (user.name.isBlank() ? "" : "\n" + user.name));
        return json;
    }

    // Helpers

    private List<MailThread> mailbox(UserRec user) {
        if (!user.gmail.isAuthorized) {
            throw new ApiError(400, "Gmail is not connected. Please connect your Gmail account.");
        }
        return data.mailboxes.computeIfAbsent(user.gmail.email, key -> new ArrayList<>());
    }

    private Message outgoing(UserRec user, JsonObject body) {
        Message message = new Message();
        message.messageId = "m" + nextId++;
        message.headerMessageId = "<" + message.messageId + "@mail.example.com>";
        message.name = user.name.isBlank() ? user.gmail.email : user.name;
        message.from.add(user.gmail.email);
        message.to = addresses(body, "to");
        if (message.to.isEmpty()) {
            throw new ApiError(400, "Add at least one recipient.");
        }
        message.cc = body.has("cc") && !body.get("cc").isJsonNull() ? addresses(body, "cc") : new ArrayList<>();
        message.subject = orElse(string(body, "subject"), "").trim();
        message.time = System.currentTimeMillis();
        message.read = true;
        return message;
    }

    /** A copy of a sent mail for each recipient whose mailbox this server holds. */
    private void deliver(String sender, String threadId, Message message) {
        List<String> recipients = new ArrayList<>(message.to);
        recipients.addAll(message.cc);
        for (String address : recipients) {
            List<MailThread> mailbox = data.mailboxes.get(address);
            if (address.equals(sender) || mailbox == null) {
                continue;
            }
            MailThread thread = findThread(mailbox, threadId);
            if (thread == null) {
                thread = new MailThread();
                thread.threadId = threadId;
                mailbox.add(thread);
            }
            Message copy = GSON.fromJson(GSON.toJson(message), Message.class);
            copy.read = false;
            thread.messages.add(copy);
        }
    }

    private JsonObject threadJson(String owner, MailThread thread) {
        Message last = last(thread);
        boolean seen = thread.messages.stream().allMatch(m -> m.read);
        JsonObject json = new JsonObject();
        json.addProperty("threadId", thread.threadId);
        json.addProperty("messageId", last.messageId);
        json.addProperty("isReplied", repliedByOwner(thread, owner));
        json.addProperty("name", last.name);
        json.addProperty("seen", seen);
        json.addProperty("subject", thread.messages.get(0).subject);
        json.addProperty("time", last.time);
        json.addProperty("emailSnippet", snippet(last.plainTextBody));
        json.addProperty("htmlBody", last.htmlBody);
        json.add("from", strings(last.from));
        json.add("to", strings(last.to));
        json.add("cc", strings(last.cc));
        return json;
    }

    private static boolean repliedByOwner(MailThread thread, String owner) {
        for (int i = 0; i < thread.messages.size(); i++) {
            if (!thread.messages.get(i).from.contains(owner) && sentAfter(thread, i, owner)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sentAfter(MailThread thread, int index, String owner) {
        for (int i = index + 1; i < thread.messages.size(); i++) {
            if (thread.messages.get(i).from.contains(owner)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(MailThread thread, String[] words) {
        StringBuilder text = new StringBuilder();
        for (Message m : thread.messages) {
            text.append(m.subject).append(' ').append(m.name).append(' ').append(m.plainTextBody).append(' ')
                    .append(String.join(" ", m.from)).append(' ').append(String.join(" ", m.to)).append(' ')
                    .append(String.join(" ", m.cc)).append(' ');
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static MailThread findThread(List<MailThread> mailbox, String threadId) {
        for (MailThread thread : mailbox) {
            if (thread.threadId.equals(threadId)) {
                return thread;
            }
        }
        return null;
    }

    private static Message last(MailThread thread) {
        return thread.messages.get(thread.messages.size() - 1);
    }

    private UserRec findUser(String email) {
        for (UserRec user : data.users) {
            if (user.email.equals(email)) {
                return user;
            }
        }
        return null;
    }

    private UserRec findUserById(String id) {
        for (UserRec user : data.users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    private static void fillBodies(Message message) {
        if (message.headerMessageId == null) {
            message.headerMessageId = "<" + message.messageId + "@mail.example.com>";
        }
        if (message.htmlBody == null && message.plainTextBody == null) {
            message.plainTextBody = "";
        }
        if (message.htmlBody == null) {
            message.htmlBody = toHtml(message.plainTextBody);
        }
        if (message.plainTextBody == null) {
            message.plainTextBody = toPlain(message.htmlBody);
        }
    }

    static String toHtml(String plain) {
        StringBuilder html = new StringBuilder();
        for (String paragraph : plain.trim().split("\\n\\s*\\n")) {
            String escaped = paragraph.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
            html.append("<p>").append(escaped).append("</p>");
        }
        return html.toString();
    }

    static String toPlain(String html) {
        String text = html.replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("(?i)</(p|div|h[1-6]|li|tr|table|ul|ol)>", "\n\n")
                .replaceAll("(?i)</td>", " ")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        return text.replaceAll("[ \\t]+\\n", "\n").replaceAll("\\n{3,}", "\n\n").trim();
    }

    private static String snippet(String plain) {
        String text = plain.replaceAll("\\s+", " ").trim();
        return text.length() <= 120 ? text : text.substring(0, 117) + "...";
    }

    /** The first sentences of the body after the greeting, up to about 140 characters. */
    private static String summarize(String plain) {
        String[] paragraphs = plain.trim().split("\\n\\s*\\n");
        String text = paragraphs.length > 1 && paragraphs[0].length() < 40 ? paragraphs[1] : paragraphs[0];
        text = text.replaceAll("\\s+", " ").trim();
        int end = text.indexOf(". ");
        if (end > 0 && end < 140) {
            return text.substring(0, end + 1);
        }
        return text.length() <= 140 ? text : text.substring(0, 137) + "...";
    }

    private static String seedSentence(String seedWords) {
        if (seedWords == null || seedWords.isBlank()) {
            throw new ApiError(400, "Enter a few words to write from.");
        }
        String text = seedWords.replaceAll("\\s+", " ").trim();
        text = Character.toUpperCase(text.charAt(0)) + text.substring(1);
        return text.matches(".*[.!?]$") ? text : text + ".";
    }

    private static String firstName(Message message) {
        if (!message.name.isBlank()) {
            return message.name.trim().split("\\s+")[0];
        }
        return message.from.isEmpty() ? "" : message.from.get(0).split("@")[0];
    }

    private static JsonObject threadIdJson(String threadId) {
        JsonObject json = new JsonObject();
        json.addProperty("threadId", threadId);
        return json;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    private static List<String> addresses(JsonObject body, String key) {
        List<String> list = new ArrayList<>();
        JsonElement element = body.get(key);
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                // "Name <address>" or a bare address
                String address = normalize(item.getAsString().replaceAll("^.*<([^>]*)>\\s*$", "$1"));
                if (!isEmail(address)) {
                    throw new ApiError(400, "Invalid email address: " + item.getAsString());
                }
                list.add(address);
            }
        } else if (element != null && !element.isJsonNull()) {
            throw new ApiError(400, key + " must be a list of addresses");
        }
        return list;
    }

    static String string(JsonObject body, String key) {
        JsonElement element = body.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static String requireEmail(JsonObject body, String key) {
        String email = normalize(string(body, key));
        if (!isEmail(email)) {
            throw new ApiError(400, "Please enter a valid email address.");
        }
        return email;
    }

    private static boolean isEmail(String value) {
        return value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String normalize(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static String orElse(String value, String fallback) {
        return value == null || value.isBlank() ? fallback : value;
    }

    private String newHex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) {
            hex.append(Integer.toHexString(random.nextInt(16)));
        }
        return hex.toString();
    }
}
