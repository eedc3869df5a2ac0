// Stub server (see StubServer): traffic. Cameras and their current image (a picture drawn at each
// request), highways with the entries and exits of each direction, and the user's traffic alerts.
package stubserver;

import static stubserver.State.array;
import static stubserver.State.obj;
import static stubserver.State.pick;
import static stubserver.State.require;
import static stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalTime;
import java.util.Base64;
import javax.imageio.ImageIO;

final class TrafficRoutes {

    private TrafficRoutes() {
    }

    static void routes(Router r) {
        r.on("GET", "cameras/{cameraId}", call -> {
            JsonObject camera = camera(call);
            camera.addProperty("image", image(camera));
            return camera;
        });
        r.on("GET", "cameras/{cameraId}/image", call -> obj("image", image(camera(call))));
        r.on("GET", "highways", call -> {
            call.session();
            JsonArray highways = new JsonArray();
            call.state.data.getAsJsonArray("highways").forEach(highway -> highways.add(pick(highway.getAsJsonObject(), "id", "name")));
            return highways;
        });
        r.on("GET", "highways/{id}/directions", call -> {
            JsonArray directions = new JsonArray();
            for (JsonElement direction : array(highway(call, call.param("id")), "directions")) directions.add(direction(direction.getAsJsonObject()));
            return directions;
        });
        r.on("GET", "traffic-alerts", call -> call.page(array(call.user(), "trafficAlerts")));
        r.on("POST", "traffic-alerts", call -> {
            JsonObject alert = alert(call, call.state.nextId());
            array(call.user(), "trafficAlerts").add(alert);
            return alert;
        });
        r.on("PUT", "traffic-alerts/{id}", call -> {
            JsonArray alerts = array(call.user(), "trafficAlerts");
            JsonObject old = require(alerts, "id", call.param("id"), 404, "NOT_FOUND");
            JsonObject alert = alert(call, old.get("id").getAsLong());
            alerts.set(alerts.asList().indexOf(old), alert);
            return alert;
        });
        r.on("DELETE", "traffic-alerts/{id}", call -> {
            JsonArray alerts = array(call.user(), "trafficAlerts");
            alerts.remove(require(alerts, "id", call.param("id"), 404, "NOT_FOUND"));
            return null;
        });
    }

    private static JsonObject camera(Call call) {
        call.session();
        JsonObject camera = require(call.state.data.getAsJsonArray("cameras"), "cameraId", call.param("cameraId"), 404, "NOT_FOUND");
        JsonObject answer = pick(camera, "cameraId", "cameraName", "highwayId", "coordinates");
        answer.addProperty("highwayName", str(highway(call, str(camera, "highwayId")), "name"));
        return answer;
    }

    private static JsonObject highway(Call call, String id) {
        call.session();
        return require(call.state.data.getAsJsonArray("highways"), "id", id, 404, "NOT_FOUND");
    }

    /** A direction: its points in order, each an entry whose exits are the points after it (none for the last). */
    private static JsonObject direction(JsonObject direction) {
        JsonArray points = direction.getAsJsonArray("points");
        JsonArray entries = new JsonArray();
        for (int i = 0; i < points.size(); i++) {
            JsonArray exits = new JsonArray();
            for (int j = i + 1; j < points.size(); j++) exits.add(points.get(j));
            JsonObject entry = points.get(i).getAsJsonObject().deepCopy();
            entry.add("exitPoints", exits);
            entries.add(entry);
        }
        return obj("direction", str(direction, "direction"), "from", str(points.get(0).getAsJsonObject(), "name"),
            "to", str(points.get(points.size() - 1).getAsJsonObject(), "name"), "entryPoints", entries);
    }

    /** An alert from the request, checked against the highway: the exit must come after the entry. */
    private static JsonObject alert(Call call, long id) {
        call.user();
        JsonObject body = call.body();
        JsonObject highway = highway(call, str(body, "highwayId"));
        JsonObject direction = State.find(array(highway, "directions"), "direction", str(body, "direction"));
        if (direction == null) throw ApiError.of(400, "INVALID_DIRECTION", "No direction " + str(body, "direction"));
        JsonObject path = direction(direction);
        JsonObject entry = State.find(path.getAsJsonArray("entryPoints"), "id", str(body, "entryPointId"));
        JsonObject exit = entry == null ? null : State.find(entry.getAsJsonArray("exitPoints"), "id", str(body, "exitPointId"));
        if (exit == null) throw ApiError.of(400, "INVALID_SECTION", "The exit must follow the entry in this direction");
        JsonObject period = body.getAsJsonObject("period");
        if (period == null || array(period, "days").isEmpty()
            || !LocalTime.parse(str(period, "begin")).isBefore(LocalTime.parse(str(period, "end")))) {
            throw ApiError.of(400, "INVALID_PERIOD", "The period needs days and a begin before its end");
        }
        return obj("id", id, "highway", pick(highway, "id", "name"), "directionPath", path,
            "entryPoint", entry, "exitPoint", exit, "period", period);
    }

    /** The camera's picture now: a road in the camera's colours with traffic placed by the clock. */
    private static String image(JsonObject camera) throws Exception {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        int seed = str(camera, "cameraId").hashCode();
        graphics.setColor(new Color(0x5a8f3c ^ (seed & 0x1f1f1f)));
        graphics.fillRect(0, 0, 320, 180);
        graphics.setColor(Color.DARK_GRAY);
        graphics.fillRect(0, 70, 320, 50);
        int second = LocalTime.now().toSecondOfDay();
        for (int car = 0; car < 4; car++) {
            graphics.setColor(car % 2 == 0 ? Color.RED : Color.WHITE);
            graphics.fillRect((second * 7 + car * 83) % 320, car % 2 == 0 ? 78 : 100, 24, 12);
        }
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getUrlEncoder().encodeToString(png.toByteArray());
    }
}
