/*
 * Contract for a component that watches for NFC tags, reports discovered portable objects and
 * other events to a single listener, and reports NFC availability; a Factory builds one from the
 * configuration and specialization.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers;

import android.app.Activity;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONObject;

public interface NFCDiscoveryWatcher {
    int V = 4;

    interface Factory {
        int V = 6;
        NFCDiscoveryWatcher create(CCMConfigurationObject configurationObject, Specialization specialization) throws Exception;
    }

    enum NFCReadingState {
        kNfcActive ,kNfcNotActivated ,kNfcNotAvailable;
    }

    interface DiscoveryListener {
        /**
         * Event code passed to onOtherEvent; the default watcher sends it after enabling
         * foreground dispatch.
         */
        int STARTED_LISTENING = 1;
        void onDiscovery(DiscoveredPortableObject portableObjectFound, JSONObject scanResult);
        void onOtherEvent(int event);
    }

    /**
     * Returns the watcher itself so the call can be chained.
     */
    NFCDiscoveryWatcher setListener(DiscoveryListener discoveryListener);

    void startWatcher(CCMConfigurationObject ccmConfigurationObject, Activity activityCallingToMaskNFCTagPreviewAndReturnToApp) throws Exception;
    void endWatcher();

    JSONObject getAdditionalData();

    NFCReadingState getNFCAvailability();

    Specialization getSpecialization();

    //Pour reagir aux changements de selectedObjects de la config
    void onTargetSelectionChanged();

}
