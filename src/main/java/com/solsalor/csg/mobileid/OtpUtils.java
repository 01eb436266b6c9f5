package com.solsalor.csg.mobileid;

import java.lang.reflect.UndeclaredThrowableException;
import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class for OTP related functionality
 */

public class OtpUtils {

    /**
     * Indexed by digit count, so generateTotp accepts 0 to 11 digits. The truncated value is at
     * most 2147483647, so counts above 10 reduce nothing.
     */
    private static final long[] powersOfTen = {
            1L, 10L, 100L, 1000L, 10000L, 100000L, 1000000L, 10000000L,
            100000000L, 1000000000L, 10000000000L, 100000000000L,
    };

    // Little-endian conversion of the bytes to a long.
    public static long bytesToLong(byte[] ba) {
        // Byte i lands at bits 8*i. Masking with 0xff stops negative bytes from sign-extending, so
        // {0x15, 0xCD, 0x5B, 0x07} gives 123456789.
        long value = 0;
        for (int i = 0; i < ba.length; i++) {
            value += ((long) ba[i] & 0xffL) << (8 * i);
        }
        return value;
    }

    /**
     * Parses a decimal string and keeps only the low 4 little-endian bytes, so values above 32
     * bits lose their upper bytes. Empty or non-numeric input throws NumberFormatException.
     */
    public static byte[] toFourBytes (String n) {
        byte[] fb = {0x00, 0x00, 0x00, 0x00};
        byte[] nb = longToBytes(Long.parseLong(n));
        System.arraycopy(nb,0,fb,0,fb.length);
        return fb;
    }

    // Little-endian conversion of a long to 8 bytes.
    public static byte[] longToBytes(long n) {
        // Inverse of bytesToLong for 8 bytes. A negative n yields 0xff in its upper bytes.
        byte[] ba = new byte[8];
        for (int i = 0; i < 8; i++) {
            ba[i] = (byte) ((n >> (8 * i)) & 0xffL);
        }
        return ba;
    }

    /**
     * Two characters make one byte, high nibble first, so "0A1B" gives {0x0A, 0x1B}. Input must
     * have even length and contain only hex digits.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        byte[] res = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            res[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return res;
    }

    /**
     * Generate and return a timebased OTP value.
     *
     * @param secret the shared secret between the OTP generator and server
     * @param counter time as seconds since UNIX epoch
     * @param digits the desired number of digits
     * @param algorithm the Mac algorithm to use
     * @return the generated OTP value
     */
    public static String generateTotp(byte[] secret,
                                      Long counter,
                                      int digits,
                                      String algorithm) {

        // The HMAC message is the counter as 8 big-endian bytes. The counter is used as given; no
        // division into time steps happens here.
        byte[] paddedC = new byte[]{
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00};

        // A null counter fails here on unboxing.
        byte[] cb = longToBytes(counter);

        // this is the time counter used by the TOTP algorithm
        for (int i = 0; i < paddedC.length; i++) {
            // Reversing the little-endian bytes makes them big-endian, so counter 1 ends up as a
            // final byte of 0x01.
            paddedC[paddedC.length - i - 1] = cb[i];
        }

        byte[] hash = hmac(algorithm, secret, paddedC);

        int offset;
        // The low 4 bits of the last byte pick an offset from 0 to 15. Reading offset+3 then needs
        // a Mac output of at least 19 bytes.
        offset = hash[hash.length - 1] & 0xf;

        // Masking the top bit keeps the 31-bit value non-negative before the modulo.
        int binary =
                ((hash[offset] & 0x7f) << 24) |
                        ((hash[offset + 1] & 0xff) << 16) |
                        ((hash[offset + 2] & 0xff) << 8) |
                        (hash[offset + 3] & 0xff);

        // For example, 1234567890 with 6 digits gives 567890.
        long otp = binary % powersOfTen[digits];

        String result = Long.toString(otp);
        // Left-pads with zeros, so 4321 with 6 digits becomes "004321".
        while (result.length() < digits) {
            result = "0" + result;
        }
        return result;
    }

