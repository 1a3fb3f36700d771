// Stand-in for the alarm cloud, which can't be had here: one plain HTTP server on 127.0.0.1 that answers the
// endpoints list (/env, /server_locations), OAuth (/oauth/token, /oauth/revoke), the cloud REST API the app's
// Retrofit and Ktor clients call, the factory API (firmware releases, program-option collections), the Z-Wave
// device database, the URL shortener and the maps time zones, plus the web sockets (WebSocketServer). It keeps what the app sends in
// memory and answers from it; vendor catalogue data (apps, firmware, collections, device database) comes from a
// JSON file (stubs/cloud/catalog.json).
package com.fenletor.stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CloudStandIn {

    public static final String CLIENT_ID = "mezzo-android";
    public static final String CLIENT_SECRET = "stand-in-client-secret";
    /** The token the app sends as "Authorization: Token ..." to the factory API and the Z-Wave database. */
    public static final String ZWAVE_API_TOKEN = "stand-in-zwave-api-token";
    private static final String[] SERVER_NAMES = {"mezzo", "validation", "smartlink"};
    private static final int BACKUPS_PAGE_SIZE = 10;
    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final DateTimeFormatter DEVICE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx");
    private static final DateTimeFormatter DST_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1);
    private final HttpServer server;
    private final WebSocketServer sockets;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cloud-stand-in-timer");
        t.setDaemon(true);
        return t;
    });
    private final JsonObject catalog;
    private final List<Route> routes = new ArrayList<>();

    // state, guarded by this
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, Hub> hubs = new LinkedHashMap<>();
    private final Map<Long, UserRequest> userRequests = new LinkedHashMap<>();
    private final Map<String, long[]> resetCodes = new HashMap<>(); // request id -> {user id, code}
    private final Map<String, JsonObject> mobileDevices = new LinkedHashMap<>();
    private final Map<String, String> shortUrls = new HashMap<>();
    private final List<WebSocketServer.Connection> cableConnections = new CopyOnWriteArrayList<>();
    private final List<WebSocketServer.Connection> unitConnections = new CopyOnWriteArrayList<>();
    /** The frames that the /unit relay has handed on between a hub and its apps. */
    private final AtomicLong relayed = new AtomicLong();

    public CloudStandIn(int port) throws IOException {
        this(port, 0, defaultCatalog());
    }

    /** port and webSocketPort: 0 for ephemeral ones; catalog: the vendor data file, null for none. */
    public CloudStandIn(int port, int webSocketPort, Path catalog) throws IOException {
        this.catalog = catalog != null && Files.isRegularFile(catalog)
                ? JsonParser.parseString(Files.readString(catalog)).getAsJsonObject() : new JsonObject();
        defineRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        sockets = new WebSocketServer(webSocketPort, new Sockets());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : (port == 0 ? 0 : port + 1);
        Path catalog = args.length > 2 ? Paths.get(args[2]) : defaultCatalog();
        CloudStandIn cloud = new CloudStandIn(port, wsPort, catalog);
        System.out.println("cloud stand-in: " + cloud.url() + " (endpoints base), web sockets " + cloud.webSocketUrl()
                + ", client " + CLIENT_ID + "/" + CLIENT_SECRET + ", zwave api token " + ZWAVE_API_TOKEN);
    }

    private static Path defaultCatalog() {
        for (Path p : new Path[]{Paths.get("stubs/cloud/catalog.json"), Paths.get("../stubs/cloud/catalog.json")}) {
            if (Files.isRegularFile(p)) return p;
        }
        return null;
    }

    /** The vendor catalogue it serves, which the vendor may change while it runs (an account kind's app config). */
    public JsonObject catalog() {
        return catalog;
    }

    /** The address that stands for every https cloud host: endpoints, API, factory, Z-Wave database, shortener. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String webSocketUrl() {
        return "ws://127.0.0.1:" + sockets.port();
    }

    public long relayedFrames() {
        return relayed.get();
    }

    public void stop() {
        server.stop(0);
        sockets.stop();
        timer.shutdownNow();
    }

    // ---------------------------------------------------------------- model

    private static final class User {
        long id;
        String password;
        JsonObject profile = new JsonObject();
        String currentSerial;
        final Map<Long, JsonObject> contacts = new LinkedHashMap<>();
        JsonObject notificationSettings;
        Integer cameraAppId;
    }

    private static final class Session {
        String accessToken;
        String refreshToken;
        Long userId;
        String scope;
    }

    private static final class Hub {
        String serial;
        String unitToken;
        long creatorId;
        final JsonObject info = new JsonObject();
        final List<String> homeWifi = new ArrayList<>();
        final Map<Long, JsonObject> unitUsers = new LinkedHashMap<>(); // sphere user id -> unit user
        final Map<Long, JsonObject> scenes = new LinkedHashMap<>();
        final Map<Long, JsonObject> webActions = new LinkedHashMap<>();
        final Map<Long, JsonObject> timers = new LinkedHashMap<>();
        final Map<Long, JsonObject> zwave = new LinkedHashMap<>();
        final Map<Long, JsonObject> twr = new LinkedHashMap<>();
        final Map<Long, JsonObject> geofences = new LinkedHashMap<>();
        final Map<Long, String> rooms = new LinkedHashMap<>();
        final Map<Long, String> groups = new LinkedHashMap<>();
        final Map<String, JsonArray> sorts = new HashMap<>();
        final Map<Long, Object[]> backups = new LinkedHashMap<>(); // id -> {created at, bytes}
        LocalDateTime deviceTime;
        ZoneOffset deviceOffset = ZoneOffset.UTC;
        Instant deviceTimeSetAt;
        boolean automaticTime = true;
        boolean syncRequired;
        Instant energyResetAt;
    }

    private static final class UserRequest {
        long id;
        long userId;
        String serial;
        String status = "sent";
        String grantedRole;
        Long approvedBy;
        Long unitUserNumber;
        String mobileDeviceId;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private interface Action {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Action action;

        Route(String method, String template, Action action) {
            this.method = method;
            this.action = action;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    /** An answer other than 200 with a JSON body. */
    private static final class Reply {
        final int status;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A refused request: answered with its status and {"error":{"code","message"}}, the shape the app reads. */
    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final class Call {
        final HttpExchange exchange;
        final String path;
        final Map<String, String> query;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        private JsonObject json;

        Call(HttpExchange exchange, String path, byte[] body) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        String optional(String name) {
            String value = query.get(name);
            if (value == null) value = form().get(name);
            if (value == null && json().has(name) && json().get(name).isJsonPrimitive()) value = json().get(name).getAsString();
            return value;
        }

        String required(String name) {
            String value = optional(name);
            if (value == null) throw new Refused(400, name + " is missing");
            return value;
        }

        long number(String value) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException | NullPointerException e) {
                throw new Refused(400, "not a number: " + value);
            }
        }

        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String type = header("Content-Type");
                if (body.length > 0 && (type == null || type.contains("json"))) {
                    try {
                        JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                        if (parsed.isJsonObject()) json = parsed.getAsJsonObject();
                    } catch (RuntimeException e) {
                        throw new Refused(400, "malformed JSON");
                    }
                }
            }
            return json;
        }

        Map<String, String> form() {
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                return parseQuery(new String(body, StandardCharsets.UTF_8));
            }
            return Map.of();
        }

        /** The session of the bearer: Access-Token header, "Authorization: Bearer", or ?access_token. */
        Session session() {
            String token = header("Access-Token");
            String authorization = header("Authorization");
            if (token == null && authorization != null && authorization.startsWith("Bearer ")) token = authorization.substring(7).trim();
            if (token == null) token = query.get("access_token");
            Session session = token == null ? null : sessions.get(token);
            if (session == null) throw new Refused(401, "Invalid access token");
            return session;
        }

        User user() {
            Session session = session();
            User user = session.userId == null ? null : users.get(session.userId);
            if (user == null) throw new Refused(401, "This action needs a signed-in user");
            return user;
        }

        /** The hub the signed-in user uses now (PATCH unit_devices/use), to which hub-bound data belongs. */
        Hub hub() {
            User user = user();
            Hub hub = user.currentSerial == null ? null : hubs.get(user.currentSerial);
            if (hub == null) throw new Refused(404, "No hub is in use");
            return hub;
        }

        /** The factory API and the Z-Wave database take "Authorization: Token <api token>" (or a user's bearer). */
        void requireApiToken() {
            String authorization = header("Authorization");
            String token = authorization == null ? null : authorization.substring(authorization.indexOf(' ') + 1).trim();
            if (token == null || !(token.equals(ZWAVE_API_TOKEN) || sessions.containsKey(token))) {
                throw new Refused(401, "Invalid API token");
            }
        }
    }

    private void on(String method, String template, Action action) {
        routes.add(new Route(method, template, action));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            String path = exchange.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Call call = new Call(exchange, path, in.readAllBytes());
            reply = dispatch(exchange.getRequestMethod(), call);
        } catch (Refused r) {
            reply = error(r.status, r.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().putIfAbsent("Content-Type", List.of("application/json; charset=utf-8"));
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        boolean empty = reply.body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(String method, Call call) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            for (int i = 0; i < route.names.size(); i++) {
                call.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            Object result;
            synchronized (this) {
                result = route.action.handle(call);
            }
            if (result instanceof Reply) return (Reply) result;
            JsonElement body = result == null ? new JsonObject() : (JsonElement) result;
            return new Reply(200, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        return error(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + method + " " + call.path);
    }

    private Reply error(int status, String message) {
        JsonObject error = obj("code", status, "message", message);
        return new Reply(status, gson.toJson(obj("error", error)).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    /** Copies the non-null members of from into to. */
    private static void merge(JsonObject to, JsonObject from) {
        if (from == null) return;
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull()) to.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(API_DATE);
    }

    private static boolean bool(String value) {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    // ---------------------------------------------------------------- routes

    private void defineRoutes() {
        endpointsAndAuth();
        sphereUsers();
        unitDevices();
        userRequestRoutes();
        userData();
        hubData();
        factoryAndDatabases();
        // literal paths before those with {parameters}, so /unit_devices/time_get is not taken for a unit token
        routes.sort(java.util.Comparator.comparingInt(r -> r.names.size()));
    }

    private void endpointsAndAuth() {
        on("GET", "/env", c -> obj("version", "1"));
        on("GET", "/server_locations/{name}.json", c -> {
            String name = c.param("name");
            if (!List.of(SERVER_NAMES).contains(name)) throw new Refused(404, "Unknown server " + name);
            String ws = webSocketUrl();
            return obj("name", name, "api_url", url(), "admin_url", url(), "web_url", url(), "unit_url", url(),
                    "unit_tcp_ip", "127.0.0.1", "unit_tcp_port", sockets.port(), "unit_udp_ip", "127.0.0.1",
                    "unit_udp_port", sockets.port(), "unit_tcp_domain", "127.0.0.1", "unit_udp_domain", "127.0.0.1",
                    "unit_web_socket", ws + "/unit", "cloud_web_socket", ws + "/cable",
                    "client_id", CLIENT_ID, "secret", CLIENT_SECRET);
        });
        on("POST", "/oauth/token", this::token);
        on("POST", "/oauth/revoke", c -> {
            Session session = sessions.remove(c.required("token"));
            if (session == null) session = refreshTokens.get(c.optional("token"));
            if (session != null) {
                sessions.remove(session.accessToken);
                refreshTokens.remove(session.refreshToken);
            }
            return null;
        });
    }

    private Object token(Call c) {
        String clientId = c.optional("client_id");
        String clientSecret = c.optional("client_secret");
        String basic = c.header("Authorization");
        if (clientId == null && basic != null && basic.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            clientId = pair[0];
            clientSecret = pair.length > 1 ? pair[1] : null;
        }
        if (!CLIENT_ID.equals(clientId) || !CLIENT_SECRET.equals(clientSecret)) throw new Refused(401, "Invalid client");
        String grant = c.required("grant_type");
        Long userId;
        String scope = c.optional("scope");
        switch (grant) {
            case "password": {
                User user = userByEmail(c.required("username"));
                if (user == null || !user.password.equals(c.required("password"))) throw new Refused(401, "Invalid email or password");
                userId = user.id;
                if (scope == null) scope = "user";
                break;
            }
            case "client_credentials":
                userId = null;
                if (scope == null) scope = "public";
                break;
            case "refresh_token": {
                Session old = refreshTokens.remove(c.required("refresh_token"));
                if (old == null) throw new Refused(401, "Invalid refresh token");
                sessions.remove(old.accessToken);
                userId = old.userId;
                scope = old.scope;
                break;
            }
            default:
                throw new Refused(400, "Unsupported grant type " + grant);
        }
        Session session = new Session();
        session.accessToken = newToken();
        session.refreshToken = newToken();
        session.userId = userId;
        session.scope = scope;
        sessions.put(session.accessToken, session);
        refreshTokens.put(session.refreshToken, session);
        return obj("access_token", session.accessToken, "token_type", "Bearer", "expires_in", 259200,
                "refresh_token", session.refreshToken, "scope", scope, "created_at", Instant.now().getEpochSecond());
    }

    private User userByEmail(String email) {
        for (User u : users.values()) {
            if (str(u.profile, "email", "").equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    // ---- sphere users

    private JsonObject sphereUserJson(User user) {
        return sphereUserJson(user, user.currentSerial == null ? null : hubs.get(user.currentSerial));
    }

    /** The user with their role on the given hub. */
    private JsonObject sphereUserJson(User user, Hub hub) {
        JsonObject o = user.profile.deepCopy();
        o.addProperty("id", user.id);
        JsonObject unitUser = hub == null ? null : hub.unitUsers.get(user.id);
        o.addProperty("user_type", unitUser == null ? "unknown" : str(unitUser, "role", "unknown"));
        if (unitUser != null) o.addProperty("unit_user_id", unitUser.get("number").getAsLong());
        return o;
    }

    private void sphereUsers() {
        on("POST", "/api/v4/sphere_users", c -> {
            c.session();
            JsonObject body = c.json().has("sphere_user") ? c.json().getAsJsonObject("sphere_user") : c.json();
            String email = str(body, "email", "").trim();
            String password = str(body, "password", "");
            if (email.isEmpty() || !email.contains("@")) throw new Refused(400, "Email is invalid");
            if (password.length() < 6) throw new Refused(400, "Password is too short (minimum is 6 characters)");
            if (userByEmail(email) != null) throw new Refused(400, "Email has already been taken");
            User user = new User();
            user.id = ids.getAndIncrement();
            user.password = password;
            for (String key : new String[]{"preferred_name", "first_name", "last_name", "middle_name", "phone_number", "email"}) {
                user.profile.addProperty(key, str(body, key, ""));
            }
            user.profile.add("avatar", JsonNull.INSTANCE);
            users.put(user.id, user);
            return obj("sphere_user", sphereUserJson(user));
        });
        on("GET", "/api/v4/sphere_users/who_am_i", c -> obj("sphere_user", sphereUserJson(c.user())));
        on("POST", "/api/v4/sphere_users/warning_link", c -> {
            System.out.println("cloud stand-in: confirmation e-mail sent to " + str(c.user().profile, "email", ""));
            return null;
        });
        on("DELETE", "/api/v4/sphere_users", c -> {
            User user = c.user();
            users.remove(user.id);
            sessions.values().removeIf(s -> user.id == (s.userId == null ? -1 : s.userId));
            refreshTokens.values().removeIf(s -> user.id == (s.userId == null ? -1 : s.userId));
            for (Hub hub : hubs.values()) hub.unitUsers.remove(user.id);
            hubs.values().removeIf(h -> h.creatorId == user.id && h.unitUsers.isEmpty());
            userRequests.values().removeIf(r -> r.userId == user.id);
            return null;
        });
        // the users of the hub in use, and each one's profile, password and PIN on it
        on("GET", "/api/v4/sphere_users", c -> {
            Hub hub = c.hub();
            List<JsonObject> list = new ArrayList<>();
            for (Long id : hub.unitUsers.keySet()) if (users.containsKey(id)) list.add(sphereUserJson(users.get(id), hub));
            return obj("sphere_users", array(list));
        });
        on("PUT", "/api/v4/sphere_users/{id}", c -> {
            User user = hubUser(c, c.param("id"));
            for (String key : new String[]{"preferred_name", "first_name", "last_name", "middle_name", "phone_number", "email"}) {
                if (c.optional(key) != null) user.profile.addProperty(key, c.optional(key));
            }
            return obj("sphere_user", sphereUserJson(user, c.hub()));
        });
        on("POST", "/api/v4/sphere_users/{id}/change_password", c -> {
            User user = hubUser(c, c.param("id"));
            if (user.id == c.user().id && !user.password.equals(c.optional("old_password"))) throw new Refused(400, "Old password is wrong");
            String password = c.required("password");
            if (password.length() < 6) throw new Refused(400, "Password is too short (minimum is 6 characters)");
            user.password = password;
            return obj("result", "success");
        });
        on("GET", "/api/v4/sphere_users/{id}/pin", c -> obj("pin", str(c.hub().unitUsers.get(hubUser(c, c.param("id")).id), "code", "")));
        on("PUT", "/api/v4/sphere_users/{id}/pin", c -> {
            c.hub().unitUsers.get(hubUser(c, c.param("id")).id).addProperty("code", c.required("pin"));
            return null;
        });
        on("PUT", "/api/v4/users/{number}", c -> {
            User user = hubUser(c, c.required("sphere_user_id"));
            if (!isHubAdmin(c.hub(), c.user())) throw new Refused(403, "Only the hub's admins change roles");
            JsonObject unitUser = c.hub().unitUsers.get(user.id);
            unitUser.addProperty("role", c.required("role").toLowerCase(Locale.ROOT));
            return obj("unit_user", obj("name", str(unitUser, "name", ""), "number", unitUser.get("number").getAsLong(),
                    "role", str(unitUser, "role", ""), "code", Long.parseLong(str(unitUser, "code", "0"))));
        });
        on("DELETE", "/api/v4/users/{number}", c -> {
            User user = hubUser(c, c.required("sphere_user_id"));
            if (!isHubAdmin(c.hub(), c.user())) throw new Refused(403, "Only the hub's admins remove users");
            c.hub().unitUsers.remove(user.id);
            return null;
        });
        on("POST", "/api/v4/sphere_users/reset_password", c -> {
            c.session();
            User user = userByEmail(c.required("email"));
            if (user == null) throw new Refused(404, "Sphere User has not found");
            String requestId = newToken();
            long code = 1000 + random.nextInt(9000); // the app takes a four-digit code
            resetCodes.put(requestId, new long[]{user.id, code});
            System.out.println("cloud stand-in: password reset code for " + str(user.profile, "email", "") + ": " + code);
            return obj("id", requestId);
        });
        on("POST", "/api/v4/sphere_users/check_reset_code", c -> {
            c.session();
            resetRequest(c);
            return null;
        });
        on("POST", "/api/v4/sphere_users/change_password_by_reset_code", c -> {
            c.session();
            long[] request = resetRequest(c);
            String password = str(c.json(), "password", ""); // in the JSON body, never in the URL
            if (password.length() < 6) throw new Refused(400, "Password is too short (minimum is 6 characters)");
            users.get(request[0]).password = password;
            resetCodes.remove(c.optional("request_id"));
            return null;
        });
    }

    /** A user of the hub in use: the caller, or any of them for the hub's admins. */
    private User hubUser(Call c, String id) {
        User user = users.get(c.number(id));
        if (user == null || !c.hub().unitUsers.containsKey(user.id)) throw new Refused(404, "Unknown user " + id);
        if (user.id != c.user().id && !isHubAdmin(c.hub(), c.user())) throw new Refused(403, "Not your account");
        return user;
    }

    private long[] resetRequest(Call c) {
        long[] request = resetCodes.get(c.required("request_id"));
        if (request == null || !String.valueOf(request[1]).equals(c.required("code").trim())) throw new Refused(400, "Invalid Reset Code");
        return request;
    }

    // ---- hubs (unit devices) and the setup wizard

    private Hub hubBySerial(String serial) {
        Hub hub = hubs.get(serial);
        if (hub == null) throw new Refused(404, "Unknown hub " + serial);
        return hub;
    }

    private JsonObject unitDeviceJson(Hub hub, User user) {
        JsonObject o = hub.info.deepCopy();
        o.addProperty("creator_id", String.valueOf(hub.creatorId));
        o.addProperty("serial_number", hub.serial);
        o.add("home_wifi_ssids", gson.toJsonTree(hub.homeWifi));
        o.addProperty("token", hub.unitToken);
        o.add("unit_user", user == null || !hub.unitUsers.containsKey(user.id) ? JsonNull.INSTANCE : hub.unitUsers.get(user.id));
        return o;
    }

    private JsonObject addUnitUser(Hub hub, long userId, String name, String role, String code, Long number) {
        long next = 1;
        for (JsonObject u : hub.unitUsers.values()) next = Math.max(next, u.get("number").getAsLong() + 1);
        if (code == null) code = String.format("%04d", random.nextInt(10000));
        JsonObject unitUser = obj("number", number != null ? number : next, "name", name, "role", role, "code", code);
        hub.unitUsers.put(userId, unitUser);
        return unitUser;
    }

    private void unitDevices() {
        String base = "/api/v4/unit_devices";
        on("POST", base, c -> {
            User user = c.user();
            String serial = c.required("serial_number");
            if (hubs.containsKey(serial)) throw new Refused(400, "Hub " + serial + " is already registered");
            Hub hub = new Hub();
            hub.serial = serial;
            hub.creatorId = user.id;
            hub.unitToken = newToken();
            hub.info.addProperty("ssid", str(c.json(), "ssid", ""));
            hub.info.addProperty("name", "Hub " + serial);
            hub.info.addProperty("latitude", 0.0);
            hub.info.addProperty("longitude", 0.0);
            hub.info.addProperty("time_sync_enabled", true);
            hub.info.addProperty("location_sync_enabled", true);
            hub.info.addProperty("activation", "not_activated");
            hub.info.addProperty("wizard_status", "unit_device_created");
            hub.info.addProperty("firmware_version", str(c.json(), "firmware_version", ""));
            hub.info.addProperty("language_code", "en");
            String homeWifi = str(c.json(), "home_wifi_ssid", null);
            if (homeWifi != null) hub.homeWifi.add(homeWifi);
            hubs.put(serial, hub);
            // the wizard's next calls (location, admin) are about the hub being set up
            user.currentSerial = serial;
            return obj("unit_device", unitDeviceJson(hub, user));
        });
        on("GET", base, c -> {
            User user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (Hub hub : hubs.values()) if (hub.unitUsers.containsKey(user.id)) list.add(unitDeviceJson(hub, user));
            return obj("unit_devices", array(list));
        });
        on("GET", base + "/index/devices_with_creator_id", c -> {
            User user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (Hub hub : hubs.values()) {
                if (hub.creatorId == user.id && !hub.unitUsers.containsKey(user.id)) list.add(unitDeviceJson(hub, user));
            }
            return obj("unit_devices", array(list));
        });
        on("GET", base + "/wizard_check", c -> {
            User user = c.user();
            Hub hub = hubs.get(c.required("serial_number"));
            String result;
            if (hub == null) result = "no_unit_device";
            else if (hub.unitUsers.containsKey(user.id)) result = "sphere_user_exists";
            else if (hub.unitUsers.values().stream().noneMatch(u -> "admin".equals(str(u, "role", "")))) result = "provision_admin";
            else result = "empty";
            return obj("result", result);
        });
        on("GET", base + "/wizard_status/{serial_number}", c -> {
            c.user();
            Hub hub = hubs.get(c.param("serial_number"));
            if (hub == null) return obj("is_exist", false, "wizard_status", null);
            return obj("is_exist", !hub.unitUsers.isEmpty(), "wizard_status", str(hub.info, "wizard_status", null));
        });
        on("DELETE", base, c -> {
            User user = c.user();
            Hub hub = hubBySerial(c.required("serial"));
            hub.unitUsers.remove(user.id);
            if (hub.creatorId == user.id && hub.unitUsers.isEmpty()) hubs.remove(hub.serial);
            if (hub.serial.equals(user.currentSerial)) user.currentSerial = null;
            return null;
        });
        on("POST", base + "/token", c -> {
            Hub hub = c.hub();
            hub.unitToken = newToken();
            return obj("unit_token", hub.unitToken);
        });
        on("GET", base + "/{unit_token}", c -> {
            User user = c.user();
            for (Hub hub : hubs.values()) if (hub.unitToken.equals(c.param("unit_token"))) return obj("unit_device", unitDeviceJson(hub, user));
            throw new Refused(404, "Unknown unit token");
        });
        on("PATCH", base, c -> {
            User user = c.user();
            String serial = c.optional("serial_number");
            Hub hub = serial != null ? hubBySerial(serial) : c.hub();
            if (hub.creatorId != user.id && !hub.unitUsers.containsKey(user.id)) throw new Refused(403, "Not a user of this hub");
            JsonObject device = c.json().getAsJsonObject("unit_device");
            JsonObject location = c.json().getAsJsonObject("time_location");
            String activation = str(device, "activation", null);
            if (device != null) {
                device = device.deepCopy();
                String homeWifi = str(device, "home_wifi_ssid", null);
                device.remove("home_wifi_ssid");
                if (homeWifi != null && !hub.homeWifi.contains(homeWifi)) hub.homeWifi.add(homeWifi);
                merge(hub.info, device);
            }
            if (location != null && location.has("latitude") && !location.get("latitude").isJsonNull()) {
                hub.info.addProperty("latitude", location.get("latitude").getAsDouble());
                hub.info.addProperty("longitude", location.get("longitude").getAsDouble());
                // the hub's time is told in the place's standard time, as its daylight saving reply gives it
                hub.deviceOffset = zoneAt(location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble()).getRules().getStandardOffset(Instant.now());
                if ("unit_device_created".equals(str(hub.info, "wizard_status", ""))) hub.info.addProperty("wizard_status", "location_set");
            }
            if ("waiting_online".equals(activation) || "activating".equals(activation)) scheduleActivation(hub.serial);
            return obj("unit_device", unitDeviceJson(hub, user));
        });
        on("PATCH", base + "/use", c -> {
            User user = c.user();
            Hub hub = hubBySerial(c.required("serial_number"));
            if (!hub.unitUsers.containsKey(user.id) && hub.creatorId != user.id) throw new Refused(403, "Not a user of this hub");
            user.currentSerial = hub.serial;
            return null;
        });
        on("PATCH", base + "/time_set", c -> {
            Hub hub = c.hub();
            String time = c.required("time");
            try {
                OffsetDateTime t = OffsetDateTime.parse(time);
                hub.deviceTime = t.toLocalDateTime();
                hub.deviceOffset = t.getOffset();
            } catch (RuntimeException e) {
                try {
                    hub.deviceTime = LocalDateTime.parse(time);
                } catch (RuntimeException e2) {
                    throw new Refused(400, "Bad time " + time);
                }
            }
            hub.deviceTimeSetAt = Instant.now();
            hub.automaticTime = bool(c.optional("automatic_time"));
            hub.syncRequired |= bool(c.optional("needs_sync_with_device"));
            return timeJson(hub);
        });
        on("GET", base + "/time_get", c -> timeJson(c.hub()));
        on("POST", base + "/home_wifi", c -> {
            Hub hub = c.hub();
            String ssid = c.required("home_wifi_ssid");
            if (!hub.homeWifi.contains(ssid)) hub.homeWifi.add(ssid);
            return null;
        });
        on("DELETE", base + "/home_wifi", c -> {
            if (!c.hub().homeWifi.remove(c.required("home_wifi_ssid"))) throw new Refused(404, "Unknown Wi-Fi network");
            return null;
        });
        on("GET", "/api/unit_devices/health", c -> {
            Hub hub = c.hub();
            int year = hubNow(hub).getYear();
            return obj("status", year < 2020 ? "invalid_year" : "ok");
        });
        on("POST", base + "/sign_in_provision", c -> {
            User user = c.user();
            Hub hub = hubBySerial(c.required("serial_number"));
            String code = c.required("code");
            Map.Entry<Long, JsonObject> match = hub.unitUsers.entrySet().stream()
                    .filter(e -> code.equals(str(e.getValue(), "code", null))).findFirst().orElse(null);
            if (match == null) throw new Refused(400, "Wrong user code");
            if (match.getKey() != user.id && users.containsKey(match.getKey())) throw new Refused(400, "This user code belongs to another account");
            JsonObject unitUser = match.getValue();
            hub.unitUsers.values().remove(unitUser);
            hub.unitUsers.put(user.id, unitUser);
            return null;
        });
        on("GET", base + "/language/{serial_number}", c -> {
            c.user();
            return obj("language_code", str(hubBySerial(c.param("serial_number")).info, "language_code", "en"));
        });
        on("GET", "/api/v4/unit_connects/{serial_number}", c -> {
            c.user();
            Hub hub = hubBySerial(c.param("serial_number"));
            boolean sameNetwork = str(hub.info, "ssid", "").equals(c.optional("ssid"));
            return obj("unit_device_connect", obj("ip", sameNetwork ? "127.0.0.1" : null, "port", null,
                    "serial_number", hub.serial, "ssid", str(hub.info, "ssid", null), "unit_token", hub.unitToken,
                    "online", "activated".equals(str(hub.info, "activation", ""))));
        });
        on("POST", "/api/v4/users/admin", c -> {
            User user = c.user();
            Hub hub = hubBySerial(c.required("serial_number"));
            if (hub.creatorId != user.id) throw new Refused(403, "Only the hub's creator sets its admin");
            if (hub.unitUsers.values().stream().anyMatch(u -> "admin".equals(str(u, "role", "")))) throw new Refused(400, "The hub has an admin");
            JsonObject sent = c.json().getAsJsonObject("unit_user");
            Long number = sent != null && sent.has("number") ? sent.get("number").getAsLong() : null;
            JsonObject unitUser = addUnitUser(hub, user.id, str(sent, "name", str(user.profile, "preferred_name", "Admin")),
                    "admin", str(sent, "code", null), number);
            hub.info.addProperty("wizard_status", "unit_admin_created");
            if (user.currentSerial == null) user.currentSerial = hub.serial;
            return unitUser;
        });
        on("POST", "/api/v4/devices/sync_all", c -> {
            c.hub().syncRequired = true;
            return null;
        });
    }

    private LocalDateTime hubNow(Hub hub) {
        if (hub.automaticTime || hub.deviceTime == null) return LocalDateTime.now(hub.deviceOffset);
        return hub.deviceTime.plus(Duration.between(hub.deviceTimeSetAt, Instant.now()));
    }

    private JsonObject timeJson(Hub hub) {
        return obj("device_time", hubNow(hub).atOffset(hub.deviceOffset).format(DEVICE_TIME), "automatic_time", hub.automaticTime);
    }

    /**
     * A hub set to wait for its first connection comes online once the app listens on its channel (or after 30 s):
     * activating, then activated, told over the socket.
     */
    private void scheduleActivation(String serial) {
        timer.schedule(() -> activateWhenListened(serial, 150), 300, TimeUnit.MILLISECONDS);
    }

    private void activateWhenListened(String serial, int triesLeft) {
        if (triesLeft > 0 && listeners(serial).isEmpty()) {
            timer.schedule(() -> activateWhenListened(serial, triesLeft - 1), 200, TimeUnit.MILLISECONDS);
            return;
        }
        setActivation(serial, "activating");
        timer.schedule(() -> setActivation(serial, "activated"), 1200, TimeUnit.MILLISECONDS);
    }

    private void setActivation(String serial, String status) {
        synchronized (this) {
            Hub hub = hubs.get(serial);
            // a hub that the app set back to not activated (or that is activated already) stays so
            String current = hub == null ? "" : str(hub.info, "activation", "");
            if (!current.equals("waiting_online") && !current.equals("activating")) return;
            hub.info.addProperty("activation", status);
        }
        JsonObject message = obj("activation", status, "serial_number", serial);
        for (WebSocketServer.Connection connection : listeners(serial)) {
            connection.sendText(gson.toJson(obj("identifier", connection.attributes.get("WizardCompletionChannel"), "message", message)));
        }
    }

    /** The socket connections of the hub's users that listen on their WizardCompletionChannel. */
    private List<WebSocketServer.Connection> listeners(String serial) {
        List<Long> userIds;
        synchronized (this) {
            Hub hub = hubs.get(serial);
            if (hub == null) return new ArrayList<>();
            userIds = new ArrayList<>(hub.unitUsers.keySet());
            userIds.add(hub.creatorId);
        }
        List<WebSocketServer.Connection> listening = new ArrayList<>();
        for (WebSocketServer.Connection connection : cableConnections) {
            if (connection.attributes.get("WizardCompletionChannel") != null && userIds.contains(connection.attributes.get("user"))) listening.add(connection);
        }
        return listening;
    }

    // ---- user (access) requests

    private JsonObject userRequestJson(UserRequest r) {
        User requester = users.get(r.userId);
        Hub hub = hubs.get(r.serial);
        User approver = r.approvedBy == null ? null : users.get(r.approvedBy);
        JsonObject mobile = r.mobileDeviceId == null ? null : mobileDevices.get(r.mobileDeviceId);
        return obj("id", String.valueOf(r.id), "status", r.status, "granted_role", r.grantedRole,
                "approved_by", approver == null ? null : sphereUserJson(approver),
                "sphere_user", requester == null ? null : sphereUserJson(requester),
                "unit_device", hub == null ? null : unitDeviceJson(hub, requester),
                "mobile_device", mobile == null ? null : mobile);
    }

    private void userRequestRoutes() {
        String base = "/api/v4/user_requests";
        on("GET", base, c -> {
            User user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (UserRequest r : userRequests.values()) if (r.userId == user.id) list.add(userRequestJson(r));
            return obj("user_requests", array(list));
        });
        on("POST", base, c -> {
            User user = c.user();
            Hub hub = hubBySerial(c.required("unit_device_serial_number"));
            if (hub.unitUsers.containsKey(user.id)) throw new Refused(400, "You already use this hub");
            UserRequest r = new UserRequest();
            r.id = ids.getAndIncrement();
            r.userId = user.id;
            r.serial = hub.serial;
            for (Map.Entry<String, JsonObject> m : mobileDevices.entrySet()) {
                if (m.getValue().get("user_id").getAsLong() == user.id) r.mobileDeviceId = m.getKey();
            }
            userRequests.put(r.id, r);
            return obj("user_request", userRequestJson(r));
        });
        on("PATCH", base + "/{id}", c -> {
            UserRequest r = userRequest(c.param("id"));
            User user = c.user();
            String status = c.required("status");
            if (r.userId == user.id) {
                if (!"deleted".equals(status)) throw new Refused(403, "A requester may only withdraw a request");
                r.status = status;
            } else {
                decide(r, user, status, "approved".equals(status) ? "guest" : null);
            }
            notifyUserRequest(r);
            return null;
        });
        on("DELETE", base + "/{id}", c -> {
            UserRequest r = userRequest(c.param("id"));
            User user = c.user();
            if (r.userId != user.id && !isHubAdmin(hubs.get(r.serial), user)) throw new Refused(403, "Not your request");
            userRequests.remove(r.id);
            r.status = "deleted";
            notifyUserRequest(r);
            return null;
        });
        on("GET", base + "/incoming", c -> {
            User user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (UserRequest r : userRequests.values()) {
                if ("sent".equals(r.status) && isHubAdmin(hubs.get(r.serial), user)) list.add(userRequestJson(r));
            }
            return obj("user_requests", array(list));
        });
        on("POST", base + "/{id}/approve", c -> {
            UserRequest r = userRequest(c.param("id"));
            decide(r, c.user(), "approved", c.required("role").toLowerCase(Locale.ROOT));
            notifyUserRequest(r);
            return null;
        });
        on("POST", base + "/{id}/reject", c -> {
            UserRequest r = userRequest(c.param("id"));
            decide(r, c.user(), "rejected", null);
            notifyUserRequest(r);
            return null;
        });
    }

    private UserRequest userRequest(String id) {
        UserRequest r = null;
        try {
            r = userRequests.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
        }
        if (r == null) throw new Refused(404, "Unknown user request " + id);
        return r;
    }

    private boolean isHubAdmin(Hub hub, User user) {
        JsonObject unitUser = hub == null ? null : hub.unitUsers.get(user.id);
        String role = str(unitUser, "role", "");
        return role.equals("admin") || role.equals("sub_admin");
    }

    private void decide(UserRequest r, User admin, String status, String role) {
        Hub hub = hubs.get(r.serial);
        if (!isHubAdmin(hub, admin)) throw new Refused(403, "Only the hub's admins decide requests");
        if (!"sent".equals(r.status)) throw new Refused(400, "The request is already " + r.status);
        r.status = status;
        r.approvedBy = admin.id;
        if ("approved".equals(status)) {
            if (!List.of("admin", "sub_admin", "family", "guest").contains(role)) throw new Refused(400, "Unknown role " + role);
            User requester = users.get(r.userId);
            JsonObject unitUser = addUnitUser(hub, r.userId, str(requester == null ? null : requester.profile, "preferred_name", "User"), role, null, null);
            r.grantedRole = role;
            r.unitUserNumber = unitUser.get("number").getAsLong();
        }
    }

    private void notifyUserRequest(UserRequest r) {
        Hub hub = hubs.get(r.serial);
        JsonObject unitUser = hub == null ? null : hub.unitUsers.get(r.userId);
        JsonObject message = obj("id", r.id, "status", r.status, "mobile_device_id", r.mobileDeviceId, "unit_device_id", r.serial,
                "sphere_user_id", String.valueOf(r.userId), "user_code", str(unitUser, "code", null),
                "granted_role", r.grantedRole, "unit_user_number", r.unitUserNumber);
        for (WebSocketServer.Connection connection : cableConnections) {
            String identifier = (String) connection.attributes.get("request:" + r.id);
            if (identifier != null) connection.sendText(gson.toJson(obj("identifier", identifier, "message", message)));
        }
    }

    // ---- the user's own data: mobile devices, contacts, notification settings, camera apps, URL shortener

    private static final String[] NOTIFICATION_KEYS = {"pills_reminders", "system_outputs", "scene", "pir_event", "zone_sealed",
            "zone_alarms", "other_zone", "zone_tamper", "power_failure", "battery_failure", "report_failure", "other_system", "arming_events"};

    private void userData() {
        on("PUT", "/api/v4/mobile_devices", c -> {
            User user = c.user();
            JsonObject sent = c.json().getAsJsonObject("mobile_device");
            if (sent == null) throw new Refused(400, "mobile_device is missing");
            String id = str(sent, "id", null);
            if (id == null || !mobileDevices.containsKey(id)) id = newToken();
            JsonObject device = obj("id", id, "push_token", str(sent, "push_token", ""), "os", str(sent, "os", "android"),
                    "client_id", CLIENT_ID, "active", true, "access_token", c.session().accessToken, "user_id", user.id);
            mobileDevices.put(id, device);
            return obj("mobile_device", obj("id", id));
        });
        on("DELETE", "/api/v4/mobile_devices/{id}", c -> {
            User user = c.user();
            JsonObject device = mobileDevices.get(c.param("id"));
            if (device == null || device.get("user_id").getAsLong() != user.id) throw new Refused(404, "Unknown mobile device");
            mobileDevices.remove(c.param("id"));
            return null;
        });
        String contacts = "/api/v4/user_contacts";
        on("GET", contacts, c -> obj("user_contacts", array(c.user().contacts.values())));
        on("POST", contacts, c -> {
            User user = c.user();
            JsonObject contact = contactFrom(c, ids.getAndIncrement());
            user.contacts.put(contact.get("id").getAsLong(), contact);
            return obj("user_contact", contact);
        });
        on("PATCH", contacts + "/{id}", c -> {
            User user = c.user();
            long id = c.number(c.param("id"));
            if (!user.contacts.containsKey(id)) throw new Refused(404, "Unknown contact");
            JsonObject contact = contactFrom(c, id);
            user.contacts.put(id, contact);
            return obj("user_contact", contact);
        });
        on("DELETE", contacts + "/{id}", c -> {
            JsonObject contact = c.user().contacts.remove(c.number(c.param("id")));
            if (contact == null) throw new Refused(404, "Unknown contact");
            return obj("user_contact", contact);
        });
        on("GET", "/api/v4/notification_settings", c -> notificationSettings(c.user()));
        on("PATCH", "/api/v5/notification_settings", c -> {
            JsonObject settings = notificationSettings(c.user());
            for (String key : NOTIFICATION_KEYS) {
                if (c.json().has(key) && !c.json().get(key).isJsonNull()) settings.addProperty(key, c.json().get(key).getAsBoolean());
            }
            return settings;
        });
        on("GET", "/api/v4/camera_apps", c -> {
            User user = c.user();
            List<JsonObject> apps = new ArrayList<>();
            for (JsonElement e : catalogArray("camera_apps")) {
                JsonObject app = e.getAsJsonObject().deepCopy();
                app.addProperty("selected", user.cameraAppId != null && user.cameraAppId == app.get("id").getAsInt());
                apps.add(app);
            }
            return obj("apps", array(apps));
        });
        on("PATCH", "/api/v4/user_settings", c -> {
            User user = c.user();
            int id = (int) c.number(c.required("camera_app_id"));
            boolean known = false;
            for (JsonElement e : catalogArray("camera_apps")) known |= e.getAsJsonObject().get("id").getAsInt() == id;
            if (!known) throw new Refused(404, "Unknown camera app");
            user.cameraAppId = id;
            return obj("camera_app_id", id);
        });
        on("POST", "/urlshortener/v1/url", c -> {
            String longUrl = str(c.json(), "longUrl", null);
            if (longUrl == null) throw new Refused(400, "longUrl is missing");
            String code = Long.toString(ids.getAndIncrement(), 36);
            shortUrls.put(code, longUrl);
            return obj("kind", "urlshortener#url", "id", url() + "/s/" + code, "longUrl", longUrl);
        });
        // the maps web service's time zone of a place (zoneAt) and its offsets at the moment asked
        on("GET", "/maps/api/timezone/json", c -> {
            // The public maps time zone service needs an API key and returns a timeZoneName. This
            // route reads no key and returns no zone name, only status, the two offsets and the
            // zone id.
            String[] location = c.required("location").split(",");
            ZoneId zone = zoneAt(Double.parseDouble(location[0]), Double.parseDouble(location[1]));
            Instant at = Instant.ofEpochSecond(c.number(c.required("timestamp")));
            return obj("status", "OK", "rawOffset", zone.getRules().getStandardOffset(at).getTotalSeconds(),
                    "dstOffset", zone.getRules().getDaylightSavings(at).getSeconds(), "timeZoneId", zone.getId());
        });
        on("GET", "/s/{code}", c -> {
            String target = shortUrls.get(c.param("code"));
            if (target == null) throw new Refused(404, "Unknown short URL");
            Reply reply = new Reply(302, new byte[0]);
            reply.headers.put("Location", target);
            return reply;
        });
        on("GET", "/api/accounts", c -> {
            c.user();
            List<JsonObject> accounts = new ArrayList<>();
            for (JsonElement config : catalogArray("app_configs")) accounts.add(obj("app_config", config));
            return obj("accounts", array(accounts));
        });
        on("POST", "/api/v3/daylight_saving", this::daylightSaving);
    }

    private JsonObject contactFrom(Call c, long id) {
        return obj("id", id, "preferred_name", c.required("preferred_name"), "phone_number", c.required("phone_number"),
                "email", c.optional("email") == null ? "" : c.optional("email"), "address", c.optional("address") == null ? "" : c.optional("address"), "avatar", "");
    }

    private JsonObject notificationSettings(User user) {
        if (user.notificationSettings == null) {
            user.notificationSettings = new JsonObject();
            for (String key : NOTIFICATION_KEYS) user.notificationSettings.addProperty(key, true);
        }
        return user.notificationSettings;
    }

    /** A place's time zone (its standard offset in seconds), this year's daylight saving start and end and its shift in seconds. */
    private Object daylightSaving(Call c) {
        ZoneId zoneId = zoneAt(Double.parseDouble(c.required("latitude")), Double.parseDouble(c.required("longitude")));
        Instant now = Instant.now();
        int year = now.atZone(zoneId).getYear();
        Instant cursor = LocalDateTime.of(year, 1, 1, 0, 0).atZone(zoneId).toInstant();
        String start = null;
        String end = null;
        long savings = 0;
        for (int i = 0; i < 4; i++) {
            ZoneOffsetTransition t = zoneId.getRules().nextTransition(cursor);
            if (t == null || t.getDateTimeBefore().getYear() != year) break;
            if (t.isGap() && start == null) {
                start = t.getDateTimeBefore().format(DST_TIME);
                savings = t.getDuration().getSeconds();
            }
            if (t.isOverlap() && end == null) end = t.getDateTimeBefore().format(DST_TIME);
            cursor = t.getInstant();
        }
        return obj("dst_start", start, "dst_end", end, "current_time", now.atZone(zoneId).format(DST_TIME),
                "time_zone", String.valueOf(zoneId.getRules().getStandardOffset(now).getTotalSeconds()), "dst_offset", String.valueOf(savings));
    }

    /**
     * The time zone of a place: that of the nearest of the tz database's principal places
     * (zone1970.tab of the machine's zoneinfo), or without it the nautical zone of its longitude.
     */
    private static ZoneId zoneAt(double lat, double lng) {
        // The public maps service finds the zone from real zone borders. Here, a point near a
        // border can get the zone of a principal place across it. Without zoneinfo, only a
        // whole-hour offset from the longitude is left; longitude 100 gives +07:00, since 100/15 =
        // 6.67 rounds to 7.
        ZoneId nearest = ZoneOffset.ofHours((int) Math.round(lng / 15));
        double best = Double.MAX_VALUE;
        Pattern place = Pattern.compile("([+-]\\d{2})(\\d{2})(\\d{2})?([+-]\\d{3})(\\d{2})(\\d{2})?");
        try {
            for (String line : Files.readAllLines(Paths.get("/usr/share/zoneinfo/zone1970.tab"))) {
                String[] fields = line.split("\t");
                Matcher m = line.startsWith("#") || fields.length < 3 ? null : place.matcher(fields[1]);
                if (m == null || !m.matches()) continue;
                double dLat = degrees(m.group(1), m.group(2), m.group(3)) - lat;
                double dLng = Math.abs(degrees(m.group(4), m.group(5), m.group(6)) - lng) % 360;
                double distance = Math.hypot(dLat, Math.min(dLng, 360 - dLng) * Math.cos(Math.toRadians(lat)));
                if (distance < best) {
                    best = distance;
                    nearest = ZoneId.of(fields[2]);
                }
            }
        } catch (IOException e) {
            // no zoneinfo here: the nautical zone stands
        }
        return nearest;
    }

    private static double degrees(String degrees, String minutes, String seconds) {
        double value = Math.abs(Integer.parseInt(degrees)) + Integer.parseInt(minutes) / 60.0 + (seconds == null ? 0 : Integer.parseInt(seconds) / 3600.0);
        return degrees.startsWith("-") ? -value : value;
    }

    // ---- data bound to the hub in use: scenes, web actions, timers, devices, geofences, rooms, groups, sorting, backups

    private void hubData() {
        String scenes = "/api/v4/scenes";
        on("PUT", scenes + "/update", c -> {
            Hub hub = c.hub();
            long number = c.number(c.required("number"));
            JsonObject scene = hub.scenes.computeIfAbsent(number, n -> obj("id", ids.getAndIncrement(), "number", n,
                    "status", "complete", "enabled", true, "description", "", "verified", true, "is_user_triggerable", true,
                    "with_unsupported", false));
            scene.addProperty("name", c.required("name"));
            scene.add("conditions", c.json().has("conditions") ? c.json().get("conditions") : new JsonArray());
            scene.add("actions", c.json().has("actions") ? c.json().get("actions") : new JsonArray());
            return obj("scene", scene);
        });
        on("PUT", scenes, c -> {
            JsonObject scene = c.hub().scenes.get(c.number(c.required("number")));
            if (scene == null) throw new Refused(404, "Unknown scene");
            merge(scene, obj("name", c.optional("name"), "is_user_triggerable", c.json().get("is_user_triggerable"), "enabled", c.json().get("enabled")));
            return obj("scene", scene);
        });
        on("DELETE", scenes + "/web_actions", c -> {
            Hub hub = c.hub();
            for (String n : c.required("web_actions_numbers").split("[^0-9]+")) {
                if (!n.isEmpty()) hub.webActions.remove(Long.parseLong(n));
            }
            return obj("web_actions", array(hub.webActions.values()));
        });
        on("POST", scenes + "/web_actions", c -> {
            Hub hub = c.hub();
            JsonArray sent = c.json().getAsJsonArray("web_actions");
            List<JsonObject> created = new ArrayList<>();
            long next = 1;
            for (long n : hub.webActions.keySet()) next = Math.max(next, n + 1);
            for (JsonElement e : sent == null ? new JsonArray() : sent) {
                JsonObject a = e.getAsJsonObject();
                JsonObject action = obj("number", next, "scene_number", null, "web_action_type", str(a, "web_action_type", ""),
                        "data", a.has("data") ? a.get("data") : new JsonObject(), "temporary_id", a.get("temporary_id"));
                hub.webActions.put(next++, action);
                created.add(action);
            }
            return obj("web_actions", array(created));
        });
        on("GET", scenes + "/web_actions", c -> obj("web_actions", array(c.hub().webActions.values())));
        on("DELETE", scenes + "/{id}", c -> {
            Hub hub = c.hub();
            long key = c.number(c.param("id"));
            boolean byNumber = !"id".equals(c.optional("type"));
            boolean removed = byNumber ? hub.scenes.remove(key) != null
                    : hub.scenes.values().removeIf(s -> s.get("id").getAsLong() == key);
            if (!removed) throw new Refused(404, "Unknown scene");
            return null;
        });

        String timers = "/api/v4/timers";
        on("GET", timers, c -> obj("timers", array(c.hub().timers.values())));
        on("PUT", timers, c -> {
            long number = c.number(c.required("number"));
            JsonObject duration = c.json().getAsJsonObject("duration");
            if (duration == null) throw new Refused(400, "duration is missing");
            c.hub().timers.put(number, obj("number", number, "timer_type", c.required("timer_type"), "duration", duration,
                    "state", "stop", "status", "complete", "trigger_status", "success"));
            return null;
        });
        on("POST", timers + "/reset_all", c -> {
            c.hub().timers.clear();
            return null;
        });
        on("DELETE", timers + "/{number}", c -> {
            if (c.hub().timers.remove(c.number(c.param("number"))) == null) throw new Refused(404, "Unknown timer");
            return null;
        });

        String zwave = "/api/v4/zwave/devices";
        on("POST", zwave, c -> {
            JsonObject device = c.json().deepCopy();
            long number = c.number(c.required("number"));
            device.addProperty("id", ids.getAndIncrement());
            c.hub().zwave.put(number, device);
            return null;
        });
        on("GET", zwave + "/notifications", c -> {
            List<JsonObject> devices = new ArrayList<>();
            for (JsonObject d : c.hub().zwave.values()) {
                JsonArray notifications = new JsonArray();
                if (d.has("notifications") && d.get("notifications").isJsonArray()) {
                    for (JsonElement n : d.getAsJsonArray("notifications")) {
                        JsonObject sent = n.getAsJsonObject();
                        JsonArray eventTypes = new JsonArray();
                        for (JsonElement t : sent.has("event_types") ? sent.getAsJsonArray("event_types") : new JsonArray()) {
                            try {
                                eventTypes.add(Integer.parseInt(t.getAsString()));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        notifications.add(obj("id", ids.getAndIncrement(), "notification_type", sent.get("notification_type"), "event_types", eventTypes));
                    }
                }
                devices.add(obj("id", d.get("id"), "number", d.get("number"), "notifications", notifications));
            }
            return obj("zwave_devices", array(devices));
        });
        on("GET", zwave + "/{number}/colors", c -> obj("colors", zwaveDevice(c, c.param("number")).get("colors")));
        // the last reading of each multilevel sensor the hub reported for the device; the stand-in hub reports none
        on("GET", zwave + "/{number}/sensor_events/last", c -> {
            JsonObject device = zwaveDevice(c, c.param("number"));
            return obj("sensor_events", device.has("sensor_events") ? device.get("sensor_events") : new JsonArray());
        });
        on("POST", "/api/zwave/devices/{id}/colors", c -> {
            JsonObject device = zwaveDevice(c, c.param("id"));
            JsonObject colors = c.json().getAsJsonObject("colors");
            if (colors == null) throw new Refused(400, "colors is missing");
            device.add("colors", colors);
            return obj("colors", colors);
        });
        for (String part : new String[]{"capability", "info", "device", "security_option"}) {
            on("PATCH", zwave + "/" + part, c -> {
                JsonObject device = zwaveDevice(c, c.required("number"));
                if (part.equals("security_option")) device.add("security_option", c.json());
                else merge(device, c.json());
                return null;
            });
        }
        on("PATCH", zwave + "/icon", c -> {
            zwaveDevice(c, c.required("number")).addProperty("icon", c.number(c.required("icon")));
            return null;
        });
        on("DELETE", zwave + "/{number}", c -> {
            if (c.hub().zwave.remove(c.number(c.param("number"))) == null) throw new Refused(404, "Unknown Z-Wave device");
            return null;
        });

        on("PUT", "/api/v4/twr_devices", c -> {
            Hub hub = c.hub();
            long number = c.number(c.required("number"));
            JsonObject device = c.json().deepCopy();
            JsonObject old = hub.twr.get(number);
            device.addProperty("id", old != null ? old.get("id").getAsLong() : ids.getAndIncrement());
            hub.twr.put(number, device);
            return obj("twr_device", obj("id", device.get("id"), "name", str(device, "name", ""), "number", number, "txid", str(device, "txid", "")));
        });
        on("DELETE", "/api/v4/twr_devices/{number}", c -> {
            if (c.hub().twr.remove(c.number(c.param("number"))) == null) throw new Refused(404, "Unknown wireless device");
            return null;
        });
        on("GET", "/api/v4/icons", c -> {
            Hub hub = c.hub();
            return obj("zwave_icons", icons(hub.zwave), "twr_icons", icons(hub.twr));
        });

        String geofences = "/api/v4/geofences";
        on("PUT", geofences, c -> {
            Hub hub = c.hub();
            long number = c.number(c.required("number"));
            JsonObject old = hub.geofences.get(number);
            JsonObject geofence = obj("id", old != null ? old.get("id") : ids.getAndIncrement(), "name", c.required("name"),
                    "status", old != null ? old.get("status") : "unknown", "number", number,
                    "latitude", c.json().get("latitude"), "longitude", c.json().get("longitude"), "size", c.json().get("size"),
                    "scenes", new JsonArray());
            hub.geofences.put(number, geofence);
            return obj("geofence", geofence);
        });
        on("DELETE", geofences + "/{id}", c -> {
            Hub hub = c.hub();
            long key = c.number(c.param("id"));
            boolean removed = "id".equals(c.optional("type")) ? hub.geofences.values().removeIf(g -> g.get("id").getAsLong() == key)
                    : hub.geofences.remove(key) != null;
            if (!removed) throw new Refused(404, "Unknown geofence");
            return null;
        });
        for (String status : new String[]{"entered", "exited"}) {
            on("PATCH", "/api/v4/trigger_geofence/" + status, c -> {
                JsonObject geofence = c.hub().geofences.get(c.number(c.required("number")));
                if (geofence == null) throw new Refused(404, "Unknown geofence");
                geofence.addProperty("status", status);
                return null;
            });
        }

        for (String kind : new String[]{"rooms", "groups"}) {
            on("PUT", "/api/" + kind, c -> {
                Hub hub = c.hub();
                (kind.equals("rooms") ? hub.rooms : hub.groups).put(c.number(c.required("number")), c.required("name"));
                return null;
            });
            on("DELETE", "/api/" + kind, c -> {
                Hub hub = c.hub();
                if ((kind.equals("rooms") ? hub.rooms : hub.groups).remove(c.number(c.required("number"))) == null) {
                    throw new Refused(404, "Unknown " + kind.substring(0, kind.length() - 1));
                }
                return null;
            });
        }

        on("PUT", "/api/v4/sphere_sort", c -> {
            String model = c.required("model");
            JsonArray sorted = new JsonArray();
            for (JsonElement e : c.json().has("order") ? c.json().getAsJsonArray("order") : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                sorted.add(obj("id", ids.getAndIncrement(), "model_type", o.get("model_type"), "model_number", o.get("model_number"),
                        "value", o.get("value"), "is_keyfob", o.get("is_keyfob"), "parent_number", o.get("parent_number")));
            }
            c.hub().sorts.put(model, sorted);
            return null;
        });
        on("GET", "/api/v4/sphere_sort", c -> {
            String model = c.optional("model") == null ? "devices" : c.optional("model");
            JsonArray sorted = c.hub().sorts.getOrDefault(model, new JsonArray());
            if (!model.equals("devices")) return obj("sphere_sorts", sorted);
            JsonObject lists = obj("zwave_device", new JsonArray(), "zwave_sub_device", new JsonArray(), "twr_device", new JsonArray(),
                    "unit_lights", null, "virtual_switch", null, "cam", new JsonArray());
            for (JsonElement e : sorted) {
                String type = str(e.getAsJsonObject(), "model_type", "");
                if (type.equals("unit_lights")) lists.add("unit_lights", e);
                else if (type.equals("virtual_switches")) lists.add("virtual_switch", e);
                else if (lists.has(type) && lists.get(type).isJsonArray()) lists.getAsJsonArray(type).add(e);
            }
            return obj("sphere_sorts", lists);
        });

        String reset = "/api/v4/reset";
        on("DELETE", reset + "/users", c -> {
            resetUsers(c.hub());
            return null;
        });
        on("DELETE", reset + "/scenes", c -> {
            Hub hub = c.hub();
            hub.scenes.clear();
            hub.webActions.clear();
            return null;
        });
        on("DELETE", reset + "/devices", c -> {
            Hub hub = c.hub();
            String kind = c.required("kind");
            if (kind.contains("zwave") || kind.equals("all")) hub.zwave.clear();
            if (kind.contains("twr") || kind.contains("wireless") || kind.equals("all")) hub.twr.clear();
            return null;
        });
        on("DELETE", reset + "/all", c -> {
            Hub hub = c.hub();
            resetUsers(hub);
            for (Map<Long, ?> m : List.<Map<Long, ?>>of(hub.scenes, hub.webActions, hub.timers, hub.zwave, hub.twr, hub.geofences, hub.rooms, hub.groups)) {
                m.clear();
            }
            hub.sorts.clear();
            return null;
        });
        on("GET", "/api/energy/energies/reset", c -> {
            c.hub().energyResetAt = Instant.now();
            return null;
        });
        on("GET", "/api/v4/events/rules", c -> {
            c.user();
            return catalog.has("event_rules") ? catalog.getAsJsonObject("event_rules") : obj("version", 0, "events", new JsonObject());
        });
        on("PATCH", "/api/v4/pills_events/{id}", c -> {
            c.user();
            throw new Refused(404, "Unknown reminder " + c.param("id"));
        });

        String backups = "/api/v4/binary_backups";
        on("PUT", backups, c -> {
            Hub hub = c.hub();
            byte[] data = multipartFile(c);
            if (data == null || data.length == 0) throw new Refused(400, "The backup file is missing");
            long id = ids.getAndIncrement();
            String createdAt = now();
            hub.backups.put(id, new Object[]{createdAt, data});
            return obj("id", id, "created_at", createdAt);
        });
        on("GET", backups, c -> {
            List<Map.Entry<Long, Object[]>> all = new ArrayList<>(c.hub().backups.entrySet());
            java.util.Collections.reverse(all);
            int page = c.optional("page") == null ? 1 : Math.max(1, (int) c.number(c.optional("page")));
            List<JsonObject> list = new ArrayList<>();
            for (int i = (page - 1) * BACKUPS_PAGE_SIZE; i < Math.min(all.size(), page * BACKUPS_PAGE_SIZE); i++) {
                list.add(obj("id", all.get(i).getKey(), "created_at", all.get(i).getValue()[0]));
            }
            return obj("binary_backups", array(list));
        });
        on("GET", backups + "/{id}", c -> {
            long id = c.number(c.param("id"));
            Object[] backup = c.hub().backups.get(id);
            if (backup == null) throw new Refused(404, "Unknown backup");
            return obj("id", id, "created_at", backup[0], "base64_backup", Base64.getEncoder().encodeToString((byte[]) backup[1]));
        });
    }

    private JsonObject zwaveDevice(Call c, String number) {
        JsonObject device = c.hub().zwave.get(c.number(number));
        if (device == null) throw new Refused(404, "Unknown Z-Wave device " + number);
        return device;
    }

    private JsonArray icons(Map<Long, JsonObject> devices) {
        List<JsonObject> icons = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : devices.entrySet()) {
            JsonElement icon = e.getValue().get("icon");
            if (icon != null && !icon.isJsonNull()) icons.add(obj("icon", icon, "number", e.getKey()));
        }
        return array(icons);
    }

    private static void resetUsers(Hub hub) {
        hub.unitUsers.values().removeIf(u -> !"admin".equals(str(u, "role", "")));
    }

    /** The first file part of a multipart/form-data body. */
    private static byte[] multipartFile(Call c) {
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return c.body;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = c.body;
        byte[] marker = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, marker, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) return null;
            int next = indexOf(body, ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (next < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=") || headers.toLowerCase(Locale.ROOT).contains("application/octet-stream")) {
                return java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            }
            start = indexOf(body, marker, next + 2);
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- factory API, Z-Wave device database (vendor catalogue)

    private JsonArray catalogArray(String key) {
        return catalog.has(key) ? catalog.getAsJsonArray(key) : new JsonArray();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private void factoryAndDatabases() {
        on("GET", "/api/firmware_release", c -> {
            c.requireApiToken();
            String current = c.required("current_version");
            c.required("serial_number");
            JsonObject newest = null;
            for (JsonElement e : catalogArray("firmware_releases")) {
                JsonObject r = e.getAsJsonObject();
                if (newest == null || compareVersions(str(r, "version", "0"), str(newest, "version", "0")) > 0) newest = r;
            }
            JsonElement customerType = catalog.has("customer_type") ? catalog.get("customer_type") : obj("title", "", "code", "", "voice_type_code", "");
            if (newest == null) return obj("code", 404, "release_id", "", "messages", new JsonArray(), "customer_type", customerType);
            boolean newer = compareVersions(str(newest, "version", "0"), current) > 0;
            return obj("code", newer ? 0 : 101, "release_id", str(newest, "release_id", ""),
                    "messages", newer ? newest.get("messages") : new JsonArray(), "customer_type", customerType);
        });
        on("GET", "/api/firmware_attachments", c -> {
            c.requireApiToken();
            String releaseId = c.required("release_id");
            for (JsonElement e : catalogArray("firmware_releases")) {
                JsonObject r = e.getAsJsonObject();
                if (!releaseId.equals(str(r, "release_id", null))) continue;
                List<JsonObject> attachments = new ArrayList<>();
                for (JsonElement a : r.has("attachments") ? r.getAsJsonArray("attachments") : new JsonArray()) {
                    JsonObject attachment = a.getAsJsonObject().deepCopy();
                    boolean fits = true;
                    for (String filter : new String[]{"cellular_type_code", "bootloader_revision_code", "voice_revision", "voice_type_code"}) {
                        String wanted = str(attachment, filter, null);
                        String given = c.optional(filter);
                        fits &= wanted == null || given == null || given.isEmpty() || wanted.equals(given);
                        attachment.remove(filter);
                    }
                    // a file the catalog gives no address for is served here
                    if (str(attachment, "url", "").isEmpty()) {
                        attachment.addProperty("url", url() + "/firmware/" + releaseId + "/" + str(attachment, "file_name", ""));
                    }
                    if (fits) attachments.add(attachment);
                }
                return obj("attachments", array(attachments));
            }
            throw new Refused(404, "Unknown release " + releaseId);
        });
        // a release's file: the stand-in's image of it is its catalog entry
        on("GET", "/firmware/{release}/{file}", c -> {
            for (JsonElement e : catalogArray("firmware_releases")) {
                if (!c.param("release").equals(str(e.getAsJsonObject(), "release_id", null))) continue;
                for (JsonElement a : e.getAsJsonObject().getAsJsonArray("attachments")) {
                    if (c.param("file").equals(str(a.getAsJsonObject(), "file_name", null))) return new Reply(200, gson.toJson(a).getBytes(StandardCharsets.UTF_8));
                }
            }
            throw new Refused(404, "Unknown firmware file " + c.param("file"));
        });
        on("GET", "/api/program_collections/{name}", c -> {
            c.requireApiToken();
            c.required("customer_type_code");
            JsonObject collections = catalog.has("program_collections") ? catalog.getAsJsonObject("program_collections") : new JsonObject();
            JsonElement collection = collections.get(c.param("name"));
            if (collection == null) throw new Refused(404, "Unknown collection " + c.param("name"));
            byte[] body = gson.toJson(collection).getBytes(StandardCharsets.UTF_8);
            StringBuilder etag = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("SHA-1").digest(body)) etag.append(String.format("%02x", b));
            etag.append('"');
            Reply reply = etag.toString().equals(c.header("If-None-Match")) ? new Reply(304, new byte[0]) : new Reply(200, body);
            reply.headers.put("ETag", etag.toString());
            return reply;
        });
        on("GET", "/api/v1/devices", c -> {
            c.requireApiToken();
            long manufacturer = c.number(c.required("manufacturer_id"));
            long productType = c.number(c.required("product_type_id"));
            long product = c.number(c.required("product_id"));
            for (JsonElement e : catalogArray("zwave_devices")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("manufacturer_id").getAsLong() == manufacturer && d.get("product_type_id").getAsLong() == productType
                        && d.get("product_id").getAsLong() == product) {
                    return obj("device", d);
                }
            }
            throw new Refused(404, "Device is not in the database");
        });
        on("GET", "/api/v1/twr_devices/type", c -> {
            c.requireApiToken();
            String txid = c.required("txid").toUpperCase(Locale.ROOT);
            JsonObject best = null;
            for (JsonElement e : catalogArray("twr_device_types")) {
                JsonObject t = e.getAsJsonObject();
                String prefix = str(t, "txid_prefix", "").toUpperCase(Locale.ROOT);
                if (txid.startsWith(prefix) && (best == null || prefix.length() > str(best, "txid_prefix", "").length())) best = t;
            }
            if (best == null) throw new Refused(404, "Unknown wireless device type");
            JsonObject device = best.deepCopy();
            device.remove("txid_prefix");
            return obj("device", device);
        });
    }

    // ---------------------------------------------------------------- web sockets

    /**
     * /cable?access_token=...: the cloud channels (WizardCompletionChannel, Unit::UserRequestChannel); the app sends
     * {"command":"subscribe","identifier":"<json>"} and gets {"identifier":...,"message":{...}}.
     * /unit?token=<unit token>[&role=unit]: the transit socket to a hub; binary frames pass between the app's and the
     * hub's connections of one unit token.
     */
    private final class Sockets implements WebSocketServer.Handler {
        @Override
        public String accept(WebSocketServer.Connection connection) {
            synchronized (CloudStandIn.this) {
                if (connection.path.equals("/cable")) {
                    String token = connection.query.get("access_token");
                    Session session = token == null ? null : sessions.get(token);
                    if (session == null || session.userId == null) return "401 Unauthorized";
                    connection.attributes.put("user", session.userId);
                    cableConnections.add(connection);
                    return null;
                }
                if (connection.path.equals("/unit")) {
                    String token = connection.query.getOrDefault("token", connection.query.get("unit_token"));
                    if (token == null) token = connection.headers.get("unit-token");
                    for (Hub hub : hubs.values()) {
                        if (hub.unitToken.equals(token)) {
                            connection.attributes.put("unit", token);
                            connection.attributes.put("role", connection.query.getOrDefault("role", "app"));
                            unitConnections.add(connection);
                            return null;
                        }
                    }
                    return "401 Unauthorized";
                }
                return "404 Not Found";
            }
        }

        @Override
        public void onText(WebSocketServer.Connection connection, String text) {
            if (!connection.path.equals("/cable")) return;
            JsonObject command;
            JsonObject identifier;
            try {
                command = JsonParser.parseString(text).getAsJsonObject();
                identifier = JsonParser.parseString(str(command, "identifier", "{}")).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            String channel = str(identifier, "channel", "");
            boolean subscribe = "subscribe".equals(str(command, "command", ""));
            String id = str(command, "identifier", "");
            if (channel.equals("WizardCompletionChannel")) {
                if (subscribe) connection.attributes.put(channel, id);
                else connection.attributes.remove(channel);
            } else if (channel.equals("Unit::UserRequestChannel")) {
                String key = "request:" + str(identifier, "user_request_id", "");
                UserRequest request;
                synchronized (CloudStandIn.this) {
                    request = userRequests.get(parseLong(str(identifier, "user_request_id", "")));
                    if (request != null && request.userId != (Long) connection.attributes.get("user")) request = null;
                }
                if (subscribe && request != null) {
                    connection.attributes.put(key, id);
                    synchronized (CloudStandIn.this) {
                        if (!"sent".equals(request.status)) notifyUserRequest(request);
                    }
                } else {
                    connection.attributes.remove(key);
                }
            }
        }

        @Override
        public void onBinary(WebSocketServer.Connection connection, byte[] data) {
            if (!connection.path.equals("/unit")) return;
            for (WebSocketServer.Connection peer : unitConnections) {
                if (peer != connection && peer.attributes.get("unit").equals(connection.attributes.get("unit"))
                        && !peer.attributes.get("role").equals(connection.attributes.get("role"))) {
                    peer.sendBinary(data);
                    relayed.incrementAndGet();
                }
            }
        }

        @Override
        public void onClose(WebSocketServer.Connection connection) {
            cableConnections.remove(connection);
            unitConnections.remove(connection);
        }
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
