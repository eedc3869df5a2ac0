// Stub server (see StubServer): the map's outside services and the version check. Address search,
// lookup and reverse geocoding over the places of the data file (by words and distance), the tile
// query (features of a tileset that hold or lie near a point), the parking map's style (the tilesets drawn over a
// plain map), and the app's releases (the latest, those still supported, a maintenance), which the release manager sets.
package stubserver;

import static stubserver.State.obj;
import static stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Route handlers read the shared data in call.state and return copies when they add distances;
 * only the release manager's PUT changes that data, by merging the body's fields into the stored
 * entry for the operating system. Geocoding takes positions as latitude,longitude, the tile query
 * takes them as longitude,latitude, and both measure distance with LinkRoutes.meters.
 */
final class MapRoutes {

    private MapRoutes() {
    }

    static void versioning(Router r) {
        r.on("GET", "apps/{app-id}/os-versions/{operating-system}/release-versions/{release-id}", call -> {
            JsonObject app = State.require(call.state.data.getAsJsonArray("apps"), "appId", call.param("app-id"), 404, "VER01");
            JsonObject os = app.getAsJsonObject("os").getAsJsonObject(call.param("operating-system"));
            if (os == null) throw ApiError.of(404, "VER02", "No releases for " + call.param("operating-system"));
            if (os.get("maintenance").getAsBoolean()) throw ApiError.of(418, "MAINTENANCE", "The service is in maintenance");
            if (!State.array(os, "releaseIds").contains(new JsonPrimitive(call.param("release-id")))) {
                throw ApiError.of(404, "VER03", "Release " + call.param("release-id") + " is no longer supported");
            }
            return obj("latestReleaseId", str(os, "latestReleaseId"));
        });
        // The release manager's side: publish a release, retire old ones, or start and end a maintenance.
        r.on("PUT", "apps/{app-id}/os-versions/{operating-system}", call -> {
            JsonObject app = State.require(call.state.data.getAsJsonArray("apps"), "appId", call.param("app-id"), 404, "VER01");
            JsonObject os = app.getAsJsonObject("os").getAsJsonObject(call.param("operating-system"));
            if (os == null) throw ApiError.of(404, "VER02", "No releases for " + call.param("operating-system"));
            call.body().entrySet().forEach(field -> os.add(field.getKey(), field.getValue()));
            return os;
        });
    }

    // region Geocoding

