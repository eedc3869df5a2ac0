package com.adobe.marketing.mobile;

/**
 * Errors that may have occurred during a Places query request
 */
public enum PlacesRequestError {

    /**
     * The operation was carried out successfully
     */
    OK(0),

    /**
     * Connectivity to the query service could not be established
     */
    CONNECTIVITY_ERROR(1),

    /**
     * The query service response caused an error
     */
    SERVER_RESPONSE_ERROR(2),

    /**
     * The specified value for the latitude or longitude field is invalid.
     */
    INVALID_LATLONG_ERROR(3),

    /**
     * The Places configuration is incorrect
     */
    CONFIGURATION_ERROR(4),

    /**
     * The Places query service returned an error response
     */
    QUERY_SERVICE_UNAVAILABLE(5),

    /**
     * The request could not be completed because the user has opted out of sharing location with Places
     */
    PRIVACY_OPTED_OUT(6),

    /**
     * Internal Places error
     */
    UNKNOWN_ERROR(7);

    private final int t;

    PlacesRequestError(final int errNo) {
        this.t = errNo;
    }

    /**
     * Scans in declaration order, so the first constant whose code equals errNo wins. Any code
     * with no match, such as -1 or 8, maps to UNKNOWN_ERROR.
     */
    static PlacesRequestError a(final int errNo) {
        for (PlacesRequestError err : values()) {
            if (err.t == errNo) {
                return err;
            }
        }

        return UNKNOWN_ERROR;
    }

    /** Returns the numeric code of the Places query error. */
    public int b() {
        return t;
    }
}
