// Stand-in for the app's servers (none can be had here): one small local HTTP server on one port that
// answers the calls the app's Retrofit services, its event channel and its card server make, each
// service group under its own path prefix. State lives in memory, seeded from data.json, and every
// answer is computed from the request and that state. Start: main(port [data file]) or start(port).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class StubServer {

    /** The data file read at each start; a path relative to the project folder. */
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Path data;
    private volatile State state;
    private final Map<String, List<Router>> mounts = new HashMap<>();

    private StubServer(int port, Path data) throws IOException {
        this.data = data;
        state = new State(data);
        Router auth = router(AuthRoutes::routes);
        Router core = router(CoreRoutes::routes);
        Router events = router(LinkRoutes::events);
        mount("authentication", auth);
        mount("account-management", auth, core);
        mount("access-management", core);
        mount("service-management", core);
        mount("convergence", router(ConvergenceRoutes::routes), core);
        mount("notifications", router(PreferencesRoutes::push));
        mount("preferences", router(PreferencesRoutes::routes));
        mount("parking", router(ParkingRoutes::routes));
        mount("parking-helper", router(ParkingRoutes::helper));
        mount("traffic", router(TrafficRoutes::routes));
        mount("link", router(LinkRoutes::link));
        mount("linkbeyond", router(LinkRoutes::linkBeyond), events);
        mount("sse", events);
        mount("versioning", router(MapRoutes::versioning));
        mount("here", router(MapRoutes::here));
        mount("mapbox", router(MapRoutes::mapbox));
        mount("transports", router(TransitRoutes::gateway));
        mount("transit", router(TransitRoutes::cardServer));
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::dispatch);
        http.start();
    }

    public static StubServer start(int port) {
        return start(port, Path.of(System.getProperty("stubserver.data", DEFAULT_DATA)));
    }

    public static StubServer start(int port, Path data) {
        try {
            return new StubServer(port, data);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("stub server listening on " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's multiservices.server.url setting. */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    /** The mails the server sent (password reset, e-mail change), oldest first: {to, subject, link}. */
    public List<Map<String, String>> outbox() {
        synchronized (state) {
            return new ArrayList<>(state.outbox);
        }
    }

    /** A copy of what the server keeps under this key of its data (the devices' push registrations, say), or null. */
    public JsonElement data(String key) {
        synchronized (state) {
            JsonElement value = state.data.get(key);
            return value == null ? null : value.deepCopy();
        }
    }

    /** Back to the data file's state, as at a new start: changes, sessions, streams and mails are dropped. */
    public void reset() {
        reset(data);
    }

    /** As reset(), from another data file (the same data in another state, e.g. a payment method gone invalid). */
    public void reset(Path data) {
        State old = state;
        try {
            state = new State(data);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
        old.closeStreams();
    }

    public void stop() {
        state.closeStreams();
        http.stop(0);
    }

    private static Router router(Consumer<Router> routes) {
        Router router = new Router();
        routes.accept(router);
        return router;
    }

    private void mount(String prefix, Router... routers) {
        mounts.put(prefix, List.of(routers));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Call call = null;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String[] all = rawPath.replaceAll("^/+|/+$", "").split("/");
            String[] path = new String[all.length - 1];
            for (int i = 1; i < all.length; i++) path[i - 1] = URLDecoder.decode(all[i], StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            Router.Handler handler = null;
            for (Router router : mounts.getOrDefault(all[0], List.of())) {
                handler = router.match(exchange.getRequestMethod(), path, params);
                if (handler != null) break;
            }
            call = new Call(state, exchange, path, params);
            if (handler == null) throw ApiError.of(404, "NOT_FOUND", "No service at " + exchange.getRequestMethod() + " " + rawPath);
            Object result;
            if (handler instanceof Router.Stream) {
                result = handler.handle(call);
            } else {
                synchronized (call.state) {
                    result = handler.handle(call);
                }
            }
            if (result == Call.STREAMING) return;
            reply(exchange, call.status, call.replyHeaders, result);
        } catch (ApiError error) {
            reply(exchange, error.status, call == null ? Map.of() : call.replyHeaders, error.body);
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, Map.of(), ApiError.of(500, "SYS001", String.valueOf(e)).body);
        }
    }

    private static void reply(HttpExchange exchange, int status, Map<String, String> headers, Object result) throws IOException {
        headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        if (result == null) {
            exchange.sendResponseHeaders(status == 200 ? 204 : status, -1);
            exchange.close();
            return;
        }
        byte[] bytes;
        if (result instanceof String text) {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            bytes = text.getBytes(StandardCharsets.UTF_8);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes = GSON.toJson(result instanceof JsonElement ? result : GSON.toJsonTree(result)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
