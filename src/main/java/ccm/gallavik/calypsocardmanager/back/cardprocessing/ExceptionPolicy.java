package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;

import org.json.JSONObject;

/**
 * Converts exceptions into JSON error information.
 */
public interface ExceptionPolicy {
    static final int V = 4;
    /**
     * Returns the JSON form of the given exception.
     */
    JSONObject exceptionToJSON(Exception e);

    /**
     * Creates ExceptionPolicy instances.
     */
    interface Factory {
        static final int V = 6;

        ExceptionPolicy create(CCMConfigurationObject mCCMConfigurationObject, Object... args);
    }
}
