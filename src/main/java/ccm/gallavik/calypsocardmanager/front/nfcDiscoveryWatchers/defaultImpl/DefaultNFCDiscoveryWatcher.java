/*
 * Watches for NFC tags through Android foreground dispatch and turns each accepted tag into a
 * DiscoveredPortableObject for the listener. startWatcher points dispatch at a broadcast
 * PendingIntent. The broadcast receiver then hands the Tag to handleNativeTag on the static
 * instance, which is the most recently constructed watcher. A tag is accepted only when no
 * transaction is pending, a listener is set and the tag's target type is among the configuration's
 * selected targets. The adapter, instance and listener are static, so every watcher object shares
 * them.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.defaultImpl;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;
import android.os.Build;

import ccm.gallavik.calypsocardemanager.NfcIntentBuilder;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.NFCDiscoveryWatcher;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.Logger;

import org.json.JSONObject;

public class DefaultNFCDiscoveryWatcher implements NFCDiscoveryWatcher {
    private static NfcAdapter nfcAdapter;
    /**
     * Set by the constructor and read by the broadcast receiver; it stays set after endWatcher.
     */
    protected static DefaultNFCDiscoveryWatcher instance = null;
    /**
     * Static, so setListener on any watcher replaces it for all watchers.
     */
    protected static DiscoveryListener listener = null;

    protected PendingIntent pendingIntent = null;
    protected Activity activity;

    protected Context context;
    protected CCMConfigurationObject configuration;
    protected Specialization specialization;

    protected DefaultNFCDiscoveryWatcher(CCMConfigurationObject config, Specialization specialization) {
        this.context = config.getContext().getApplicationContext();
        this.configuration = config;
        this.specialization = specialization;
        instance = this;
    }

    /**
     * @return true if the target type to test is one of the reference target types
     */
    private boolean isAmong(int targetTypetToTest, int[] targetTypeReference) {
        // A null reference array makes the loop throw; the exception is logged and false is
        // returned.
        boolean include = false;
        try {
            for (int targetType : targetTypeReference)
                if (targetTypetToTest == targetType) {
                    include = true;
                    break;
                }
        } catch (Exception e) {
            Logger.x("isAmong", getClass(), e);
        }
        return include;
    }



    private boolean hasIsoDepTech(String[] techList) {
        for (String tech : techList)
            if (tech.contains(IsoDep.class.getName()))
                return true; //kIsoDep;

        return false;
    }

    private boolean hasNfcATech(String[] techList) {
        for (String tech : techList)
            if (tech.contains(NfcA.class.getName()))
                return true; //kNfcA;

        return false;
    }

    /**
     * Matches MifareUltralight or NfcA by substring of the tech class name.
     */
    private boolean hasMifareOrNfcATech(String[] techList) {
        for (String tech : techList)
            if (tech.contains(MifareUltralight.class.getName())
                    ||tech.contains(NfcA.class.getName()))
                return true; //kNfcA_kMifareUltraLight;

        return false;
    }

    protected int extractTargetType(Object discoveredNativeObject) {
        if (discoveredNativeObject instanceof Tag) {
            String[] techList = ((Tag) discoveredNativeObject).getTechList();

            // IsoDep is checked first, so a tag listing IsoDep and NfcA gives 0, and a tag with
            // NfcA but no IsoDep gives 2. Any other tag, or an object that is not a Tag, is logged
            // and gives -1.
            if (hasIsoDepTech(techList)) //(ref Tech) *CHECK order*
                return 0; // kIsoDep
            else if (hasMifareOrNfcATech(techList))
                return 2; // kNfcA_kMifareUltraLight
            else if (hasNfcATech(techList))
                return 4; // kNfcA
        }
        Logger.x("extractTargetTypeFromDiscoveredNativeObject", getClass(), new Exception("unknown tech in Tag"));
        return -1;
    }

    protected NfcAdapter getNfcAdapter() {
        // Fetched once and cached in the static field.
        if (nfcAdapter == null)
            nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter;
    }

    // notifies the listener only for a known target type among the selected targets
    protected void notifyDiscovery(int targetType, JSONObject scanJSONDataLILightResult) {
        // Reports scan data only, with a null portable object.
        if (listener != null && targetType != -1 && isAmong(targetType, this.configuration.getSelectedTargets()) )
            listener.onDiscovery(null, scanJSONDataLILightResult);
    }

    protected void handleNativeTag(Object nativeObject) {
        
        // Tags that arrive while any transaction is pending are dropped without being logged or
        // reported.
        if (!Transaction.isAnyTransactionPending()) {

            int targetType = extractTargetType(nativeObject);
            if (listener != null && targetType != -1 && isAmong(targetType, this.configuration.getSelectedTargets())) {

                // The SAM gets its own transceiver, built with no native object and opened on
                // creation. The card transceiver below wraps the tag and is not opened here;
                // initializeCommunication opens it.
                Transceiver samTransceiver = getSpecialization().getTransceiverFactory().create(null, targetType, context, true, this.configuration);

                // The id joins the current time in milliseconds with the tag's string form, for
                // example TagFrom1000_ followed by that string.
                String pOId = "TagFrom" + System.currentTimeMillis() + "_" + nativeObject;
                listener.onDiscovery(
                        getSpecialization().getDiscoveredPortableObjectFactory().createObject(
                                pOId, targetType,
                                getSpecialization().getTransceiverFactory().create(nativeObject, targetType, context, false, this.configuration),
                                getSpecialization().getSAMFactory().create(0, context, samTransceiver),
                                this.configuration
                        ),
                        null);
            }
        }
    }

    @Override
    public void startWatcher(CCMConfigurationObject configurationObject, Activity activity) {
        this.configuration = configurationObject;

        //flag android 12
        int androidApi31_Mutable = 0x02000000;
        // On API 31 and later, the flag held in androidApi31_Mutable is combined with
        // FLAG_UPDATE_CURRENT; below that, only FLAG_UPDATE_CURRENT is used.
        int androidApi31_createAndroidCallbackFlags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | androidApi31_Mutable : PendingIntent.FLAG_UPDATE_CURRENT;
        int flag = androidApi31_createAndroidCallbackFlags;
        pendingIntent = PendingIntent.getBroadcast
                (context, 0,
                    new NfcIntentBuilder().toFrontCallback(context, 0L, context.getPackageName())
                    , flag);

        this.activity = activity;
        // Null filters and tech lists send every tag to the PendingIntent while this activity is
        // in the foreground.
        getNfcAdapter().enableForegroundDispatch(this.activity, pendingIntent, null, null);

        // setListener must have been called first, because listener is used here without a null
        // check.
        listener.onOtherEvent(DiscoveryListener.STARTED_LISTENING);
    }

    @Override
    public void endWatcher() {
        if (activity != null)
            getNfcAdapter().disableForegroundDispatch(activity);
        if (pendingIntent != null)
            pendingIntent.cancel();
        // Clearing the listener makes handleNativeTag and notifyDiscovery drop every later tag
        // until setListener is called again.
        listener = null;
    }

    //-----------------------------------------------------------------------------------------------

    @Override
    public JSONObject getAdditionalData() {
        return null;
    }

    @Override
    public NFCReadingState getNFCAvailability() {
        NFCReadingState returned = NFCReadingState.kNfcNotAvailable;
        // Not available without the NFC system feature; otherwise the state is active or not
        // activated, depending on whether the adapter is enabled.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
            if (getNfcAdapter().isEnabled())
                returned = NFCReadingState.kNfcActive;
            else
                returned = NFCReadingState.kNfcNotActivated;
        }

        return returned;
    }

    @Override
    public Specialization getSpecialization() {
        return this.specialization;
    }

    @Override
    public void onTargetSelectionChanged() {
        // Takes the singleton configuration so the next tag is filtered against its current
        // selected targets.
        configuration = CCMConfigurationObject.getInstance();
    }

    @Override
    public NFCDiscoveryWatcher setListener(DiscoveryListener discoveryListener) {
        this.listener = discoveryListener;
        return this;
    }
}
