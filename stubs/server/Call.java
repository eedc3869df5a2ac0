// Stub server (see StubServer): one request as a handler reads it (path parameters, query, headers,
// JSON or form body, the caller's session) and the status and headers of its answer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {

    /** Returned by a handler that answered on its own and keeps the connection. */
    static final Object STREAMING = new Object();

    final State state;
    final HttpExchange exchange;
    final String method;
    final String[] path;
    private final Map<String, String> params;
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private final byte[] body;

    int status = 200;
    final Map<String, String> replyHeaders = new HashMap<>();

    Call(State state, HttpExchange exchange, String[] path, Map<String, String> params) throws IOException {
        this.state = state;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.params = new HashMap<>(params);
        this.body = exchange.getRequestBody().readAllBytes();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) parseForm(raw, query);
    }

    String param(String name) {
        return params.get(name);
    }

    long longParam(String name) {
        try {
            return Long.parseLong(params.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.of(400, "T-110", "Invalid " + name);
        }
    }

    String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> queries(String name) {
        return query.getOrDefault(name, List.of());
    }

    Integer intQuery(String name) {
        String value = query(name);
        return value == null || value.isEmpty() ? null : Integer.valueOf(value);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    byte[] bytes() {
        return body;
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    JsonElement json() {
        String text = text();
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
    }

    JsonObject body() {
        JsonElement json = json();
        if (!json.isJsonObject()) throw ApiError.of(400, "T-110", "A JSON object was expected");
        return json.getAsJsonObject();
    }

    Map<String, String> form() {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        parseForm(text(), fields);
        Map<String, String> form = new HashMap<>();
        fields.forEach((name, values) -> form.put(name, values.get(0)));
        return form;
    }

    /** The session of the bearer token; a missing, unknown or expired token is refused with 401. */
    State.Session session() {
        String authorization = header("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        State.Session session = state.session(token);
        if (session == null) throw ApiError.of(401, "UNAUTHORIZED", "Missing, unknown or expired token");
        return session;
    }

    /** The signed-in user of the bearer token; an anonymous session is refused with 403. */
    JsonObject user() {
        State.Session session = session();
        if (session.user() == null) throw ApiError.of(403, "FORBIDDEN", "This call needs a signed-in user");
        return session.user();
    }

    /** The page of items that the page and size query parameters ask for (pages count from 1). */
    JsonArray page(JsonArray items) {
        return page(items, intQuery("page"), intQuery("size"));
    }

    JsonArray page(JsonArray items, Integer page, Integer size) {
        replyHeaders.put("total-count", String.valueOf(items.size()));
        if (size == null || size <= 0) {
            replyHeaders.put("size", String.valueOf(items.size()));
            return items;
        }
        int from = Math.max(page == null ? 1 : page, 1) - 1;
        JsonArray slice = new JsonArray();
        for (int i = from * size; i < Math.min(items.size(), (from + 1) * size); i++) slice.add(items.get(i));
        replyHeaders.put("size", String.valueOf(slice.size()));
        return slice;
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }
    }
}
