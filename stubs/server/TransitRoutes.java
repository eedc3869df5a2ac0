// Stub server (see StubServer): transport cards. The TIP gateway (card-server tokens, signatures of
// load requests for a transports activity, which turns active once its load is signed) and the
// remote card server that the card manager talks to: it reads a card by sending it read commands
// and decoding the answered memory, offers the products and prices of the data file, and loads a
// product by writing it to the card, all in the server's own layout of the card's 64 bytes.
package stubserver;

import static stubserver.State.array;
import static stubserver.State.obj;
import static stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class TransitRoutes {

    private static final LocalDate EPOCH = LocalDate.of(2000, 1, 1);
    private static final int SLOTS = 16;
    private static final int SLOT_SIZE = 16;

    private TransitRoutes() {
    }

    // region TIP gateway

    static void gateway(Router r) {
        r.on("GET", "tokens", call -> {
            JsonObject user = call.user();
            String token = "TIP-" + UUID.randomUUID();
            array(call.state.data, "tipTokens").add(obj("token", token, "userId", str(user, "userId"),
                "expiresAt", State.iso(State.now().plusSeconds(call.state.setting("tokenSeconds")))));
            return obj("authorization", token);
        });
        r.on("POST", "sign-request", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            JsonObject activity = State.find(array(user, "activities"), "activityStepId", str(body, "activityId"));
            if (activity == null || !"BUS".equals(str(activity, "type")) || !List.of("PENDING_ACTIVE", "ACTIVE").contains(str(activity, "status"))) {
                throw ApiError.of(400, "INVALID_ACTIVITY", "No running transports activity " + str(body, "activityId"));
            }
            JsonObject request = parse(str(body, "request"));
            String price = query(str(request, "path")).get("price");
            if (price == null || new BigDecimal(price.replace(',', '.')).compareTo(body.get("price").getAsBigDecimal()) != 0) {
                throw ApiError.of(400, "PRICE_MISMATCH", "The request's price is not the activity's price");
            }
            activity.addProperty("signedRequest", str(body, "request"));
            LinkRoutes.activateLater(call.state, user, activity);
            return obj("signature", signature(call.state, str(body, "request")), "keyReference", str(call.state.settings(), "tipKeyReference"));
        });
    }

    private static String signature(State state, String request) {
        return Base64.getEncoder().encodeToString(state.sign(request));
    }

    private static JsonObject parse(String request) {
        try {
            return JsonParser.parseString(request).getAsJsonObject();
        } catch (RuntimeException e) {
            throw ApiError.of(400, "INVALID_REQUEST", "The request is not a JSON object");
        }
    }

    // endregion
    // region Remote card server

    static void cardServer(Router r) {
        r.on("POST", "", call -> {
            JsonObject envelope = call.body();
            JsonObject request;
            boolean signed = envelope.has("request64");
            if (signed) {
                // The gateway signed the request's JSON; the card manager sends that JSON in base64.
                String json = new String(Base64.getDecoder().decode(str(envelope, "request64")), StandardCharsets.UTF_8);
                if (!str(call.state.settings(), "tipKeyReference").equals(str(envelope, "keyRef"))
                    || !MessageDigest.isEqual(signature(call.state, json).getBytes(StandardCharsets.UTF_8),
                        String.valueOf(str(envelope, "signature")).getBytes(StandardCharsets.UTF_8))) {
                    return reply(401, error("BAD_SIGNATURE", "The request's signature does not match"));
                }
                request = parse(json);
            } else {
                request = envelope.getAsJsonObject("request");
            }
            try {
                return reply(200, card(call.state, request, signed));
            } catch (ApiError error) {
                return reply(error.status, error("" + str(error.body, "errorCode"), str(error.body, "message")));
            }
        });
    }

    private static JsonObject reply(int status, JsonElement body) {
        return obj("status", status, "body", body.toString());
    }

    private static JsonObject error(String code, String message) {
        return obj("message", message, "code", code, "confirm", 0, "level", "ERROR");
    }

    private static JsonElement card(State state, JsonObject request, boolean signed) {
        JsonObject headers = request.getAsJsonObject("headers");
        String token = headers == null ? null : str(headers, "Authorization");
        JsonObject grant = State.find(array(state.data, "tipTokens"), "token", token);
        if (grant == null || java.time.Instant.parse(str(grant, "expiresAt")).isBefore(State.now())) {
            throw ApiError.of(401, "UNAUTHORIZED", "Unknown or expired authorization");
        }
        String method = str(request, "method");
        String[] pathAndQuery = String.valueOf(str(request, "path")).split("\\?", 2);
        String[] path = pathAndQuery[0].split("/");
        Map<String, String> query = query(str(request, "path"));
        String body = str(request, "body");
        JsonArray reads = array(state.data, "cardReads");
        switch (method + " " + path[0]) {
            case "POST reads" -> {
                List<Integer> answer = numbers(body);
                if (answer.size() < 11 || answer.get(2) != 0x79 || answer.get(10) != 4) {
                    throw ApiError.of(422, "CARD_NOT_SUPPORTED", "Only the 64-byte cards are read here");
                }
                JsonObject read = obj("id", state.nextId(), "userId", str(grant, "userId"));
                reads.add(read);
                return obj("id", read.get("id"), "PO_command", command(0x40, 0, new byte[0], 64));
            }
            case "PUT reads" -> {
                JsonObject read = State.require(reads, "id", path[1], 404, "UNKNOWN_READ");
                byte[] image = answered(body, 0x40);
                read.addProperty("image", HexFormat.of().formatHex(image));
                return obj("id", str(read, "id"), "data", contents(state, image));
            }
            case "GET products" -> {
                JsonObject read = State.require(reads, "id", query.get("read_id"), 404, "UNKNOWN_READ");
                if (path.length == 1) {
                    JsonArray products = new JsonArray();
                    state.data.getAsJsonArray("transitProducts").forEach(product ->
                        products.add(State.pick(product.getAsJsonObject(), "id", "name", "type", "operator")));
                    return products;
                }
                return productData(product(state, path[1]), Map.of(), read);
            }
            case "PUT products" -> {
                JsonObject read = State.require(reads, "id", query.get("read_id"), 404, "UNKNOWN_READ");
                return productData(product(state, path[1]), chosen(body), read);
            }
            case "POST loads" -> {
                if (!signed) throw ApiError.of(403, "UNSIGNED", "A load must be signed");
                JsonObject read = State.require(reads, "id", query.get("read_id"), 404, "UNKNOWN_READ");
                JsonObject product = product(state, query.get("product_id"));
                Map<String, String> chosen = chosen(body);
                JsonArray prices = productData(product, chosen, read).getAsJsonArray("prices");
                if (prices.size() != 1 || new BigDecimal(String.valueOf(query.get("price")).replace(',', '.'))
                    .compareTo(prices.get(0).getAsJsonObject().get("amount").getAsBigDecimal()) != 0) {
                    throw ApiError.of(409, "PRICE_MISMATCH", "The price is not the product's price for these options");
                }
                byte[] image = HexFormat.of().parseHex(str(read, "image"));
                int slot = -1;
                for (int i = 1; slot < 0 && (i + 1) * SLOT_SIZE <= image.length; i++) if (image[i * SLOT_SIZE] == 0) slot = i;
                if (slot < 0) throw ApiError.of(409, "CARD_FULL", "The card has no free contract slot");
                LocalDate today = LocalDate.now(CoreRoutes.ZONE);
                byte[] contract = new byte[SLOT_SIZE];
                contract[0] = (byte) (index(state.data.getAsJsonArray("transitProducts"), product) + 1);
                day(contract, 1, today);
                day(contract, 3, today.plusDays(product.get("validityDays").getAsLong() - 1));
                JsonArray attributes = array(product, "attributes");
                for (int i = 0; i < attributes.size() && i < SLOT_SIZE - 5; i++) {
                    JsonObject attribute = attributes.get(i).getAsJsonObject();
                    JsonObject value = State.find(array(attribute, "values"), "id", chosen.get(str(attribute, "id")));
                    contract[5 + i] = (byte) (value == null ? 0 : index(array(attribute, "values"), value) + 1);
                }
                JsonObject load = obj("id", state.nextId(), "readId", str(read, "id"), "slot", slot,
                    "contract", HexFormat.of().formatHex(contract), "transactionId", query.get("transaction_id"));
                array(state.data, "cardLoads").add(load);
                return obj("id", load.get("id"), "PO_command", command(0x24, slot * SLOT_SIZE, contract, contract.length));
            }
            case "PUT loads" -> {
                JsonObject load = State.require(array(state.data, "cardLoads"), "id", path[1], 404, "UNKNOWN_LOAD");
                byte[] written = answered(body, 0x24);
                if (!HexFormat.of().formatHex(written).equals(str(load, "contract"))) {
                    throw ApiError.of(500, "WRITE_FAILED", "The card did not take the contract");
                }
                JsonObject read = State.require(reads, "id", str(load, "readId"), 404, "UNKNOWN_READ");
                byte[] image = HexFormat.of().parseHex(str(read, "image"));
                System.arraycopy(written, 0, image, load.get("slot").getAsInt() * SLOT_SIZE, written.length);
                read.addProperty("image", HexFormat.of().formatHex(image));
                JsonObject contract = contract(state, written);
                return obj("id", str(load, "id"), "progress", 100, "data", contract.get("contract"));
            }
            default -> throw ApiError.of(404, "NOT_FOUND", "No card service at " + method + " " + pathAndQuery[0]);
        }
    }

    /** A PO command: header, one command (action, last-command flag, offset, length, data), base64. */
    private static String command(int action, int offset, byte[] data, int length) {
        byte[] command = new byte[6 + data.length];
        command[0] = 0x02;
        command[1] = 1;
        command[2] = (byte) action;
        command[3] = 0;
        command[4] = (byte) offset;
        command[5] = (byte) length;
        System.arraycopy(data, 0, command, 6, data.length);
        return Base64.getEncoder().encodeToString(command);
    }

    /** The data of the card's answer to the action: [2, count, then type, 4-byte code, length, data]. */
    private static byte[] answered(String body, int action) {
        List<Integer> answer = numbers(body);
        if (answer.size() < 8 || answer.get(2) != action || answer.get(3) + answer.get(4) + answer.get(5) + answer.get(6) != 0) {
            throw ApiError.of(500, "CARD_ERROR", "The card did not run the command");
        }
        byte[] data = new byte[answer.get(7)];
        for (int i = 0; i < data.length; i++) data[i] = answer.get(8 + i).byteValue();
        return data;
    }

    private static List<Integer> numbers(String body) {
        List<Integer> numbers = new ArrayList<>();
        for (JsonElement number : JsonParser.parseString(String.valueOf(body)).getAsJsonArray()) numbers.add(number.getAsInt());
        return numbers;
    }

    /** What the card holds: its serial number (the UID bytes), its holder if known, and its contracts. */
    private static JsonObject contents(State state, byte[] image) {
        String serial = HexFormat.of().formatHex(new byte[]{image[0], image[1], image[2], image[4], image[5], image[6], image[7]}).toUpperCase();
        JsonObject card = State.find(state.data.getAsJsonArray("transitCards"), "serialNumber", serial);
        JsonArray contracts = new JsonArray();
        for (int i = 1; i < SLOTS && (i + 1) * SLOT_SIZE <= image.length; i++) {
            byte[] slot = new byte[SLOT_SIZE];
            System.arraycopy(image, i * SLOT_SIZE, slot, 0, SLOT_SIZE);
            if (slot[0] != 0) contracts.add(contract(state, slot));
        }
        return obj("media", obj("type", "ULTRALIGHT", "serial_number", serial, "is_expired", false, "is_profile_expired", false),
            "holder", card == null ? null : obj("name", str(card, "holderName"), "fiscal_number", str(card, "fiscalNumber")),
            "issuing", List.of(obj("name", "serial_number", "value", serial)), "contracts", contracts, "usage", new JsonArray());
    }

    private static JsonObject contract(State state, byte[] slot) {
        JsonObject product = state.data.getAsJsonArray("transitProducts").get((slot[0] & 0xFF) - 1).getAsJsonObject();
        LocalDate from = EPOCH.plusDays(((slot[1] & 0xFF) << 8) | (slot[2] & 0xFF));
        LocalDate until = EPOCH.plusDays(((slot[3] & 0xFF) << 8) | (slot[4] & 0xFF));
        JsonArray settings = new JsonArray();
        JsonArray attributes = array(product, "attributes");
        for (int i = 0; i < attributes.size() && i < SLOT_SIZE - 5; i++) {
            JsonObject attribute = attributes.get(i).getAsJsonObject();
            if (slot[5 + i] == 0) continue;
            JsonObject value = array(attribute, "values").get(slot[5 + i] - 1).getAsJsonObject();
            settings.add(obj("attr_id", str(attribute, "id"), "attr_name", str(attribute, "name"),
                "value_id", str(value, "id"), "value_name", str(value, "value")));
        }
        return obj("contract", List.of(obj("name", "Nome", "value", str(product, "name")),
                obj("name", "valid_from", "value", from.toString()), obj("name", "Validade", "value", until.toString())),
            "product_detail", obj("product", State.pick(product, "id", "name", "type", "operator"), "settings", settings),
            "is_consumed", until.isBefore(LocalDate.now(CoreRoutes.ZONE)), "is_renewable", true, "renew_label", "Renew");
    }

    /** The product's options and, once every option is chosen ({attribute id: value id}), the price that fits them. */
    private static JsonObject productData(JsonObject product, Map<String, String> chosen, JsonObject read) {
        if (!read.has("image")) throw ApiError.of(409, "READ_UNFINISHED", "The card was not read");
        JsonArray attributes = new JsonArray();
        boolean allChosen = true;
        for (JsonElement element : array(product, "attributes")) {
            JsonObject attribute = element.getAsJsonObject().deepCopy();
            String value = chosen.get(str(attribute, "id"));
            if (value != null) attribute.add("values", State.filter(array(attribute, "values"), option -> value.equals(str(option, "id"))));
            allChosen &= value != null;
            attributes.add(attribute);
        }
        JsonArray prices = !allChosen ? new JsonArray() : State.filter(array(product, "prices"), price -> {
            for (Map.Entry<String, JsonElement> condition : price.getAsJsonObject("when").entrySet()) {
                String value = chosen.get(condition.getKey());
                if (value != null && !value.equals(condition.getValue().getAsString())) return false;
            }
            return true;
        });
        JsonArray answers = new JsonArray();
        prices.forEach(price -> {
            JsonObject answer = price.getAsJsonObject().deepCopy();
            answer.remove("when");
            answers.add(answer);
        });
        return obj("attributes", attributes, "prices", answers);
    }

    private static JsonObject product(State state, String id) {
        return State.require(state.data.getAsJsonArray("transitProducts"), "id", id, 404, "UNKNOWN_PRODUCT");
    }

    private static Map<String, String> chosen(String body) {
        Map<String, String> chosen = new HashMap<>();
        if (body == null || body.isBlank()) return chosen;
        for (JsonElement setting : JsonParser.parseString(body).getAsJsonArray()) {
            chosen.put(str(setting.getAsJsonObject(), "id"), str(setting.getAsJsonObject(), "value"));
        }
        return chosen;
    }

    private static Map<String, String> query(String path) {
        Map<String, String> query = new HashMap<>();
        String[] parts = String.valueOf(path).split("\\?", 2);
        if (parts.length < 2) return query;
        for (String pair : parts[1].split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) query.put(pair.substring(0, equals), pair.substring(equals + 1));
        }
        return query;
    }

    private static int index(JsonArray items, JsonObject item) {
        return items.asList().indexOf(item);
    }

    private static void day(byte[] into, int at, LocalDate date) {
        long days = date.toEpochDay() - EPOCH.toEpochDay();
        into[at] = (byte) (days >> 8);
        into[at + 1] = (byte) days;
    }

    // endregion
}
