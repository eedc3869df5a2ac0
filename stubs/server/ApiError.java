// Stub server (see StubServer): an error answer, its HTTP status and the JSON body the app's error
// mappers read ({errorCode, message}, or {error, error_description} for the OAuth2 calls).
package stubserver;

import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {

    final int status;
    final JsonObject body;

    private ApiError(int status, JsonObject body) {
        super(body.toString());
        this.status = status;
        this.body = body;
    }

    static ApiError of(int status, String errorCode, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", errorCode);
        body.addProperty("message", message);
        return new ApiError(status, body);
    }

    static ApiError oauth(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new ApiError(status, body);
    }
}
