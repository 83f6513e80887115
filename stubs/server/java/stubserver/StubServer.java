/*
 * Stand-in for every server the app talks to: the Spotiz backend (retrofit/Api.kt under
 * https://api.spotiz.example/api/), the help-desk API, Google's OAuth token, geocode, distance
 * matrix and directions endpoints, and the two public charging-station APIs (api3.geo.admin.ch,
 * parisdata.opendatasoft.com). In memory, seeded from stubserver.json. The app reaches it when the
 * system property spotiz.server names it (RetrofitClient.localUrl keeps the path and sends the
 * original host in X-Original-Host). This file: HTTP plumbing, routing, request parsing, the
 * backend envelope, the shared store.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers HTTP requests from an in-memory copy of JSON seed data. start binds a JDK HttpServer,
 * and serve parses each exchange into a Req. Under one lock, dispatch then looks first in stored
 * files, then in routes keyed by original host plus path, then by path alone. Routes registered
 * through backend have their result wrapped in a responseCode/response/responseMsg envelope sent
 * with HTTP 200, and a Fail becomes its code and message; a handler that returns a Reply skips the
 * envelope. The accessors for tests take the same lock and hand out deep copies, and reset puts a
 * freshly seeded server on the same listener.
 */
public class StubServer {

    /** One endpoint. A backend handler's result goes out as the envelope's response. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer sent as it is (the outside APIs, files). */
    public record Reply(int status, String type, byte[] body) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A refused backend request: envelope code 401.0, 403.0, ... with the message. */
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file part of a multipart request. */
    public record Part(String filename, byte[] bytes) {}

    public static class Req {
        public String method, path, host;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, List<Part>> files = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        public JsonObject user;
        String auth;

        public String q(String key) {
            return query.getOrDefault(key, "");
        }

        public String s(String key) {
            return str(body, key);
        }

        public String bearer() {
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final String DATA = "stubserver.json";

    final Map<String, Handler> routes = new HashMap<>();
    final JsonObject data;
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, String> mails = new HashMap<>();
    final Map<String, byte[]> storage = new HashMap<>();
    private final Object lock = new Object();
    private HttpServer http;
    private ExecutorService pool;

    StubServer(JsonObject data) {
        this.data = data;
        Account.install(this);
        HelpDesk.install(this);
        Outside.install(this);
        Dashboard.install(this);
        Spots.install(this);
        Bookings.install(this);
        Community.install(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(loadData());
        // Listens only on loopback and over plain HTTP, while the public Google and
        // charging-station APIs it answers for are served over HTTPS.
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    /** The same server started over from its seed data, on the same port: the running one stops answering. */
    public StubServer reset() throws IOException {
        StubServer fresh = new StubServer(loadData());
        fresh.http = http;
        fresh.pool = pool;
        http.removeContext("/");
        http.createContext("/", fresh::serve);
        return fresh;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Stub server on http://127.0.0.1:" + s.port()
                + " (run the app with -Dspotiz.server=http://127.0.0.1:" + s.port() + ")");
    }

    /** The last mail "sent" to this address (verification codes, new passwords), or null. */
    public String lastMail(String email) {
        synchronized (lock) {
            return mails.get(email.toLowerCase());
        }
    }

    /** What the server holds for the user with this email (a copy), or null. */
    public JsonObject user(String email) {
        synchronized (lock) {
            JsonObject u = Account.byEmail(this, email);
            return u == null ? null : u.deepCopy();
        }
    }

    /** What the server holds in one of its lists ("bookings", "payments", ...), a copy. */
    public JsonArray held(String key) {
        synchronized (lock) {
            return list(key).deepCopy();
        }
    }

    /** A release of the app for the platform ("android", "ios") published on the backend, forced or not (globalsettings' appinfo). */
    public void release(String platform, int versionCode, boolean force) {
        synchronized (lock) {
            data.getAsJsonObject("appinfo").add(platform, obj("version", String.valueOf(versionCode), "force_update", force));
        }
    }

    static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/" + DATA);
        if (in == null) {
            in = Files.newInputStream(Paths.get(System.getProperty("stubserver.data",
                    "stubs/server/data/" + DATA)));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** A backend path under /api/; auth routes answer 401.0 unless the bearer token is a user's. */
    void backend(String name, boolean auth, Handler h) {
        routes.put("/api/" + name, r -> {
            if (auth) {
                r.user = Account.byToken(this, r.bearer());
                if (r.user == null) throw new Fail(401, "Unauthenticated");
            }
            return h.handle(r);
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = parse(ex);
            synchronized (lock) {
                reply = dispatch(r);
            }
        } catch (Exception e) {
            reply = Reply.json(500, obj("error", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        ex.getResponseBody().write(reply.body());
        ex.close();
    }

    private Reply dispatch(Req r) throws Exception {
        byte[] file = storage.get(r.path);
        if (file != null) return new Reply(200, "application/octet-stream", file);
        Handler h = routes.get(r.host + r.path);
        if (h == null) h = routes.get(r.path);
        if (h == null) {
            return Reply.json(404, obj("error", "No route for " + r.method + " " + r.host + r.path));
        }
        Object out;
        double code = 200;
        String msg = "Success";
        try {
            out = h.handle(r);
            if (out instanceof Reply reply) return reply;
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
            out = "";
        }
        return Reply.json(200, obj("responseCode", code, "response", out, "responseMsg", msg));
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        String host = ex.getRequestHeaders().getFirst("X-Original-Host");
        r.host = host == null ? "" : host.toLowerCase();
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery(), r.query);
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (bytes.length == 0) return r;
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            multipart(bytes, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> f = new LinkedHashMap<>();
            form(text, f);
            f.forEach(r.body::addProperty);
        } else if (text.trim().startsWith("{")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Text parts become body fields, parts with a filename become files. */
    private static void multipart(byte[] bytes, String boundary, Req r) {
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] raw = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                r.files.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(new Part(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), raw));
            } else {
                r.body.addProperty(name, new String(raw, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- helpers shared by the endpoint files ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON object of key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The given keys of o. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k));
        return out;
    }

    static double num(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    int nextId(Iterable<JsonObject> items) {
        int max = 0;
        for (JsonObject o : items) max = Math.max(max, (int) num(str(o, "id"), 0));
        return max + 1;
    }

    static String token(int length) {
        StringBuilder b = new StringBuilder();
        while (b.length() < length) b.append(Integer.toHexString(RANDOM.nextInt(16)));
        return b.toString();
    }

    void mail(String email, String text) {
        mails.put(email.toLowerCase(), text);
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
