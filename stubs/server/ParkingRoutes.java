// Stub server (see StubServer): street parking. Zones and parks, short-duration sessions (predicted,
// started, extended and terminated against the zone's tariffs and the clock), passes, the history
// of transactions, the user's vehicles, and the parking helper (occupancy predictions per zone and
// time, feedback, eligibility).
package stubserver;

import static stubserver.State.array;
import static stubserver.State.obj;
import static stubserver.State.pick;
import static stubserver.State.require;
import static stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Keeps every session and pass in the caller's user record under parkingTransactions. Each read
 * through transactions() first closes any active entry whose end time has passed, so a status
 * changes only when it is read. Session durations are in milliseconds and are checked against the
 * zone's tariffs, and an extension adds to the stored total. Ending a session early charges the
 * first tariff that covers the time used, and canBeExtended compares the duration with the zone's
 * last tariff. Vehicles, feedback and the helper's predictions use the same user record and the
 * data file's zones.
 */
final class ParkingRoutes {

    private static final String PARKING_SERVICE = "381";

    private ParkingRoutes() {
    }

    static void routes(Router r) {
        transactions(r);
        streetParking(r);
        vehicles(r);
    }

    // region Parking transactions

    private static void transactions(Router r) {
        r.on("GET", "license-plates", call -> {
            Set<String> plates = new TreeSet<>();
            for (JsonObject transaction : transactions(call.user())) plates.add(str(body(transaction), "licensePlate"));
            return call.page(State.json(plates).getAsJsonArray());
        });
        r.on("GET", "parking-transactions", call -> {
            String state = call.query("state");
            String type = call.query("type");
            String plate = call.query("licensePlate");
            LocalDate from = call.query("startDate") == null ? LocalDate.MIN : LocalDate.parse(call.query("startDate").substring(0, 10));
            LocalDate to = call.query("endDate") == null ? LocalDate.MAX : LocalDate.parse(call.query("endDate").substring(0, 10));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject transaction : transactions(call.user())) {
                JsonObject body = body(transaction);
                LocalDate day = ConvergenceRoutes.localDate(str(body, "beginDateTime"));
                if ((state == null || state.equals(str(body, "status"))) && (type == null || type.equals(str(transaction, "transactionType")))
                    && (plate == null || plate.equals(str(body, "licensePlate"))) && !day.isBefore(from) && !day.isAfter(to)) {
                    found.add(transaction);
                }
            }
            found.sort(Comparator.comparing((JsonObject transaction) -> str(body(transaction), "beginDateTime")).reversed());
            JsonArray items = new JsonArray();
            found.forEach(items::add);
            return call.page(items, call.intQuery("page"), call.intQuery("size"));
        });
        r.on("POST", "parking-transactions/predict-session", call -> {
            JsonObject park = park(call, call.query("on-street-park-id"));
            long duration = Long.parseLong(call.query("duration"));
            if (call.query("sessionId") == null) {
                tariff(park, duration);
                Instant now = State.now();
                return obj("beginDateTime", State.iso(now), "endDateTime", State.iso(now.plusMillis(duration)));
            }
            JsonObject session = activeSession(call, call.query("sessionId"), "T-105");
            tariff(park, session.get("duration").getAsLong() + duration);
            return obj("beginDateTime", str(session, "beginDateTime"),
                "endDateTime", State.iso(Instant.parse(str(session, "endDateTime")).plusMillis(duration)));
        });
        r.on("POST", "parking-transactions/sessions", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            String profileId = profile(call, user);
            JsonObject park = park(call, str(body, "onStreetParkId"));
            String plate = str(body, "licensePlate");
            for (JsonObject transaction : transactions(user)) {
                if ("ACTIVE".equals(str(body(transaction), "status")) && plate.equals(str(body(transaction), "licensePlate"))) {
                    throw ApiError.of(400, "T-100", "The vehicle " + plate + " is already parked");
                }
            }
            long duration = body.get("duration").getAsLong();
            Instant now = State.now();
            JsonObject vehicle = State.find(array(user, "vehicles"), "licensePlate", plate);
            JsonObject session = obj("id", call.state.nextId(), "profileId", profileId, "licensePlate", plate,
                "vehicleName", str(vehicle, "name"), "address", str(body, "address"), "duration", duration,
                "cost", tariff(park, duration).get("cost"), "status", "ACTIVE",
                "beginDateTime", State.iso(now), "endDateTime", State.iso(now.plusMillis(duration)),
                "parkingLocation", location(park, body.getAsJsonObject("coordinates")));
            array(user, "parkingTransactions").add(obj("transactionType", "SESSION", "session", session));
            return withExtension(call, session);
        });
        r.on("POST", "parking-transactions/sessions/{sessionId}/extend", call -> {
            JsonObject session = activeSession(call, call.param("sessionId"), "T-103");
            long duration = session.get("duration").getAsLong() + call.body().get("duration").getAsLong();
            JsonObject park = park(call, str(session.getAsJsonObject("parkingLocation").getAsJsonObject("onStreetParkInfo"), "onStreetParkId"));
            JsonObject tariff = tariff(park, duration);
            session.addProperty("duration", duration);
            session.add("cost", tariff.get("cost"));
            session.addProperty("endDateTime", State.iso(Instant.parse(str(session, "beginDateTime")).plusMillis(duration)));
            return withExtension(call, session);
        });
        r.on("POST", "parking-transactions/sessions/{sessionId}/terminate", call -> {
            JsonObject session = activeSession(call, call.param("sessionId"), "T-104");
            JsonObject park = park(call, str(session.getAsJsonObject("parkingLocation").getAsJsonObject("onStreetParkInfo"), "onStreetParkId"));
            Instant now = State.now();
            long used = Duration.between(Instant.parse(str(session, "beginDateTime")), now).toMillis();
            // The time used is charged at the first tariff that covers it.
            JsonObject charged = null;
            for (JsonElement tariff : array(park, "tariffs")) {
                if (charged == null && tariff.getAsJsonObject().get("duration").getAsLong() >= used) charged = tariff.getAsJsonObject();
            }
            if (charged != null) session.add("cost", charged.get("cost"));
            session.addProperty("duration", used);
            session.addProperty("endDateTime", State.iso(now));
            session.addProperty("status", "CLOSED");
            session.addProperty("canBeExtended", false);
            return session;
        });
        r.on("POST", "parking-transactions/passes", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            String profileId = profile(call, user);
            JsonObject park = park(call, str(body, "onStreetParkId"));
            JsonObject passType = State.find(array(park, "passTypes"), "passTypeId", str(body, "passTypeId"));
            if (passType == null) throw ApiError.of(400, "T-108", "The zone sells no pass " + str(body, "passTypeId"));
            Instant now = State.now();
            String plate = str(body, "licensePlate");
            JsonObject pass = obj("id", "true".equals(call.query("isSimulate")) ? 0 : call.state.nextId(), "profileId", profileId,
                "name", str(passType, "name"), "cost", passType.get("cost"), "beginDateTime", State.iso(now),
                "endDateTime", State.iso(now.plus(passType.get("durationDays").getAsLong(), ChronoUnit.DAYS)),
                "vehicleName", str(State.find(array(user, "vehicles"), "licensePlate", plate), "name"), "status", "ACTIVE",
                "parkingLocation", location(park, park.getAsJsonObject("coordinates")), "onStreetParkId", park.get("id"),
                "passTypeId", passType.get("passTypeId"), "licensePlate", plate);
            if (!"true".equals(call.query("isSimulate"))) array(user, "parkingTransactions").add(obj("transactionType", "PASS", "pass", pass));
            return pass;
        });
    }

    /** The user's transactions, with each one's status brought up to the clock. */
    private static List<JsonObject> transactions(JsonObject user) {
        List<JsonObject> transactions = new ArrayList<>();
        Instant now = State.now();
        for (JsonElement element : array(user, "parkingTransactions")) {
            JsonObject transaction = element.getAsJsonObject();
            JsonObject body = body(transaction);
            if ("ACTIVE".equals(str(body, "status")) && !Instant.parse(str(body, "endDateTime")).isAfter(now)) {
                body.addProperty("status", "CLOSED");
                body.addProperty("canBeExtended", false);
            }
            transactions.add(transaction);
        }
        return transactions;
    }

    private static JsonObject body(JsonObject transaction) {
        return transaction.getAsJsonObject("SESSION".equals(str(transaction, "transactionType")) ? "session" : "pass");
    }

    private static JsonObject activeSession(Call call, String id, String notActiveCode) {
        for (JsonObject transaction : transactions(call.user())) {
            JsonObject body = body(transaction);
            if (!"SESSION".equals(str(transaction, "transactionType")) || !String.valueOf(id).equals(str(body, "id"))) continue;
            if (!"ACTIVE".equals(str(body, "status"))) throw ApiError.of(400, notActiveCode, "The session has ended");
            return body;
        }
        throw ApiError.of(404, "T-401", "No session " + id);
    }

    /** The profile of the profileId header, which must be the caller's and may use parking. */
    private static String profile(Call call, JsonObject user) {
        String profileId = call.header("profileId");
        JsonArray allowed = CoreRoutes.availableProfiles(user, PARKING_SERVICE, CoreRoutes.usageTime(null));
        if (State.find(allowed, "profileId", profileId) == null) throw ApiError.of(401, "B-400", "The profile may not park now");
        return profileId;
    }

    private static JsonObject park(Call call, String id) {
        call.session();
        return require(call.state.data.getAsJsonArray("onStreetParks"), "id", id, 404, "T-404");
    }

    /** The zone's tariff for exactly this duration; a duration the zone does not sell is refused. */
    private static JsonObject tariff(JsonObject park, long duration) {
        JsonObject tariff = State.find(array(park, "tariffs"), "duration", String.valueOf(duration));
        if (tariff == null) throw ApiError.of(400, "T-110", "The zone sells no session of " + duration + " ms");
        return tariff;
    }

    private static JsonObject withExtension(Call call, JsonObject session) {
        JsonObject park = park(call, str(session.getAsJsonObject("parkingLocation").getAsJsonObject("onStreetParkInfo"), "onStreetParkId"));
        JsonArray tariffs = array(park, "tariffs");
        long longest = tariffs.isEmpty() ? 0 : tariffs.get(tariffs.size() - 1).getAsJsonObject().get("duration").getAsLong();
        session.addProperty("canBeExtended", session.get("duration").getAsLong() < longest);
        return session;
    }

    private static JsonObject location(JsonObject park, JsonObject coordinates) {
        return obj("onStreetParkInfo", obj("system", str(park, "system"), "operator", str(park, "operator"), "zone", str(park, "zone"),
            "onStreetParkName", str(park, "name"), "onStreetParkId", park.get("id")), "coordinates", coordinates);
    }

    // endregion
    // region Street parking

    private static void streetParking(Router r) {
        r.on("GET", "onStreetParks/{onStreet-park-id}", call -> {
            JsonObject park = park(call, call.param("onStreet-park-id"));
            JsonObject detail = pick(park, "id", "name", "zone", "operator", "onStreetParkInfo", "tariffInfo", "passTypes");
            detail.addProperty("zoneDateTime", ZonedDateTime.now(CoreRoutes.ZONE).truncatedTo(ChronoUnit.SECONDS).toLocalDateTime().toString());
            JsonArray tariffs = array(park, "tariffs");
            if (call.query("sessionId") != null) {
                // To extend a session, each longer tariff is offered as what it adds to the session.
                JsonObject session = activeSession(call, call.query("sessionId"), "T-103");
                long duration = session.get("duration").getAsLong();
                double cost = session.get("cost").getAsDouble();
                JsonArray more = new JsonArray();
                for (JsonElement element : tariffs) {
                    JsonObject tariff = element.getAsJsonObject();
                    long total = tariff.get("duration").getAsLong();
                    if (total <= duration) continue;
                    more.add(obj("duration", total - duration, "chargedDuration", tariff.get("chargedDuration").getAsLong() - duration,
                        "cost", Math.round((tariff.get("cost").getAsDouble() - cost) * 100) / 100.0));
                }
                tariffs = more;
            }
            detail.add("tariffs", tariffs);
            return detail;
        });
        r.on("GET", "offStreetParks", call -> {
            call.session();
            String type = call.query("type");
            JsonArray parks = new JsonArray();
            for (JsonElement park : call.state.data.getAsJsonArray("offStreetParks")) {
                if (type == null || type.equals(str(park.getAsJsonObject(), "type"))) parks.add(pick(park.getAsJsonObject(), "id", "name", "coordinates", "type"));
            }
            return call.page(parks);
        });
        r.on("GET", "offStreetParks/{offStreet-park-id}", call -> {
            call.session();
            return require(call.state.data.getAsJsonArray("offStreetParks"), "id", call.param("offStreet-park-id"), 404, "T-101");
        });
        r.on("GET", "offStreetServices/{service-id}", call -> {
            call.session();
            return require(call.state.data.getAsJsonArray("offStreetServices"), "id", call.param("service-id"), 404, "T-101");
        });
    }

    // endregion
    // region Vehicles

    private static void vehicles(Router r) {
        r.on("GET", "vehicles", call -> {
            String ownership = call.query("ownership");
            boolean any = !"USER_OWNED".equals(ownership) && !"EXTERNAL_OWNED".equals(ownership);
            return call.page(State.filter(array(call.user(), "vehicles"), vehicle -> any || ownership.equals(str(vehicle, "ownership"))));
        });
        r.on("GET", "vehicles/{vehicleId}", ParkingRoutes::vehicle);
        r.on("POST", "vehicles", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            String plate = String.valueOf(str(body, "licensePlate")).toUpperCase();
            boolean foreign = body.has("isForeign") && !body.get("isForeign").isJsonNull() && body.get("isForeign").getAsBoolean();
            if (!foreign && !plate.matches(str(call.state.settings(), "licensePlatePattern"))) {
                throw ApiError.of(400, "B-409-1", "Not a national licence plate: " + plate);
            }
            JsonArray vehicles = array(user, "vehicles");
            if (State.find(vehicles, "licensePlate", plate) != null) throw ApiError.of(400, "B-409-1", "The vehicle " + plate + " exists");
            JsonArray profiles = new JsonArray();
            profiles.add(str(user.getAsJsonObject("primaryProfile"), "profileId"));
            JsonObject vehicle = obj("id", call.state.nextId(), "licensePlate", plate, "name", str(body, "name"),
                "isForeign", foreign, "isFavorite", vehicles.isEmpty(), "associatedProfileIds", profiles, "ownership", "USER_OWNED");
            vehicles.add(vehicle);
            return vehicle;
        });
        r.on("PATCH", "vehicles/{vehicleId}", call -> {
            JsonObject vehicle = vehicle(call);
            JsonObject body = call.body();
            if (str(body, "name") != null) vehicle.addProperty("name", str(body, "name"));
            if (body.has("isFavorite") && !body.get("isFavorite").isJsonNull()) {
                boolean favorite = body.get("isFavorite").getAsBoolean();
                if (favorite) array(call.user(), "vehicles").forEach(other -> other.getAsJsonObject().addProperty("isFavorite", false));
                vehicle.addProperty("isFavorite", favorite);
            }
            return vehicle;
        });
        r.on("DELETE", "vehicles/{vehicleId}", call -> {
            JsonObject vehicle = vehicle(call);
            for (JsonObject transaction : transactions(call.user())) {
                if ("ACTIVE".equals(str(body(transaction), "status")) && str(vehicle, "licensePlate").equals(str(body(transaction), "licensePlate"))) {
                    throw ApiError.of(400, "B-404", "The vehicle is parked");
                }
            }
            array(call.user(), "vehicles").remove(vehicle);
            return null;
        });
    }

    private static JsonObject vehicle(Call call) {
        return require(array(call.user(), "vehicles"), "id", call.param("vehicleId"), 404, "T-400");
    }

    // endregion
    // region Parking helper

    static void helper(Router r) {
        r.on("POST", "validate-access", call -> {
            eligible(call);
            return null;
        });
        r.on("GET", "parking-predictions", call -> {
            eligible(call);
            int interval = (int) call.state.setting("predictionIntervalMinutes");
            ZonedDateTime at = call.query("schedule") == null ? ZonedDateTime.now(ZoneOffset.UTC)
                : Instant.parse(call.query("schedule")).atZone(ZoneOffset.UTC);
            at = at.truncatedTo(ChronoUnit.HOURS).plusMinutes(at.getMinute() / interval * interval);
            ZonedDateTime local = at.withZoneSameInstant(CoreRoutes.ZONE);
            JsonArray features = new JsonArray();
            for (JsonElement element : call.state.data.getAsJsonArray("predictionZones")) {
                JsonObject zone = element.getAsJsonObject();
                int capacity = zone.get("capacity").getAsInt();
                double occupancy = zone.getAsJsonArray("occupancy").get(local.getHour()).getAsDouble();
                int free = (int) Math.round(capacity * (1 - occupancy));
                double share = capacity == 0 ? 0 : (double) free / capacity;
                features.add(obj("type", "Feature", "geometry", zone.get("geometry"), "properties", obj(
                    "id", str(zone, "id"), "parkingType", str(zone, "parkingType"),
                    "prediction", obj("schedule", at.truncatedTo(ChronoUnit.SECONDS).toInstant().toString(), "lastUpdated", 0,
                        "color", share > 0.5 ? "GREEN" : share > 0.2 ? "YELLOW" : "RED", "freeSpaces", free, "capacity", capacity))));
            }
            call.replyHeaders.put("Next-Prediction-Refresh", at.plusMinutes(interval).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")));
            return call.page(features);
        });
        r.on("POST", "feedback", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            require(call.state.data.getAsJsonArray("predictionZones"), "id", str(body, "polygonId"), 404, "ERR006");
            boolean known = transactions(user).stream().anyMatch(transaction -> str(body(transaction), "id").equals(str(body, "transactionId")));
            if (!known) throw ApiError.of(404, "ERR006", "No transaction " + str(body, "transactionId"));
            array(user, "parkingFeedback").add(body);
            return null;
        });
    }

    /** The parking helper is for users whose parking service is active. */
    private static void eligible(Call call) {
        JsonObject service = CoreRoutes.primaryService(call.user(), PARKING_SERVICE);
        if (service == null || !"ACTIVE".equals(str(service, "status"))) throw ApiError.of(403, "ERR009", "Parking is not active for this user");
    }

    // endregion
}
