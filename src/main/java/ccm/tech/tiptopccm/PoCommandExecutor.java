package ccm.tech.tiptopccm;

import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.pos.CalypsoPO;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.pos.MifareUltralightPO;

import java.util.Arrays;
import java.util.List;

/**
 * Runs the commands packed in one APDU, in order, against a card and collects the results in a
 * ResponseBuffer. Byte 1 is read as byteLength, and commands start at offset 2, each beginning
 * with an action byte and a flag byte. An instance is single use, because offset and the buffer
 * are never reset.
 */
public class PoCommandExecutor {

    private final byte[] apdu;
    private final int byteLength;
    private int offset;
    private int commandCount;
    private byte[] byteArrayRequest;
    private byte[] byteArrayPayload;
    private byte[] byteArrayPo;
    private final ResponseBuffer responseBuffer;
    private byte action;
    private boolean truncated;
    private boolean isLastCmd;
    private boolean discover;
    /**
     * Compared with the second payload byte of the first 0x49 command; when they differ, the
     * application is selected before transceiving.
     */
    private static final byte COMMAND_START = (byte) 0xA4;


    /**
     * Constructor for custom TIP TOP commands, receives the apdu with custom structure
     * and parse all the commands.
     *
     * @param apdu raw apdu to be parse
     * @throws IllegalArgumentException if the given apdu argument is invalid
     */
    public PoCommandExecutor(byte[] apdu) {
        // Two bytes is the minimum. An APDU holding only the header produces a response list with
        // no entries.
        if (apdu == null || apdu.length < 2) {
            throw new IllegalArgumentException("POCommands: null or empty");
        } else {
            this.apdu = apdu;
            byteLength = apdu[1] & 0xFF;
            byteArrayRequest = null;
            byteArrayPayload = null;
            byteArrayPo = null;
            action = 0;
            isLastCmd = false;
            discover = false;
            offset = 2;
            commandCount = 0;
            truncated = false;
            responseBuffer = new ResponseBuffer();
        }
    }

    /**
     * Dropping the cached image forces the next read to reload from the card; used after
     * operations that change card memory.
     */
    private void clearPoCache() {
        byteArrayPo = null;
    }


