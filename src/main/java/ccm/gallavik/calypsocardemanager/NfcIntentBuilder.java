/*
 * An Intent subclass with chainable methods: each one sets an action string and its extras, then
 * returns this. Only toFrontCallback sets a component, pointing at NFCReceiver_NormalAndroidNFC
 * together with the callback id and package. Each action method replaces any earlier action while
 * extras accumulate, so one builder should carry one action. JSON arrays travel as JSON text and
 * byte arrays as hex strings.
 */
package ccm.gallavik.calypsocardemanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.defaultImpl.NFCReceiver_NormalAndroidNFC;

import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import java.net.URL;
import java.util.List;

import org.json.JSONArray;

public class NfcIntentBuilder extends Intent {

    private static final int requestCode = 8;

    public NfcIntentBuilder bind() {
        setAction("BIND");
        return this;
    }

    /**
     * Sets only the target component and two extras and leaves the action alone, so chain it with
     * one of the action methods.
     */
    public NfcIntentBuilder toFrontCallback(Context context, long frontCallbackId, String frontPackage) {
        setComponent(new ComponentName(context, NFCReceiver_NormalAndroidNFC.class));
        putExtra("frontCallbackId", frontCallbackId);
        putExtra("frontPackage", frontPackage);
        return this;
    }

    public NfcIntentBuilder hideSettings() {
        setAction("HIDESETTINGS");
        return this;
    }

    public NfcIntentBuilder showSettings() {
        setAction("SHOWSETTINGS");
        return this;
    }

    public NfcIntentBuilder updateInstantiationData(JSONArray data) {
        this.setAction("UPDATE_INSTANTIATION_DATA");
        this.putExtra("UpdateInstantiationData", data.toString());
        return this;
    }

    public NfcIntentBuilder deleteInstantiationData(String serviceId) {
        this.setAction("DELETE_INSTANTIATION_DATA");
        this.putExtra("ServerType", serviceId);
        return this;
    }

    public NfcIntentBuilder deleteInstantiationDataSpec(JSONArray data) {
        this.setAction("DELETE_INSTANTIATION_DATA_SPEC");
        this.putExtra("DeleteInstantiationData", data.toString());
        return this;
    }

    public NfcIntentBuilder read(String serviceId) {
        this.setAction("READ");
        this.putExtra("ServerType", serviceId);
        return this;
    }

    /**
     * Hex-encodes each AID into a JSON array string, so two AIDs give a two-element array, and
     * encodes the mask and data as hex. A null list or URL throws NullPointerException before the
     * action is set, so a failed call leaves the action unchanged.
     */
    public NfcIntentBuilder registerAids(List<byte[]> ais, byte[] envMask, byte[] envData, URL serverEndPoint, String serviceId) {
        JSONArray aisString = new JSONArray();

        for(int i = 0; i < ais.size(); ++i) {
            aisString.put(GallavikTools.bytesToHex(ais.get(i)));
        }

        String envMaskStr = GallavikTools.bytesToHex(envMask);
        String envDataStr = GallavikTools.bytesToHex(envData);
        String serverEndPointStr = serverEndPoint.toString();
        this.setAction("AID_REGISTER");
        this.putExtra("AppAIDS", aisString.toString());
        this.putExtra("EnvMask", envMaskStr);
        this.putExtra("EnvData", envDataStr);
        this.putExtra("ServerEndPoint", serverEndPointStr);
        this.putExtra("ServerType", serviceId);
        return this;
    }

}
