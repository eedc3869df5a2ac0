/*
 * Negative int error codes that callers compare by value. Each constant has a distinct value from
 * -99 down to -148, with -126 to -129 unused, so each code maps back to a single name.
 */
package ccm.gallavik.calypsocardmanager.front;

public class CCMErrorCodes {
    public static final int VALIDATION_AMBIGUITY = -120;


    public static final int MANAGER_UNINITIALIZED = -116;

    public static final int INSUFFICIENT_PERMISSIONS = -115;
    public static final int TARGET_UNAVAILABLE = -114;
    public static final int INCORRECT_PARAMETERS = -113;
    public static final int INCORRECT_AMOUNT = -112;
    public static final int INCORRECT_START_DATE = -111;
    public static final int UNKNOWN_LOAD_ID = -109;
    public static final int UNKNOWN_AID = -107;
    public static final int GENERAL_ERROR = -106;
    public static final int CONFIRMATION_ERROR = -105;
    public static final int SERVER_ERROR = -104;
    public static final int APDU_ERROR = -103;
    public static final int CARD_LOST = -102;
    public static final int CONNECTION_UNAVAILABLE = -100;

    /**
     * Placed after CONNECTION_UNAVAILABLE (-100) but sits between -100 and -102 in value.
     */
    public static final int SERVER_TIMEOUT = -101;

    /**
     * The only code above -100; LOADING_REFUSAL and UNKNOWN_PRODUCT below fill the gaps at -108
     * and -110.
     */
    public static final int SERVER_REFUSAL = -99;
    public static final int LOADING_REFUSAL = -108;
    public static final int UNKNOWN_PRODUCT = -110;

    public static final int CARD_CHANGE = -119;
    public static final int INCORRECT_METHOD_CALL = -117;
    public static final int UNIMPLEMENTED_CALL = -118;
    /***** association error codes *****/
    public static final int PERSONNALIZATION_ERROR_REFUSAL = -122;
    public static final int PERSONNALIZATION_ERROR_FAILED = -121;
    public static final int ASSOCIATION_CLIENT_ERROR = -123;
    public static final int VALIDATION_REFUSAL = -124;
    public static final int CONTROL_REFUSAL = -125;

    /***** authentication callback error codes ****/
    public static final int AUTHENTICATION_FAILURE = -132;
    public static final int BLACKLISTED_SAM = -131;
    public static final int BLACKLISTED_CARD= -130;
    public static final int AGENT_MAX_CARD_REACHED = -133;
    public static final int AGENT_NOT_AGENT = -134;


    /***** status error codes *****/
    public static final int AUTHENTICATION_TOO_OLD = -135;
    public static final int AUTHENTICATION_CONFIRMATION_CODE_EXPIRED = -136;
    public static final int MISSING_SIGNATURE = -137;
    public static final int INCORRECT_TARGET = -138;
    public static final int TOO_MANY_ATTEMPTS = -139;

    /** refund status **/
    public static final int CART_COMPLETED = -140;
    public static final int CART_UNKNOWN_SN = -141;
    public static final int CART_REFUNDED = -142;
    public static final int REFUND_NOT_FOUND = -143;
    public static final int REFUND_ALREADY = -144;
    public static final int CART_PURCHASE_UNRECOVERABLE_ERROR = -145;
    public static final int REFUND_NOT_AUTHORIZED = -146;

    public static final int CART_DUPLICATE_SN = -147;

    /** old history cart sending **/
    public static final int NO_HISTORY_TO_SEND = -148;
}
