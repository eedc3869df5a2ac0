// Stub server (see StubServer): the routes of one service group, each a method and a path pattern
// whose {name} segments bind path parameters.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Router {

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A handler that keeps its connection open; it runs outside the state lock. */
    interface Stream extends Handler {
    }

    private record Route(String method, String[] pattern, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.isEmpty() ? new String[0] : pattern.split("/"), handler));
    }

    Handler match(String method, String[] path, Map<String, String> params) {
        for (Route route : routes) {
            if (!route.method.equals(method) || route.pattern.length != path.length) continue;
            params.clear();
            boolean matches = true;
            for (int i = 0; i < path.length && matches; i++) {
                String segment = route.pattern[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), path[i]);
                } else {
                    matches = segment.equals(path[i]);
                }
            }
            if (matches) return route.handler;
        }
        return null;
    }
}
