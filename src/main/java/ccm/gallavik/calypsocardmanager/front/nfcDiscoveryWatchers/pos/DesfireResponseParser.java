/*
 * Turns lists of raw Desfire answer frames into result objects. Each frame's first byte is
 * dropped, and a one-byte frame other than 0x00 is an error. parseSignedList cuts the remaining
 * bytes into fixed-size elements, and parseSignedElement joins them into one array. In any of the
 * three MACed Desfire modes, both set aside a trailing 8-byte MAC. parseVersionResult keeps
 * exactly three frames and reads fields from them each time a getter runs, and the package-level
 * methods are wrappers choosing element size, byte order and parser.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.pos;

import android.util.Pair;

import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility class to parse Desfire card responses.
 */
class DesfireResponseParser {

    static final int FRAME_SIZE = 12;

    /**
     * Splits each card answer into fixed-size elements after dropping its first byte. In MACed
     * modes, a remainder of exactly 8 bytes in the last answer is kept as the MAC rather than
     * read as elements.
     * Example with elementSize 3 and a 15-byte answer: the 14-byte body gives two elements, then
     * the last 8 bytes become the MAC. Leftover bytes shorter than elementSize are dropped. Only
     * the last answer carries a MAC.
     */
    private static DesfirePO.SignedListOfElements parseSignedList(
            final List<byte[]> rawCardAnswers, final int elementSize,
            final boolean reverse, DesfirePO.AuthenticationType mode)
            throws Exception {
        final List<byte[]> elements = new ArrayList<>();
        if (rawCardAnswers == null) {
            throw new Exception("null card answers");
        }
        if (rawCardAnswers.size() == 0) {
            throw new Exception("empty card answers");
        }
        byte[] mac = null;
        for (byte[] rawCardAnswer : rawCardAnswers) {
            // A one-byte answer other than 0x00 aborts the whole parse, while a one-byte 0x00
            // gives an empty body; a zero-length answer makes copyOfRange throw
            // IllegalArgumentException because 1 exceeds 0.
            if (rawCardAnswer.length == 1 && rawCardAnswer[0] != (byte) 0x00) {
                throw new Exception(
                        "answer error " + GallavikTools.bytesToHex(rawCardAnswer));
            } else {
                byte[] elementBytes = Arrays
                        .copyOfRange(rawCardAnswer, 1,
                                rawCardAnswer.length);

                // Left-over bytes fewer than elementSize end the loop and are dropped.
                while (elementBytes.length >= elementSize) {
                    // in MACed modes, the last 8 remaining bytes of the last answer are the MAC
                    if (mode instanceof DesfirePO.DesfireAuthMode) {
                        // The MAC test runs before each element is cut. Example: with elementSize
                        // 1 and a 10-byte last body, two elements are read, then the final 8 bytes
                        // become the MAC.
                        if (((DesfirePO.DesfireAuthMode) mode) == DesfirePO.DesfireAuthMode.MACED_0X0A
                                || ((DesfirePO.DesfireAuthMode) mode) == DesfirePO.DesfireAuthMode.AES_0XAA_MACED
                                || ((DesfirePO.DesfireAuthMode) mode) == DesfirePO.DesfireAuthMode.ISO_0X1A_MACED) {
                            // The comparison is by array reference, so it holds for the last array
                            // object in the list.
                            if (elementBytes.length == 8
                                    && rawCardAnswer == rawCardAnswers.get(rawCardAnswers.size() - 1)) {
                                //that's the MAC remaining
                                mac = elementBytes;
                                break;
                            }
                        }
                    }


                    byte[] element = Arrays.copyOfRange(elementBytes, 0,
                            elementSize);
                    // Reversal flips each element's byte order: 01 02 03 becomes 03 02 01.
                    if (reverse) {
                        element = reverseBytes(element);
                    }
                    elements.add(element); // adding element.
                    if (elementBytes.length > elementSize) {
                        elementBytes = Arrays.copyOfRange(elementBytes,
                                elementSize, elementBytes.length);
                    } else {
                        elementBytes = new byte[]{};
                    }
                }

            }
        }


        final byte[] finalMac = mac;
        // The result returns the very lists built and passed in here; getElement gives the first
        // element, or null when no element was parsed.
        return new DesfirePO.SignedListOfElements() {
            @Override
            public byte[] getElement() {
                return elements.size() > 0 ? elements.get(0) : null;
            }

            @Override
            public List<byte[]> getListOfElements() {
                return elements;
            }

            @Override
            public List<byte[]> getRawCardAnswers() {
                return rawCardAnswers;
            }

            @Override
            public byte[] getMAC() {
                return finalMac;
            }
        };
    }

