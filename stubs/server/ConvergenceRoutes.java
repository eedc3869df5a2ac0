// Stub server (see StubServer): the app's own services. Expenditures (movements filtered by date,
// service, plate, contract, payment and profile; spend summaries per profile and service; statements
// and their PDF files, written from the movements of the statement's month), benefits (balance from
// the movements, vouchers, collaborator QR code, partner list), banners, the message count and the
// route calculator (distance along the waypoints, time at the settings' speed, toll by vehicle class).
package stubserver;

import static stubserver.State.array;
import static stubserver.State.obj;
import static stubserver.State.pick;
import static stubserver.State.require;
import static stubserver.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class ConvergenceRoutes {

    private ConvergenceRoutes() {
    }

    static void routes(Router r) {
        r.on("POST", "calculate-routes", call -> {
            call.session();
            JsonObject body = call.body();
            JsonObject vehicleClass = require(CoreRoutes.lookup(call, "vehicleClasses"), "id", str(body, "vehicleClass"), 400, "T-110");
            JsonArray waypoints = array(body, "waypoints");
            if (waypoints.size() < 2) throw ApiError.of(400, "T-110", "A route needs two waypoints or more");
            JsonArray line = new JsonArray();
            double meters = 0;
            for (int i = 0; i < waypoints.size(); i++) {
                JsonObject point = waypoints.get(i).getAsJsonObject();
                line.add(State.json(List.of(point.get("longitude"), point.get("latitude"))));
                JsonObject from = waypoints.get(Math.max(i - 1, 0)).getAsJsonObject();
                meters += LinkRoutes.meters(from.get("latitude").getAsDouble(), from.get("longitude").getAsDouble(),
                    point.get("latitude").getAsDouble(), point.get("longitude").getAsDouble());
            }
            long distance = Math.round(meters);
            JsonArray routes = new JsonArray();
            routes.add(obj("totalTime", distance * 3600 / (call.state.setting("routeSpeedKmh") * 1000), "totalDistance", distance,
                "totalTollPrice", BigDecimal.valueOf(meters / 1000 * vehicleClass.get("tollPerKm").getAsDouble()).setScale(2, java.math.RoundingMode.HALF_UP),
                "startPoint", waypoints.get(0), "endPoint", waypoints.get(waypoints.size() - 1),
                "routeGeoJson", obj("type", "LineString", "coordinates", line).toString()));
            return routes;
        });
        r.on("GET", "expenditures/transactions-summary", call -> {
            JsonArray summaries = new JsonArray();
            for (JsonObject movement : movements(call)) {
                JsonObject summary = pick(movement, "identifier", "description", "entryPoint", "exitPoint", "serviceTypeId",
                    "entryDate", "exitDate", "consumer");
                JsonObject amounts = movement.getAsJsonObject("amountDetails");
                summary.add("netValue", amounts.get("netValue"));
                summary.addProperty("hasDiscounts", amounts.get("discountValue").getAsBigDecimal().signum() > 0);
                summary.addProperty("status", str(movement.getAsJsonObject("paymentInfo"), "status"));
                summaries.add(summary);
            }
            return call.page(summaries);
        });
        r.on("GET", "expenditures/transactions/{transaction-id}", call -> require(array(call.user(), "expenditures"),
            "identifier", call.param("transaction-id"), 404, "ERR006"));
        r.on("GET", "expenditures-summary", call -> {
            Map<String, JsonObject> entities = new LinkedHashMap<>();
            for (JsonObject movement : movements(call)) {
                JsonObject consumer = movement.getAsJsonObject("consumer");
                String alias = str(consumer, "alias");
                JsonObject entity = entities.computeIfAbsent(alias, key -> obj("description", key,
                    "entityTotal", BigDecimal.ZERO, "isPrimaryProfile", "PRIMARY_PROFILE".equals(str(consumer, "type")), "servicesSummary", new JsonArray()));
                BigDecimal value = movement.getAsJsonObject("amountDetails").get("netValue").getAsBigDecimal();
                entity.addProperty("entityTotal", entity.get("entityTotal").getAsBigDecimal().add(value));
                JsonArray services = entity.getAsJsonArray("servicesSummary");
                JsonObject service = State.find(services, "serviceTypeId", str(movement, "serviceTypeId"));
                if (service == null) {
                    service = obj("serviceTypeId", movement.get("serviceTypeId"), "serviceTotal", BigDecimal.ZERO);
                    services.add(service);
                }
                service.addProperty("serviceTotal", service.get("serviceTotal").getAsBigDecimal().add(value));
            }
            JsonArray summary = new JsonArray();
            for (JsonObject entity : entities.values()) {
                BigDecimal total = entity.get("entityTotal").getAsBigDecimal();
                for (JsonElement service : entity.getAsJsonArray("servicesSummary")) {
                    BigDecimal part = service.getAsJsonObject().get("serviceTotal").getAsBigDecimal();
                    service.getAsJsonObject().addProperty("percentage", total.signum() == 0 ? BigDecimal.ZERO
                        : part.multiply(BigDecimal.valueOf(100)).divide(total, 2, java.math.RoundingMode.HALF_UP));
                }
                summary.add(entity);
            }
            return summary;
        });
        r.on("GET", "expenditures/statements", call -> {
            LocalDate from = date(call.query("startDate"), LocalDate.MIN);
            LocalDate to = date(call.query("endDate"), LocalDate.MAX);
            JsonArray statements = new JsonArray();
            for (JsonElement element : array(call.user(), "statements")) {
                YearMonth month = month(element.getAsJsonObject());
                if (month.atEndOfMonth().isBefore(from) || month.atDay(1).isAfter(to)) continue;
                JsonObject statement = pick(element.getAsJsonObject(), "statementId", "documentNumber", "isDigital", "contractAlias", "contractId");
                statement.addProperty("year", month.getYear());
                statement.addProperty("month", month.getMonthValue());
                statements.add(statement);
            }
            return call.page(statements);
        });
        r.on("GET", "expenditures/statements/{statement-id}/download", call -> statementFile(call, false));
        r.on("GET", "expenditures/statements/{statement-id}/download-details", call -> statementFile(call, true));
        r.on("GET", "expenditures/license-plates", call -> {
            Set<String> plates = new TreeSet<>();
            for (JsonElement movement : array(call.user(), "expenditures")) {
                String plate = str(movement.getAsJsonObject().getAsJsonObject("vehicle"), "licensePlate");
                if (plate != null) plates.add(plate);
            }
            return plates;
        });
        benefits(r);
        r.on("GET", "collection-banners", call -> {
            JsonObject user = call.user();
            YearMonth month = YearMonth.now(CoreRoutes.ZONE);
            BigDecimal monthly = BigDecimal.ZERO;
            for (JsonElement element : array(user, "expenditures")) {
                JsonObject movement = element.getAsJsonObject();
                if (YearMonth.from(localDate(str(movement, "exitDate"))).equals(month)) {
                    monthly = monthly.add(movement.getAsJsonObject("amountDetails").get("netValue").getAsBigDecimal());
                }
            }
            JsonObject banners = call.state.data.getAsJsonObject("banners");
            return obj("priority", banners.get("priority"), "bannersDetail", obj(
                "balance", obj("cashback", balance(user), "monthlyConsumption", monthly,
                    "expiryCashback", user.getAsJsonObject("benefits").get("expiringBalance")),
                "prevention", banners.get("prevention"), "marketing", banners.get("marketing")));
        });
        r.on("GET", "central-messages/count", call -> {
            List<String> statuses = call.queries("status");
            return obj("total", State.filter(array(call.user(), "messages"),
                message -> statuses.isEmpty() || statuses.contains(str(message, "status"))).size());
        });
    }

    private static void benefits(Router r) {
        r.on("GET", "benefits-balance", call -> {
            JsonObject user = call.user();
            JsonObject benefits = user.getAsJsonObject("benefits");
            BigDecimal earned = BigDecimal.ZERO;
            for (JsonElement movement : array(user, "expenditures")) {
                earned = earned.add(movement.getAsJsonObject().getAsJsonObject("amountDetails").get("balanceEarnedValue").getAsBigDecimal());
            }
            JsonArray spent = array(benefits, "expenses");
            return obj("currentBalance", balance(user), "earnedBalance", earned,
                "expiringBalance", benefits.get("expiringBalance"), "expiringBalanceDate", str(benefits, "expiringBalanceDate"),
                "transactions", spent.isEmpty() ? null : spent.get(spent.size() - 1));
        });
        r.on("GET", "benefits-summary", call -> {
            JsonObject user = call.user();
            Instant soon = State.now().plusSeconds(30L * 24 * 3600);
            return obj("currentBalance", balance(user),
                "expiringVouchersCount", State.filter(array(user.getAsJsonObject("benefits"), "vouchers"), voucher ->
                    !voucher.get("used").getAsBoolean() && Instant.parse(str(voucher, "expirationDate")).isBefore(soon)).size(),
                "expiringBalance", user.getAsJsonObject("benefits").get("expiringBalance"));
        });
        r.on("GET", "vouchers", call -> {
            JsonObject voucher = State.first(array(call.user().getAsJsonObject("benefits"), "vouchers"), candidate ->
                !candidate.get("used").getAsBoolean() && Instant.parse(str(candidate, "expirationDate")).isAfter(State.now()));
            if (voucher == null) throw ApiError.of(404, "ERR006", "No voucher to use");
            return obj("code", str(voucher, "code"));
        });
        r.on("GET", "qr-codes", call -> {
            JsonObject user = call.user();
            if (!user.get("isCollaborator").getAsBoolean()) throw ApiError.of(403, "ERR009", "Only collaborators have a discount code");
            Instant expiration = State.now().plusSeconds(call.state.setting("qrCodeSeconds"));
            String payload = str(user, "crmClientId") + ":" + expiration.getEpochSecond();
            String signature = Base64.getUrlEncoder().withoutPadding().encodeToString(call.state.sign(payload)).substring(0, 16);
            return obj("qrCode", payload + ":" + signature, "expirationDate", State.iso(expiration));
        });
        // The partners' list is public: the app asks for it without a token.
        r.on("POST", "api/Benefit/BenefitList", call -> {
            JsonObject body = call.body();
            List<JsonObject> partners = new ArrayList<>();
            call.state.data.getAsJsonArray("benefitPartners").forEach(partner -> partners.add(partner.getAsJsonObject()));
            partners.sort(Comparator.comparingInt(partner -> partner.get("OrderNumber").getAsInt()));
            int size = body.has("PageSize") ? body.get("PageSize").getAsInt() : partners.size();
            int page = body.has("PageNumber") && !body.get("PageNumber").isJsonNull() ? body.get("PageNumber").getAsInt() : 0;
            JsonArray list = new JsonArray();
            partners.stream().skip((long) page * size).limit(size).forEach(list::add);
            return obj("BenefitList", list, "TotalRecords", partners.size(), "HasErrors", false);
        });
    }

    /** Balance earned in the movements less what the benefit expenses used. */
    private static BigDecimal balance(JsonObject user) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonElement movement : array(user, "expenditures")) {
            balance = balance.add(movement.getAsJsonObject().getAsJsonObject("amountDetails").get("balanceEarnedValue").getAsBigDecimal());
        }
        for (JsonElement expense : array(user.getAsJsonObject("benefits"), "expenses")) {
            balance = balance.subtract(expense.getAsJsonObject().get("expense").getAsBigDecimal());
        }
        return balance;
    }

    /** The user's movements that match the query's filters, newest first. */
    private static List<JsonObject> movements(Call call) {
        LocalDate from = date(call.query("startDate"), LocalDate.MIN);
        LocalDate to = date(call.query("endDate"), LocalDate.MAX);
        List<JsonObject> movements = new ArrayList<>();
        for (JsonElement element : array(call.user(), "expenditures")) {
            JsonObject movement = element.getAsJsonObject();
            LocalDate day = localDate(str(movement, "exitDate"));
            if (day.isBefore(from) || day.isAfter(to)
                || !matches(call.query("serviceTypeId"), str(movement, "serviceTypeId"))
                || !matches(call.query("licensePlate"), str(movement.getAsJsonObject("vehicle"), "licensePlate"))
                || !matches(call.query("contractId"), str(movement, "contractId"))
                || !matches(call.query("paymentMethodReference"), str(movement.getAsJsonObject("paymentInfo").getAsJsonObject("paymentMethod"), "reference"))
                || !matches(call.query("paymentStatus"), str(movement.getAsJsonObject("paymentInfo"), "status"))
                || !matches(call.query("secondaryAccountId"), str(movement, "secondaryAccountId"))
                || !matches(call.query("profileId"), str(movement, "profileId"))) continue;
            movements.add(movement);
        }
        movements.sort(Comparator.comparing((JsonObject movement) -> str(movement, "exitDate")).reversed());
        return movements;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    static LocalDate localDate(String isoDateTime) {
        return Instant.parse(isoDateTime).atZone(CoreRoutes.ZONE).toLocalDate();
    }

    private static LocalDate date(String text, LocalDate absent) {
        return text == null || text.isBlank() ? absent : LocalDate.parse(text.substring(0, 10));
    }

    /** A statement covers the month of its period date. */
    private static YearMonth month(JsonObject statement) {
        return YearMonth.from(localDate(str(statement, "period")));
    }

    /** The statement as a PDF: its contract and month, then its total, or each movement with details. */
    private static Object statementFile(Call call, boolean details) {
        JsonObject user = call.user();
        JsonObject statement = require(array(user, "statements"), "statementId", call.param("statement-id"), 404, "ERR006");
        YearMonth month = month(statement);
        List<String> lines = new ArrayList<>();
        lines.add("Statement " + str(statement, "documentNumber") + " - " + month);
        lines.add("Contract " + str(statement, "contractId") + " " + String.valueOf(str(statement, "contractAlias")));
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : array(user, "expenditures")) {
            JsonObject movement = element.getAsJsonObject();
            if (!str(statement, "contractId").equals(str(movement, "contractId"))
                || !YearMonth.from(localDate(str(movement, "exitDate"))).equals(month)) continue;
            BigDecimal value = movement.getAsJsonObject("amountDetails").get("netValue").getAsBigDecimal();
            total = total.add(value);
            if (details) lines.add(str(movement, "exitDate").substring(0, 10) + "  " + str(movement, "description") + "  " + value + " EUR");
        }
        lines.add("Total " + total + " EUR");
        String name = (details ? "statement-details-" : "statement-") + str(statement, "statementId") + ".pdf";
        return obj("fileName", name, "fileMimeType", "application/pdf",
            "fileData", Base64.getUrlEncoder().encodeToString(pdf(lines)));
    }

    /** A one-page PDF with these lines of text. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
