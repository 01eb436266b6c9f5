/*
 * Checks the one-time-password helpers against their own printed output and against fixed values.
 * The self test and printDiagnostics write to System.out, so printed captures that text in a
 * buffer, and BLOCK pulls the fields out of each diagnostics block so the barcode layout and the
 * XOR encryption can be rebuilt and compared. The app's barcode from Shared is checked by feeding
 * its own time back into printDiagnostics. generateTotp is checked against fixed HMAC vectors for
 * three hash algorithms, and the Luhn digit is checked both through LuhnChecker and through
 * OtpUtils.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.UndeclaredThrowableException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OTP utilities: the self test's diagnostics, the app's barcode, TOTP and the Luhn digit. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    /**
     * Matches one diagnostics block with its fields in printed order, capturing key, check digit,
     * time, nine-digit TOTP, encrypted key, barcode, decrypted key and checksum result as groups 1
     * to 8. The "Patron Key with check digit" line must be present but is not captured, and \s+
     * between fields accepts any line break.
     */
    private static final Pattern BLOCK = Pattern.compile("Patron Key: (\\d+)\\s+Check digit: (\\d)\\s+Time: (\\d+)\\s+"
            + "TOTP: (\\d{9})\\s+Encrypted Key as Long: (\\d+)\\s+Barcode value: (\\d+)\\s+Decrypted patron Key: (\\d+)\\s+"
            + "Patron Key with check digit: \\d+\\s+Checksum validation: (\\w+)");

    @Test
    public void selfTestPrintsBarcodesThatDecryptToTheKey() {
        // With an empty argument array the self test prints its built-in cases, and the last
        // assertion lists their keys in order.
        String out = printed(() -> OtpUtils.runSelfTest(new String[0]));
        assertTrue(out.contains("original: 123456789=123456789"));
        List<String> keys = new ArrayList<>();
        Matcher m = BLOCK.matcher(out);
        // find() walks successive non-overlapping blocks, so keys gets one entry per block in
        // printing order. A block whose layout does not match is skipped without error and shows
        // up only as a shorter keys list.
        while (m.find()) {
            keys.add(m.group(1));
            long time = Long.parseLong(m.group(3));
            long encrypted = Long.parseLong(m.group(5));
            // Rebuilds the barcode as the time padded to 10 digits, a literal 1, the encrypted key
            // padded to 10 digits and the check digit. For example, time 123, encrypted 42 and
            // digit 5 give "0000000123" + "1" + "0000000042" + "5", 22 digits.
            assertEquals(String.format("%010d1%010d%s", time, encrypted, m.group(2)), m.group(6));
            // the key is the encrypted value XOR the low four bytes of the TOTP
            assertEquals(Long.parseLong(m.group(1)), encrypted ^ (Long.parseLong(m.group(4)) & 0xffffffffL));
            // The decrypted key is printed without leading zeros, so the captured key goes through
            // parseLong before comparing.
            assertEquals(String.valueOf(Long.parseLong(m.group(1))), m.group(7));
            assertEquals("true", m.group(8));
        }
        // Repeated keys and single-digit keys are expected, and the order counts, so adding or
        // reordering self-test cases means changing this list.
        assertEquals(List.of("39847562", "123456789", "123456789", "123", "999999999", "3", "2", "1", "0"), keys);
    }

    @Test
    public void appBarcodeIsThePayloadOfThePatronKey() {
        String saved = Shared.getPatronKey(); // Shared keeps it for the process
        // The key is restored in finally, so a failing assertion cannot leave "1001" set for the
        // next test.
        try {
            Shared.setPatronKey("-1");
            // A key of "-1" yields an empty barcode rather than an encoded one.
            assertEquals("", Shared.createBarcodeString());
            Shared.setPatronKey("1001");
            String barcode = Shared.createBarcodeString();
            // The first ten characters are the time in seconds, and it must be within 5 seconds of
            // the wall clock.
            long time = Long.parseLong(barcode.substring(0, 10));
            assertTrue(Math.abs(time - System.currentTimeMillis() / 1000) < 5);
            // Diagnostics for the same key and the barcode's own time must print exactly this
            // barcode, which proves the app and the diagnostics encode alike. The "\n" match
            // relies on printed turning CRLF into LF.
            assertTrue(printed(() -> OtpUtils.printDiagnostics("1001", time)).contains("Barcode value: " + barcode + "\n"));
        } finally {
            Shared.setPatronKey(saved);
        }
    }

    @Test
    public void totpMatchesRfc6238Vectors() {
        // The secrets are 20, 32 and 64 ASCII bytes, one for each of the three HMAC algorithms
        // below.
        byte[] sha1 = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);
        byte[] sha256 = "12345678901234567890123456789012".getBytes(StandardCharsets.US_ASCII);
        byte[] sha512 = "1234567890123456789012345678901234567890123456789012345678901234".getBytes(StandardCharsets.US_ASCII);
        // The second argument is the time-step counter, Unix seconds divided by 30. For example,
        // 59 / 30 = 1 and 1111111109 / 30 = 37037036.
        assertEquals("94287082", OtpUtils.generateTotp(sha1, 59L / 30, 8, "HmacSHA1"));
        assertEquals("07081804", OtpUtils.generateTotp(sha1, 1111111109L / 30, 8, "HmacSHA1"));
        assertEquals("65353130", OtpUtils.generateTotp(sha1, 20000000000L / 30, 8, "HmacSHA1"));
        assertEquals("46119246", OtpUtils.generateTotp(sha256, 59L / 30, 8, "HmacSHA256"));
        assertEquals("91819424", OtpUtils.generateTotp(sha256, 1234567890L / 30, 8, "HmacSHA256"));
        assertEquals("90693936", OtpUtils.generateTotp(sha512, 59L / 30, 8, "HmacSHA512"));
        assertEquals("47863826", OtpUtils.generateTotp(sha512, 20000000000L / 30, 8, "HmacSHA512"));
        // shorter codes keep the low digits, zero-padded
        assertEquals("081804", OtpUtils.generateTotp(sha1, 1111111109L / 30, 6, "HmacSHA1"));
        try {
            OtpUtils.generateTotp(sha1, 1L, 6, "HmacNone");
            // AssertionError is not an UndeclaredThrowableException, so it escapes the catch below
            // and fails the test when no exception was thrown.
            throw new AssertionError("an unknown algorithm must fail");
        } catch (UndeclaredThrowableException expected) {
            // the checked NoSuchAlgorithmException, unchecked
        }
    }

    @Test
    public void luhnCheckDigit() {
        // An input of "0" gives check digit 0, so the empty-sum case maps to 0, not 10.
        assertEquals(3, LuhnChecker.calculateCheckDigit("7992739871"));
        assertEquals(0, LuhnChecker.calculateCheckDigit("0"));
        // Appending the right digit (3) passes and any other digit (0) fails.
        assertTrue(LuhnChecker.isValid("79927398713"));
        assertFalse(LuhnChecker.isValid("79927398710"));
    }

    @Test
    public void otpLuhnDigitIsTheDigitToAppend() {
        assertEquals(3, OtpUtils.luhnCheckDigitOfString("7992739871"));
        // The long form must agree with the string form for the same digits.
        assertEquals(3, OtpUtils.luhnCheckDigitOfLong(7992739871L));
        // The digit from luhnCheckDigitOfLong, appended to the decimal key, must give a number
        // LuhnChecker accepts.
        assertTrue(LuhnChecker.isValid("1001" + OtpUtils.luhnCheckDigitOfLong(1001)));
    }

    /**
     * Runs the action with System.out redirected into a buffer and returns what it printed.
     */
    private static String printed(Runnable run) {
        PrintStream saved = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on, so every println lands in bytes before the stream is swapped back.
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            // System.out is restored in finally, so an exception in run cannot leave later tests
            // printing into the buffer.
            System.setOut(saved);
        }
        // CRLF becomes LF so callers can match "\n" whatever the platform's line separator. The
        // bytes are decoded with the default charset.
        return bytes.toString().replace("\r\n", "\n");
    }
}