    /**
     * Runs the command most recently parsed. A truncated command or any exception becomes a
     * response with code 0xFF and no data. Every command except 0x49, 0x79 and 0x7A casts to
     * MifareUltralightPO, so on other cards those commands answer 0xFF.
     */
    private void executeCommand(DiscoveredPortableObject discoveredPo, boolean discover) {
        try {
            this.discover = discover;
            if (truncated) {
                responseBuffer.appendResponse(action, 0xFF, null);
                return;
            }
            switch (action) {
                case PoCommandCodes.CODE_21:
                case PoCommandCodes.CODE_24: {
                    // Example: write offset 6 with 5 data bytes gives startPage 1 and endPage
                    // (6+5+3)/4 = 3, so bytes 4 to 11 are written as two pages. Writes that run
                    // past the 64-byte image throw.
                    int offset = getWriteOffset(byteArrayRequest);
                    byte[] data = extractData(byteArrayRequest);
                    byte[] poData = writeBytes(readPoData(discoveredPo), offset, data);

                    int startPage = offset / 4;
                    int endPage = (offset + data.length + 3) / 4;

                    ((MifareUltralightPO)discoveredPo).writeMultiplePages(Arrays.copyOfRange(poData,startPage*4, endPage*4),startPage);
                    // Cleared after the write so that later reads reflect the card.
                    clearPoCache();
                    // The response echoes the written bytes from the local image; nothing is read
                    // back from the card.
                    byte[] returnedData = readBytes(poData, getWriteOffset(byteArrayRequest), extractData(byteArrayRequest).length);
                    responseBuffer.appendResponse(action, 0, returnedData);
                    break;
                }
                case PoCommandCodes.CODE_40: {
                    // Reads come from the cached 64-byte image, so offset plus length must not
                    // exceed 64. Offset 60 with length 4 succeeds; length 5 answers 0xFF.
                    int offset = getReadOffset(byteArrayRequest);
                    int len = getLength(byteArrayRequest);
                    byte[] result = readBytes(readPoData(discoveredPo), offset, len);
                    responseBuffer.appendResponse(action, 0, result);
                    break;
                }
                case PoCommandCodes.CODE_69: {
                    // Request bytes 3 to 6 are reversed before sending, so 01 00 00 00 goes to the
                    // card as 00 00 00 01.
                    byte[] operationDesc = reverseBytes(extractFourBytes(byteArrayRequest));
                    byte[] response = ((MifareUltralightPO)discoveredPo).incrementCounter(getCounterIndex(byteArrayRequest), operationDesc);
                    responseBuffer.appendResponse(action, 0, response);
                    clearPoCache();
                    break;
                }
                case PoCommandCodes.CODE_61:
                case PoCommandCodes.CODE_6C:
                case PoCommandCodes.CODE_23: {
                    // These actions always fail and answer 0xFF.
                    throw new Exception("POCommands: CTS512 not managed");
                }
                case PoCommandCodes.CODE_79: {
                    if (discoveredPo instanceof MifareUltralightPO) {
                        // A fixed five-byte answer; only the fourth byte depends on the card type.
                        responseBuffer.appendResponse(action, 0, new byte[]{0x00, 0x00, 0x00, 0x04, 0x00});
                    } else {
                        responseBuffer.appendResponse(action, 0, new byte[]{0x00, 0x00, 0x00, 0x08, 0x00});
                    }
                    break;
                }
                case PoCommandCodes.CODE_7A: {
                    responseBuffer.appendResponse(action, 0, null);
                    break;
                }
                case PoCommandCodes.CODE_52: {
                    int counterIndex = getReadCounterIndex(byteArrayRequest);
                    // The counter bytes are returned in reverse order, and ResponseBuffer puts a 0
                    // in front of them.
                    byte[] counterValue = ((MifareUltralightPO)discoveredPo).readCounter(counterIndex);
                    byte[] response = reverseBytes(counterValue);
                    responseBuffer.appendResponse(action, 0, response);
                    break;
                }
                case PoCommandCodes.CODE_49: {
                    // Selection can happen only on the first command of processAll, and only when
                    // the caller passed false. A payload shorter than two bytes then fails with
                    // 0xFF.
                    if (!discover) {
                        this.discover = true;
                        if (COMMAND_START != byteArrayPayload[1]) {
                            ((CalypsoPO)discoveredPo).selectApplication("315449432E494341");
                        }
                    }
                    byte[] response = discoveredPo.getTransceiver().transceive(byteArrayPayload);
                    responseBuffer.appendResponse(action, 0, response);
                    break;
                }
                default: {
                    throw new Exception("POCommands: Unknown action");
                }
            }
        } catch (Exception e) {
            responseBuffer.appendResponse(action, 0xFF, null);
            // Unless the failed command is flagged last, offset jumps to the end and the remaining
            // commands are skipped. Parsing itself stops only at the end of the APDU, never
            // because of the flag.
            if (!isLastCmd) {
                offset = apdu.length;
                commandCount = byteLength;
            }
        }
    }

    /**
     * Builds a 64-byte image from four reads, each supplying 16 bytes at i*16; i=2 fills bytes 32
     * to 47. Each read must return at least 16 bytes. The image stays cached until clearPoCache.
     */
    private byte[] readPoData(DiscoveredPortableObject discoveredPo) throws Exception {
        if (byteArrayPo == null) {
            byte[] data = new byte[64];
            for (int i = 0; i < 4; i++) {
                byte[] page = ((MifareUltralightPO)discoveredPo).read(i * 4, 4);
                System.arraycopy(page, 0, data, i * 4 * 4, 16);
            }
            byteArrayPo = data;
        }
        return byteArrayPo;
    }

    /**
     * Extracts four bytes from the provided byte array and returns them as a new array.
     * The extraction starts from the fourth byte (index 3) and includes the next three bytes.
     *
     * @param bytes The source byte array from which four bytes will be extracted.
     * @return A newly allocated array containing the four extracted bytes.
     * @throws IndexOutOfBoundsException If the source array does not contain enough elements.
     */
    private static byte[] extractFourBytes(byte[] bytes) {
        // A 0x69 request is exactly 7 bytes, so indices 3 to 6 are always present.
        final int start = 3;
        final int length = 4;
        byte[] result = new byte[length];

        // Copy four bytes starting from the specified offset
        System.arraycopy(bytes, start, result, 0, length);

        return result;
    }

