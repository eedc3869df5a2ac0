package ccm.gallavik.calypsocardemanager;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "ccm.gallavik.calypsocardmanager";
    public static final String BUILD_TYPE = "release";
}
