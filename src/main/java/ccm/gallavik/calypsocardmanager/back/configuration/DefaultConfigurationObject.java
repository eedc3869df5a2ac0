/*
 * Default configuration built from the values passed to create, partly backed by shared
 * preferences. AIDs, URLs, server type and extra info stay in memory as given. The current and
 * selected targets are read from preferences on every call, so they follow changes made elsewhere.
 * Contextual data lives in the static map of the base class.
 */
package ccm.gallavik.calypsocardmanager.back.configuration;

import android.content.Context;

import ccm.gallavik.calypsocardemanager.TargetFieldNames;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class DefaultConfigurationObject extends CCMConfigurationObject{

    /**
     * Keeps the application context rather than the one passed in, so this object does not hold on
     * to a short-lived context.
     */
    DefaultConfigurationObject(Context ctx, List<byte[]> aids, byte[] envData, byte[] envMask, List<String> urls ,  String serverType, String label, JSONObject optData){
        mContext = ctx.getApplicationContext();
        mServerType = serverType;
        mAIDs = aids;
        mLabel = label;
        mUrls = urls;
        mOptData = optData;

        // The map is made only when absent, so a second instance reuses the first one's entries.
        if(mDictionnaryData == null)
            mDictionnaryData = new HashMap<>();
    }

    private List<String> loadUrls(String jsonId){
        List<String> result = new ArrayList<>();
        try{
            JSONArray array = new JSONArray(sPrefs.getInstance(mContext).getPrefString(URLS_KEY, "[]"));
            String element;
            for(int i = 0; i < array.length(); i++){
                element = array.getString(i);
                result.add(element);
            }
        }catch (Exception e){
            D.x("getArray", getClass(), e);
        }
        return result;
    }

    /**
     * Copies the list's String elements in order and stops at the first element that is not a
     * String. For example ["a","b",3,"c"] gives ["a","b"]. A null list throws inside the try, so
     * the result is an empty array.
     */
    private JSONArray toJsonArray(List aJL){
        JSONArray result = new JSONArray();
        try{

            for(int i = 0; i < aJL.size() && (aJL.get(i) instanceof String); i++){
                result.put((String)aJL.get(i));
            }
        }catch (Exception e){
            D.x("toArray", getClass(), e);
        }
        return result;
    }

    /**
     * Returns an empty JSONObject when the preference is missing or cannot be parsed.
     */
    private JSONObject loadJsonObject(String jsonId){
        JSONObject result = new JSONObject();
        try{
            result = new JSONObject(sPrefs.getInstance(mContext).getPrefString(jsonId, "{}"));
        }catch (Exception e){
            D.x("getJSON", getClass(), e);
        }
        return result;
    }


    /***** CONFIGURATION INTERFACE *****/

    @Override
    public void addContextualData(String id, Object aData) {
        // A duplicate id overwrites the earlier value, and the change is visible through every
        // instance.
        mDictionnaryData.put(id, aData);
    }

    @Override
    public List<byte[]> getAIDs() {
        return mAIDs;
    }

    @Override
    public JSONObject getAdditionalInfo() {
        return mOptData;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Object getContextualDatum(String id) {
        // Returns null for an id that was never added.
        return mDictionnaryData.get(id);
    }

    @Override
    public int getCurrentTarget() {
        // Defaults to 0 when no target has been stored.
        return sPrefs.getInstance(mContext).getPrefInt(TargetFieldNames.targetKey, 0);
    }

    @Override
    public byte[] getEnvironmentData() {
        return null;
    }

    @Override
    public byte[] getEnvironmentMask() {
        return null;
    }

    /**
     * Parses the stored JSON array of ints. A missing preference reads as "[]" and gives an empty
     * array, and "[1,2]" gives {1,2}. If parsing fails, null is returned. If one element is not an
     * int, the array is returned with that slot and the rest left at 0.
     */
    @Override
    public int[] getSelectedTargets() {
        int[] targetsSelected = null;
        try{
            JSONArray array = new JSONArray(sPrefs.getInstance(mContext).getPrefString(TargetFieldNames.targetsKey, "[]"));
            targetsSelected = new int[array.length()];
            for(int i = 0;  i < array.length(); i++){
                targetsSelected[i] = array.getInt(i);
            }

        }catch(Exception e){
            D.x("getSelectedTargets", getClass(), e);
        }

        return targetsSelected;
    }
    @Override
    public String getServerAuthenticationToken() {
        return  "notoken";
    }

    @Override
    public String getServerType() {
        return mServerType;
    }

    @Override
    public String getURL() {
        return getURL(0);
    }

    @Override
    public String getURL(int index) {
        String result = "";
        // The index must not be negative. A null list, or an index past the end, gives "": with
        // two URLs, index 2 checks 1 >= 2, which is false.
        if(mUrls != null && mUrls.size() - 1 >= index)
            result = mUrls.get(index);

        return result;
    }

    @Override
    public String toString() {
        // Goes through toJsonArray, so a null URL list prints as [] rather than failing.
        return "{CCMConfigObject serverType : " + mServerType + ", URLS : " + toJsonArray(mUrls) + " } ";
    }

    /***** fields *****/
    private String mServerType;
    private List<byte[]> mAIDs;
    private String mLabel;
    private List<String> mUrls;
    private JSONObject mOptData;
    private Context mContext;


}
