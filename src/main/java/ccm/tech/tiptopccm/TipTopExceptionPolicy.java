/*
 * Turns exceptions into JSON objects with errorCode, description and retry fields, wrapping a
 * delegate policy that supplies fallback codes and descriptions. Network exceptions are mapped to
 * TipTop codes, a message containing MANAGER_UNINITIALIZED overrides that mapping, and any other
 * exception takes the delegate's own code and description. Each non-null result passes through
 * buildErrorJSON, so it has the same three fields.
 */
package ccm.tech.tiptopccm;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

import org.json.JSONObject;

public class TipTopExceptionPolicy implements ExceptionPolicy {

    private final ExceptionPolicy delegate;

    TipTopExceptionPolicy(ExceptionPolicy delegate) {
        this.delegate = delegate;
    }

    /**
     * The code is ignored and false is returned, so every object built here has retry set to
     * false.
     */
    private Boolean isRetryable(int code) {
        return false;
    }

    /**
     * Every error object is built here, which keeps the output down to the three fields; a JSON
     * failure is rethrown unchecked.
     */
    private JSONObject buildErrorJSON(int errorCode, String description) {
        JSONObject json = new JSONObject();
        try {
            json.put("errorCode", errorCode)
                    .put("description", description)
                    .put("retry", isRetryable(errorCode));
            return json;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public JSONObject exceptionToJSON(Exception exception) {
        // A null exception gives a null result, and the delegate is not consulted.
        if (exception == null) {
            return null;
        }
        try {
            JSONObject jsonObject = null;

            if (exception instanceof NetworkException) {
                int errorCode;
                String errorDescription;

                NetworkException networkException = (NetworkException) exception;
                int exceptionCode = networkException.getCode();

                // Server errors all get code -99; 13000, 13001 and 13002 get fixed descriptions,
                // and any other server code reuses the delegate's description.
                if (networkException.getErrorType().equals(NetworkException.ErrorType.SERVER_ERROR)) {
                    switch (exceptionCode) {
                        case 13000:
                            errorCode = -99;
                            errorDescription = "UPSTREAM_ERROR: Generic error when communicating with upstream MeSS";
                            break;
                        case 13001:
                            errorCode = -99;
                            errorDescription = "UPSTREAM_UNREACHABLE: MeSS is unreachable";
                            break;
                        case 13002:
                            errorCode = -99;
                            errorDescription = "UPSTREAM_TIMEOUT: MeSS did not respond in time";
                            break;
                        default:
                            errorCode = -99;
                            errorDescription = delegate.exceptionToJSON(exception).getString("description");
                            break;
                    }
                } else {
                    // Non-server network errors also get -99 with the delegate's description,
                    // except code -200, which becomes -104; for example, a network exception with
                    // code -200 gives errorCode -104.
                    errorCode = -99;
                    errorDescription = delegate.exceptionToJSON(exception).getString("description");
                    if (exceptionCode == -200) {
                        errorCode = -104;
                    }
                }
                jsonObject = buildErrorJSON(errorCode, errorDescription);
            }

            // This check runs after the network mapping, so it replaces that result;
            // TipTopManager.appBind raises exactly this message before initialize, which yields
            // -116.
            if (exception.getMessage() != null && exception.getMessage().contains("MANAGER_UNINITIALIZED")) {
                jsonObject = buildErrorJSON(-116, "MANAGER_UNINITIALIZED: Initialize was not called");
            }

            // Any exception not matched above keeps the delegate's errorCode and description,
            // rebuilt so that retry is added.
            if (jsonObject == null) {
                jsonObject = delegate.exceptionToJSON(exception);
                return buildErrorJSON(jsonObject.getInt("errorCode"), jsonObject.getString("description"));
            }

            return jsonObject;
        } catch (Exception e) {
            // JSON access failures, including a missing description or errorCode in the delegate
            // output, surface as RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
