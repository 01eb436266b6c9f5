/*
 * Static helpers with no state. Every hex form goes through toHexString(data, off, len), which
 * looks up one table digit per nibble; hexStringToBytes converts the other way through OtpUtils,
 * and calculateCrc computes a bitwise CRC.
 */
package com.solsalor.csg.mobileid;

/**
 * Hex text and CRC helpers for the BLE lock transfer. Hex is written in lower case with no
 * separators, because the text is compared (GattUpdateReceiver) and sent to the server as the
 * lock's data.
 */
public class HexUtil {
    /**
     * Indexed by a nibble value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * A null array gives "".
     */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        return toHexString(data, 0, data.length);
    }

    /**
     * Hex of len bytes from off. The slice is clipped to the array, so a short array gives a
     * shorter (or empty) string instead of an exception.
     */
    public static String toHexString(byte[] data, int off, int len) {
        // A negative offset, a zero or negative length, or an offset at or past the end all give
        // "".
        if (data == null || off < 0 || len <= 0 || off >= data.length) {
            return "";
        }
        // Example: a 4-byte array with off 2 and len 10 gives end 4, so two bytes make four
        // digits.
        int end = Math.min(data.length, off + len);
        StringBuilder sb = new StringBuilder((end - off) * 2);
        for (int i = off; i < end; i++) {
            // The shift sign-extends a negative byte, so the mask keeps only the high nibble: 0xA5
            // is -91, -91 >> 4 is 0x...FA, and & 0x0f leaves 0x0A, which gives 'a'.
            sb.append(HEX_DIGITS[(data[i] >> 4) & 0x0f]);
            // The low nibble of 0xA5 is 5, so the byte becomes "a5".
            sb.append(HEX_DIGITS[data[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Alias of toHexString(byte[]), with the same result.
     */
    public static String bytesToHex(byte[] data) {
        return toHexString(data);
    }

    public static String toHex(byte[] data) {
        return toHexString(data);
    }

    public static String toHex(byte[] data, int off, int len) {
        return toHexString(data, off, len);
    }

    /**
     * Hex with a space between the bytes, for the transfer log lines.
     */
    public static String toHexDump(byte[] data) {
        if (data == null) {
            return "";
        }
        // Three characters per byte cover two digits plus a space.
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // Example: {0x01, 0xff} gives "01 ff".
            sb.append(toHexString(data, i, 1));
        }
        return sb.toString();
    }

    /**
     * Two hex digits make one byte, high nibble first; see OtpUtils.hexToBytes.
     */
    public static byte[] hexStringToBytes(String hex) {
        return OtpUtils.hexToBytes(hex);
    }

    /**
     * 16-bit CRC (CCITT: polynomial 0x1021, start value 0xFFFF) over the first length bytes,
     * 0 to 0xFFFF. The packet's CRC characteristic carries it low byte first.
     */
    public static int calculateCrc(byte[] data, int length) {
        int crc = 0xffff;
        // Bytes past the array end are ignored; a length of 0 or less returns 0xFFFF unchanged,
        // and a null array throws NullPointerException.
        int end = Math.min(length, data.length);
        for (int i = 0; i < end; i++) {
            // The byte enters the high 8 bits of the register before the eight shift steps.
            crc ^= (data[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc <<= 1;
                }
                // Masking after every shift keeps the int within 16 bits, so the result stays
                // between 0 and 0xFFFF.
                crc &= 0xffff;
            }
        }
        return crc;
    }
}
