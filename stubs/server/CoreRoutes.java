// Stub server (see StubServer): the core catalogues. Account management (summary, profiles,
// modalities, secondary accounts and profiles, phone numbers), contracts and payment methods,
// digital services (activation, payment method, deactivation, profiles that may use a service at a
// given time, additives, complementary services), energy tariffs, lookups, locations and uploads.
package stubserver;

import static stubserver.State.array;
import static stubserver.State.find;
import static stubserver.State.obj;
import static stubserver.State.pick;
import static stubserver.State.require;
import static stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;

final class CoreRoutes {

    static final ZoneId ZONE = ZoneId.of("Europe/Lisbon");

    private CoreRoutes() {
    }

    static void routes(Router r) {
        accounts(r);
        services(r);
        lookups(r);
    }

    // region Account management

    private static void accounts(Router r) {
        r.on("GET", "accounts-summary", call -> pick(call.user(), "accountType", "email", "name", "phoneNumber", "tin"));
        r.on("PATCH", "accounts", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            String phoneNumber = str(body, "phoneNumber");
            if (phoneNumber != null) {
                user.addProperty("phoneNumber", phoneNumber);
                if (!array(user, "phoneNumbers").toString().contains("\"" + phoneNumber + "\"")) array(user, "phoneNumbers").add(phoneNumber);
            }
            if (body.has("primaryProfile") && body.get("primaryProfile").isJsonObject()) {
                JsonObject patch = body.getAsJsonObject("primaryProfile");
                JsonObject primary = user.getAsJsonObject("primaryProfile");
                if (str(patch, "alias") != null) primary.addProperty("alias", str(patch, "alias"));
                if (str(patch, "contractId") != null) {
                    primary.addProperty("contractId", require(array(user, "contracts"), "contractId", str(patch, "contractId"), 400, "T-110").get("contractId").getAsLong());
                }
            }
            JsonArray modalities = array(user, "modalities");
            JsonObject account = pick(user, "name", "email", "tin", "phoneNumber", "accountType", "primaryProfile", "secondaryProfiles", "serviceAdhesion");
            account.addProperty("totalContracts", array(user, "contracts").size());
            account.addProperty("totalModalities", modalities.size());
            if (!modalities.isEmpty()) account.add("modalityId", modalities.get(0).getAsJsonObject().get("modalityId"));
            account.add("contractId", user.getAsJsonObject("primaryProfile").get("contractId"));
            return account;
        });
        r.on("GET", "accounts/modalities-summary", call -> {
            JsonArray summaries = new JsonArray();
            for (JsonElement modality : array(call.user(), "modalities")) {
                summaries.add(pick(modality.getAsJsonObject(), "modalityId", "modalityTypeId", "modalityDescription", "licensePlate",
                    "paymentPlan", "identifierStatus", "requiresVehicle", "downgradeDate", "isSplitBilling", "isSplitBillingHolder"));
            }
            return call.page(summaries);
        });
        r.on("GET", "accounts/modalities/{modality-id}", call -> modality(call));
        r.on("GET", "accounts/modalities/{modality-id}/modality-subscription-information", call -> {
            JsonObject modality = modality(call);
            JsonObject offer = require(call.state.data.getAsJsonArray("modalityOffers"), "modalityTypeId",
                str(modality, "modalityTypeId"), 404, "ERR006");
            return obj("text", str(offer, "textCenter"), "price", offer.get("price"), "action", "CHANGE_MODALITY");
        });
        r.on("GET", "accounts/modality-subscription-information", call -> {
            JsonObject user = call.user();
            String serviceTypeId = call.query("serviceTypeId");
            // A service of the user's that is suspended is reactivated, not sold again.
            JsonObject service = primaryService(user, serviceTypeId);
            if (service != null && !"ACTIVE".equals(str(service, "status"))) throw ApiError.of(404, "-4", "The service is suspended");
            // Vehicles of the user's modalities that do not include the service yet can take it as an additive.
            JsonArray vehicles = new JsonArray();
            boolean additiveAsked = false;
            for (JsonElement element : array(user, "modalities")) {
                JsonObject modality = element.getAsJsonObject();
                boolean hasService = find(array(modality, "complementaryServices"), "serviceTypeId", serviceTypeId) != null
                    || find(array(modality, "digitalServices"), "serviceTypeId", serviceTypeId) != null;
                if (!hasService && str(modality, "licensePlate") != null && str(modality, "iai") != null) {
                    vehicles.add(obj("licensePlate", str(modality, "licensePlate"), "description", str(modality, "modalityDescription"), "iai", str(modality, "iai")));
                }
                additiveAsked |= !"HIDDEN".equals(str(modality, "additiveStatus"));
            }
            // A service that the user lacks and that is sold by activation (its information enables it) is
            // activated by its onboarding: after the additive where one of his vehicles can take one, once asked for.
            JsonObject information = find(lookup(call, "serviceTypesInformation"), "id", serviceTypeId);
            boolean additive = !vehicles.isEmpty() && !additiveAsked
                && find(call.state.data.getAsJsonArray("modalityOffers"), "serviceTypeId", serviceTypeId) != null;
            if (service == null && information != null && information.get("activationEnabled").getAsBoolean() && !additive) {
                throw ApiError.of(404, "-3", "The service is activated by its onboarding");
            }
            JsonObject offer = require(call.state.data.getAsJsonArray("modalityOffers"), "serviceTypeId", serviceTypeId, 404, "ERR006");
            JsonObject info = pick(offer, "textTitle", "textCenter", "textBottom", "price", "benefits");
            info.addProperty("action", array(user, "modalities").isEmpty() ? "MODALITY_ADHESION" : vehicles.isEmpty() ? "CHANGE_MODALITY" : "ADD_ADDITIVE");
            info.add("vehicles", vehicles);
            return info;
        });
        r.on("GET", "accounts/secondary-accounts-summary", call -> {
            boolean showInactive = "true".equals(call.query("show-inactive"));
            List<JsonObject> accounts = new ArrayList<>();
            for (JsonElement element : array(call.user(), "secondaryAccounts")) {
                JsonObject account = element.getAsJsonObject();
                if (showInactive || !"INACTIVE".equals(str(account, "status"))) accounts.add(account);
            }
            String field = "ALIAS".equals(call.query("orderByField")) ? "alias" : "creationDate";
            Comparator<JsonObject> order = Comparator.comparing(account -> String.valueOf(str(account, field)));
            accounts.sort("false".equals(call.query("orderByAsc")) ? order.reversed() : order);
            JsonArray summaries = new JsonArray();
            accounts.forEach(account -> summaries.add(pick(account, "secondaryAccountId", "alias", "status", "email", "creationDate")));
            return call.page(summaries);
        });
        r.on("GET", "accounts/secondary-accounts/{secondary-account-id}", CoreRoutes::secondaryAccount);
        r.on("POST", "accounts/secondary-accounts", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            JsonObject account = obj("secondaryAccountId", "SA-" + call.state.nextId(),
                "contractNumber", require(array(user, "contracts"), "contractId", str(body, "contractId"), 400, "T-110").get("contractId"),
                "alias", str(body, "alias"), "status", "PENDING", "email", str(body, "email"), "phoneNumber", str(body, "phoneNumber"),
                "creationDate", State.iso(State.now()),
                "sharedDigitalServices", sharedServices(call, body.getAsJsonArray("sharedDigitalServices")),
                "paymentMethod", chosenPaymentMethod(call, user, body.getAsJsonObject("paymentMethod")));
            array(user, "secondaryAccounts").add(account);
            return account;
        });
        r.on("PATCH", "accounts/secondary-accounts/{secondary-account-id}", call -> {
            JsonObject account = secondaryAccount(call);
            JsonObject body = call.body();
            if (str(body, "alias") != null) account.addProperty("alias", str(body, "alias"));
            if (str(body, "email") != null) account.addProperty("email", str(body, "email"));
            if (str(body, "contractNumber") != null) {
                account.add("contractNumber", require(array(call.user(), "contracts"), "contractId", str(body, "contractNumber"), 400, "T-110").get("contractId"));
            }
            if (body.has("sharedDigitalServices") && body.get("sharedDigitalServices").isJsonArray()) {
                account.add("sharedDigitalServices", sharedServices(call, body.getAsJsonArray("sharedDigitalServices")));
            }
            if (body.has("paymentMethod") && body.get("paymentMethod").isJsonObject()) {
                account.add("paymentMethod", chosenPaymentMethod(call, call.user(), body.getAsJsonObject("paymentMethod")));
            }
            return account;
        });
        r.on("DELETE", "accounts/secondary-accounts/{secondary-account-id}", call -> {
            secondaryAccount(call).addProperty("status", "INACTIVE");
            return null;
        });
        r.on("GET", "accounts-profiles-summary", call -> {
            JsonObject user = call.user();
            JsonArray summaries = new JsonArray();
            summaries.add(profileSummary(user.getAsJsonObject("primaryProfile"), "PRIMARY_PROFILE", "digitalServices"));
            for (JsonElement profile : array(user, "secondaryProfiles")) {
                summaries.add(profileSummary(profile.getAsJsonObject(), "SECONDARY_PROFILE", "sharedDigitalServices"));
            }
            return obj("profileSummaries", summaries, "serviceAdhesion", array(user, "serviceAdhesion"));
        });
        r.on("GET", "accounts/primary-profile", call -> call.user().getAsJsonObject("primaryProfile"));
        r.on("GET", "accounts/secondary-profiles/{profile-id}", call -> pick(secondaryProfile(call), "profileId", "alias", "sharedDigitalServices"));
        r.on("PATCH", "accounts/secondary-profiles/{profile-id}", call -> {
            secondaryProfile(call).addProperty("alias", str(call.body(), "alias"));
            return null;
        });
        r.on("DELETE", "accounts/secondary-profiles/{profile-id}", call -> {
            array(call.user(), "secondaryProfiles").remove(secondaryProfile(call));
            return null;
        });
        r.on("GET", "accounts/phone-numbers", call -> call.page(array(call.user(), "phoneNumbers")));
    }

    private static JsonObject modality(Call call) {
        return require(array(call.user(), "modalities"), "modalityId", call.param("modality-id"), 404, "ERR006");
    }

    private static JsonObject secondaryAccount(Call call) {
        return require(array(call.user(), "secondaryAccounts"), "secondaryAccountId", call.param("secondary-account-id"), 404, "ERR006");
    }

    private static JsonObject secondaryProfile(Call call) {
        return require(array(call.user(), "secondaryProfiles"), "profileId", call.param("profile-id"), 404, "ERR006");
    }

    private static JsonObject profileSummary(JsonObject profile, String type, String servicesField) {
        JsonArray services = new JsonArray();
        for (JsonElement service : array(profile, servicesField)) {
            services.add(pick(service.getAsJsonObject(), "serviceId", "serviceTypeId", "name", "locked", "status", "availableActions"));
        }
        JsonObject summary = pick(profile, "profileId", "alias", "locked");
        summary.addProperty("type", type);
        summary.add("digitalServices", services);
        return summary;
    }

    /** Shared services of a request ({serviceTypeId, usageRules}) as the account answers them. */
    private static JsonArray sharedServices(Call call, JsonArray requested) {
        JsonArray services = new JsonArray();
        if (requested == null) return services;
        for (JsonElement element : requested) {
            JsonObject request = element.getAsJsonObject();
            String serviceTypeId = str(request, "serviceTypeId");
            services.add(obj("serviceId", "SS-" + call.state.nextId(), "serviceTypeId", request.get("serviceTypeId"),
                "name", serviceName(call, serviceTypeId), "status", "ACTIVE", "usageRules", request.get("usageRules")));
        }
        return services;
    }

    static String serviceName(Call call, String serviceTypeId) {
        JsonObject type = find(lookup(call, "serviceTypes"), "id", serviceTypeId);
        if (type == null) throw ApiError.of(400, "T-110", "Unknown service type " + serviceTypeId);
        return str(type, "name");
    }

    /** A chosen payment method: one of the user's by reference, or a new one that is added to them. */
    static JsonObject chosenPaymentMethod(Call call, JsonObject user, JsonObject chosen) {
        if (chosen == null) throw ApiError.of(400, "T-110", "A payment method is required");
        JsonObject method;
        if (str(chosen, "reference") != null) {
            method = require(array(user, "paymentMethods"), "reference", str(chosen, "reference"), 400, "T-110");
            if (!"VALID".equals(str(method, "state"))) throw ApiError.of(400, "-808", "The payment method is not valid");
        } else {
            JsonObject request = chosen.getAsJsonObject("newPaymentMethod");
            if (request == null) throw ApiError.of(400, "T-110", "A payment method is required");
            String iban = str(request, "iban");
            method = obj("reference", "PM-" + call.state.nextId(), "method", str(request, "method"),
                "description", iban == null ? str(request, "method") : "IBAN ****" + iban.substring(Math.max(iban.length() - 4, 0)),
                "iban", iban, "state", "VALID");
            array(user, "paymentMethods").add(method);
        }
        return pick(method, "reference", "method", "description", "iban");
    }

    // endregion
    // region Contracts, payment methods and digital services

    private static void services(Router r) {
        r.on("GET", "contracts", call -> call.page(array(call.user(), "contracts")));
        r.on("GET", "payment-methods", call -> call.page(array(call.user(), "paymentMethods")));
        r.on("GET", "digital-services", call -> {
            // An anonymous session has no account, so no digital services.
            if (call.session().user() == null) return new JsonArray();
            JsonObject user = call.user();
            call.replyHeaders.put("user-type", str(user, "userType"));
            JsonArray services = new JsonArray();
            for (JsonElement element : lookup(call, "serviceTypes")) {
                JsonObject type = element.getAsJsonObject();
                if (!"DIGITAL".equals(str(type, "serviceCategory"))) continue;
                JsonArray profiles = availableProfiles(user, str(type, "id"), null);
                if (profiles.isEmpty() && primaryService(user, str(type, "id")) == null) continue;
                services.add(obj("serviceTypeId", type.get("id"), "name", str(type, "name"), "availableProfiles", profiles));
            }
            return call.page(services);
        });
        r.on("GET", "digital-services/{service-type-id}/available-profiles", call ->
            call.page(availableProfiles(call.user(), call.param("service-type-id"), usageTime(call.query("service-usage-date-time")))));
        r.on("POST", "digital-services/{service-type-id}", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            String serviceTypeId = call.param("service-type-id");
            JsonObject service = primaryService(user, serviceTypeId);
            if (service != null && "ACTIVE".equals(str(service, "status"))) throw ApiError.of(400, "-667", "The service is already active");
            require(array(user, "contracts"), "contractId", str(body, "contractId"), 400, "T-110");
            for (JsonElement document : array(body, "documents")) {
                require(array(user, "files"), "id", document.getAsString(), 400, "T-110");
            }
            JsonObject paymentMethod = chosenPaymentMethod(call, user, body.getAsJsonObject("paymentMethod"));
            if (service == null) {
                service = obj("serviceId", "DS-" + call.state.nextId(), "serviceTypeId", Integer.valueOf(serviceTypeId),
                    "name", serviceName(call, serviceTypeId), "locked", false);
                array(user.getAsJsonObject("primaryProfile"), "digitalServices").add(service);
            }
            setStatus(service, "ACTIVE");
            service.add("paymentMethod", paymentMethod);
            if (body.has("documents")) service.add("documents", body.get("documents"));
            if (body.has("serviceDetails") && body.get("serviceDetails").isJsonObject()) {
                service.add("roamingDetails", obj("contract", str(body, "contractId"), "virtualCard", "VC-" + call.state.nextId(),
                    "electricRules", body.get("serviceDetails")));
            }
            if (str(body, "phoneNumber") != null) user.addProperty("phoneNumber", str(body, "phoneNumber"));
            return null;
        });
        r.on("PUT", "digital-services/{service-type-id}", call -> {
            JsonObject user = call.user();
            requireService(user, call.param("service-type-id")).add("paymentMethod",
                chosenPaymentMethod(call, user, call.body().getAsJsonObject("paymentMethod")));
            return null;
        });
        r.on("DELETE", "digital-services/{service-type-id}", call -> setStatus(requireService(call.user(), call.param("service-type-id")), "INACTIVE"));
        r.on("POST", "digital-services/{service-type-id}/reactivate", call -> setStatus(requireService(call.user(), call.param("service-type-id")), "ACTIVE"));
        r.on("POST", "add-additive/{iai}", call -> {
            JsonObject modality = require(array(call.user(), "modalities"), "iai", call.param("iai"), 404, "ERR006");
            if (!"HIDDEN".equals(str(modality, "additiveStatus"))) throw ApiError.of(400, "-667", "An additive request is pending");
            modality.addProperty("additiveStatus", "PENDING");
            return null;
        });
        r.on("POST", "complementary-services/{service-id}", call -> complementary(call, "ACTIVE", "DEACTIVABLE"));
        r.on("DELETE", "complementary-services/{service-id}", call -> complementary(call, "INACTIVE", "ACTIVABLE"));
        r.on("GET", "energy-tariff-options", call -> {
            call.session();
            return call.state.data.get("energyTariffOptions");
        });
        r.on("POST", "files", call -> {
            JsonObject user = call.user();
            JsonObject file = Multipart.parse(call);
            file.addProperty("id", "DOC-" + call.state.nextId());
            array(user, "files").add(file);
            return str(file, "id");
        });
    }

    static JsonObject primaryService(JsonObject user, String serviceTypeId) {
        return find(array(user.getAsJsonObject("primaryProfile"), "digitalServices"), "serviceTypeId", serviceTypeId);
    }

    private static JsonObject requireService(JsonObject user, String serviceTypeId) {
        JsonObject service = primaryService(user, serviceTypeId);
        if (service == null) throw ApiError.of(404, "ERR006", "The service " + serviceTypeId + " was never activated");
        return service;
    }

    private static JsonObject setStatus(JsonObject service, String status) {
        service.addProperty("status", status);
        service.addProperty("availableActions", "ACTIVE".equals(status) ? "DEACTIVABLE" : "ACTIVABLE");
        return service;
    }

    private static Object complementary(Call call, String status, String actions) {
        for (JsonElement modality : array(call.user(), "modalities")) {
            JsonObject service = find(array(modality.getAsJsonObject(), "complementaryServices"), "serviceId", call.param("service-id"));
            if (service == null) continue;
            if (status.equals(str(service, "status"))) throw ApiError.of(400, "IRE003", "The service is already " + status);
            service.addProperty("status", status);
            service.addProperty("availableActions", actions);
            return null;
        }
        throw ApiError.of(404, "ERR006", "No complementary service " + call.param("service-id"));
    }

    /**
     * The user's profiles that may use the service: the primary profile while the service is
     * active, and each secondary profile that shares it and whose usage rules allow the time (any
     * time when none is given).
     */
    static JsonArray availableProfiles(JsonObject user, String serviceTypeId, ZonedDateTime time) {
        JsonArray profiles = new JsonArray();
        JsonObject primary = user.getAsJsonObject("primaryProfile");
        JsonObject service = primaryService(user, serviceTypeId);
        if (service == null || !"ACTIVE".equals(str(service, "status"))) return profiles;
        String state = paymentState(user, service.getAsJsonObject("paymentMethod"));
        profiles.add(obj("profileId", str(primary, "profileId"), "type", "PRIMARY", "alias", str(primary, "alias"),
            "state", state, "lastUsageDate", str(service, "lastUsageDate")));
        for (JsonElement element : array(user, "secondaryProfiles")) {
            JsonObject profile = element.getAsJsonObject();
            JsonObject shared = find(array(profile, "sharedDigitalServices"), "serviceTypeId", serviceTypeId);
            if (shared == null || !"ACTIVE".equals(str(shared, "status")) || !allows(shared.getAsJsonObject("usageRules"), time)) continue;
            profiles.add(obj("profileId", str(profile, "profileId"), "type", "SECONDARY", "alias", str(profile, "alias"),
                "state", state, "lastUsageDate", str(shared, "lastUsageDate")));
        }
        return profiles;
    }

    private static String paymentState(JsonObject user, JsonObject paymentMethod) {
        JsonObject method = paymentMethod == null ? null : find(array(user, "paymentMethods"), "reference", str(paymentMethod, "reference"));
        return method != null && "VALID".equals(str(method, "state")) ? "VALID" : "PAYMENT_ISSUES";
    }

    private static boolean allows(JsonObject rules, ZonedDateTime time) {
        String recurrency = rules == null ? "ALWAYS" : str(rules, "paymentRecurrency");
        if ("NEVER".equals(recurrency)) return false;
        if (!"SPECIFIC_SCHEDULE".equals(recurrency) || time == null) return true;
        boolean weekend = time.getDayOfWeek() == DayOfWeek.SATURDAY || time.getDayOfWeek() == DayOfWeek.SUNDAY;
        JsonObject schedule = rules.getAsJsonObject(weekend ? "weekendAndHolidaysPaymentSchedule" : "workDaysPaymentSchedule");
        if (schedule == null || str(schedule, "from") == null || str(schedule, "to") == null) return false;
        LocalTime at = time.toLocalTime();
        return !at.isBefore(LocalTime.parse(str(schedule, "from"))) && !at.isAfter(LocalTime.parse(str(schedule, "to")));
    }

    /** A date-time as the app sends it (ISO with or without offset, or "yyyy-MM-dd HH:mm:ss"), in local time. */
    static ZonedDateTime usageTime(String text) {
        if (text == null || text.isBlank()) return ZonedDateTime.now(ZONE);
        String value = text.trim().replace(' ', 'T');
        try {
            return OffsetDateTime.parse(value).atZoneSameInstant(ZONE);
        } catch (RuntimeException notOffset) {
            try {
                return LocalDateTime.parse(value).atZone(ZONE);
            } catch (RuntimeException notLocal) {
                return Instant.ofEpochMilli(Long.parseLong(value)).atZone(ZONE);
            }
        }
    }

    // endregion
    // region Lookups and locations

    static JsonArray lookup(Call call, String name) {
        return call.state.data.getAsJsonObject("lookup").getAsJsonArray(name);
    }

    private static void lookups(Router r) {
        r.on("GET", "modality-types", call -> {
            call.session();
            return call.page(lookup(call, "modalityTypes"));
        });
        r.on("GET", "categories", call -> named(call, lookup(call, "categories")));
        r.on("GET", "service-types", call -> named(call, lookup(call, "serviceTypes")));
        r.on("GET", "service-types-information", call -> {
            call.session();
            String name = call.query("name");
            JsonArray information = State.filter(lookup(call, "serviceTypesInformation"), info -> name == null
                || serviceNameMatches(call, str(info, "id"), name) || String.valueOf(str(info, "lead")).toLowerCase().contains(name.toLowerCase()));
            return call.page(information);
        });
        r.on("GET", "vehicle-classes", call -> {
            call.session();
            return lookup(call, "vehicleClasses");
        });
        r.on("GET", "locations/{location-id}", call -> {
            call.session();
            return require(locations(call.state), "locationId", call.param("location-id"), 404, "T-101");
        });
        r.on("GET", "locations-summary", call -> {
            call.session();
            long since = call.query("version") == null ? 0 : Long.parseLong(call.query("version"));
            String serviceTypeId = call.query("serviceTypeId");
            long latest = 0;
            JsonArray changed = new JsonArray();
            for (JsonElement element : locations(call.state)) {
                JsonObject location = element.getAsJsonObject();
                long version = location.get("version").getAsLong();
                latest = Math.max(latest, version);
                if (version > since && (serviceTypeId == null || serviceTypeId.equals(str(location, "serviceTypeId")))) changed.add(location);
            }
            JsonArray page = call.page(changed);
            call.replyHeaders.put("version", String.valueOf(latest));
            return page;
        });
    }

    /** The catalog's locations, and one for each charging location of the mobility backend, whose offer it names. */
    private static JsonArray locations(State state) {
        JsonArray locations = state.data.getAsJsonArray("locations").deepCopy();
        for (JsonElement element : state.data.getAsJsonArray("lbLocations")) {
            JsonObject station = element.getAsJsonObject();
            if (!str(station, "type").startsWith("CHARGE_")) continue;
            JsonObject properties = obj("locationId", str(station, "locationId"), "serviceTypeId", 476, "name", str(station, "name"),
                "offers", List.of(obj("publisherId", str(station, "publisher"), "linkLocationId", str(station, "locationId"))));
            locations.add(obj("locationId", str(station, "locationId"), "serviceTypeId", 476, "wasRemoved", false, "version", 1,
                "address", station.get("address"), "feature", obj("type", "Feature", "properties", properties, "geometry",
                    obj("type", "Point", "coordinates", List.of(station.get("longitude"), station.get("latitude"))))));
        }
        return locations;
    }

    private static JsonArray named(Call call, JsonArray items) {
        call.session();
        String name = call.query("name");
        return call.page(name == null ? items
            : State.filter(items, item -> String.valueOf(str(item, "name")).toLowerCase().contains(name.toLowerCase())));
    }

    private static boolean serviceNameMatches(Call call, String serviceTypeId, String name) {
        JsonObject type = find(lookup(call, "serviceTypes"), "id", serviceTypeId);
        return type != null && str(type, "name").toLowerCase().contains(name.toLowerCase());
    }

    // endregion

    /** The parts of a multipart/form-data upload: the filename and mimeType fields and the file's size. */
    private static final class Multipart {
        static JsonObject parse(Call call) {
            String type = String.valueOf(call.header("Content-Type"));
            int at = type.indexOf("boundary=");
            if (at < 0) throw ApiError.of(400, "T-110", "A multipart body was expected");
            String boundary = "--" + type.substring(at + 9).replace("\"", "");
            String body = new String(call.bytes(), StandardCharsets.ISO_8859_1);
            JsonObject file = new JsonObject();
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                if (headers.contains("name=\"filename\"")) file.addProperty("filename", content);
                else if (headers.contains("name=\"mimeType\"")) file.addProperty("mimeType", content);
                else if (headers.contains("filename=")) file.addProperty("size", content.length());
            }
            if (!file.has("size")) throw ApiError.of(400, "T-110", "No file in the upload");
            return file;
        }
    }
}
