// Stand-in for the app's chat backend: the data it keeps in memory (users,
// instances, contacts, statuses, speed messages, messages, uploaded files, tokens), seeded from
// chatstub/seed.json. Objects are kept in the JSON shapes the app's Gson models read.
package chatstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

final class ChatStore {

    /** A request the store refuses: HTTP code and the message sent back as {"error": ..}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One login: its user and its current access and refresh tokens. */
    private static final class Session {
        String userId, access, refresh;
    }

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> instances = new LinkedHashMap<>();
    private final Map<String, JsonObject> statuses = new LinkedHashMap<>();
    private final Map<String, JsonObject> contacts = new LinkedHashMap<>();
    private final List<JsonObject> speedMessages = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private final String baseUrl;
    private final String socketUrl;
    private final BiConsumer<String, JsonObject> emit;
    private long counter;

    /**
     * baseUrl is this server's root ("http://127.0.0.1:port/"), socketUrl goes into the login
     * reply, emit(instanceId, payload) sends "new-message" for each stored message.
     */
    ChatStore(String baseUrl, String socketUrl, BiConsumer<String, JsonObject> emit) {
        this.baseUrl = baseUrl;
        this.socketUrl = socketUrl;
        this.emit = emit;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                ChatStore.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        for (JsonElement e : seed.getAsJsonArray("statuses")) put(statuses, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("instances")) put(instances, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) put(users, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("speedMessages")) speedMessages.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("contacts")) {
            JsonObject c = e.getAsJsonObject();
            c.add("status", statuses.get(c.get("status").getAsString()).deepCopy());
            putContact(c);
        }
        long now = Instant.now().getEpochSecond();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject c = contacts.get(m.get("contact").getAsString());
            m.addProperty("instance", c.get("instance").getAsString());
            if (!m.has("_id")) m.addProperty("_id", newId());
            if (!m.has("messageId")) m.addProperty("messageId", "wamid-" + m.get("_id").getAsString());
            stamp(m, now - m.remove("ago").getAsLong());
            if (m.has("body") && m.get("body").getAsString().startsWith("files/")) {
                m.addProperty("body", baseUrl + m.get("body").getAsString());
            }
            if (m.has("user")) m.add("user", author(users.get(m.get("user").getAsString())));
            if (m.has("quote")) quote(m, m.remove("quote").getAsString());
            m.addProperty("status", m.get("fromMe").getAsBoolean() ? "READ" : "DELIVERY_ACK");
            messages.add(m);
        }
        messages.sort(Comparator.comparingLong(m -> m.get("time").getAsLong()));
        for (JsonObject m : messages) contacts.get(m.get("contact").getAsString()).add("lastMessage", last(m));
    }

    // ---- auth

    JsonObject login(JsonObject body) {
        String name = str(body, "user_name"), password = str(body, "password");
        if (name == null || name.isBlank() || password == null || password.isBlank()) {
            throw new Fail(422, "User name and password are required");
        }
        for (JsonObject u : users.values()) {
            if ((name.equals(str(u, "user_name")) || name.equals(str(u, "email")))
                    && password.equals(str(u, "password"))) {
                Session s = new Session();
                s.userId = str(u, "_id");
                s.access = UUID.randomUUID().toString();
                s.refresh = UUID.randomUUID().toString();
                sessions.add(s);
                u.addProperty("login", true);
                JsonObject tokens = new JsonObject();
                tokens.addProperty("accessToken", s.access);
                tokens.addProperty("refreshToken", s.refresh);
                JsonObject reply = new JsonObject();
                reply.add("user", tokens);
                reply.addProperty("socketUrl", socketUrl);
                return reply;
            }
        }
        throw new Fail(400, "Wrong user name or password");
    }

    /** The user whose valid access token is one of the given "Bearer <token>" values, or null. */
    JsonObject userOf(List<String> authorizations) {
        for (String a : authorizations == null ? List.<String>of() : authorizations) {
            for (Session s : sessions) {
                if (a.equals("Bearer " + s.access)) return users.get(s.userId);
            }
        }
        return null;
    }

    /** A new access token for a valid refresh token; the session's old access token stops working. */
    JsonObject refresh(JsonObject body) {
        String token = str(body, "refreshToken");
        for (Session s : sessions) {
            if (s.refresh.equals(token)) {
                s.access = UUID.randomUUID().toString();
                JsonObject reply = new JsonObject();
                reply.addProperty("accessToken", s.access);
                return reply;
            }
        }
        throw new Fail(401, "Invalid refresh token");
    }

    JsonObject logout(List<String> authorizations) {
        JsonObject user = userOf(authorizations);
        sessions.removeIf(s -> authorizations.contains("Bearer " + s.access));
        user.addProperty("login", sessions.stream().anyMatch(s -> s.userId.equals(str(user, "_id"))));
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "Logged out");
        return reply;
    }

    void printLogins() {
        for (JsonObject u : users.values()) {
            if (u.has("password")) {
                System.out.println("Login: " + str(u, "user_name") + " / " + str(u, "password")
                        + " (" + u.getAsJsonArray("instances").size() + " instance(s))");
            }
        }
    }

    // ---- users, instances, agents

    JsonObject userReply(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        JsonArray list = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("instances")) {
            JsonObject i = instances.get(id.getAsString()).deepCopy();
            int unread = 0;
            for (JsonObject c : contacts.values()) {
                if (c.get("instance").getAsString().equals(id.getAsString())) unread += c.get("count").getAsInt();
            }
            i.addProperty("unreadCount", unread);
            list.add(i);
        }
        u.add("instances", list);
        JsonObject reply = new JsonObject();
        reply.add("user", u);
        return reply;
    }

    boolean hasInstance(JsonObject user, String instanceId) {
        for (JsonElement id : user.getAsJsonArray("instances")) {
            if (id.getAsString().equals(instanceId)) return true;
        }
        return false;
    }

    private void checkInstance(JsonObject user, String instanceId) {
        if (!instances.containsKey(instanceId)) throw new Fail(404, "Instance not found");
        if (!hasInstance(user, instanceId)) throw new Fail(403, "Not an agent of this instance");
    }

    JsonArray agents(JsonObject user, String instanceId) {
        checkInstance(user, instanceId);
        JsonArray list = new JsonArray();
        for (JsonObject u : users.values()) {
            if (!hasInstance(u, instanceId)) continue;
            JsonObject a = new JsonObject();
            a.addProperty("_id", str(u, "_id"));
            a.addProperty("name", str(u, "name"));
            a.addProperty("login", u.get("login").getAsBoolean());
            a.addProperty("userStatus", u.get("login").getAsBoolean());
            a.addProperty("numHandling", contacts(instanceId, c -> str(u, "_id").equals(str(c, "agent"))).size());
            list.add(a);
        }
        return list;
    }

    JsonArray statuses() {
        return gson.toJsonTree(statuses.values()).getAsJsonArray();
    }

    JsonArray speedMessages(JsonObject user, String instanceId) {
        checkInstance(user, instanceId);
        JsonArray list = new JsonArray();
        for (JsonObject s : speedMessages) {
            if (instanceId.equals(str(s, "instance"))) list.add(s);
        }
        return list;
    }

    // ---- contacts

    /** The instance's contacts that pass the test, newest last message first. */
    private List<JsonObject> contacts(String instanceId, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : contacts.values()) {
            if (c.get("instance").getAsString().equals(instanceId) && test.test(c)) list.add(c);
        }
        list.sort(Comparator.comparingLong((JsonObject c) -> c.has("lastMessage")
                ? c.getAsJsonObject("lastMessage").get("time").getAsLong() : 0).reversed());
        return list;
    }

    /** Page 1 is the first; archived conversations are left out of lists and filters. */
    JsonArray contactsPage(JsonObject user, String instanceId, int page, int pageSize) {
        checkInstance(user, instanceId);
        return page(contacts(instanceId, c -> !c.get("isArchived").getAsBoolean()), page, pageSize);
    }

    JsonArray byAgent(JsonObject user, String instanceId, String agentId) {
        checkInstance(user, instanceId);
        return gson.toJsonTree(contacts(instanceId,
                c -> !c.get("isArchived").getAsBoolean() && agentId.equals(str(c, "agent")))).getAsJsonArray();
    }

    JsonArray byStatus(JsonObject user, String instanceId, String statusId) {
        checkInstance(user, instanceId);
        return gson.toJsonTree(contacts(instanceId, c -> !c.get("isArchived").getAsBoolean()
                && statusId.equals(str(c.getAsJsonObject("status"), "_id")))).getAsJsonArray();
    }

    /** Name (saved or assigned) containing the text, or phone containing its digits. */
    JsonArray search(JsonObject user, String instanceId, String text) {
        checkInstance(user, instanceId);
        String t = text.trim().toLowerCase(), digits = text.replaceAll("\\D", "");
        return gson.toJsonTree(contacts(instanceId, c -> {
            JsonObject n = c.getAsJsonObject("name");
            return String.valueOf(str(n, "savedAs")).toLowerCase().contains(t)
                    || String.valueOf(str(n, "assignName")).toLowerCase().contains(t)
                    || (!digits.isEmpty() && str(c, "cphone").contains(digits));
        })).getAsJsonArray();
    }

    JsonObject contact(JsonObject user, String instanceId, String contactId) {
        checkInstance(user, instanceId);
        JsonObject c = contacts.get(contactId);
        if (c == null || !c.get("instance").getAsString().equals(instanceId)) throw new Fail(404, "Contact not found");
        return c;
    }

    void changeStatus(JsonObject user, String instanceId, String contactId, String statusId) {
        JsonObject c = contact(user, instanceId, contactId);
        if (!statuses.containsKey(statusId)) throw new Fail(404, "Status not found");
        c.add("status", statuses.get(statusId).deepCopy());
    }

    void transfer(JsonObject user, String instanceId, String contactId, String agentId) {
        JsonObject c = contact(user, instanceId, contactId);
        JsonObject agent = users.get(agentId);
        if (agent == null || !hasInstance(agent, instanceId)) throw new Fail(404, "Agent not found");
        if (!agent.get("login").getAsBoolean()) throw new Fail(400, "The agent is not logged in");
        c.addProperty("agent", agentId);
    }

    void update(JsonObject user, String instanceId, String contactId, JsonObject body) {
        JsonObject c = contact(user, instanceId, contactId);
        c.getAsJsonObject("name").addProperty("assignName", str(body, "name"));
        for (String key : new String[]{"address", "email", "location", "comment", "repeatOrder"}) {
            c.addProperty(key, str(body, key));
        }
        String phone = String.valueOf(str(body, "phone")).replaceAll("\\D", "");
        if (!phone.isEmpty()) {
            c.addProperty("cphone", phone);
            c.addProperty("remoteJid", phone + "@s.whatsapp.net");
        }
        String tags = str(body, "tags");
        JsonArray list = new JsonArray();
        for (String tag : String.valueOf(tags).split(",")) {
            if (!tag.isBlank() && !tag.equals("null")) list.add(tag.trim());
        }
        c.add("tags", list);
    }

    // ---- messages

    /** Page 1 holds the newest pageSize messages, newest first; reading page 1 marks the chat read. */
    JsonArray messages(JsonObject user, String instanceId, String contactId, int page, int pageSize) {
        JsonObject c = contact(user, instanceId, contactId);
        List<JsonObject> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).get("contact").getAsString().equals(contactId)) list.add(messages.get(i));
        }
        if (page <= 1) c.addProperty("count", 0);
        return page(list, page, pageSize);
    }

    int messageCount(JsonObject user, String instanceId, String contactId) {
        contact(user, instanceId, contactId);
        return (int) messages.stream().filter(m -> m.get("contact").getAsString().equals(contactId)).count();
    }

    /** Stores a message the agent sends (text or reply) and emits it. */
    JsonObject send(JsonObject user, JsonObject contact, JsonObject body) {
        JsonObject m = newMessage(user, contact, str(body, "type") != null ? str(body, "type") : "text",
                str(body, "body"), str(body, "caption"), str(body, "mimetype"));
        String quoted = str(body, "messageId");
        if (quoted != null) quote(m, quoted);
        return store(m);
    }

    /** sendNewMessage: the instance's contact with that phone, created when there is none. */
    JsonObject contactByPhone(JsonObject user, String instanceId, String phone) {
        checkInstance(user, instanceId);
        String digits = phone.replaceAll("\\D", "");
        if (digits.isEmpty()) throw new Fail(400, "Phone number is required");
        List<JsonObject> found = contacts(instanceId, c -> str(c, "cphone").equals(digits));
        if (!found.isEmpty()) return found.get(0);
        JsonObject c = new JsonObject();
        c.addProperty("_id", newId());
        c.addProperty("instance", instanceId);
        JsonObject name = new JsonObject();
        name.addProperty("savedAs", digits);
        c.add("name", name);
        c.addProperty("cphone", digits);
        c.add("status", statuses.values().iterator().next().deepCopy());
        c.addProperty("agent", str(user, "_id"));
        putContact(c);
        return c;
    }

    /** Stores a contact with the fields every contact has. */
    private void putContact(JsonObject c) {
        c.addProperty("remoteJid", c.get("cphone").getAsString() + "@s.whatsapp.net");
        c.addProperty("isActive", true);
        c.addProperty("isBlocked", false);
        c.addProperty("isArchived", false);
        if (!c.has("count")) c.addProperty("count", 0);
        if (!c.has("tags")) c.add("tags", new JsonArray());
        put(contacts, c);
    }

    /** Stores an uploaded file, a message for it, and returns its UploadFileResponse. */
    JsonObject upload(JsonObject user, JsonObject contact, String fileName, String mime, byte[] data, String caption) {
        String key = newId() + "/" + fileName.replaceAll("[^\\w.\\-]", "_");
        files.put(key, data);
        fileTypes.put(key, mime);
        String type = mime.startsWith("image/") ? "image" : mime.startsWith("video/") ? "video"
                : mime.startsWith("audio/") ? "audio" : "document";
        String url = baseUrl + "files/" + key;
        if (caption == null && type.equals("document")) caption = fileName;
        store(newMessage(user, contact, type, url, caption, mime));
        JsonObject reply = new JsonObject();
        reply.addProperty("mimetype", mime);
        reply.addProperty("type", type);
        reply.addProperty("url", url);
        reply.addProperty("body", url);
        return reply;
    }

    byte[] file(String key) {
        return files.get(key);
    }

    String fileType(String key) {
        return fileTypes.get(key);
    }

    private JsonObject newMessage(JsonObject user, JsonObject contact, String type, String body, String caption, String mime) {
        JsonObject m = new JsonObject();
        m.addProperty("_id", newId());
        m.addProperty("messageId", "wamid-" + m.get("_id").getAsString());
        m.addProperty("contact", str(contact, "_id"));
        m.addProperty("instance", str(contact, "instance"));
        m.addProperty("fromMe", true);
        m.addProperty("type", type);
        m.addProperty("body", body);
        m.addProperty("caption", caption);
        m.addProperty("mimetype", mime);
        m.addProperty("isQuotedMessage", false);
        m.addProperty("status", "SERVER_ACK");
        m.add("user", author(user));
        stamp(m, Instant.now().getEpochSecond());
        return m;
    }

    /** Keeps the message, makes it the contact's last message and emits it with the contact as an object. */
    private JsonObject store(JsonObject m) {
        messages.add(m);
        JsonObject c = contacts.get(m.get("contact").getAsString());
        c.add("lastMessage", last(m));
        c.addProperty("isArchived", false);
        JsonObject payload = m.deepCopy();
        payload.add("contact", c.deepCopy());
        JsonObject instance = new JsonObject();
        instance.addProperty("_id", str(m, "instance"));
        payload.add("instance", instance);
        emit.accept(str(m, "instance"), payload);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("_id", str(m, "_id"));
        return reply;
    }

    private void quote(JsonObject m, String quotedId) {
        for (JsonObject q : messages) {
            if (q.get("contact").equals(m.get("contact"))
                    && (quotedId.equals(str(q, "messageId")) || quotedId.equals(str(q, "_id")))) {
                JsonObject copy = q.deepCopy();
                copy.remove("QuoteMessage");
                m.addProperty("isQuotedMessage", true);
                m.add("QuoteMessage", copy);
                return;
            }
        }
        throw new Fail(404, "Quoted message not found");
    }

    /** The ContactMessage shape of a message: ids as strings, no quoted object. */
    private static JsonObject last(JsonObject m) {
        JsonObject l = m.deepCopy();
        l.remove("QuoteMessage");
        l.remove("user");
        return l;
    }

    private static JsonObject author(JsonObject user) {
        JsonObject a = new JsonObject();
        a.addProperty("_id", str(user, "_id"));
        a.addProperty("name", str(user, "name"));
        return a;
    }

    /** time is in seconds, as the app reads it. */
    private static void stamp(JsonObject m, long seconds) {
        m.addProperty("time", seconds);
        m.addProperty("createdAt", Instant.ofEpochSecond(seconds).toString());
        m.addProperty("updatedAt", Instant.ofEpochSecond(seconds).toString());
    }

    private JsonArray page(List<JsonObject> list, int page, int pageSize) {
        int from = Math.max(page - 1, 0) * pageSize;
        return gson.toJsonTree(list.subList(Math.min(from, list.size()), Math.min(from + pageSize, list.size())))
                .getAsJsonArray();
    }

    private String newId() {
        return String.format("%08x%016x", Instant.now().getEpochSecond(), ++counter);
    }

    private static void put(Map<String, JsonObject> map, JsonObject o) {
        map.put(o.get("_id").getAsString(), o);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
