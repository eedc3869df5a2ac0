package ccm.tech.tiptopccm;

/**
 * Build-time constants; DEBUG is fixed to false for this release configuration.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "ccm.tech.TipTopCCM";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String SERVER_URL = "http://example_server.com";
}