    /**
     * Three-byte elements, each byte-reversed.
     */
    static DesfirePO.SignedListOfElements parseSignedListDefault(
            List<byte[]> rawCardAnswers, DesfirePO.AuthenticationType mode) throws Exception {
        return parseSignedList(rawCardAnswers, 3, true, mode);
    }

    /**
     * Builds a new array in reverse order and leaves the input as it was; a zero-length array
     * gives a zero-length result.
     */
    public static byte[] reverseBytes(byte[] bytes) {
        int size = bytes.length;
        byte[] tmp = new byte[size];
        for (int i = 0; i < size; i++) {
            tmp[i] = bytes[(size - i) - 1];
        }
        return tmp;
    }

    private static DesfirePO.SignedElement parseSignedElement(
            List<byte[]> rawCardAnswers, DesfirePO.AuthenticationType mode) throws Exception {
        List<byte[]> elements = new ArrayList<>();
        if (rawCardAnswers == null) {
            throw new Exception("null card answers");
        }
        if (rawCardAnswers.size() == 0) {
            throw new Exception("empty card answers");
        }

        // The bodies are joined as hex text and converted back once, giving every answer's bytes
        // after its first byte, in order.
        String concatenated = "";
        for (byte[] rawCardAnswer : rawCardAnswers) {
            if (rawCardAnswer.length == 1 && rawCardAnswer[0] != (byte) 0x00) {
                throw new Exception(
                        " error " + GallavikTools.bytesToHex(rawCardAnswer));
            } else {
                concatenated += GallavikTools.bytesToHex(Arrays
                        .copyOfRange(rawCardAnswer, 1,
                                rawCardAnswer.length));
            }
        }
        byte[] element = GallavikTools.hexToBytes(concatenated);
        byte[] mac = null;
        //check if we need to find the MAC, based on the mode and the lenght of the answer
        if (mode instanceof DesfirePO.DesfireAuthMode) {
            if (((DesfirePO.DesfireAuthMode) mode) == DesfirePO.DesfireAuthMode.MACED_0X0A
                    || ((DesfirePO.DesfireAuthMode) mode) == DesfirePO.DesfireAuthMode.AES_0XAA_MACED
                    || ((DesfirePO.DesfireAuthMode) mode) == DesfirePO.DesfireAuthMode.ISO_0X1A_MACED) {
                // Only a joined body longer than 8 bytes gives up its last 8 as the MAC: 20 bytes
                // leave a 12-byte element, while exactly 8 bytes stay as the element with no MAC.
                if (element.length > 8) {
                    //that's the MAC remaining
                    mac = Arrays.copyOfRange(element, element.length - 8, element.length);
                    element = Arrays.copyOfRange(element, 0, element.length - 8);
                }
            }
        }


        final byte[] finalElement = element;
        final byte[] finalMac = mac;
        return new DesfirePO.SignedElement() {
            @Override
            public byte[] getElement() {
                return finalElement;
            }

            @Override
            public List<byte[]> getRawCardAnswers() {
                return rawCardAnswers;
            }

            @Override
            public byte[] getMAC() {
                return finalMac;
            }
        };
    }

    /**
     * Single-byte elements in card order, not reversed; in MACed modes a trailing 8-byte MAC is
     * still split off.
     */
    static DesfirePO.SignedListOfElements parseUnsignedList(
            List<byte[]> rawCardAnswers, DesfirePO.AuthenticationType mode) throws Exception {
        return parseSignedList(rawCardAnswers, 1, false, mode);
    }