    /**
     * Reads a specified number of bytes from a given byte array, starting at a given position.
     *
     * @param byteArray    the source byte array to read from
     * @param bytePosition the start position within the byte array
     * @param byteToRead   the number of bytes to read
     * @return a new byte array containing the requested bytes
     * @throws IllegalArgumentException if the byte position or number of bytes to read is invalid
     */
    public static byte[] readBytes(byte[] byteArray, int bytePosition, int byteToRead) {
        // A start at or past the end is rejected even when zero bytes are requested, so position
        // 64 of a 64-byte array throws. Zero bytes at a valid position returns an empty array.
        if (bytePosition < 0 || byteToRead < 0) {
            throw new IllegalArgumentException("Byte position or byte to read can't be negative");
        } else if (bytePosition >= byteArray.length || byteToRead + bytePosition > byteArray.length) {
            throw new IllegalArgumentException("Byte position must be lower than " + byteArray.length +
                    " and byte to read must be lower than " + (byteArray.length - bytePosition));
        }

        byte[] result = new byte[byteToRead];
        System.arraycopy(byteArray, bytePosition, result, 0, byteToRead);

        return result;
    }

    /**
     * Writes a series of bytes into a byte array at a specified position.
     *
     * @param buffer   the original byte array to be modified
     * @param position the starting position in the array where bytes should be written
     * @param data     the byte array containing the data to be written
     * @return the modified byte array
     */
    public static byte[] writeBytes(byte[] buffer, int position, byte[] data) {
        // At any position, buffer is changed in place and returned, throwing if data runs past
        // the end.
        System.arraycopy(data, 0, buffer, position, data.length);
        return buffer;
    }

    /**
     * Parses the next command from the APDU stream, configuring internal fields (action, payload, request buffer,
     * etc.) based on the structure of the current command. This method must be invoked before {@link #executeCommand(DiscoveredPortableObject, boolean)}
     * to prepare the command data.
     *
     * @return true if a new command was successfully parsed, false if there are no more commands to parse
     */
    private boolean parseNextCommand() {
        // Both the action byte and the flag byte are needed; a single trailing byte ends parsing
        // without a response.
        int nextIndex = offset + 1; // Index of the flag byte following the action code
        if (nextIndex >= apdu.length) {
            return false; // No more commands to parse
        }

        commandCount++; // Increment the count of processed commands
        action = apdu[offset]; // Set the current action to the APDU byte at offset
        isLastCmd = apdu[nextIndex] == 0; // Flag byte following the action code
        // Length 4 applies to 0x40 (action, flag, offset, length) and to any action not listed
        // below. Unlisted actions then fail in executeCommand.
        int commandLength = 4; // Default command length, can be adjusted based on specific cases below
        byteArrayPayload = null; // Reset the payload for the new command

        // Adjust the command length based on the action type
        switch (action) {
            case PoCommandCodes.CODE_21:
            case PoCommandCodes.CODE_24:
                // Write actions 0x21 and 0x24: length is 4 plus the data length byte
                commandLength = 4;
                // Layout is action, flag, offset, length, data; a length byte of 5 gives a 9-byte
                // command.
                if (offset + 3 >= apdu.length) { // Data length byte is out of APDU bounds
                    truncated = true; // Mark command as truncated
                    offset = apdu.length; // Move offset to the end of APDU
                    return true; // End processing this command
                }
                commandLength += apdu[offset + 3] & 0xFF; // Adjust command length based on APDU data
                break;
            case PoCommandCodes.CODE_49:
                // Action 0x49 carries a payload whose length is encoded on four bytes
                if (offset + 6 >= apdu.length) {
                    truncated = true; // Command truncated, not enough data to continue
                    offset = apdu.length; // Move offset to the end of APDU
                    return true;
                }
                // Calculate extended length from multi-byte data within the APDU
                long payloadLength = ((long) (apdu[offset + 2] & 0xFF) << 24) |
                        ((apdu[offset + 3] & 0xFF) << 16) |
                        ((apdu[offset + 4] & 0xFF) << 8) |
                        (apdu[offset + 5] & 0xFF);
                // The 6L forces long arithmetic, so a length near 2^32 cannot overflow past the
                // check.
                if (offset + 6L + payloadLength > apdu.length) { // Check if calculated length exceeds APDU length
                    truncated = true; // Mark as truncated
                    offset = apdu.length; // Move offset to the end of APDU
                    return true;
                }
                // The cast is safe because the check above bounds the length by apdu.length.
                commandLength = 6 + (int) payloadLength;
                // Copy the payload from the APDU for this command
                byteArrayPayload = Arrays.copyOfRange(apdu, offset + 6, offset + commandLength);
                break;
            case PoCommandCodes.CODE_69:
                // Action 0x69 has a fixed command length of 7
                commandLength = 7;
                break;
            case PoCommandCodes.CODE_52:
                // Action 0x52 has a fixed command length of 3
                commandLength = 3;
                break;
            case PoCommandCodes.CODE_7A:
                // Action 0x7A has a fixed command length of 2
                commandLength = 2;
                break;
            case PoCommandCodes.CODE_79:
                // Action 0x79 has a fixed command length of 6
                commandLength = 6;
                break;
        }

        // Check if the command fits within the available APDU data
        if (offset + commandLength > apdu.length) {
            truncated = true; // Mark as truncated if the command cannot fit
            offset = apdu.length;
        } else {
            // Copy the full command data into the request byte array
            byteArrayRequest = new byte[commandLength];
            System.arraycopy(apdu, offset, byteArrayRequest, 0, commandLength);
            offset += commandLength; // Move offset forward for the next command
        }
        return true; // Successfully parsed a command
    }

