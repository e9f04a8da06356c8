// Stand-in for the app's chat backend: the REST API under /api/ that the app's
// Retrofit interfaces (network/calls) call, uploaded files under /files/, and a Socket.IO v4
// server that emits "new-message" for every stored message. Binds 127.0.0.1 only.
package chatstub;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatStubServer {

    private final Gson gson = new Gson();
    private final int restPortWanted;
    private final int socketPortWanted;
    private HttpServer http;
    private ExecutorService pool;
    private SocketIOServer socket;
    private ChatStore store;
    private int socketPort;

    /** 0 for either port picks a free one. */
    public ChatStubServer(int restPort, int socketPort) {
        this.restPortWanted = restPort;
        this.socketPortWanted = socketPort;
    }

    public void start() {
        try {
            InetAddress local = InetAddress.getByName("127.0.0.1");
            socketPort = socketPortWanted;
            if (socketPort == 0) {
                try (ServerSocket probe = new ServerSocket(0, 1, local)) {
                    socketPort = probe.getLocalPort();
                }
            }
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            config.setPort(socketPort);
            socket = new SocketIOServer(config);
            // socket.io v4 clients send auth {token: "Bearer <access token>"} with the connect packet:
            // a valid access token joins the rooms of the user's instances, any other gets
            // connect_error. (A client that sends no auth at all joins no room, so gets nothing.)
            socket.getNamespace("").addAuthTokenListener((auth, client) -> {
                Object token = auth instanceof Map ? ((Map<?, ?>) auth).get("token") : null;
                synchronized (store) {
                    JsonObject user = token == null ? null : store.userOf(List.of(token.toString()));
                    if (user == null) return new AuthTokenResult(false, Map.of("message", "Unauthorized"));
                    for (JsonElement id : user.getAsJsonArray("instances")) client.joinRoom(id.getAsString());
                    return AuthTokenResult.AuthTokenResultSuccess;
                }
            });
            socket.start();
            http = HttpServer.create(new InetSocketAddress(local, restPortWanted), 0);
        } catch (IOException | RuntimeException e) {
            stop();
            throw e instanceof IOException ? new UncheckedIOException((IOException) e) : (RuntimeException) e;
        }
        ObjectMapper mapper = new ObjectMapper();
        store = new ChatStore("http://127.0.0.1:" + http.getAddress().getPort() + "/", getSocketUrl(),
                (instanceId, payload) -> {
                    try {
                        socket.getRoomOperations(instanceId).sendEvent("new-message",
                                mapper.readValue(gson.toJson(payload), Map.class));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                });
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdown();
        if (socket != null) socket.stop();
    }

    public String getApiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public String getSocketUrl() {
        return "http://127.0.0.1:" + socketPort;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] data;
                String type;
                synchronized (store) {
                    String key = path.substring("/files/".length());
                    data = store.file(key);
                    type = store.fileType(key);
                    if (type == null) type = URLConnection.guessContentTypeFromName(key);
                }
                if (data == null) {
                    reply(ex, 404, error("File not found"));
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                ex.sendResponseHeaders(200, data.length);
                ex.getResponseBody().write(data);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Object result;
            int code = 200;
            try {
                synchronized (store) {
                    result = route(ex, path.startsWith("/api/") ? path.substring(5) : null, body);
                }
            } catch (ChatStore.Fail f) {
                code = f.code;
                result = error(f.getMessage());
            } catch (RuntimeException e) {
                code = 400;
                result = error("Bad request: " + e);
            }
            reply(ex, code, result);
        }
    }

    private Object route(HttpExchange ex, String path, byte[] raw) {
        String call = ex.getRequestMethod() + " " + path;
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = raw.length > 0 && contentType != null && contentType.contains("json")
                ? JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        switch (call) {
            case "POST auth/login":
                return store.login(body);
            case "POST auth/refresh_token":
                return store.refresh(body);
            case "POST ":
                // UserCalls.updateToken posts the OneSignal ids to the base URL itself, also at the
                // app's start before anyone has logged in: they are kept for a logged-in agent.
                JsonObject agent = store.userOf(ex.getRequestHeaders().get("Authorization"));
                if (agent != null) {
                    agent.addProperty("onesignal_id", String.valueOf(ChatStore.str(body, "onsignal_id")));
                    agent.addProperty("onesignal_token", String.valueOf(ChatStore.str(body, "onesignal_token")));
                }
                return Map.of("status", "success");
            default:
                break;
        }
        List<String> authorizations = ex.getRequestHeaders().get("Authorization");
        JsonObject user = store.userOf(authorizations);
        if (user == null) throw new ChatStore.Fail(401, "Unauthorized");
        String instanceId = q.get("instanceId");
        switch (call) {
            case "POST auth/logout":
                return store.logout(authorizations);
            case "GET user":
                return store.userReply(user);
            case "GET user/onlineUser":
                return store.agents(user, instanceId);
            case "GET status":
                return store.statuses();
            case "GET speedMessage":
                return store.speedMessages(user, instanceId);
            case "GET instance/getContacts":
                return store.contactsPage(user, instanceId, Integer.parseInt(q.getOrDefault("page", "1")),
                        Integer.parseInt(q.getOrDefault("pageSize", "10")));
            case "GET search":
                return store.search(user, instanceId, q.getOrDefault("searchContent", ""));
            case "GET get-by-agent":
                return store.byAgent(user, instanceId, q.get("agentId"));
            case "GET get-by-status":
                return store.byStatus(user, instanceId, q.get("statusId"));
            case "GET contact/getMessages":
                return store.messages(user, instanceId, q.get("contactId"), Integer.parseInt(q.getOrDefault("page", "1")),
                        Integer.parseInt(q.getOrDefault("pageSize", "20")));
            case "GET contact/syncContactMessages":
                return Map.of("status", "success",
                        "messageCount", store.messageCount(user, instanceId, q.get("contactId")));
            case "POST contact/changeStatus":
                store.changeStatus(user, instanceId, q.get("contactId"), q.get("statusId"));
                return Map.of("status", "success");
            case "POST contact/archiveOrUnArchive":
                store.contact(user, instanceId, q.get("contactId"))
                        .addProperty("isArchived", Boolean.parseBoolean(q.get("archive")));
                return true;
            case "POST contact/blockOrUnBlock":
                store.contact(user, instanceId, q.get("contactId"))
                        .addProperty("isBlocked", Boolean.parseBoolean(q.get("block")));
                return true;
            case "POST contact/transferContact":
                store.transfer(user, instanceId, q.get("contactId"), q.get("agentId"));
                return Map.of("status", "success");
            case "POST contact/updateContact":
                store.update(user, instanceId, q.get("contactId"), body);
                return Map.of("status", "success");
            case "POST message/sendMessage":
                return store.send(user, store.contact(user, instanceId, q.get("contactId")), body);
            case "POST message/sendNewMessage":
                return store.send(user, store.contactByPhone(user, instanceId, q.getOrDefault("phone", "")), body);
            case "POST message/uploadMultiFile":
                return upload(user, store.contact(user, instanceId, q.get("contactId")), contentType, raw);
            default:
                throw new ChatStore.Fail(404, "No such endpoint: " + call);
        }
    }

    /** multipart/form-data: a "caption" part and file parts (any part with a file name). */
    private List<JsonObject> upload(JsonObject user, JsonObject contact, String contentType, byte[] raw) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String caption = null;
        List<String[]> files = new ArrayList<>();
        for (int i = all.indexOf(boundary); i >= 0 && !all.startsWith("--", i + boundary.length()); ) {
            int start = all.indexOf("\r\n", i) + 2;
            int next = all.indexOf("\r\n" + boundary, start);
            int split = all.indexOf("\r\n\r\n", start);
            String head = all.substring(start, split);
            String data = all.substring(split + 4, next);
            String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String type = head.matches("(?is).*content-type:.*")
                        ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1").trim() : null;
                if (type == null || type.equals("application/octet-stream")) {
                    type = URLConnection.guessContentTypeFromName(fileName);
                }
                files.add(new String[]{fileName, type == null ? "application/octet-stream" : type, data});
            } else if (name.equals("caption")) {
                caption = new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            i = next + 2;
        }
        if (files.isEmpty()) throw new ChatStore.Fail(400, "No file sent");
        List<JsonObject> replies = new ArrayList<>();
        for (String[] f : files) {
            replies.add(store.upload(user, contact, f[0], f[1], f[2].getBytes(StandardCharsets.ISO_8859_1), caption));
        }
        return replies;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static Map<String, String> error(String message) {
        return Map.of("error", message, "message", message);
    }

    private void reply(HttpExchange ex, int code, Object result) throws IOException {
        byte[] out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
    }

    public static void main(String[] args) {
        int port = 0, socketPort = 0;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--socket-port")) socketPort = Integer.parseInt(args[i + 1]);
        }
        ChatStubServer server = new ChatStubServer(port, socketPort);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Chat stand-in REST API: " + server.getApiUrl());
        System.out.println("Chat stand-in socket:   " + server.getSocketUrl());
        synchronized (server.store) {
            server.store.printLogins();
        }
    }
}
