package com.gallavik.toolbox.spirtechmodule.utils;

/**
 * Hex and byte helpers of the card exchanges. Hex strings are upper case, two digits a byte.
 */
public class GallavikTools {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        return bytesToHex(bytes, 0, bytes.length);
    }

    public static String bytesToHex(byte[] bytes, int index, int length) {
        StringBuilder hex = new StringBuilder(length * 2);
        for (int i = index; i < index + length; i++) {
            hex.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0F]).append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return hex.toString();
    }

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        hexToBytesCopy(hex, bytes, 0);
        return bytes;
    }

    /** Writes the bytes of hex into buffer from offset on. */
    public static void hexToBytesCopy(String hex, byte[] buffer, int offset) {
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            buffer[offset + i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
    }

    public static int hexToInt(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /** The value as upper case hex, left-padded with zeros to digits characters. */
    public static String intToHex(int value, int digits) {
        StringBuilder hex = new StringBuilder(Integer.toHexString(value).toUpperCase());
        while (hex.length() < digits) {
            hex.insert(0, '0');
        }
        return hex.toString();
    }

    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }

    /** One flag a bit, most significant bit of each byte first. */
    public static boolean[] bytesToBitmap(byte[] bytes) {
        boolean[] bits = new boolean[bytes.length * 8];
        for (int i = 0; i < bits.length; i++) {
            bits[i] = (bytes[i / 8] & (0x80 >> (i % 8))) != 0;
        }
        return bits;
    }
}