    /**
     * Extracts a data segment from the provided byte array `input`. The data segment's length
     * is determined by the 4th byte of the array, and its content starts from the 5th byte.
     *
     * @param input The byte array from which data is to be extracted.
     * @return A new byte array containing the extracted data segment.
     * @throws IndexOutOfBoundsException If the input array does not contain sufficient bytes.
     */
    private static byte[] extractData(final byte[] input) {
        // The length of the data segment is stored in the 4th byte (index 3)
        final int dataLength = input[3] & 0xFF;

        // Create a new byte array for the data segment
        byte[] dataBytes = new byte[dataLength];

        // Copy the data segment from the input array starting at index 4
        System.arraycopy(input, 4, dataBytes, 0, dataLength);

        return dataBytes;
    }

    /**
     * Extracts the counter index from the provided byte array `input`. The counter index
     * is located at the third byte (index 2) and is returned as an unsigned integer.
     *
     * @param input The byte array from which the counter index is to be extracted.
     * @return The extracted counter index as an unsigned integer.
     * @throws IndexOutOfBoundsException If the byte array does not contain enough bytes.
     */
    private static int getCounterIndex(byte[] input) {
        return input[2] & 0xFF;
    }

    /**
     * Extracts the read offset from the provided byte array `input`. The read offset
     * is located at the third byte (index 2) and is returned as an unsigned integer.
     *
     * @param input The byte array from which the read offset is to be extracted.
     * @return The extracted read offset as an unsigned integer.
     * @throws IndexOutOfBoundsException If the byte array does not contain enough bytes.
     */
    private static int getReadOffset(byte[] input) {
        return input[2] & 0xFF;
    }

    /**
     * Extracts the index of the counter to read from the provided byte array `input`. The index
     * is located at the third byte (index 2) and is returned as an unsigned integer.
     *
     * @param input The byte array from which the counter index is to be extracted.
     * @return The extracted counter index as an unsigned integer.
     * @throws IndexOutOfBoundsException If the byte array does not contain enough bytes.
     */
    private static int getReadCounterIndex(byte[] input) {
        return input[2] & 0xFF;
    }

    /**
     * Extracts the length value from the provided byte array `input`. The length value
     * is located at the fourth byte (index 3) and is returned as an unsigned integer.
     *
     * @param input The byte array from which the length value is to be extracted.
     * @return The extracted length value as an unsigned integer.
     * @throws IndexOutOfBoundsException If the byte array does not contain enough bytes.
     */
    private static int getLength(byte[] input) {
        return input[3] & 0xFF;
    }

    /**
     * Extracts the write offset from the provided byte array `input`. The write offset
     * is located at the third byte (index 2) and is returned as an unsigned integer.
     *
     * @param input The byte array from which the write offset is to be extracted.
     * @return The extracted write offset as an unsigned integer.
     * @throws IndexOutOfBoundsException If the byte array does not contain enough bytes.
     */
    private static int getWriteOffset(byte[] input) {
        return input[2] & 0xFF;
    }

    /**
     * Reverses the order of bytes in the provided byte array `input`.
     *
     * @param input The byte array whose bytes are to be reversed.
     * @return A new byte array with bytes in reverse order.
     * @throws NullPointerException If the input array is null.
     */
    private byte[] reverseBytes(byte[] input) {
        byte[] result = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            result[i] = input[input.length - i - 1];
        }
        return result;
    }

    /**
     * Processes all the parsed commands, executing each one in sequence and returning the encoded responses.
     *
     * @param discoveredPo the discovered portable object the commands are executed on
     * @param discover     whether the application selection was already done for the first command
     * @return a list of {@link Integer} holding the encoded responses of the command executions
     */
    public List<Integer> processAll(DiscoveredPortableObject discoveredPo, boolean discover) {
        // The caller's discover flag applies only to the first command; later commands run as if
        // selection already happened. The returned list is the buffer's own list.
        while (parseNextCommand()) {
            executeCommand(discoveredPo, discover);
            discover = true;
        }
        return responseBuffer.getResponses();
    }
}
