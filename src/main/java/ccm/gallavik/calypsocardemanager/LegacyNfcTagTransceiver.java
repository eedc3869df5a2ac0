/*
 * Wraps an Android Tag as a Transceiver that sends APDUs through IsoDep. The constructor connects
 * at once when given a tag. open() fetches an IsoDep from the tag if needed and connects it.
 * transceive() requires both a held IsoDep and an enabled NFC adapter before each exchange.
 * Replies shorter than two bytes, and any failure during the exchange, are rethrown under a single
 * UNAVAILABLE_TARGET OR CARD_LOST message. The string variants convert hex text with GallavikTools
 * around the byte[] exchange.
 */
package ccm.gallavik.calypsocardemanager;

import android.content.Context;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

/**
 * Exchanges APDUs with a card through IsoDep, without timing.
 */
class LegacyNfcTagTransceiver implements Transceiver
{
    private static final boolean debugLogging = false;
    private static final byte pingCommand[] = {
     (byte)207, 1, 0, 0, 0
    };

    private Tag tag;
    private IsoDep isoDep;
    private boolean closed;
    private Context context;

    /**
     * Keeps only the application context, so the caller's shorter-lived context is not retained. A
     * null tag leaves isoDep null, and transceive() then fails. A connect failure is passed to D.x
     * and not rethrown, so callers should check isReady().
     */
    LegacyNfcTagTransceiver(Tag tag, Context context)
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
     * Returns false when there is no context, no NfcManager, no default adapter, or the adapter is
     * switched off; it runs before every exchange so a disabled radio gives its own error text.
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
     * Closes the held IsoDep if there is one; with none held it just returns.
     */
    public void close()
            throws Exception
    {
        if (isoDep == null)
        {
            closed = false;
            return;
        }
        else
        {
            isoDep.close();
            return;
        }
    }


    /**
     * Returns the Tag given at construction, or null when none was given.
     */
    public Object getNativeObject()
    {
        return tag;
    }

    /**
     * True only when an IsoDep is held and it is currently connected.
     */
    public boolean isReady()
    {
        return isoDep != null && isoDep.isConnected();
    }

    /**
     * Fetches an IsoDep from the tag only when none is held yet, then connects unless it is
     * already connected. A connect failure goes to D.x and is not rethrown, so check isReady()
     * afterwards.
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

    /**
     * Does nothing for this transceiver.
     */
    public void stall()
            throws Exception
    {
    }

    public String toString()
    {
        return "{}";
    }

    /**
     * Converts the hex text through GallavikTools.hexToBytes and delegates to the byte[] overload,
     * so it inherits all of that method's checks.
     */
    public byte[] transceive(String apdu)
            throws Exception
    {
        return transceive(GallavikTools.hexToBytes(apdu));
    }

    /**
     * Checks isoDep first, then the NFC state; each failure gives a distinct UNAVAILABLE_TARGET
     * message. A reply under two bytes cannot hold the ISO 7816 status word, so it is treated as a
     * lost tag. The catch wraps everything, including that short-reply error and IsoDep's I/O
     * failures, so callers only see the UNAVAILABLE_TARGET OR CARD_LOST prefix followed by the
     * inner message.
     */
    public byte[] transceive(byte apdu[])
            throws Exception
    {
        if (isoDep == null)
            throw new Exception("UNAVAILABLE_TARGET : isoDep is null");
        if (!isNfcEnabled(context))
            throw new Exception("UNAVAILABLE_TARGET : NFC is not activated");
        GallavikTools.bytesToHex(apdu);
        byte rapdu[];
        try
        {
            rapdu = isoDep.transceive(apdu);
            if (rapdu == null || rapdu.length < 2)
            {
                throw new Exception((new StringBuilder("APDU_RARE_ERROR: tag was lost "
                        + "probably, because RAPDU is null or < 2 bytes long ("))
                        .append(GallavikTools.bytesToHex(rapdu)).append(")").toString());
            }
            else
            {
                return rapdu;
            }
        }
        catch (Exception e)
        {
            throw new Exception("UNAVAILABLE_TARGET OR CARD_LOST : " + e.getMessage() + " ");
        }
    }

    /**
     * Returns the whole reply as hex, with the trailing status word included.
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
