// Stub server (see StubServer): the user's preferences per system context (the app's own, parking,
// electric, traffic, scooters, transports), and the push registration of the user's devices per
// channel.
package stubserver;

import static stubserver.State.array;
import static stubserver.State.obj;
import static stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PreferencesRoutes {

    private static final String USERS = "system-contexts/{systemContextId}/users";

    private PreferencesRoutes() {
    }

    static void routes(Router r) {
        r.on("GET", USERS, call -> userPreferences(call, context(call, false)));
        r.on("PUT", USERS, call -> {
            JsonObject context = context(call, true);
            context.add("items", new JsonArray());
            return userPreferences(call, merge(context, call.body().getAsJsonArray("preferences")));
        });
        r.on("PATCH", USERS, call -> userPreferences(call, merge(context(call, true), call.body().getAsJsonArray("preferences"))));
        r.on("DELETE", USERS, call -> {
            context(call, false);
            call.user().getAsJsonObject("preferences").remove(call.param("systemContextId"));
            return null;
        });
        r.on("GET", USERS + "/preferences", call -> call.page(array(context(call, false), "items")));
        r.on("GET", USERS + "/preferences/{preferenceId}", call -> preference(call));
        r.on("PATCH", USERS + "/preferences/{preferenceId}", call -> {
            JsonArray one = new JsonArray();
            one.add(obj("id", call.param("preferenceId"), "value", str(call.body(), "value")));
            merge(context(call, true), one);
            return preference(call);
        });
        r.on("DELETE", USERS + "/preferences/{preferenceId}", call -> {
            array(context(call, false), "items").remove(preference(call));
            return null;
        });
    }

    /** The user's preferences of the path's system context; created on demand, else 404 when absent. */
    private static JsonObject context(Call call, boolean create) {
        JsonObject all = call.user().getAsJsonObject("preferences");
        String id = call.param("systemContextId");
        if (!all.has(id)) {
            if (!create) throw ApiError.of(404, "NOT_FOUND", "No preferences in context " + id);
            String now = State.iso(State.now());
            all.add(id, obj("createdAt", now, "updatedAt", now, "items", new JsonArray()));
        }
        return all.getAsJsonObject(id);
    }

    private static JsonObject merge(JsonObject context, JsonArray preferences) {
        String now = State.iso(State.now());
        JsonArray items = array(context, "items");
        for (JsonElement element : preferences == null ? new JsonArray() : preferences) {
            JsonObject request = element.getAsJsonObject();
            JsonObject item = State.find(items, "id", str(request, "id"));
            if (item == null) {
                item = obj("id", str(request, "id"), "createdAt", now);
                items.add(item);
            }
            item.addProperty("value", str(request, "value"));
            item.addProperty("updatedAt", now);
        }
        context.addProperty("updatedAt", now);
        return context;
    }

    private static JsonObject preference(Call call) {
        return State.require(array(context(call, false), "items"), "id", call.param("preferenceId"), 404, "NOT_FOUND");
    }

    private static JsonObject userPreferences(Call call, JsonObject context) {
        return obj("userId", str(call.user(), "userId"), "preferences", array(context, "items"),
            "createdAt", str(context, "createdAt"), "updatedAt", str(context, "updatedAt"));
    }

    // region Push registration

    static void push(Router r) {
        r.on("POST", "{channel-id}/users", call -> {
            JsonObject body = call.body();
            JsonObject registration = registration(call, str(body, "userId"));
            for (JsonElement device : array(body, "devices")) {
                saveDevice(registration, device.getAsJsonObject());
            }
            return obj("channelId", call.param("channel-id"), "userId", str(registration, "userId"), "isActive", true);
        });
        r.on("PUT", "{channel-id}/users/{user-id}/devices/{device-id}", call -> {
            JsonObject device = call.body();
            device.addProperty("deviceId", call.param("device-id"));
            saveDevice(registration(call, call.param("user-id")), device);
            return null;
        });
        r.on("DELETE", "{channel-id}/users/{user-id}/devices/{device-id}", call -> {
            JsonArray devices = array(registration(call, call.param("user-id")), "devices");
            devices.remove(State.require(devices, "deviceId", call.param("device-id"), 404, "NOT_FOUND"));
            return null;
        });
    }

    /** The channel's registration of this user, who must be the caller. */
    private static JsonObject registration(Call call, String userId) {
        if (userId == null || !userId.equals(str(call.user(), "userId"))) throw ApiError.of(403, "FORBIDDEN", "Not the caller's registration");
        JsonArray registrations = array(call.state.data, "pushRegistrations");
        JsonObject registration = State.first(registrations, candidate ->
            userId.equals(str(candidate, "userId")) && call.param("channel-id").equals(str(candidate, "channelId")));
        if (registration == null) {
            registration = obj("channelId", call.param("channel-id"), "userId", userId, "devices", new JsonArray());
            registrations.add(registration);
        }
        return registration;
    }

    private static void saveDevice(JsonObject registration, JsonObject device) {
        JsonArray devices = array(registration, "devices");
        JsonObject existing = State.find(devices, "deviceId", str(device, "deviceId"));
        if (existing != null) devices.remove(existing);
        devices.add(device);
    }

    // endregion
}
