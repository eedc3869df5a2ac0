/*
 * Wraps an Android Tag as a Transceiver like the legacy variant, but brackets each exchange with
 * TimeMonitor start and end calls under two names: one built from the APDU hex and a shared
 * "cardTime". The constructor connects when given a tag, and open() fetches or reconnects the
 * IsoDep. transceive() requires a held IsoDep and an enabled NFC adapter. Only null or empty
 * replies count as a lost tag, so a one-byte reply is returned to the caller. Every failure during
 * the exchange is rethrown under the UNAVAILABLE_TARGET OR CARD_LOST prefix.
 */
package ccm.gallavik.calypsocardemanager;

import android.content.Context;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.toolbox.spirtechmodule.utils.TimeMonitor;

/**
 * Exchanges APDUs with a card through IsoDep, timing each exchange with TimeMonitor.
 */
class NfcTagTransceiver
        implements Transceiver
{
    private static final boolean logEnabled = true;
    private Tag tag;
    private IsoDep isoDep;
    private Context context;

    /**
     * Keeps the application context, not the given one. A null tag leaves isoDep null, so
     * transceive() throws. A connect failure goes to D.x without rethrowing.
     */
    NfcTagTransceiver(Tag tag, Context context)
    {
        this.tag = null;
        this.isoDep = null;
        this.context = null;
        this.context = context.getApplicationContext();
        if (tag != null)
        {
            this.tag = tag;
            isoDep = IsoDep.get(tag);
            try
            {
                isoDep.connect();
            }
            catch (Exception e)
            {
                D.x("ExternalCardAndroidTransceiver", getClass(), e);
            }
        }
    }

    /**
     * False when the context, the NfcManager or the default adapter is missing, or when the
     * adapter is off; it is checked before each exchange.
     */
    private boolean isNfcEnabled(android.content.Context context)
    {
        if (context == null)
        {
            return false;
        }
        NfcManager manager = (NfcManager)context.getSystemService(android.content.Context.NFC_SERVICE);
        if (manager == null) return false;
        android.nfc.NfcAdapter nfcAdapter = manager.getDefaultAdapter();
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * Closes the held IsoDep if there is one; otherwise it returns without effect.
     */
    public void close()
            throws Exception
    {
        if (isoDep == null)
        {
            return;
        }
        else
        {
            isoDep.close();
            return;
        }
    }

    public Object getNativeObject()
    {
        return tag;
    }

    /**
     * True only when an IsoDep is held and still connected.
     */
    public boolean isReady()
    {
        return isoDep != null && isoDep.isConnected();
    }

    /**
     * Fetches an IsoDep from the tag only when none is held yet, then reuses it. A connect failure is
     * logged and swallowed, so check isReady() after calling this.
     */
    public void open()
            throws Exception
    {
        if (isoDep == null)
        {
            isoDep = IsoDep.get(tag);
        }
        try
        {
            if (isoDep.isConnected())
            {
                return;
            }
            else
            {
                isoDep.connect();
                return;
            }
        }
        catch (Exception e)
        {
            D.x("ExternalCardAndroidTransceiver", getClass(), e);
            return;
        }
    }

    public void stall()
            throws Exception
    {
    }

    public String toString()
    {
        return "{}";
    }

    public byte[] transceive(String apdu)
            throws Exception
    {
        return transceive(GallavikTools.hexToBytes(apdu));
    }

    /**
     * Start calls come before the exchange, and matching end calls run on both the success and
     * failure paths, so each name that is started is also ended.
     */
    public byte[] transceive(byte apdu[])
            throws Exception
    {
        if (isoDep == null)
            throw new Exception("UNAVAILABLE_TARGET : isoDep is null");
        if (!isNfcEnabled(context))
            throw new Exception("UNAVAILABLE_TARGET : NFC is not activated");
        // Builds the timer name once, as APDU[ plus the command hex plus ], so the start and end
        // calls use the identical string.
        String apdustr = "APDU[" + GallavikTools.bytesToHex(apdu) + "]";
        byte rapdu[];
        try
        {
            TimeMonitor.getInstance().start(apdustr);
            TimeMonitor.getInstance().start("cardTime");
            rapdu = isoDep.transceive(apdu);
            // Rejects only null or zero-length replies; a one-byte reply passes through to the
            // caller.
            if (rapdu == null || rapdu.length < 1)
            {
                throw new Exception((new StringBuilder("APDU_RARE_ERROR: tag was lost "
                        + "probably, because RAPDU is null or < 1 bytes long ("))
                        .append(GallavikTools.bytesToHex(rapdu)).append(") ").append(rapdu).toString());
            }
            else
            {
                TimeMonitor.getInstance().end("cardTime");
                TimeMonitor.getInstance().end(apdustr);
                return rapdu;
            }
        }
        catch (Exception e)
        {
            // Ends both timers before rethrowing, including when the short-reply exception thrown
            // above lands here.
            TimeMonitor.getInstance().end("cardTime");
            TimeMonitor.getInstance().end(apdustr);

            throw new Exception("UNAVAILABLE_TARGET OR CARD_LOST : " + e.getMessage() + " ");
        }
    }

    /**
     * Returns the full reply as hex, status word included.
     */
    public String transceiveToStr(String apdu)
            throws Exception
    {
        return GallavikTools.bytesToHex(transceive(apdu));
    }

    public String transceiveToStr(byte apdu[])
            throws Exception
    {
        return GallavikTools.bytesToHex(transceive(apdu));
    }
}
