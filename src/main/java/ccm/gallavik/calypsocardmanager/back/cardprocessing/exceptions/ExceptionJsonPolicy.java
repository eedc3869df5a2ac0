/*
 * Turns any exception into a JSON error object with errorCode, description and, when known, retry
 * advice. A NetworkException of type SERVER_ERROR is matched on its server code. Other network
 * types are matched by type and message text. Every other exception is matched by marker words in
 * its message, tested in a fixed order. retryFlagFor supplies the retry value for the chosen error
 * code, and buildErrorJSON assembles the result.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Package-private; outside code gets an instance through ExceptionJsonPolicyFactory.
 */
class ExceptionJsonPolicy implements ExceptionPolicy {

    // null when no retry advice is known for the code
    private Boolean retryFlagFor(int ccmErrorCode) {
        // Codes -119, -106 and -100 to -104 are retryable. Codes -99, -107, -130, -131 and -140 to
        // -145 are not. Every other code, for example -132 or -147, gets null, which later leaves
        // the retry key out.
        switch (ccmErrorCode) {
            case -119:
            case -106:
                return true;
            case -131:
            case -130:
            case -107:
            case -145:
            case -144:
            case -143:
            case -142:
            case -141:
            case -140:
            case -99:
                return false;
            case -104:
            case -103:
            case -102:
            case -101:
            case -100:
                return true;
            default:
                return null;
        }
    }

    /**
     * org.json's put removes a key when given null, so a null warnings array, a null retry flag or
     * a null description leaves that key out of the result.
     */
    private JSONObject buildErrorJSON(int errorCode, String description, JSONArray warnings) {
        JSONObject eJs = new JSONObject();
        // If a put fails, the exception is passed to D.x and the partly filled object is still
        // returned.
        try {
            eJs.put("errorCode", errorCode)
                    .put("description", description)
                    .put("warnings", warnings)
                    .put("retry", retryFlagFor(errorCode));
        } catch (Exception e) {
            D.x("buildErrorJSON", getClass(), e);
        }
        return eJs;
    }

