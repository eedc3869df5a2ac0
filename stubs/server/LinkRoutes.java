// Stub server (see StubServer): the mobility backend. Discovery (charging stations, scooters and
// stops inside the map's fence, their cards), provisioning (activities started, activated after a
// short delay, terminated with the consumption and price of the time used), the activities and
// transactions the link service lists, and the event channel that pushes each activity change.
package stubserver;

import static stubserver.State.array;
import static stubserver.State.obj;
import static stubserver.State.pick;
import static stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LinkRoutes {

    /** The service type of the digital service that each kind of location needs. */
    private static final Map<String, String> SERVICE_TYPES = Map.of("CHARGE_NORMAL", "476", "CHARGE_SLOW", "476",
        "CHARGE_FAST", "476", "CHARGE_SUPER", "476", "SCOOTER_SHARING", "595", "BUS", "410");
    private static final Set<String> FINISHED = Set.of("TERMINATED", "ABORTED", "CANCELED", "EXPIRED", "CLOSED");

    private LinkRoutes() {
    }

    // region Discovery and provisioning

    static void linkBeyond(Router r) {
        r.on("POST", "backend/nearme", call -> {
            call.session();
            JsonObject body = call.body();
            JsonArray ring = body.getAsJsonObject("fence").getAsJsonArray("coordinates").get(0).getAsJsonArray().get(0).getAsJsonArray();
            double west = 180, east = -180, south = 90, north = -90;
            for (JsonElement point : ring) {
                double longitude = point.getAsJsonArray().get(0).getAsDouble();
                double latitude = point.getAsJsonArray().get(1).getAsDouble();
                west = Math.min(west, longitude);
                east = Math.max(east, longitude);
                south = Math.min(south, latitude);
                north = Math.max(north, latitude);
            }
            List<String> types = body.has("filter") && body.get("filter").isJsonObject()
                ? array(body.getAsJsonObject("filter"), "type").asList().stream().map(JsonElement::getAsString).toList() : List.of();
            JsonArray objects = new JsonArray();
            for (JsonElement element : call.state.data.getAsJsonArray("lbLocations")) {
                JsonObject location = element.getAsJsonObject();
                double latitude = location.get("latitude").getAsDouble();
                double longitude = location.get("longitude").getAsDouble();
                if (latitude < south || latitude > north || longitude < west || longitude > east) continue;
                if (!types.isEmpty() && !types.contains(str(location, "type"))) continue;
                boolean dynamic = "SCOOTER_SHARING".equals(str(location, "type"));
                if (dynamic && busy(call.state, str(location, "locationId"))) continue;
                objects.add(obj("source", dynamic ? "DYNAMIC" : "STATIC", "shape", dynamic ? "PIN_DYNAMIC" : "PIN_STATIC",
                    "type", str(location, "type"), "icon", str(location.getAsJsonObject("operator"), "icon"),
                    "coordinates", point(location), "availability", availability(call.state, location),
                    "metadata", metadata(location.get("metadata")),
                    "offer", List.of(obj("offerId", str(location, "offerId"), "publisher", str(location, "publisher"),
                        "locationId", str(location, "locationId"), "cardId", "CARD-" + str(location, "locationId"), "name", str(location, "name")))));
            }
            return obj("returnApp", "OK", "errorCode", "NO_ERROR", "extendedFence", body.get("fence"),
                "refreshPeriod", call.state.setting("nearMeRefreshSeconds"), "locationOverflow", false, "object", objects);
        });
        r.on("POST", "backend/pincard", call -> {
            call.session();
            JsonObject body = call.body();
            JsonArray cards = new JsonArray();
            double distance = 0;
            for (JsonElement element : array(body, "offer")) {
                JsonObject offer = element.getAsJsonObject();
                JsonObject location = State.find(call.state.data.getAsJsonArray("lbLocations"), "locationId", str(offer, "locationId"));
                if (location == null || (str(offer, "publisher") != null && !str(offer, "publisher").equals(str(location, "publisher")))) continue;
                if (cards.isEmpty() && body.has("position") && body.get("position").isJsonObject()) {
                    JsonArray position = body.getAsJsonObject("position").getAsJsonArray("coordinates").get(0).getAsJsonArray().get(0).getAsJsonArray().get(0).getAsJsonArray();
                    distance = meters(position.get(1).getAsDouble(), position.get(0).getAsDouble(),
                        location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble());
                }
                cards.add(card(call, location));
            }
            if (cards.isEmpty()) return obj("returnApp", "ERROR_INVALID", "errorCode", "ERROR_OFFER", "distance", 0);
            return obj("returnApp", "OK", "errorCode", "NO_ERROR", "distance", Math.round(distance), "card", cards);
        });
        r.on("POST", "backend/listcard", call -> {
            call.session();
            JsonObject filter = call.body().getAsJsonObject("filter");
            List<String> types = filter == null ? List.of() : array(filter, "type").asList().stream().map(JsonElement::getAsString).toList();
            JsonArray objects = new JsonArray();
            for (JsonElement element : call.state.data.getAsJsonArray("lbLocations")) {
                JsonObject location = element.getAsJsonObject();
                if (!types.isEmpty() && !types.contains(str(location, "type"))) continue;
                objects.add(obj("distance", 0, "locationName", str(location, "name"), "card", List.of(card(call, location))));
            }
            return obj("returnApp", "OK", "errorCode", "NO_ERROR", "object", objects);
        });
        r.on("POST", "backend/activateservice", LinkRoutes::activate);
        r.on("POST", "backend/updateservicestatus", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            JsonObject activity = State.find(array(user, "activities"), "activityStepId", str(body, "activityStepId"));
            if (activity == null || !str(activity, "profileId").equals(call.header("user"))) {
                return obj("errorCode", "UNKNOWN_TRANSACTION_ID", "errorMessage", "No activity " + str(body, "activityStepId"));
            }
            String wanted = str(body, "changeRequestStatus");
            String status = str(activity, "status");
            if ("TERMINATED".equals(wanted) && "ACTIVE".equals(status)) {
                change(call.state, user, activity, "PENDING_TERMINATE");
                call.state.later(call.state.setting("terminationDelayMillis"), () -> terminate(call.state, user, activity));
            } else if ("ACTIVE".equals(wanted) && "INIT".equals(status)) {
                // The location is asked again; a refusal ends the activity.
                String refusal = refusal(call.state, user, location(call.state, activity), str(activity, "profileId"), 1);
                if (refusal != null) {
                    activity.addProperty("endDate", State.iso(State.now()));
                    change(call.state, user, activity, "ABORTED");
                    return obj("errorCode", "ERROR_RESPONSE", "errorMessage", refusal);
                }
                change(call.state, user, activity, "PENDING_ACTIVE");
                if (!"BUS".equals(str(activity, "type"))) activateLater(call.state, user, activity);
            } else if ("ACTIVE".equals(wanted) && ("PENDING_ACTIVE".equals(status) || "ACTIVE".equals(status))) {
                // Accepted; a pending activity becomes active when its activation completes.
            } else if (("ABORTED".equals(wanted) || "CANCEL".equals(wanted)) && ("INIT".equals(status) || "PENDING_ACTIVE".equals(status))) {
                activity.addProperty("endDate", State.iso(State.now()));
                change(call.state, user, activity, "ABORTED");
            } else if (!("ACTIVE".equals(wanted) && "PENDING_ACTIVE".equals(status))) {
                // Other changes are refused; asking to start a pending activity confirms it (it turns active once the location answers).
                return obj("errorCode", "ERROR_INVALID", "errorMessage", "Cannot go from " + status + " to " + wanted);
            }
            return obj("errorCode", "NO_ERROR", "serviceData", serviceData(call.state, activity));
        });
        r.on("POST", "backend/activeservices", call -> {
            JsonObject user = call.user();
            JsonArray services = new JsonArray();
            for (JsonElement element : array(user, "activities")) {
                JsonObject activity = element.getAsJsonObject();
                if (str(activity, "profileId").equals(call.header("user")) && !FINISHED.contains(str(activity, "status"))) {
                    services.add(serviceData(call.state, activity));
                }
            }
            return obj("serviceData", services);
        });
    }

    /** The card of a location: its offer, operator and services. */
    private static JsonObject card(Call call, JsonObject location) {
        JsonArray services = new JsonArray();
        for (JsonElement service : array(location, "services")) {
            JsonObject copy = withMetadata(service.getAsJsonObject());
            copy.add("availability", availability(call.state, location));
            services.add(copy);
        }
        return obj("offer", str(location, "offerId"), "cardId", "CARD-" + str(location, "locationId"),
            "publisher", str(location, "publisher"), "merchant", call.header("Merchant"), "roaming", false,
            "location", lbLocation(call.state, location), "type", str(location, "type"),
            "operator", location.get("operator"), "visibility", "SER_PLUS_VAR", "description", str(location, "name"),
            "property", new JsonArray(), "availability", availability(call.state, location),
            "metadata", metadata(location.get("metadata")), "service", services);
    }

    private static Object activate(Call call) {
        JsonObject user = call.user();
        JsonObject body = call.body();
        String profileId = call.header("user");
        JsonObject location = State.find(call.state.data.getAsJsonArray("lbLocations"), "locationId", str(body, "locationId"));
        if (location == null || str(body, "offerId") != null && !str(location, "offerId").equals(str(body, "offerId"))) {
            return obj("errorCode", "ERROR_OFFER", "errorMessage", "No offer " + str(body, "offerId") + " at " + str(body, "locationId"));
        }
        String type = str(location, "type");
        long running = State.filter(array(user, "activities"), activity ->
            type.equals(str(activity, "type")) && !FINISHED.contains(str(activity, "status"))).size();
        if ("SCOOTER_SHARING".equals(type) && running >= call.state.setting("maxScooterRentals")) {
            return obj("errorCode", "ERROR_RESPONSE", "errorMessage", "ERR062: maximum number of reservations reached");
        }
        // A location that won't start it (the profile not authorised, no free place) leaves the activity at INIT, and
        // refuses when asked to start it.
        String refusal = refusal(call.state, user, location, profileId, 0);
        JsonObject serviceInfo = body.getAsJsonObject("serviceInfo");
        Instant now = State.now();
        JsonObject activity = obj("activityStepId", "AS-" + call.state.nextId(), "profileId", profileId,
            "userId", str(user, "userId"), "locationId", str(location, "locationId"), "type", type,
            "serviceTypeId", Integer.valueOf(SERVICE_TYPES.get(type)), "group", str(serviceInfo, "group"),
            "code", str(serviceInfo, "code"), "status", refusal == null ? "PENDING_ACTIVE" : "INIT", "statusDate", now.toEpochMilli());
        array(user, "activities").add(activity);
        // A transports activity waits for its load to be signed (TransitRoutes), where the charge page listens for it.
        if (refusal == null && !"BUS".equals(type)) activateLater(call.state, user, activity);
        return obj("errorCode", "NO_ERROR", "serviceData", serviceData(call.state, activity));
    }

    /**
     * Why the location won't start an activity of the profile, or null: the profile not authorised for its service now, or
     * no free place ([own]: the places the activity itself already takes in the occupation).
     */
    private static String refusal(State state, JsonObject user, JsonObject location, String profileId, int own) {
        String serviceTypeId = SERVICE_TYPES.get(str(location, "type"));
        if (State.find(CoreRoutes.availableProfiles(user, serviceTypeId, CoreRoutes.usageTime(null)), "profileId", profileId) == null) {
            return "Not Authorized";
        }
        boolean full = availability(state, location).get("occupation").getAsInt() - own >= location.get("capacity").getAsInt();
        return full ? "The location is fully occupied" : null;
    }

    /** A pending activity becomes active once the location answers, a moment later. */
    static void activateLater(State state, JsonObject user, JsonObject activity) {
        state.later(state.setting("activationDelayMillis"), () -> {
            if (!"PENDING_ACTIVE".equals(str(activity, "status"))) return;
            activity.addProperty("startDate", State.iso(State.now()));
            change(state, user, activity, "ACTIVE");
        });
    }

    /** Ends an activity: its duration, and the consumption and price of the time used at the location's rate. */
    private static void terminate(State state, JsonObject user, JsonObject activity) {
        if (!"PENDING_TERMINATE".equals(str(activity, "status"))) return;
        Instant end = State.now();
        activity.addProperty("endDate", State.iso(end));
        JsonObject billing = location(state, activity).getAsJsonObject("billing");
        double minutes = Duration.between(Instant.parse(str(activity, "startDate")), end).toSeconds() / 60.0;
        double quantity = "kWh".equals(str(billing, "unit")) ? billing.get("ratePerHour").getAsDouble() * minutes / 60 : Math.ceil(minutes);
        activity.add("consumption", obj("quantity", BigDecimal.valueOf(quantity).setScale(2, RoundingMode.HALF_UP), "unit", str(billing, "unit")));
        activity.addProperty("totalPrice", BigDecimal.valueOf(quantity).multiply(billing.get("unitPrice").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP));
        change(state, user, activity, "TERMINATED");
    }

    /** Sets the activity's status and pushes the step to the streams of its profile and user. */
    private static void change(State state, JsonObject user, JsonObject activity, String status) {
        activity.addProperty("status", status);
        activity.addProperty("statusDate", State.now().toEpochMilli());
        state.publish(List.of(str(activity, "profileId"), str(user, "userId")), "ACTIVITY_UPDATE", message(state, activity));
    }

    /** The event of an activity's current step. */
    private static String message(State state, JsonObject activity) {
        JsonObject location = location(state, activity);
        return obj("title", str(location, "name"), "content", str(activity, "status"),
            "tag", "SCOOTER_SHARING".equals(str(activity, "type")) ? "COOLTRA" : "ELECTRIC",
            "metadata", step(state, activity).toString()).toString();
    }

    private static JsonObject location(State state, JsonObject activity) {
        return State.find(state.data.getAsJsonArray("lbLocations"), "locationId", str(activity, "locationId"));
    }

    private static JsonObject serviceData(State state, JsonObject activity) {
        JsonObject location = location(state, activity);
        JsonObject operator = location.getAsJsonObject("operator");
        JsonObject service = State.find(array(location, "services"), "group", str(activity, "group"));
        return obj("offerId", str(location, "offerId"), "group", str(activity, "group"), "serviceId", str(activity, "activityStepId"),
            "shortName", service == null ? str(location, "name") : str(service, "name"), "longName", str(location, "name"),
            "variant", obj("variantId", String.valueOf(str(activity, "code")), "code", String.valueOf(str(activity, "code")),
                "shortName", String.valueOf(str(activity, "code")), "desc", service == null ? "" : str(service, "description")),
            "publisherId", str(location, "publisher"),
            "operatorData", obj("operatorId", str(operator, "operatorId"), "operatorName", str(operator, "name"),
                "operatorIcon", str(operator, "icon"), "operatorIconAvailable", str(operator, "icon") != null),
            "roaming", false, "typeId", str(location, "type"), "typeIcon", str(operator, "icon"),
            "price", location.getAsJsonObject("billing").get("unitPrice"), "currency", location.get("currency"),
            "active", !FINISHED.contains(str(activity, "status")), "location", str(location, "name"),
            "locationId", str(location, "locationId"), "gps", point(location), "productInfo", new JsonArray(),
            "activityStep", step(state, activity));
    }

    private static JsonObject step(State state, JsonObject activity) {
        JsonObject location = lbLocation(state, location(state, activity));
        Instant start = str(activity, "startDate") == null ? null : Instant.parse(str(activity, "startDate"));
        Instant end = str(activity, "endDate") == null ? State.now() : Instant.parse(str(activity, "endDate"));
        long elapsed = start == null ? 0 : Duration.between(start, end).toMillis();
        return obj("activityStepId", str(activity, "activityStepId"), "status", str(activity, "status"),
            "origin", location, "destination", location,
            "timeData", obj("timeCounterType", "INCREASE", "elapsedTime", elapsed, "showLastMinuteBar", false, "timeToStart", 0),
            "duration", elapsed, "consumption", activity.get("consumption"),
            "startActivityStepDate", start == null ? null : start.toEpochMilli(),
            "stopActivityStepDate", str(activity, "endDate") == null ? null : end.toEpochMilli(),
            "statusDate", activity.get("statusDate"), "price", location(state, activity).getAsJsonObject("billing").get("unitPrice"),
            "priceType", "SLOPE", "totalPrice", activity.get("totalPrice"));
    }

    private static JsonObject lbLocation(State state, JsonObject location) {
        return obj("locationId", str(location, "locationId"), "code", str(location, "locationId"), "name", str(location, "name"), "address", location.get("address"),
            "coordinates", point(location), "availability", availability(state, location), "metadata", metadata(location.get("metadata")));
    }

    /** Capacity and current occupation (the activities running at the location), and whether a place is free. */
    private static JsonObject availability(State state, JsonObject location) {
        int occupation = 0;
        for (JsonElement user : state.data.getAsJsonArray("users")) {
            occupation += State.filter(array(user.getAsJsonObject(), "activities"), activity ->
                str(location, "locationId").equals(str(activity, "locationId")) && !FINISHED.contains(str(activity, "status"))).size();
        }
        return obj("capacity", location.get("capacity"), "occupation", occupation,
            "info", occupation < location.get("capacity").getAsInt() ? "AVAILABLE" : "UNAVAILABLE");
    }

    private static boolean busy(State state, String locationId) {
        JsonObject location = State.find(state.data.getAsJsonArray("lbLocations"), "locationId", locationId);
        return availability(state, location).get("occupation").getAsInt() >= location.get("capacity").getAsInt();
    }

    private static JsonObject point(JsonObject location) {
        return obj("type", "Point", "coordinates",
            List.of(List.of(List.of(List.of(location.get("longitude"), location.get("latitude"))))));
    }

    /** Metadata travels as a JSON string; the data file keeps it as an object. */
    private static String metadata(JsonElement metadata) {
        return metadata == null || metadata.isJsonNull() ? null : metadata.isJsonPrimitive() ? metadata.getAsString() : metadata.toString();
    }

    private static JsonObject withMetadata(JsonObject service) {
        JsonObject copy = service.deepCopy();
        if (copy.has("metadata")) copy.addProperty("metadata", metadata(copy.get("metadata")));
        for (JsonElement variant : array(copy, "variant")) {
            JsonObject object = variant.getAsJsonObject();
            if (object.has("metadata")) object.addProperty("metadata", metadata(object.get("metadata")));
        }
        return copy;
    }

    static double meters(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLon = Math.toRadians(longitude2 - longitude1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // endregion
    // region Link service: activities and their transactions

    static void link(Router r) {
        r.on("GET", "activities", call -> {
            JsonArray activities = new JsonArray();
            for (JsonObject activity : activities(call)) {
                if (FINISHED.contains(str(activity, "status"))) continue;
                activities.add(linkActivity(call.state, activity));
            }
            return activities;
        });
        r.on("GET", "activity-transactions", call -> {
            Instant from = Instant.parse(call.query("fromDate"));
            Instant to = Instant.parse(call.query("toDate"));
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject activity : activities(call)) {
                if (!"TERMINATED".equals(str(activity, "status"))) continue;
                Instant end = Instant.parse(str(activity, "endDate"));
                if (!end.isBefore(from) && !end.isAfter(to)) done.add(activity);
            }
            done.sort(Comparator.comparing((JsonObject activity) -> str(activity, "endDate")).reversed());
            JsonArray transactions = new JsonArray();
            for (JsonObject activity : done) {
                JsonObject transaction = linkActivity(call.state, activity);
                transaction.remove("status");
                transaction.remove("type");
                JsonObject location = location(call.state, activity);
                transaction.addProperty("operatorName", str(location.getAsJsonObject("operator"), "name"));
                transaction.add("cost", obj("value", activity.get("totalPrice"), "currency", location.get("currency")));
                transactions.add(transaction);
            }
            return call.page(transactions, call.intQuery("page"), (int) call.state.setting("linkPageSize"));
        });
    }

    /** The caller's activities of the asked profiles and service type. */
    private static List<JsonObject> activities(Call call) {
        List<String> profiles = call.queries("profileId");
        String serviceTypeId = call.query("serviceTypeId");
        List<JsonObject> activities = new ArrayList<>();
        for (JsonElement element : array(call.user(), "activities")) {
            JsonObject activity = element.getAsJsonObject();
            if ((profiles.isEmpty() || profiles.contains(str(activity, "profileId")))
                && (serviceTypeId == null || serviceTypeId.equals(str(activity, "serviceTypeId")))) activities.add(activity);
        }
        return activities;
    }

    private static JsonObject linkActivity(State state, JsonObject activity) {
        JsonObject location = location(state, activity);
        JsonObject answer = pick(activity, "profileId", "status", "startDate", "endDate", "type", "consumption");
        answer.addProperty("id", str(activity, "activityStepId"));
        if (str(activity, "startDate") != null) {
            Instant end = str(activity, "endDate") == null ? State.now() : Instant.parse(str(activity, "endDate"));
            answer.addProperty("duration", Duration.between(Instant.parse(str(activity, "startDate")), end).toSeconds());
        }
        answer.addProperty("metadata", metadata(location.get("metadata")));
        answer.add("location", obj("id", str(location, "locationId"), "name", str(location, "name"), "address", location.get("address")));
        return answer;
    }

    // endregion
    // region Event channel

    static void events(Router r) {
        r.on("GET", "notification/sse/channels/{channel}", (Router.Stream) call -> {
            String identity = call.header("user-identifier");
            if (identity == null || identity.isBlank()) throw ApiError.of(401, "UNAUTHORIZED", "No user-identifier");
            call.state.openStream(identity, call.exchange);
            // A new stream first gets the current step of each running activity of its user or profile.
            synchronized (call.state) {
                for (JsonElement user : call.state.data.getAsJsonArray("users")) {
                    for (JsonElement element : array(user.getAsJsonObject(), "activities")) {
                        JsonObject activity = element.getAsJsonObject();
                        if (!FINISHED.contains(str(activity, "status"))
                            && (identity.equals(str(activity, "profileId")) || identity.equals(str(activity, "userId")))) {
                            call.state.publish(List.of(identity), "ACTIVITY_UPDATE", message(call.state, activity));
                        }
                    }
                }
            }
            return Call.STREAMING;
        });
    }

    // endregion
}
