/*
 * Drives a DESFire card by sending native one-byte command codes through the Transceiver and
 * collecting every raw card answer in order. Multi-frame replies are followed by sending AF while
 * the answer starts with AF, and stop when an answer starts with 00. Any other leading byte raises
 * an exception carrying the hex answer. The collected answers, together with the authentication
 * type stored by setAuthenticationType, go to DesfireResponseParser, which builds the
 * SignedElement or version result. getVersion also stores the card serial number, which
 * getSerialNumber then returns.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.pos;

import android.util.Pair;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.SAM;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;

import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import java.util.ArrayList;
import java.util.List;

abstract public class DesfirePO extends DiscoveredPortableObject {

    private DesfirePO parentPO = null;

    public DesfirePO(String name, int type, Transceiver transceiver, SAM sam, CCMConfigurationObject configurationObject)
    {
        super(name, type, transceiver, sam, configurationObject);
    }

    public abstract SignedListOfElements getApplicationIDs() throws Exception;
    public abstract void selectApplication(byte[] aid) throws Exception;
    public abstract SignedListOfElements getFileIDs() throws Exception;
    public abstract SignedListOfElements getISOFileIDs() throws Exception;
    public abstract SignedElement getValue(byte fileId) throws Exception;
    public abstract <VersionResult extends VersionResultEV1> VersionResult getVersion(Class<VersionResult> classOfTarget) throws Exception;
    /**
     * Reads from the start of the file with no length given, which the three-argument form sends
     * as zero offset and zero length bytes.
     */
    public SignedElement readData(byte fileId) throws Exception {return readData(fileId,null,null);};
    public abstract SignedElement readData(byte fileId, Integer offset,Integer amountToRead) throws Exception;

    public SignedElement readRecords(byte fileId) throws Exception {return readRecords(fileId,null,null);};
    public abstract SignedElement readRecords(byte fileId, Integer offset,Integer amountToRead) throws Exception;

    public abstract void setAuthenticationType(AuthenticationType desfireAuthMode);
    public abstract <T extends AuthenticationType> T getAuthenticationType(Class<T> classOfTarget);



    /**
     * Result of a card read: the payload, its MAC, and every raw answer frame received, in the
     * order sent.
     */
    public interface SignedElement{
        byte[] getElement();
        byte[] getMAC();
        List<byte[]> getRawCardAnswers();
    }

    public interface SignedListOfElements extends SignedElement{
        List<byte[]> getListOfElements();
    }

    public interface VersionResultEV1{

        // hardware
        Pair<String,String> getHardwareTypeAndSubtype();
        int getHardwareStorageSizeInBytes();
        Pair<String,String> getHardwareMinorAndMajorVersions();
        String getHardwareVendorID();
        String getHardwareCommunicationProtocol();

        // software
        Pair<String,String> getSoftwareTypeAndSubtype();
        int getSoftwareStorageSizeInBytes();
        Pair<String,String> getSoftwareMinorAndMajorVersions();
        String getSoftwareVendorID();
        String getSoftwareCommunicationProtocol();

        String getSerialNumber();
        String getYearOfProductionYYYY();

        List<byte[]> getRawCardAnswers();
    }


    /**
     * Marker type so callers can store any mode object; the implementation reads it back as
     * DesfireAuthMode.
     */
    public interface AuthenticationType{
    }




    /**
     * Package-private; this is the class token the implementation passes to getAuthenticationType
     * before every parse.
     */
    enum DesfireAuthMode implements AuthenticationType{
        PLAIN,
        DECIPHERED_0X0A,
        MACED_0X0A,
        ISO_0X1A_ENCIPHERED,
        ISO_0X1A_MACED,
        AES_0XAA_ENCIPHERED,
        AES_0XAA_MACED
    }

    /**
     * Holds the only mutable state per card: the chosen authentication type and the serial number
     * learned from getVersion.
     */
    static class DesfirePOImpl extends DesfirePO{
        private AuthenticationType authenticationType=null;
        /**
         * Stays null until getVersion completes successfully.
         */
        private String serialNumber = null;

        public DesfirePOImpl(String name, int type, Transceiver transceiver, SAM sam, CCMConfigurationObject configurationObject) {
            super(name, type, transceiver, sam, configurationObject);
        }


        /**
         * Converts a hex command string to bytes before handing it to transceiveWrapped.
         */
        private byte[] transceiveHex(String data,boolean displayToLogReader) throws Exception {
            return transceiveWrapped(GallavikTools.hexToBytes(data),displayToLogReader);
        }

        private byte[] transceiveWrapped(byte[] data, boolean displayToLogReader) throws Exception {
            if (displayToLogReader)
                return getTransceiver().transceive(data);
            else
                return getTransceiver().transceive(encodeBytes(data));
        }

        private byte[] encodeBytes(byte[] data)
        {
            return null;
        }

        /**
         * Keeps only the low eight bits of each int, so 0x1AF becomes 0xAF and -1 becomes 0xFF.
         */
        private byte[] intsToBytes(int ... data){
            byte[] tmpByteArray = new byte[data.length];

            for (int i = 0; i < tmpByteArray.length; i++) {
                tmpByteArray[i] = (byte) (data[i] & 0xFF);
            }

            return tmpByteArray;

        }


        /**
         * Sends 6A, then AF for each further frame, until an answer starts with 00. For example 6A
         * returns AF plus data, AF returns 00 plus data, and both answers are parsed together as
         * one list.
         */
        @Override
        public SignedListOfElements getApplicationIDs() throws Exception{
            List<byte[]> rawCardAnswers= new ArrayList<>();

            // Seeds a non-null answer that does not start with 00, so the loop runs at least once.
            byte[] cardAnswer = GallavikTools.hexToBytes("FF");

            int firstCall  = 0;
            while (cardAnswer!=null && !GallavikTools.bytesToHex(cardAnswer).startsWith("00"))
            {
                firstCall++;
                // The first pass always sends 6A. Later passes continue only on an AF answer; any
                // other status, such as an error byte, leaves the command null and reaches the
                // throw.
                String commandToSend = firstCall==1 ? "6A" : (GallavikTools.bytesToHex(cardAnswer).startsWith("AF") ? "AF" : null);
                if (commandToSend!=null){
                    cardAnswer = getTransceiver().transceive(commandToSend);
                    rawCardAnswers.add(cardAnswer);
                }
                else
                {
                    throw new Exception("getApplicationIDs error "+GallavikTools.bytesToHex(cardAnswer));
                }
            }


            // The loop also exits on a null answer, which is rejected here instead of being
            // parsed.
            if (cardAnswer!=null)
            {
                return DesfireResponseParser.parseSignedListDefault(rawCardAnswers,getAuthenticationType(DesfireAuthMode.class));
            }
            else
            {
                throw new Exception("get application error : null answer ");
            }
        }

        /**
         * Requires a 3-byte AID, which is passed through reverseBytes and sent after command 5A as
         * one hex string.
         */
        @Override
        public void selectApplication(byte[] aid) throws Exception {
            if (aid==null)
                throw new Exception("null AID");
            else if (aid.length!=3)
                throw new Exception("AID not 3 bytes long ("+aid.length+")");
            else
            {
               byte[] cardAnswerBytes = getTransceiver().transceive("5A"+GallavikTools.bytesToHex(DesfireResponseParser.reverseBytes(aid)));
               if (cardAnswerBytes==null)
               {
                   throw new Exception("select application error : null answer ");
               }
               // Only a first byte of zero counts as success. The rest of the answer is ignored,
               // and nothing is returned.
               if (cardAnswerBytes[0]!=0)
               {
                   throw new Exception("select application error "+GallavikTools.bytesToHex(cardAnswerBytes));
               }

            }
        }

        /**
         * Single-frame command 6F. An answer not starting with 00 is rejected before parsing, and
         * the answer is already in rawCardAnswers when it is checked.
         */
        @Override
        public SignedListOfElements getFileIDs() throws Exception {
            List<byte[]> rawCardAnswers= new ArrayList<>();

            byte[] cardAnswer = getTransceiver().transceive("6F");

            rawCardAnswers.add(cardAnswer);

            if (cardAnswer!=null && !GallavikTools.bytesToHex(cardAnswer).startsWith("00"))
            {
                throw new Exception("getFileIDs error "+GallavikTools.bytesToHex(cardAnswer));
            }

            if (cardAnswer!=null)
            {
                return DesfireResponseParser.parseUnsignedList(rawCardAnswers,getAuthenticationType(DesfireAuthMode.class));
            }
            else
            {
                throw new Exception("getFileIDs error null answer ");
            }
        }

        @Override
        public SignedListOfElements getISOFileIDs() throws Exception {
            throw new Exception("STUB");
        }

        /**  ne marche que pour les ev1 **/
        @Override
        public String getSerialNumber() {
            return serialNumber;
        }

        /**
         * Sends 6C followed by the file id in a single frame.
         */
        @Override
        public SignedElement getValue(byte fileID) throws Exception {
            List<byte[]> rawCardAnswers= new ArrayList<>();
            byte[] cardAnswer = getTransceiver().transceive(GallavikTools.concat(new byte[]{0x6C,fileID}));

            rawCardAnswers.add(cardAnswer);

            // A one-byte answer is treated as a bare status with no value, so it is rejected
            // whatever that byte is.
            if (cardAnswer==null)
            {
                throw new Exception("getValue error null answer ");
            }
            else if(cardAnswer.length==1)
            {
                throw new Exception("getValue error : answer "+GallavikTools.bytesToHex(cardAnswer));
            }

            return DesfireResponseParser.toSignedElement(rawCardAnswers,getAuthenticationType(DesfireAuthMode.class));
        }


        /**
         * Same 60/AF loop as getApplicationIDs. tClass only fixes the generic return type, and the
         * parsed object is cast to it unchecked.
         */
        @Override
        public <VersionResult extends VersionResultEV1> VersionResult getVersion(Class<VersionResult> tClass) throws Exception {
            List<byte[]> rawCardAnswers= new ArrayList<>();

            byte[] cardAnswer = GallavikTools.hexToBytes("FF");

            int firstCall  = 0;
            while (cardAnswer!=null && !GallavikTools.bytesToHex(cardAnswer).startsWith("00"))
            {
                firstCall++;
                String commandToSend = firstCall==1 ? "60" : (GallavikTools.bytesToHex(cardAnswer).startsWith("AF") ? "AF" : null);
                if (commandToSend!=null){
                    cardAnswer = getTransceiver().transceive(commandToSend);
                    rawCardAnswers.add(cardAnswer);
                }
                else
                {
                    throw new Exception("getVersion error "+GallavikTools.bytesToHex(cardAnswer));
                }
            }


            if (cardAnswer!=null)
            {
                // Exactly three frames must have been sent, 60, AF and AF; a conversation that
                // ends after one or two frames is rejected.
                if (firstCall != 3)
                {
                    throw new Exception("CONVERSATION_ERROR : last answer " + GallavikTools.bytesToHex(cardAnswer));
                }
                else if (cardAnswer.length>1)
                {
                    VersionResultEV1 versionResultEV1 = DesfireResponseParser.parseVersionResult(rawCardAnswers, getAuthenticationType(DesfireAuthMode.class));
                    // Cached here so later getSerialNumber calls can return it without talking to
                    // the card.
                    serialNumber = versionResultEV1.getSerialNumber();
                    return (VersionResult)versionResultEV1;
                }
                else
                {
                    throw new Exception("getVersion error "+GallavikTools.bytesToHex(cardAnswer));
                }
            }
            else
            {
                throw new Exception("null answer");
            }

        }

        /**
         * Command BD, file id, 3-byte offset, 3-byte length. A null offset or length becomes 00 00
         * 00; the byte order of other values is produced by reverseBytes.
         */
        @Override
        public SignedElement readData(byte fileId, Integer offset,Integer amountToRead) throws Exception {
            List<byte[]> rawCardAnswers= new ArrayList<>();

            byte[] offsetPart   = new byte[]{0,0,0};
            byte[] amountPart   = new byte[]{0,0,0};

            // String.format "%06x" yields 3 bytes only for values 0 to 0xFFFFFF. Offset 258 gives
            // "000102", so bytes 00 01 02 before reverseBytes.
            if (offset!=null)
                offsetPart = DesfireResponseParser.reverseBytes(GallavikTools.hexToBytes(String.format("%06x",offset)));
            if (amountToRead!=null)
                amountPart = DesfireResponseParser.reverseBytes(GallavikTools.hexToBytes(String.format("%06x",amountToRead)));


            byte[] commandToSend = GallavikTools.concat(new byte[]{(byte)0xBD,fileId}
                    ,offsetPart
                    ,amountPart);

            byte[] cardAnswer = getTransceiver().transceive(commandToSend);

            rawCardAnswers.add(cardAnswer);

            // The first answer must be non-null and longer than one byte, so even a lone 00 status
            // is rejected here.
            if (cardAnswer==null)
            {
                throw new Exception("readData error null answer ");
            }
            else if(cardAnswer.length==1)
            {
                throw new Exception("readData error : answer "+GallavikTools.bytesToHex(cardAnswer));
            }
            else
            {
                // Follows AF continuation frames, appending each, until an answer starts with 00.
                // Any other leading byte throws, and the answers gathered so far are dropped.
                while (!GallavikTools.bytesToHex(cardAnswer).startsWith("00"))
                {
                    if(GallavikTools.bytesToHex(cardAnswer).startsWith("AF"))
                    {
                        cardAnswer = getTransceiver().transceive("AF");
                        rawCardAnswers.add(cardAnswer);
                    }
                    else
                        throw new Exception("readData error "+GallavikTools.bytesToHex(cardAnswer));
                }

                return DesfireResponseParser.toSignedElementAlt(rawCardAnswers,getAuthenticationType(DesfireAuthMode.class));
            }
        }

        /**
         * Same framing and continuation loop as readData, but with command BB. Its error message
         * also carries the sent command in hex.
         */
        @Override
        public SignedElement readRecords(byte fileId, Integer offset,Integer amountToRead) throws Exception {
            List<byte[]> rawCardAnswers= new ArrayList<>();

            byte[] offsetPart   = new byte[]{0,0,0};
            byte[] amountPart   = new byte[]{0,0,0};

            if (offset!=null)
                offsetPart = DesfireResponseParser.reverseBytes(GallavikTools.hexToBytes(String.format("%06x",offset)));
            if (amountToRead!=null)
                amountPart = DesfireResponseParser.reverseBytes(GallavikTools.hexToBytes(String.format("%06x",amountToRead)));


            byte[] commandToSend = GallavikTools.concat(new byte[]{(byte)0xBB,fileId}
                    ,offsetPart
                    ,amountPart);

            byte[] cardAnswer = getTransceiver().transceive(commandToSend);

            rawCardAnswers.add(cardAnswer);

            if (cardAnswer==null)
            {
                throw new Exception("readRecords error null answer ");
            }
            else if(cardAnswer.length==1)
            {
                throw new Exception("readRecords error : answer "+GallavikTools.bytesToHex(cardAnswer));
            }
            else
            {
                while (!GallavikTools.bytesToHex(cardAnswer).startsWith("00"))
                {
                    if(GallavikTools.bytesToHex(cardAnswer).startsWith("AF"))
                    {
                        cardAnswer = getTransceiver().transceive("AF");
                        rawCardAnswers.add(cardAnswer);
                    }
                    else
                    {
                        throw new Exception("readRecords error " + GallavikTools.bytesToHex(commandToSend) + " " + GallavikTools.bytesToHex(cardAnswer));
                    }
                }

                    return DesfireResponseParser.toSignedElementAlt(rawCardAnswers,getAuthenticationType(DesfireAuthMode.class));
            }
        }

        @Override
        public void setAuthenticationType(AuthenticationType authenticationType) {
            this.authenticationType = authenticationType;
        }

        /**
         * The class argument is not checked. It returns the stored object cast to T, or null when
         * setAuthenticationType was never called.
         */
        @Override
        public <T extends AuthenticationType> T getAuthenticationType(Class<T> classOfTarget) {

            if (authenticationType!=null)
            {
                return (T)authenticationType;
            }
            return null;
        }
    }
}