    // XOR the bytes with a repeating key.
    public static byte[] xorBytes(byte[] bytes, byte[] xorWith) {
        // The output has the input's length and the key repeats over it. An empty key throws
        // ArithmeticException. Applying the same key twice restores the input.
        byte[] newBytes = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            newBytes[i] = (byte) (bytes[i] ^ xorWith[(i % xorWith.length)]);
        }
        return newBytes;
    }

    // Big-endian conversion of the bytes to a long.
    public static long bytesToLongBigEndian(byte[] ba) {
        // The first byte is most significant, so {0x01, 0x00} gives 256.
        long value = 0;
        for (int i = 0; i < ba.length; i++) {
            value += ((long) ba[ba.length - i - 1] & 0xffL) << (8 * i);
        }
        return value;
    }

    // Calculate the Luhn checkdigit (a.k.a mod10) for a long
    public static int luhnCheckDigitOfLong(long num) {
        // A negative number yields a "-" that fails to parse, so num must be non-negative.
        String numstring = Long.toString(num);
        return luhnCheckDigitOfString(numstring);
    }

    
    // Calculate the Luhn checkdigit (a.k.a mod10) for a positive integer given as a String
    public static int luhnCheckDigitOfString(String num) {
        // Every character must be a decimal digit. An empty string gives 0.
        int digits[] = new int[num.length()];
        for (int i = 0; i < num.length(); i++) {
            digits[i] = Integer.parseInt(num.substring(i, i + 1));
        }
        return luhnCheckDigit(digits);
    }

    
    // Function to calculate the Luhn check digit for an array of integers
    public static int luhnCheckDigit(int digits[]) {
        // Sums the digits with every second one from the right doubled, starting with the rightmost,
        // where the check digit will go. For {7, 9}: (18 - 9) + 7 = 16, giving 10 - 6 = 4.
        int num = digits.length;
        int sum = 0;

        for (int i = 0; i < num; i++) {
            int next = digits[num - i - 1];
            if ((i % 2) == 0) { // every second digit from the right
                next *= 2;
            }
            if (next > 9) {     // if the result is greater than 9,
                next -= 9;      // subtract 9 (avoids adding together the results of next%10 and next/10.)
            }
            sum += next;
        }
        return (10 - sum % 10) % 10;
    }


    /**
     * The key bytes are used raw. The checked GeneralSecurityException, such as from an unknown
     * algorithm name, is rethrown unchecked.
     */
    private static byte[] hmac(String algorithm, byte[] crypto,
                               byte[] text) {
        byte[] hmac;
        try {
            Mac mac = Mac.getInstance(algorithm);
            SecretKeySpec macKey =
                    new SecretKeySpec(crypto, "RAW");
            mac.init(macKey);
            hmac = mac.doFinal(text);
        } catch(GeneralSecurityException gse) {
            throw new UndeclaredThrowableException(gse);
        }
        return hmac;
    }


    /**
     * This method runs a set of diagnostics on the TOTP/Mac Function
     * and prints the results.
     */

    public static void runSelfTest(String[] args) {

        // test for long<->bytes
        byte[] ba = longToBytes(123456789L);
        // The round trip must print 123456789 again.
        System.out.println("Byte[]/Long conversion test; original: 123456789="
            + bytesToLong(ba));

        System.out.println("");

        // Test for current time/current patron Key
        System.out.println("Current Time");
        String patronKey = "39847562"; // long value must have no more than 32 bits!
        // The zone does not affect getTimeInMillis, which counts from the epoch.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("EST"));

        long now = cal.getTimeInMillis() / 1000;

        printDiagnostics(patronKey, now);

        System.out.println("");

        // Tests for static time with different TOTP outputs
        System.out.println("Static Times");

        // Fixed times make this output repeat from run to run.
        printDiagnostics("123456789", 8127346);
        printDiagnostics("123456789", 1111);
        printDiagnostics("123", 8127346);
        printDiagnostics("999999999", 8127340);
        printDiagnostics("3", 8127348);
        printDiagnostics("2", 8127347);
        printDiagnostics("1", 8127346);
        printDiagnostics("0", 8127345);
    }

    /**
     * Layout is the 10-digit zero-padded time, a literal "1", the 10-digit key and the check
     * digit. Time 1111, key 42 and check digit 7 give "0000001111100000000427".
     */
    public static String buildPayload(long time, long encryptedPatronKey, int checkDigit) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%010d",time));
        sb.append("1");
        sb.append(String.format("%010d",encryptedPatronKey));
        sb.append(String.valueOf(checkDigit));
        return sb.toString();
    }


    public static void printDiagnostics(String patronKey, long time) {
        int otpLength = 9;
        String otpHash = "HmacSHA256";

        System.out.println("___________________________________________");
        System.out.println("Patron Key: " + patronKey);

        // The check digit is taken from the plain patron key, before encryption.
        int checkDigit = LuhnChecker.calculateCheckDigit(patronKey);
        String checkDigitStr = String.valueOf(checkDigit);

        System.out.println("Check digit: " + checkDigitStr);
        System.out.println("Time: " + time);

        // Only 4 bytes are kept, so the patron key must fit in 32 bits.
        byte[] msg = toFourBytes(patronKey);
        // Both hex strings are 10 bytes long, so the XOR result used as the HMAC key is 10 bytes.
        byte[] key = xorBytes(hexToBytes("A1B2C3E4F59900153419"), hexToBytes("00112233445566778899"));

        String tp = generateTotp(key, time, otpLength, otpHash);

        System.out.println("TOTP: " + tp);
        System.out.println("");

        // Encrypt the patron key with the TOTP value
        byte[] tpa = longToBytes(Long.parseLong(tp));
        // The 4-byte message uses only the low 4 OTP bytes. ev therefore stays within 0 to
        // 4294967295, which fits the 10-digit payload field.
        byte[] ea = xorBytes(msg, tpa);
        long ev = bytesToLong(ea);
        String encryptedPatronKey = String.valueOf(ev);
        System.out.println("Encrypted Key as Long: " + encryptedPatronKey);

        // the barcode value
        String barcodeValue = buildPayload(time, ev, checkDigit);
        System.out.println("Barcode value: " + barcodeValue);

        // Decrypt again to compare with the input
        byte[] da = xorBytes(ea, tpa);

        // XOR with the same OTP bytes restores the message. Leading zeros in patronKey do not come
        // back.
        String dv = String.valueOf(bytesToLong(da));
        System.out.println("Decrypted patron Key: " + dv);

        // checksum validation - should be true.
        System.out.println("Patron Key with check digit: " + dv + String.valueOf(checkDigit));
        boolean isValid = LuhnChecker.isValid(dv + String.valueOf(checkDigit));
        System.out.println("Checksum validation: " + isValid);
    }

}
