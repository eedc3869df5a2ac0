package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.defaultImpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

/**
 * NFC detection default broadcast receiver
 */

public class NFCReceiver_NormalAndroidNFC extends BroadcastReceiver {

    public static final int V = 2;

    /**
     * Forwards a discovered NFC tag to the current default watcher, if any.
     *
     * @param context The {@link Context} in which the receiver is running.
     * @param intent  The {@link Intent} being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();  // Enumerate extras passed in with intent.
        String action = intent.getAction();  // Check intent type

        if (bundle != null && action != null) {

            if (action.equals(NfcAdapter.ACTION_TECH_DISCOVERED) || action.equals(NfcAdapter.ACTION_TAG_DISCOVERED)) {
                Tag tag = bundle.getParcelable(NfcAdapter.EXTRA_TAG);
                if (DefaultNFCDiscoveryWatcher.instance != null) {
                    DefaultNFCDiscoveryWatcher.instance.handleNativeTag(tag);
                }
            }
        }
    }
}
