package com.adobe.marketing.mobile;

/**
 * Permissions of the end user for the Android phone. In case the permission setting is unknown, {@link #ALWAYS_ALLOW} is used.
 */
public enum PlacesMonitorLocationPermission {
    /**
     * This app is granted location permission only when the app is in the foreground
     */
    WHILE_USING_APP("whileusingapp"),

    /**
     * This app is granted location permission always
     */
    ALWAYS_ALLOW("alwaysAllow"),

    /**
     * The app is not allowed to have access to any location service
     */
    NONE("none");

    private final String t;

    PlacesMonitorLocationPermission(final String value) {
        this.t = value;
    }

    /**
     * Matches the stored value ignoring case, so "WhileUsingApp" gives WHILE_USING_APP. Null or
     * unmatched input falls back to ALWAYS_ALLOW.
     */
    static PlacesMonitorLocationPermission a(final String value) {
        for (PlacesMonitorLocationPermission type : values()) {
            if (type.t.equalsIgnoreCase(value)) {
                return type;
            }
        }

        // Default
        return ALWAYS_ALLOW;
    }

    /**
     * Returns the stored string as written, mixed case included, e.g. "alwaysAllow".
     */
    public String b() {
        return t;
    }
}
