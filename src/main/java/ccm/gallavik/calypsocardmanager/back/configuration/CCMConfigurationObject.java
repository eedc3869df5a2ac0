/*
 * Process-wide configuration reached through static members. create builds a
 * DefaultConfigurationObject and stores it as the single instance, replacing any earlier one.
 * getInstance returns whatever create last stored. The contextual-data map is static as well, so
 * it is shared by every instance and is not cleared when a new instance is made.
 */
package ccm.gallavik.calypsocardmanager.back.configuration;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CCMConfigurationObject {

    /**
     * Jsontag for server type
     */
    public static final String SERVER_TYPE_KEY = "96c0e5808f35ed017371e706c44b5b92e53cfef4";

    /**
     * Json tag for the list of urls
     */
    public static final String URLS_KEY = "5b7b7018cd6e318e70621b9766368ccc671ed454";

    /**
     * Json key for the authentication token
     */
    public static final String AUTH_TOKEN_KEY = "8d475a391bd4c1cde8ac610354718e79d15dffe0";

    /**
     * Json key for additional information for the configuration object
     */
    public static final String ADDITIONAL_INFO_KEY = "9ece892e39d4ed938da1b582f404c315af7b0233";


    public int V = 4;

    /**
     * Created by the first DefaultConfigurationObject constructor and then kept, so data added
     * through one instance can still be read after a later create call.
     */
    public static Map<String, Object> mDictionnaryData;

    private static CCMConfigurationObject mInstance;

    /**
     * Each call swaps in a new instance; holders of the old one still point to it, but both read
     * and write the same static contextual map.
     */
    public static void create(Context ctx, List<byte[]> aids, byte[] envData, byte[] envMask, List<String> urls, String serverType, String label, JSONObject additionalInfo) throws Exception {
        mInstance = new DefaultConfigurationObject(ctx, aids, envData, envMask, urls, serverType, label, additionalInfo);

    }

    /**
     * Returns null until create has been called once.
     */
    public static CCMConfigurationObject getInstance() {
        return mInstance;
    }

    public abstract List<byte[]> getAIDs();

    public abstract int getCurrentTarget();

    public abstract int[] getSelectedTargets();
    public abstract byte[] getEnvironmentData();
    public abstract byte[] getEnvironmentMask();
    public abstract String getServerAuthenticationToken();
    public abstract String getURL(int urlIndex);
    public abstract String getURL();
    public abstract String getServerType();

    public abstract JSONObject getAdditionalInfo();

    public abstract Object getContextualDatum(String id);
    public abstract void addContextualData(String id, Object data);

    public abstract Context getContext();


}
