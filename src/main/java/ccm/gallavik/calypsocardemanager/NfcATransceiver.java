/*
 * Sends raw command bytes to an NFC-A tag through Android's NfcA and returns the tag's reply, with
 * hex-string variants for input and output. open() must connect the tag before any exchange. Every
 * transceive first checks that the device NFC adapter is present and enabled, then that the tag is
 * connected. Any failure during the exchange is rethrown with an "UNAVAILABLE_TARGET" prefix. Each
 * exchange is timed by TimeMonitor under a per-command mark and a shared "cardTime" mark, and the
 * constructor classifies the tag from its id and SAK.
 */
package ccm.gallavik.calypsocardemanager;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.NfcA;

import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.toolbox.spirtechmodule.utils.TimeMonitor;

class NfcATransceiver implements Transceiver {


    private static final int TYPE_NONE = -1;
    private static final int TYPE_ULTRALIGHT = 1;
    private static final int TYPE_THREE = 3;

    private static final boolean ENABLED = true;


    private final NfcA nfcA;

    private final int tagType;
    private Context appContext;

    NfcATransceiver(Tag tag, Context context) {
        nfcA = NfcA.get(tag);
        // Only the application context is kept, so the transceiver does not hold on to an activity
        // passed in.
        appContext = context.getApplicationContext();

        byte[] rid = nfcA.getTag().getId();

        // First id byte 0x04 with SAK 0 gives TYPE_ULTRALIGHT. First byte 0x05 with the high
        // nibble of the second byte equal to 7, e.g. 0x05 0x7A, gives TYPE_THREE. Any other id
        // gives TYPE_NONE.
        if (rid[0] == 0x04 && nfcA.getSak() == 0) tagType = TYPE_ULTRALIGHT;
        else if (rid[0] == 0x05 && (rid[1] & 0xf0) == 0x70) tagType = TYPE_THREE;
        else tagType = TYPE_NONE;

    }

    /**
     * Returns false when there is no context, no NfcManager or no default adapter, or when the
     * adapter is switched off.
     */
    private boolean isNfcEnabled(Context context){
        if(context == null){
            return false;
        }
        NfcManager manager = (NfcManager) context
                .getSystemService(Context.NFC_SERVICE);

        if(manager == null){
            return false;
        }

        NfcAdapter adapter = manager.getDefaultAdapter();
        return ((adapter != null) && (adapter.isEnabled()));
    }



    @Override
    public void close() {
        // Close failures are only logged, so closing never throws to the caller.
        try {
            nfcA.close();
        } catch (Exception e) {
            D.x("close", this.getClass(), e);
        }
    }

    @Override
    public Object getNativeObject() {
        return nfcA;
    }

    @Override
    public boolean isReady() {
        return (nfcA != null) && nfcA.isConnected();
    }

    @Override
    public void open() throws Exception {
        // Connects only when not yet connected, so calling open twice does no harm.
        if (! nfcA.isConnected()) nfcA.connect();
    }

    @Override
    public void stall() throws Exception {
    }

    @Override
    public String toString() {
        return "{}";
    }

    @Override
    public byte[] transceive(String cmdAPDU) throws Exception {
        byte[] cmdBytes = GallavikTools.hexToBytes(cmdAPDU);
        return transceive(cmdBytes);
    }

    @Override
    public byte[] transceive(byte[] cmdAPDU) throws Exception {
        // The adapter state is checked on every exchange, so NFC turned off mid-session fails
        // here, before the tag is touched.
        if(!isNfcEnabled(appContext)){
            throw new Exception("UNAVAILABLE_TARGET: NFC is not available.");
        }

        if (!isReady()) {
            throw new Exception("UNAVAILABLE_TARGET: MifareUltralightAndroidTransceiver is not ready. Did you call open()?");
        }

        // performance measuring

        String mark = "CMD[" + GallavikTools.bytesToHex(cmdAPDU) + "]";
        // Both timers are ended on success and on failure, so a failed command does not leave a
        // TimeMonitor mark open.
        try {
            TimeMonitor.getInstance().start(mark);
            TimeMonitor.getInstance().start("cardTime");
            byte[] ret = nfcA.transceive(cmdAPDU);
            TimeMonitor.getInstance().end("cardTime");
            TimeMonitor.getInstance().end(mark);
            return ret;
        } catch (Exception e) {

            TimeMonitor.getInstance().end("cardTime");
            TimeMonitor.getInstance().end(mark);
            // Only the message of the original exception is kept; its type and stack trace are not
            // passed on.
            throw new Exception("UNAVAILABLE_TARGET : " + e.getMessage() + " ");
        }
    }

    @Override
    public String transceiveToStr(String cmdAPDU) throws Exception {
        return GallavikTools.bytesToHex(transceive(cmdAPDU));
    }

    @Override
    public String transceiveToStr(byte[] cmdAPDU) throws Exception {
        return GallavikTools.bytesToHex(transceive(cmdAPDU));
    }
}
