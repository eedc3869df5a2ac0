// Stub server (see StubServer): the server's state in memory, seeded from the data file at each
// start: the data itself, the sign-in sessions and their tokens, the open event streams, the mails
// sent, and small helpers over the JSON records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class State {

    record Session(JsonObject user, String clientId, String accessToken, String refreshToken,
                   Instant expiresAt, Instant refreshExpiresAt) {
    }

    private record Stream(String identity, HttpExchange exchange, OutputStream out) {
    }

    final JsonObject data;
    final List<Map<String, String>> outbox = new ArrayList<>();
    private final Map<String, Session> byAccessToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    private final List<Stream> streams = new ArrayList<>();
    private final byte[] signingKey = new byte[32];
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "stub-server-timer");
        thread.setDaemon(true);
        return thread;
    });
    private long nextId;
    private long nextEventId;

    State(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        resolveDates(data, now());
        nextId = data.has("firstId") ? data.get("firstId").getAsLong() : 1000;
        new SecureRandom().nextBytes(signingKey);
        timer.scheduleAtFixedRate(() -> send(null, null, null), 15, 15, TimeUnit.SECONDS);
    }

    /** Dates of the data file written relative to the start ("now-3d2h", "now+30m") become instants. */
    private static void resolveDates(JsonElement element, Instant start) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (relative(array.get(i))) array.set(i, new JsonPrimitive(resolve(array.get(i).getAsString(), start)));
                else resolveDates(array.get(i), start);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (relative(entry.getValue())) entry.setValue(new JsonPrimitive(resolve(entry.getValue().getAsString(), start)));
                else resolveDates(entry.getValue(), start);
            }
        }
    }

    private static boolean relative(JsonElement value) {
        return value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().matches("now([+-]\\d+[dhms])*");
    }

    private static String resolve(String text, Instant start) {
        Instant instant = start;
        java.util.regex.Matcher step = java.util.regex.Pattern.compile("([+-]\\d+)([dhms])").matcher(text);
        while (step.find()) {
            long amount = Long.parseLong(step.group(1));
            instant = instant.plusSeconds(amount * switch (step.group(2)) {
                case "d" -> 86400;
                case "h" -> 3600;
                case "m" -> 60;
                default -> 1;
            });
        }
        return iso(instant);
    }

    synchronized long nextId() {
        return nextId++;
    }

    JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    long setting(String name) {
        return settings().get(name).getAsLong();
    }

    /** Runs the task after the delay, holding the state as the handlers do. */
    void later(long millis, Runnable task) {
        timer.schedule(() -> {
            synchronized (this) {
                task.run();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    void mail(String to, String subject, String link) {
        outbox.add(Map.of("to", to, "subject", subject, "link", link));
        System.out.println("stub server mail to " + to + ": " + subject + " " + link);
    }

    // region Users and sessions

    JsonObject userByEmail(String email) {
        return email == null ? null : first(data.getAsJsonArray("users"), user -> email.equalsIgnoreCase(str(user, "email")));
    }

    JsonObject userByProfile(String profileId) {
        return first(data.getAsJsonArray("users"), user -> profile(user, profileId) != null);
    }

    /** The user's primary or secondary profile with this id, or null. */
    static JsonObject profile(JsonObject user, String profileId) {
        JsonObject primary = user.getAsJsonObject("primaryProfile");
        if (primary != null && str(primary, "profileId").equals(profileId)) return primary;
        return find(array(user, "secondaryProfiles"), "profileId", profileId);
    }

    Session issue(JsonObject user, String clientId) {
        Instant now = now();
        JsonObject claims = new JsonObject();
        claims.addProperty("client_id", clientId);
        if (user != null) {
            claims.addProperty("user_id", str(user, "userId"));
            claims.addProperty("name", str(user, "name"));
            claims.addProperty("email", str(user, "email"));
            claims.addProperty("crm_client_id", str(user, "crmClientId"));
            claims.addProperty("account_type", str(user, "accountType"));
            claims.addProperty("is_collaborator", user.get("isCollaborator").getAsBoolean());
        }
        claims.addProperty("iat", now.getEpochSecond());
        claims.addProperty("exp", now.getEpochSecond() + setting("tokenSeconds"));
        claims.addProperty("jti", UUID.randomUUID().toString());
        Session session = new Session(user, clientId, jwt(claims), UUID.randomUUID().toString(),
            now.plusSeconds(setting("tokenSeconds")), now.plusSeconds(setting("refreshTokenSeconds")));
        byAccessToken.put(session.accessToken(), session);
        byRefreshToken.put(session.refreshToken(), session);
        return session;
    }

    Session session(String accessToken) {
        Session session = accessToken == null ? null : byAccessToken.get(accessToken);
        return session == null || session.expiresAt().isBefore(now()) ? null : session;
    }

    Session refreshSession(String refreshToken) {
        Session session = refreshToken == null ? null : byRefreshToken.get(refreshToken);
        return session == null || session.refreshExpiresAt().isBefore(now()) ? null : session;
    }

    void revoke(Session session) {
        byAccessToken.remove(session.accessToken());
        byRefreshToken.remove(session.refreshToken());
    }

    /** Ends every session of the user, as a password change does. */
    void revokeAll(JsonObject user) {
        revokeAll(user, null);
    }

    /** Ends every session of the user but the one kept. */
    void revokeAll(JsonObject user, Session kept) {
        byAccessToken.values().removeIf(session -> session.user() == user && session != kept);
        byRefreshToken.values().removeIf(session -> session.user() == user && session != kept);
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
            + "." + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + base64.encodeToString(sign(unsigned));
    }

    /** HMAC-SHA256 with the key of this run: token signatures and the TIP gateway's request signatures. */
    byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion
    // region Event streams

    void openStream(String identity, HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        out.write(": connected\n\n".getBytes(StandardCharsets.UTF_8));
        out.flush();
        synchronized (streams) {
            streams.add(new Stream(identity, exchange, out));
        }
    }

    /** Sends one event to the streams opened by any of these identities (user or profile ids). */
    void publish(Collection<String> identities, String event, String data) {
        send(identities, event, data);
    }

    private void send(Collection<String> identities, String event, String data) {
        String text = event == null ? ": keep-alive\n\n"
            : "id: " + (++nextEventId) + "\nevent: " + event + "\ndata: " + data + "\n\n";
        synchronized (streams) {
            streams.removeIf(stream -> {
                if (identities != null && !identities.contains(stream.identity())) return false;
                try {
                    stream.out().write(text.getBytes(StandardCharsets.UTF_8));
                    stream.out().flush();
                    return false;
                } catch (IOException e) {
                    stream.exchange().close();
                    return true;
                }
            });
        }
    }

    void closeStreams() {
        timer.shutdownNow();
        synchronized (streams) {
            streams.forEach(stream -> stream.exchange().close());
            streams.clear();
        }
    }

    // endregion
    // region JSON and time helpers

    static Instant now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS);
    }

    static String iso(Instant instant) {
        return instant.toString();
    }

    static JsonArray array(JsonObject object, String name) {
        if (!object.has(name) || !object.get(name).isJsonArray()) object.add(name, new JsonArray());
        return object.getAsJsonArray(name);
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static JsonObject first(JsonArray items, Predicate<JsonObject> test) {
        for (JsonElement item : items) if (test.test(item.getAsJsonObject())) return item.getAsJsonObject();
        return null;
    }

    static JsonObject find(JsonArray items, String field, String value) {
        return value == null ? null : first(items, item -> value.equals(str(item, field)));
    }

    static JsonObject require(JsonArray items, String field, String value, int status, String errorCode) {
        JsonObject item = find(items, field, value);
        if (item == null) throw ApiError.of(status, errorCode, "No record with " + field + " " + value);
        return item;
    }

    static JsonArray filter(JsonArray items, Predicate<JsonObject> test) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) if (test.test(item.getAsJsonObject())) result.add(item);
        return result;
    }

    /** A JSON object from name and value pairs; a null value leaves the name out. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value == null) continue;
            object.add((String) pairs[i], json(value));
        }
        return object;
    }

    static JsonElement json(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement element) return element;
        if (value instanceof Number number) return new JsonPrimitive(number);
        if (value instanceof Boolean bool) return new JsonPrimitive(bool);
        if (value instanceof Collection<?> items) {
            JsonArray array = new JsonArray();
            items.forEach(item -> array.add(json(item)));
            return array;
        }
        return new JsonPrimitive(value.toString());
    }

    /** Copies the listed fields of a record into a new object, as a response of a narrower shape. */
    static JsonObject pick(JsonObject source, String... names) {
        JsonObject object = new JsonObject();
        for (String name : names) if (source.has(name)) object.add(name, source.get(name).deepCopy());
        return object;
    }

    // endregion
}