    /**
     * toSignedElement and toSignedElementAlt both pass straight to parseSignedElement.
     */
    static DesfirePO.SignedElement toSignedElement(List<byte[]> rawCardAnswers, DesfirePO.AuthenticationType mode)
            throws Exception {
        return parseSignedElement(rawCardAnswers, mode);
    }

    static DesfirePO.SignedElement toSignedElementAlt(
            List<byte[]> rawCardAnswers, DesfirePO.AuthenticationType mode) throws Exception {
        return parseSignedElement(rawCardAnswers, mode);
    }

    static DesfirePO.VersionResultEV1 parseVersionResult(
            List<byte[]> rawCardAnswers, DesfirePO.AuthenticationType mode)
            throws Exception {
        if (rawCardAnswers == null) {
            throw new Exception("null card answers");
        }
        // Exactly three frames are required; each frame's length is checked only inside the getter
        // that reads it.
        if (rawCardAnswers.size() != 3) {
            throw new Exception("card answers should contain 3 frames");
        }
        final List<byte[]> rCA = rawCardAnswers;
        // Getters read the frames each time they are called, so later changes to the list show in
        // their results.
        return new DesfirePO.VersionResultEV1() {
            @Override
            public String getYearOfProductionYYYY() {
                String y = "";
                // Byte 14 of the third frame as two hex digits after "20": 0x19 gives "2019". A
                // frame under 15 bytes gives null.
                if (rCA.get(2).length >= 15) {
                    y = "20"
                            + GallavikTools.bytesToHex(Arrays.copyOfRange(
                            rCA.get(2), 14, 15));
                } else {
                    y = null;
                }
                return y;
            }

            @Override
            public String getSerialNumber() {
                String sn = "";
                // Bytes 1 to 7 of the third frame, seven bytes as 14 hex characters; null when
                // that frame has fewer than 8 bytes.
                if (rCA.get(2).length >= 8) {
                    sn = GallavikTools.bytesToHex(Arrays.copyOfRange(
                            rCA.get(2), 1, 8));
                } else {
                    sn = null;
                }
                return sn;
            }

            // Only the vendor, type and subtype, serial number and year are read from the frames;
            // the other text fields return null and the storage sizes 0.
            @Override
            public String getSoftwareCommunicationProtocol() {
                return null;
            }

            @Override
            public String getHardwareCommunicationProtocol() {
                return null;
            }

            @Override
            public List<byte[]> getRawCardAnswers() {
                return rCA;
            }

            @Override
            public String getSoftwareVendorID() {
                return null;
            }

            @Override
            public String getHardwareVendorID() {
                String vendorID = null;
                // Byte 1 of the first frame, read only when that frame has at least 8 bytes.
                if (rCA.get(0).length >= 8) {
                    vendorID =
                            GallavikTools
                                    .bytesToHex(Arrays.copyOfRange(rCA.get(0), 1, 2));
                } else {
                    vendorID = null;
                }
                return vendorID;
            }

            @Override
            public Pair<String, String> getSoftwareTypeAndSubtype() {
                return null;
            }

            @Override
            public Pair<String, String> getHardwareTypeAndSubtype() {
                String hwType = "";
                String hwSubType = "";
                // Bytes 2 and 3 of the first frame are the type and subtype; a frame under 8 bytes
                // gives a pair of empty strings rather than null.
                if (rCA.get(0).length >= 8) {
                    hwType =
                            GallavikTools
                                    .bytesToHex(Arrays.copyOfRange(rCA.get(0), 2, 3));
                    hwSubType = GallavikTools
                            .bytesToHex(Arrays.copyOfRange(rCA.get(0), 3, 4));
                } else {
                    hwType = "";
                    hwSubType = "";
                }
                return new Pair<String, String>(hwType, hwSubType);
            }

            @Override
            public Pair<String, String> getSoftwareMinorAndMajorVersions() {
                return null;
            }

            @Override
            public Pair<String, String> getHardwareMinorAndMajorVersions() {
                return null;
            }

            @Override
            public int getSoftwareStorageSizeInBytes() {
                return 0;
            }

            @Override
            public int getHardwareStorageSizeInBytes() {
                return 0;
            }
        };
    }
}
