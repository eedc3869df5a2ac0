/*
 * Talks to a MIFARE Ultralight tag by building short raw commands: 0x30 read, 0xA2 page write,
 * 0x39 counter read and 0xA5 counter increment, each sent through the Transceiver. Data moves in
 * 4-byte pages. Multi-page writes are split into one write command per page, and reads are trimmed
 * to the requested page count. Opening and closing the communication delegate directly to the
 * transceiver. The serial number is only what setSerialNumber stored.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.pos;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.SAM;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import java.util.Arrays;

public class MifareUltralightPO extends DiscoveredPortableObject{
    private static final String CARD_NAME="MIFARECARD";
    /**
     * Command codes placed in the first byte of each frame; the second byte is the page or counter
     * number.
     */
    private static final byte READ_CMD = (byte)0x30;
    private static final byte WRITE_CMD = (byte)0xA2;
    private static final byte READ_COUNTER_CMD = (byte)0x39;
    private static final byte INCREMENT_CMD = (byte)0xA5;
    private String serialNumber;

    public MifareUltralightPO(String providerName, int type, Transceiver transceiver, SAM sam, CCMConfigurationObject configurationObject) {
        super(providerName,type,transceiver,sam,configurationObject);

    }

    /**
     * Computes the next one-time-programmable value from a hex string. "0000" gives "8000", then
     * "8000" gives 0x8000 | 0x4000 = "C000", then "E000", each step setting one more high bit.
     */
    public static String  getNextOTP(String OTP) {
        /**
            ULTRA LIGHT OTP
            if OTP = 0 then 0x8000
            else OTP | OTP >> 1
        */
        int otp = GallavikTools.hexToInt(OTP);
        // The result is formatted as 4 hex digits.
        return GallavikTools.intToHex((otp!=0?otp | otp >> 1:0x8000),4);
    }



    @Override
    public void closeCommunication() throws Exception {
        getTransceiver().close();
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Data must be exactly 4 bytes and the counter 0 to 2. Null data is checked first, then
     * length, then counter range, and the card answer is returned as is.
     */
    public byte[] incrementCounter(int counterNumber, byte[] data) throws Exception {
        if (data!=null)
        {
            if (data.length != 4)
                throw  new Exception("Incorrect data length passed to incrementCounter (should be 4 bu is "+data.length+")");
            else if (counterNumber<0 || counterNumber>2)
                    throw new Exception("counter number must be in [0,2]");
            else {
                // Frame layout: command, counter number, then the four data bytes, six bytes in
                // all.
                byte[] writeCounterCommand = new byte[]{INCREMENT_CMD,
                        (byte) counterNumber,
                        data[0], data[1], data[2], data[3]

                };
                try {
                    return getTransceiver().transceive(writeCounterCommand);
                }
                catch (Exception e)
                {
                    D.x("readCounter",getClass(),e);
                    throw e;
                }
            }
        }
        else
            throw new Exception("increment data cannot be null");

    }
    @Override
    public void initializeCommunication() throws Exception {
            getTransceiver().open();
    }

    /**
     * Sends one read frame for the starting page and returns the first pageCount * 4 bytes of the
     * answer. Arrays.copyOfRange pads with zero bytes if that exceeds the answer length, so
     * pageCount 4 over a 16-byte answer returns all 16.
     */
    public byte[] read(int blockNumber, int pageCount) throws Exception{

        byte[] readBytes = new byte[]{READ_CMD, (byte) blockNumber};

        try {
            byte[] read = getTransceiver().transceive(readBytes);

            // A null answer makes copyOfRange throw; like transceive failures, it is passed to D.x
            // and rethrown unchanged.
            return Arrays.copyOfRange(read, 0, pageCount * 4);
        }
        catch (Exception e)
        {
            D.x("readBits",getClass(),e);
            throw e;
        }

    }

    /**
     * Reads pageCount * 4 bytes and turns them into a boolean array with
     * GallavikTools.bytesToBitmap.
     */
    public boolean[] readBits (int blockNumber, int pageCount) throws Exception {

        return GallavikTools.bytesToBitmap(read(blockNumber,pageCount));
    }

    /**
     * Counter must be 0 to 2. The raw answer is returned without any check on its length.
     */
    public byte[] readCounter(int counterNumber) throws Exception {
        if (counterNumber<0 || counterNumber>2)
            throw new Exception("counter number must be in [0,2]");
        else {
            byte[] readCounterCommand = new byte[]{READ_COUNTER_CMD,
                    (byte) counterNumber
            };

            try {
                return getTransceiver().transceive(readCounterCommand);
            }
            catch (Exception e)
            {
                D.x("readCounter",getClass(),e);
                throw e;
            }
        }
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Length must be a multiple of 4, and each 4-byte chunk goes to successive pages. 8 bytes at
     * initialPage 4 write pages 4 and 5, and an empty array sends nothing.
     */
    public void writeMultiplePages(byte[] array, int initialPage) throws Exception {
        int length = array.length;
        if ( length % 4 != 0)
        {
            throw new Exception("Incorrect length passed to writeToTag");
        }
        else
        {
            int accumulator=0;
            int pageCount=0;
            // Card answers are discarded. A failing transceive stops the loop, and pages already
            // written stay written.
            while (accumulator < length)
            {
                byte[] writeCommand = new byte[]{
                        WRITE_CMD,
                        (byte) (initialPage+pageCount),
                        array[accumulator],
                        array[accumulator+1],
                        array[accumulator+2],
                        array[accumulator+3]
                };
                // The page number is cast to byte, so pages above 255 wrap.
                getTransceiver().transceive(writeCommand);
                accumulator+=4;
                pageCount++;
            }
        }
    }

    /**
     * Writes exactly one 4-byte page and returns the card answer. Null or wrong-length data throws
     * before anything is sent.
     */
    public byte[] writeSinglePage(byte[] writePagedata, int page) throws Exception {
        byte[] result = null;
        if (writePagedata!=null)
        {
            if (writePagedata.length != 4)
                throw  new Exception("Incorrect data length passed to writeSinglePage (should be 4 bu is "+writePagedata.length+")");
            else {
                byte[] writeCommand = new byte[]{WRITE_CMD,
                        (byte) page,
                        writePagedata[0],
                        writePagedata[1],
                        writePagedata[2],
                        writePagedata[3]
                };
                result = getTransceiver().transceive(writeCommand);
            }
        }
        else
            throw new Exception("written data cannot be null");
        return result;
    }
}
