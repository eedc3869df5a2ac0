// Stub server (see StubServer): sign-in and account access. A plain stand-in for the OAuth2 server
// (token for a known user of the data file or for the anonymous client, refresh, logout), the login
// management calls (password and e-mail changes, with their mails in the outbox) and the client
// registration check.
package stubserver;

import static stubserver.State.obj;
import static stubserver.State.str;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.UUID;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void routes(Router r) {
        r.on("POST", "token", AuthRoutes::token);
        r.on("POST", "logout", call -> {
            Map<String, String> form = call.form();
            State.Session session = call.state.refreshSession(form.get("refresh_token"));
            if (session == null || !session.clientId().equals(form.get("client_id"))) {
                throw ApiError.oauth(400, "invalid_grant", "Unknown refresh token");
            }
            call.state.revoke(session);
            return null;
        });
        r.on("POST", "update-password", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            checkPassword(user, str(body, "currentPassword"));
            user.addProperty("password", str(body, "newPassword"));
            return null;
        });
        r.on("POST", "reset-password", call -> {
            call.session();
            JsonObject user = call.state.userByEmail(str(call.body(), "email"));
            if (user != null) {
                String token = UUID.randomUUID().toString();
                user.addProperty("passwordResetToken", token);
                call.state.mail(str(user, "email"), "Reset your password",
                    str(call.state.settings(), "passwordResetLink").replace("{token}", token));
            }
            return null;
        });
        r.on("POST", "confirm-password", call -> {
            call.session();
            JsonObject body = call.body();
            JsonObject user = byToken(call, "passwordResetToken", str(body, "emailValidationToken"));
            user.remove("passwordResetToken");
            user.addProperty("password", str(body, "newPassword"));
            call.state.revokeAll(user);
            return null;
        });
        r.on("POST", "recover-email", call -> {
            call.session();
            String tin = str(call.body(), "tin");
            JsonObject user = State.find(call.state.data.getAsJsonArray("users"), "tin", tin);
            JsonObject customer = State.find(call.state.data.getAsJsonArray("customers"), "tin", tin);
            return obj("accountExists", user != null,
                "email", user == null ? null : maskEmail(str(user, "email")),
                "isClient", user != null || customer != null);
        });
        r.on("POST", "update-email", call -> {
            JsonObject user = call.user();
            String newEmail = str(call.body(), "newEmail");
            if (call.state.userByEmail(newEmail) != null) throw ApiError.of(400, "-9302", "E-mail already in use");
            String token = UUID.randomUUID().toString();
            user.add("pendingEmail", obj("email", newEmail, "token", token));
            call.state.mail(newEmail, "Confirm your new e-mail",
                str(call.state.settings(), "emailChangeLink").replace("{token}", token));
            return null;
        });
        r.on("POST", "confirm-email", call -> {
            State.Session session = call.session();
            JsonObject body = call.body();
            String token = str(body, "emailValidationToken");
            JsonObject user = State.first(call.state.data.getAsJsonArray("users"),
                candidate -> candidate.has("pendingEmail") && token != null
                    && token.equals(str(candidate.getAsJsonObject("pendingEmail"), "token")));
            if (user == null) throw ApiError.of(400, "INVALID_TOKEN", "Unknown or used confirmation token");
            checkPassword(user, str(body, "password"));
            user.addProperty("email", str(user.getAsJsonObject("pendingEmail"), "email"));
            user.remove("pendingEmail");
            // The confirming device keeps its session until it logs out itself, as the app does next.
            call.state.revokeAll(user, session);
            return null;
        });
        r.on("POST", "validate-client-for-registration", call -> {
            call.session();
            String tin = str(call.body(), "tin");
            if (State.find(call.state.data.getAsJsonArray("users"), "tin", tin) != null) {
                throw ApiError.of(409, "ALREADY_REGISTERED", "This client already has an account");
            }
            JsonObject customer = State.require(call.state.data.getAsJsonArray("customers"), "tin", tin, 404, "CLIENT_NOT_FOUND");
            boolean byEmail = "EMAIL".equals(str(customer, "contactType"));
            return obj("contactType", byEmail ? "EMAIL" : "MOBILE",
                "contactMasked", byEmail ? maskEmail(str(customer, "email")) : maskPhone(str(customer, "phoneNumber")));
        });
    }

    private static Object token(Call call) {
        Map<String, String> form = call.form();
        String clientId = form.get("client_id");
        JsonObject client = State.find(call.state.data.getAsJsonArray("oauthClients"), "clientId", clientId);
        if (client == null) throw ApiError.oauth(401, "invalid_client", "Unknown client");
        String grant = String.valueOf(form.get("grant_type"));
        if (!State.array(client, "grants").toString().contains("\"" + grant + "\"")) {
            throw ApiError.oauth(400, "unauthorized_client", "Grant " + grant + " is not allowed for this client");
        }
        State.Session session;
        switch (grant) {
            case "password" -> {
                JsonObject user = call.state.userByEmail(form.get("username"));
                if (user == null || !str(user, "password").equals(form.get("password"))) {
                    throw ApiError.oauth(401, "invalid_grant", "Invalid user credentials");
                }
                if (user.has("blocked") && user.get("blocked").getAsBoolean()) {
                    throw ApiError.oauth(400, "account_blocked", "The account is blocked");
                }
                session = call.state.issue(user, clientId);
            }
            case "client_credentials" -> {
                if (!String.valueOf(str(client, "secret")).equals(String.valueOf(form.get("client_secret")))) {
                    throw ApiError.oauth(401, "invalid_client", "Invalid client secret");
                }
                session = call.state.issue(null, clientId);
            }
            case "refresh_token" -> {
                State.Session old = call.state.refreshSession(form.get("refresh_token"));
                if (old == null || !old.clientId().equals(clientId)) {
                    throw ApiError.oauth(400, "invalid_grant", "Invalid or expired refresh token");
                }
                call.state.revoke(old);
                session = call.state.issue(old.user(), clientId);
            }
            default -> throw ApiError.oauth(400, "unsupported_grant_type", grant);
        }
        // An anonymous (client credentials) session gets no refresh token, as OAuth 2 has it.
        return obj("access_token", session.accessToken(), "token_type", "Bearer",
            "refresh_token", session.user() == null ? null : session.refreshToken(),
            "expires_in", call.state.setting("tokenSeconds"),
            "refresh_expires_in", call.state.setting("refreshTokenSeconds"));
    }

    private static void checkPassword(JsonObject user, String password) {
        if (!str(user, "password").equals(password)) throw ApiError.of(400, "-67", "Wrong password");
    }

    private static JsonObject byToken(Call call, String field, String token) {
        JsonObject user = State.find(call.state.data.getAsJsonArray("users"), field, token);
        if (user == null) throw ApiError.of(400, "INVALID_TOKEN", "Unknown or used token");
        return user;
    }

    static String maskEmail(String email) {
        int at = email.indexOf('@');
        String name = email.substring(0, at);
        return name.charAt(0) + "*".repeat(Math.max(name.length() - 2, 1)) + name.charAt(name.length() - 1) + email.substring(at);
    }

    private static String maskPhone(String phone) {
        return "*".repeat(phone.length() - 3) + phone.substring(phone.length() - 3);
    }
}