    @Override
    public JSONObject exceptionToJSON(Exception e) {
        // A null exception gives null, not an empty object.
        if (e == null) return null;
        JSONObject eJs = new JSONObject();
        try {
            if (e instanceof NetworkException) {
                // If getErrorType returned null, this equals call would throw. The outer catch
                // then takes over, and an empty object is returned.
                if (((NetworkException) e).getErrorType().equals(NetworkException.ErrorType.SERVER_ERROR)) {
                    int errorCode;
                    String message;
                    switch (((NetworkException) e).getCode()) {
                        // Codes 4000 to 4002, 4006, 4007, 5000, 5001, 5004, 5010, 6002 and 6010
                        // all map to -99, which retryFlagFor marks as not retryable.
                        case 4007:
                            message = "MESSAGE_EXPIRED_ERROR: Transaction expiration date is in the past.";
                            errorCode = -99;
                            break;
                        case 4006:
                            message = "MESSAGE_SIGNATURE_ERROR: Transaction signature is incorrect.";
                            errorCode = -99;

                            break;
                        case 3000:
                            // Codes 1000, 3000 to 3004, 5002, 5005, 5008 and any code not listed
                            // map to -104, which is marked retryable.
                            message = "REQUEST_ERROR: Generic HTTPS request error.";

                            errorCode = -104;

                            break;
                        case 3001:
                            message = "REQUEST_SIZE_ERROR: Incorrect request size.";
                            errorCode = -104;

                            break;
                        case 3002:
                            message = "REQUEST_HEADER_ERROR: Missing/unsupported header.";
                            errorCode = -104;

                            break;
                        case 3003:
                            message = "REQUEST_CERTIFICATE_ERROR: Request/Certificate mismatch.";
                            errorCode = -104;

                            break;
                        case 3004:
                            message = "REQUEST_INCORRECT_CLIENT: Incorrect client identifier.";
                            errorCode = -104;

                            break;
                        case 1000:
                            message = "INTERNAL_ERROR: Internal server error";
                            errorCode = -104;

                            break;

                        case 4000:
                            message = "MESSAGE_ERROR: Generic API message error.";
                            errorCode = -99;

                            break;
                        case 4001:
                            message = "MESSAGE_JSON_ERROR: Incorrect JSON format.";
                            errorCode = -99;

                            break;
                        case 4002:
                            message = "MESSAGE_SCHEMA_ERROR: Incorrect message schema: (unknown tag found/absent tag/incrrect field type or value etc)";
                            errorCode = -99;

                            break;
                        case 5000:
                            message = "TRANS_ERROR: Generic transaction error.";

                            errorCode = -99;

                            break;
                        case 5001:
                            message = "TRANS_NOT_FOUND_ERRORR: This transaction does not exist or has already been completed and cannot be restarted.";

                            errorCode = -99;

                            break;
                        case 5002:
                            message = "TRANS_RAPDU_COUNT_ERROR: Incorrect number of R-APDUs given.";
                            errorCode = -104;

                            break;
                        case 5003:
                            message = "TRANS_SERIAL_ERROR: Effective card serial does not match the initial transaction request.";
                            // 5003 is the only server code mapped to -119, which is retryable.
                            errorCode = -119;

                            break;
                        case 5004:
                            message = "TRANS_CONTENT_ERROR: Card content does not match the initial transaction request.";
                            errorCode = -99;

                            break;
                        case 5005:
                            message = "TRANS_CARD_ERROR: The card returned unexpected data.";
                            errorCode = -104;

                            break;
                        case 8000:
                            // All purchase codes 8000 to 8005 share -145, marked not retryable, so
                            // only the description tells them apart.
                            message = "PURCHASE_ERROR: Incorrect purchase request.";
                            errorCode = -145;

                            break;

                        case 8001:
                            message = "PURCHASE_PRICE: The price in the purchase request is incorrect.";
                            errorCode = -145;

                            break;

                        case 8002:
                            message = "PURCHASE_PRODUCT: Requested product does not exist or is disabled.";
                            errorCode = -145;

                            break;

                        case 8003:
                            message = "PURCHASE_QUANTITY: Requested quantity out of bounds.";
                            errorCode = -145;

                            break;

                        case 8004:
                            message = "PURCHASE_TRANS_ID: Incorrect transaction indentifier.";
                            errorCode = -145;

                            break;

                        case 8005:
                            message = "PURCHASE_CART_ID: This cart id has already been used.";
                            errorCode = -145;

                            break;
                        case 10000:
                            // Authentication codes map to -132 through -139 or -148. None of these
                            // appears in retryFlagFor, so their results carry no retry key.
                            errorCode = -132;
                            message = "AUTH_UNKNOWN: Phone or email is unknown.";

                            break;

                        case 10001:
                            message = "AUTH_DISABLED:  Account or person disabled.";
                            errorCode = -132;

                            break;

                        case 10002:
                            message = "AUTH_CODE_INCORRECT: Code used to authenticate is incorrect.";
                            errorCode = -132;

                            break;

                        case 10003:
                            message = "AUTH_CODE_EXPIRED: Code used to authenticate has expired";

                            errorCode = -136;
                            break;

                        case 10004:
                            message = "AGENT_CARDS_LIMIT: AUTH_MAX_CARD_REACHED. ";
                            errorCode = -133;

                            break;

                        case 10005:
                            message = "AUTH_TOO_OLD: a new authentication is required";
                            errorCode = -135;

                            break;

                        case 10006:
                            message = "AUTH_CARD_UNKNOWN: NOT_AGENT: Card is not associated with the account";
                            errorCode = -134;
                            break;

                        case 10007:
                            message = "AUTH_TOO_OLD_CASHIER: a new cashier session is required";
                            errorCode = -135;
                            break;

                        case 10008:
                            message = "AUTH_NO_SESSION: there is no active cashier session on this device.";
                            errorCode = -135;
                            break;

                        case 10012:
                            message = "AUTH_NO_HISTORY: No history to send by email for this period.";
                            errorCode = -148;

                            break;
                        case 10013:
                            message = "AUTH_BLOCKED: The authentication is currently blocked for this manager.";
                            errorCode = -139;
                            break;
                        case 11001:
                            message = "REFUND_NOT_FOUND: No transaction found for refund.";
                            // -143 and -144 are marked not retryable; -146 for 11003 has no retry
                            // advice.
                            errorCode = -143;
                            break;

                        case 11002:
                            message = "REFUND_ALREADY: Given transaction already refunded.";
                            errorCode = -144;
                            break;
                        case 11003:
                            message = "REFUND_NOT_AUTHORIZED: refund not authorized for the given SN or cart";
                            errorCode = -146;
                            break;
                        case 5010:
                            message = "TRANS_BLACKLISTED_SAM: The card has been reloaded by a SAM not present in the server whitelist.";

                            errorCode = -99;

                            break;

                        case 5008:
                            message = "TRANS_CLIENT_ERROR: Returned when sent a client_error request.";

                            errorCode = -104;

                            break;
                        case 6010:
                            message = "CARD_SV_MAX_REACHED: The card SV balance would exceed its maximum allowed value";

                            errorCode = -99;

                            break;
                        case 6002:
                            message = "NO_CONTRACTS_PURCHASABLE: Given card contents, no contracts are purchasable.";

                            errorCode = -99;

                            break;
                        case 12002:
                            message = "CART_COMPLETED: The cart has already been completed.";
                            // Cart codes 12002 to 12004 map to -140 to -142, all marked not
                            // retryable. 12006 maps to -147, which has no retry advice.
                            errorCode = -140;

                            break;
                        case 12003:
                            message = "CART_UNKNOWN_SN: No valid operation for this SN in this cart.";
                            errorCode = -141;

                            break;
                        case 12004:
                            message = "CART_REFUNDED: Cart has been refunded.";
                            errorCode = -142;

                            break;
                        case 12006:
                            message = "CART_DUPLICATE_SN: 'double dip' Given SN present multiple times in a cart.";
                            errorCode = -147;

                            break;


                        default:
                            // For example, code 4003 from a message "bad" gives "network error of
                            // code 4003 bad" with -104. A null message shows as the text null.
                            message = "network error of code " + ((NetworkException) e).getCode() + " " + e.getMessage();
                            errorCode = -104;

                    }
                    // Server errors never carry warnings; every call here passes null.
                    return buildErrorJSON(errorCode, message, null);
                } else if (((NetworkException) e).getErrorType().equals(NetworkException.ErrorType.TIMEOUT)) {
                    // Timeouts map to -101, which is marked retryable.
                    return buildErrorJSON(-101, "server failed to answer in time", null);
                } else if (((NetworkException) e).getErrorType().equals(NetworkException.ErrorType.NETWORK_ERROR) &&
                        e.getMessage() != null &&
                        e.getMessage().toLowerCase().replace(" ", "").contains("noaddressassociatedwithhostname")) {
                    // The message is lowercased and stripped of spaces before matching, so "No
                    // address associated with hostname" matches. It gives -99, not retryable.
                    return buildErrorJSON(-99, "this url does not exist", null);
                } else if (((NetworkException) e).getErrorType().equals(NetworkException.ErrorType.NETWORK_ERROR) &&
                        e.getMessage() != null &&
                        e.getMessage().toLowerCase().replace(" ", "").contains("http404")) {
                    // Checked after the hostname case, so a message matching both gets the
                    // hostname entry. For example, "HTTP 404" becomes "http404" and maps here.
                    return buildErrorJSON(-99, "this page does not exist (HTTP 404)", null);
                } else if (((NetworkException) e).getErrorType().equals(NetworkException.ErrorType.NETWORK_ERROR)) {
                    // Any other network error, including one with a null message, maps to -104 and
                    // keeps the original message.
                    return buildErrorJSON(-104, "network basic problem: " + ((NetworkException) e).getMessage(), null);
                } else if (((NetworkException) e).getErrorType().equals(NetworkException.ErrorType.CONNECTION_UNAVAILABLE)) {
                    // CONNECTION_UNAVAILABLE maps to -100, which is retryable.
                    return buildErrorJSON(-100, "internet is not activated", null);
                } else {
                    return buildErrorJSON(-106, ((NetworkException) e).getMessage(), null);
                }
            } else {
                // Markers are tried in this order and the first match wins. Only this first test
                // ignores case; the others only strip spaces or compare text as it is. For
                // example, "Tag was lost" becomes "tagwaslost" and gives -102. A message holding
                // both UNIMPLEMENTED_CALL and INCORRECT_PARAMETERS gets -118.
                if (e.getMessage() != null && e.getMessage().toLowerCase().replace(" ", "").contains("tagwaslost")) {
                    return buildErrorJSON(-102, "PO is no longer in the field ", null);
                } else if (e.getMessage() != null && e.getMessage().replace(" ", "").contains("MISSING_SIGNATURE")) {
                    // Spaces are removed, but case still matters, so "missing_signature" does not
                    // match. The result, -137, has no retry advice.
                    return buildErrorJSON(-137, "there is no RSA key so we can't sign the request toward server ", null);

                } else if (e.getMessage() != null && e.getMessage().startsWith("UNAVAILABLE_TARGET")) {
                    // startsWith is used here, so UNAVAILABLE_TARGET matches only at the very
                    // start of the message.
                    return buildErrorJSON(-114, "target card is not ready.", null);
                } else if (e.getMessage() != null && e.getMessage().startsWith("INCORRECT_TARGET")) {
                    // The description is the message with the marker cut out. For example,
                    // "INCORRECT_TARGET: wrong card" gives ": wrong card".
                    return buildErrorJSON(-138, e.getMessage().replace("INCORRECT_TARGET", ""), null);

                } else if (e.getMessage() != null && e.getMessage().contains("UNIMPLEMENTED_CALL")) {
                    // The whole original message, marker included, is placed in the description.
                    return buildErrorJSON(-118, "this feature is not implemented yet. " + "(details " + e.getMessage() + ") ", null);

                } else if (e.getMessage() != null && e.getMessage().contains("INCORRECT_PARAMETERS")) {
                    // Every occurrence of the marker is removed from the message that goes into
                    // the description.
                    return buildErrorJSON(-113, "incorrect parameters for this call. (details :" + e.getMessage().replace("INCORRECT_PARAMETERS", "") + " ) ", null);

                } else if (e.getMessage() != null && e.getMessage().contains("PERMISSIONSEXCEPTION")) {
                    return buildErrorJSON(-115, "in order to work, CCM for mexico must have " + "permissions :" + " TODO ", null);
                } else if (e.getMessage() != null && e.getMessage().contains("REQUEST_ORDER")) {
                    // Gives -117, with the message minus its marker appended.
                    return buildErrorJSON(-117, "you performed request in incorrect order, check" + " preconditions of this call (details : " + e.getMessage().replace("REQUEST_ORDER", "") + " ) ", null);
                } else if (e.getMessage() != null && e.getMessage().contains("NO_INITIALIZATION")) {
                    // Gives -116 with a fixed description; the message itself is not copied.
                    return buildErrorJSON(-116, "MANAGER_UNINITIALIZED Initialize was not called", null);
                } else if (e.getMessage() != null && e.getMessage().startsWith("UNKNOWN_AID")) {
                    // Matches only as a prefix and gives -107, which is marked not retryable.
                    return buildErrorJSON(-107, "UNKONWN_AID No matching application found in the card", null);
                } else {
                    // Any unmatched exception gives -106, which is marked retryable. If the
                    // message is null, a placeholder text is used as the description.
                    return buildErrorJSON(-106, e.getMessage() != null ? e.getMessage() : "exception without message ", null);
                }
            }
        } catch (Exception ee) {
            // Any failure during mapping, such as a null error type, lands here. Control then
            // falls through to return the empty object.
            D.x("exceptionToJSON", getClass(), ee);
        }
        // Reached only after an exception in the try block, because every successful branch
        // returns earlier.
        return eJs;
    }
}