    static void here(Router r) {
        r.on("GET", "v1/autocomplete", call -> {
            String[] words = plain(call.query("q")).split("\\s+");
            double[] at = position(call.query("at"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : call.state.data.getAsJsonArray("places")) {
                JsonObject place = element.getAsJsonObject();
                String text = plain(str(place, "title") + " " + str(place.getAsJsonObject("address"), "label"));
                boolean matches = call.query("countryCode") == null
                    || call.query("countryCode").equals(str(place.getAsJsonObject("address"), "countryCode"));
                for (String word : words) matches &= text.contains(word);
                if (matches) found.add(withDistance(place, at));
            }
            return items(found, call.intQuery("limit"));
        });
        r.on("GET", "v1/lookup", call -> State.require(call.state.data.getAsJsonArray("places"), "id", call.query("id"), 404, "NOT_FOUND"));
        r.on("GET", "v1/revgeocode", call -> {
            double[] at = position(call.query("at"));
            List<JsonObject> found = new ArrayList<>();
            call.state.data.getAsJsonArray("places").forEach(place -> found.add(withDistance(place.getAsJsonObject(), at)));
            return items(found, call.intQuery("limit"));
        });
    }

    private static JsonObject withDistance(JsonObject place, double[] at) {
        JsonObject item = place.deepCopy();
        JsonObject position = place.getAsJsonObject("position");
        if (at != null) item.addProperty("distance", Math.round(LinkRoutes.meters(at[0], at[1],
            position.get("lat").getAsDouble(), position.get("lng").getAsDouble())));
        return item;
    }

    private static JsonObject items(List<JsonObject> found, Integer limit) {
        found.sort(Comparator.comparingLong(item -> item.has("distance") ? item.get("distance").getAsLong() : 0));
        JsonArray items = new JsonArray();
        found.stream().limit(limit == null ? found.size() : limit).forEach(items::add);
        return obj("items", items);
    }

    /** "latitude,longitude" as the services take it. */
    private static double[] position(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** Lower case without accents, so that "sao" finds "São". */
    private static String plain(String text) {
        return Normalizer.normalize(String.valueOf(text), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase().trim();
    }

    // endregion
    // region Tile query

    static void mapbox(Router r) {
        // A map style: each tileset is a GeoJSON source of its own, drawn as a fill layer of the same name.
        r.on("GET", "styles/v1/{owner}/{style}", call -> {
            JsonObject sources = new JsonObject();
            JsonArray layers = new JsonArray();
            call.state.data.getAsJsonObject("tilesets").entrySet().forEach(tileset -> {
                sources.add(tileset.getKey(), obj("type", "geojson", "data", obj("type", "FeatureCollection", "features", tileset.getValue())));
                layers.add(obj("id", tileset.getKey(), "type", "fill", "source", tileset.getKey()));
            });
            return obj("version", 8, "name", call.param("style"), "sources", sources, "layers", layers);
        });
        r.on("GET", "{tileSetVersion}/{tileSet}/tilequery/{position}", call -> {
            JsonArray tileset = call.state.data.getAsJsonObject("tilesets").getAsJsonArray(call.param("tileSet"));
            if (tileset == null) throw ApiError.of(404, "NOT_FOUND", "No tileset " + call.param("tileSet"));
            String[] lonLat = call.param("position").replace(".json", "").split(",");
            double longitude = Double.parseDouble(lonLat[0]);
            double latitude = Double.parseDouble(lonLat[1]);
            double radius = call.query("radius") == null ? 0 : Double.parseDouble(call.query("radius"));
            List<String> layers = call.query("layers") == null ? null : List.of(call.query("layers").split(","));
            String geometry = call.query("geometry");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : tileset) {
                JsonObject feature = element.getAsJsonObject();
                String layer = str(feature.getAsJsonObject("properties"), "layer");
                JsonObject shape = feature.getAsJsonObject("geometry");
                String kind = str(shape, "type").toLowerCase().replace("multi", "");
                if (layers != null && !layers.contains(layer) || geometry != null && !geometry.equals(kind)) continue;
                double[] centre = centre(shape.get("coordinates"));
                // The distance is measured to the mean of the feature's positions, while Mapbox's
                // tilequery reports the distance to the feature's nearest point. Only a plain
                // Polygon that holds the point gets 0 here; a MultiPolygon never does.
                double distance = "Polygon".equals(str(shape, "type")) && inside(shape.get("coordinates"), longitude, latitude) ? 0
                    : LinkRoutes.meters(latitude, longitude, centre[1], centre[0]);
                if (distance > radius) continue;
                JsonObject copy = feature.deepCopy();
                copy.getAsJsonObject("properties").add("tilequery", obj("distance", distance, "geometry", kind, "layer", layer));
                found.add(copy);
            }
            found.sort(Comparator.comparingDouble(feature ->
                feature.getAsJsonObject("properties").getAsJsonObject("tilequery").get("distance").getAsDouble()));
            JsonArray features = new JsonArray();
            found.stream().limit(call.intQuery("limit") == null ? 5 : call.intQuery("limit")).forEach(features::add);
            return obj("type", "FeatureCollection", "features", features);
        });
    }

    /** Whether a point lies in a polygon's outer ring, by ray casting. */
    private static boolean inside(JsonElement coordinates, double longitude, double latitude) {
        JsonArray ring = coordinates.getAsJsonArray().get(0).getAsJsonArray();
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double[] a = centre(ring.get(i));
            double[] b = centre(ring.get(j));
            if ((a[1] > latitude) != (b[1] > latitude)
                && longitude < (b[0] - a[0]) * (latitude - a[1]) / (b[1] - a[1]) + a[0]) inside = !inside;
        }
        return inside;
    }

    /** The mean of a geometry's positions ([longitude, latitude] at any depth). */
    private static double[] centre(JsonElement coordinates) {
        JsonArray array = coordinates.getAsJsonArray();
        if (array.get(0).isJsonPrimitive()) return new double[]{array.get(0).getAsDouble(), array.get(1).getAsDouble()};
        double longitude = 0;
        double latitude = 0;
        for (JsonElement part : array) {
            double[] centre = centre(part);
            longitude += centre[0];
            latitude += centre[1];
        }
        return new double[]{longitude / array.size(), latitude / array.size()};
    }

    // endregion
}
