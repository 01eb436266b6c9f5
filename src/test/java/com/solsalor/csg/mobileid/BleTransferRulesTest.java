/*
 * Checks the framing BleDataTransfer writes, and the HexUtil hex and CRC rules behind it, without
 * a radio. The anonymous BluetoothLeService records every write as a target UUID in to and a
 * copied value in written, both at the same index. A test starts a transfer and then plays the
 * link's part: continueSend stands for a finished write and onAckNakReceived for the lock's reply.
 * The recorded writes are then read back by index.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lock framing the phone writes (BleDataTransfer) and the hex and CRC rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class BleTransferRulesTest {

    /** What BleDataTransfer writes, in order. */
    private final List<UUID> to = new ArrayList<>();
    private final List<byte[]> written = new ArrayList<>();
    private final BluetoothLeService link = new BluetoothLeService() {
        @Override
        public void writeCharacteristic(UUID uuid, byte[] value) {
            to.add(uuid);
            // The clone keeps each recorded value as it was when written, whatever the caller
            // later does with its array.
            written.add(value.clone());
        }

        @Override
        public void writeCharacteristicNoResponse(UUID uuid, byte[] value) {
            // Writes without response land in the same two lists, so one index order covers both
            // kinds.
            writeCharacteristic(uuid, value);
        }

        @Override
        public void setCharacteristicIndication(UUID uuid, boolean enabled) {
        }

        @Override
        public void setCharacteristicNotification(UUID uuid, boolean enabled) {
        }
    };

    @Test
    public void hexIsLowerCaseAndClipsToTheArrayAndCrcIsCcitt() {
        byte[] header = {0x05, 0x00, 0x01, (byte) 0xAB};
        assertEquals("050001ab", HexUtil.toHexString(header));
        // the receiver logs bytes 4-19 of a 4-byte header
        assertEquals("", HexUtil.toHexString(header, 4, 16));
        assertEquals("01ab", HexUtil.toHexString(header, 2, 16));
        assertEquals("", HexUtil.toHexString(null));
        assertArrayEquals(header, HexUtil.hexStringToBytes("050001AB"));
        // 0x29B1 is the usual check value of CRC-16/CCITT over the ASCII digits 1 to 9. The next
        // call shows that the length argument, not the array length, bounds the input.
        assertEquals(0x29B1, HexUtil.calculateCrc("123456789".getBytes(StandardCharsets.US_ASCII), 9));
        assertEquals(0x29B1, HexUtil.calculateCrc("123456789xyz".getBytes(StandardCharsets.US_ASCII), 9));
    }

    @Test
    public void smallPacketIsHeaderSlicesAndCrc() {
        byte[] data = new byte[45];
        Arrays.fill(data, (byte) 7);
        BleDataTransfer transfer = new BleDataTransfer(link);
        transfer.startTransferDefault(data, (byte) 0x05);
        // The header is the length 45 as two bytes, low byte first, then 0x01, then the command
        // byte passed in.
        assertArrayEquals(new byte[] {45, 0, 0x01, 0x05}, written.get(0));
        transfer.continueSend(); // the header write completed
        // Header, three data slices and the CRC. The slice counts here and below match 45, 512 and
        // 136 bytes cut into pieces of at most 20: that gives 3, 26 and 7.
        assertEquals(5, written.size());
        assertArrayEquals(data, join(1, 3));
        int crc = HexUtil.calculateCrc(data, 45);
        assertEquals(GattAttributes.rxCrcCharacteristic, to.get(4));
        // The CRC goes to its own characteristic, low byte first.
        assertArrayEquals(new byte[] {(byte) crc, (byte) (crc >> 8)}, written.get(4));
    }

    @Test
    public void packetOver512BytesGoesWholeInChunks() {
        byte[] data = new byte[648];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        BleDataTransfer transfer = new BleDataTransfer(link);
        transfer.startTransferDefault(data, (byte) 0x04);
        byte[] announce = new byte[20];
        announce[2] = 0x02;
        announce[3] = 0x08;
        // For a 648-byte packet the first write is a 20-byte announcement that is zero apart from
        // bytes 2 and 3.
        assertArrayEquals(announce, written.get(0));

        transfer.continueSend(); // announcement written: the first chunk's header
        // The chunk header is the length 512 as 0x00 0x02 (low byte first), then 0x02, then the
        // command, then chunk number 1 and chunk count 2 as four-byte little-endian values.
        assertArrayEquals(new byte[] {0x00, 0x02, 0x02, 0x04, 1, 0, 0, 0, 2, 0, 0, 0}, written.get(1));
        transfer.continueSend(); // its data and CRC
        // Announcement, chunk header, 26 slices and one CRC make 29 writes.
        assertEquals(2 + 26 + 1, written.size());
        assertArrayEquals(Arrays.copyOf(data, 512), join(2, 26));
        int crc = HexUtil.calculateCrc(Arrays.copyOf(data, 512), 512);
        // The CRC covers only this chunk's 512 bytes, not the whole packet.
        assertArrayEquals(new byte[] {(byte) crc, (byte) (crc >> 8)}, written.get(28));

        transfer.onAckNakReceived(new byte[] {0x01}, 1); // the lock took chunk 1
        // The ack alone sends the next chunk header, with no continueSend: 648 - 512 = 136,
        // written as 136, 0x00, for chunk 2 of 2.
        assertArrayEquals(new byte[] {(byte) 136, 0x00, 0x02, 0x04, 2, 0, 0, 0, 2, 0, 0, 0}, written.get(29));
        transfer.continueSend();
        assertArrayEquals(Arrays.copyOfRange(data, 512, 648), join(30, 7));
        assertEquals(30 + 7 + 1, written.size());

        transfer.onAckNakReceived(new byte[] {0x01}, 1); // the last chunk: nothing more to send
        // The ack of the final chunk writes nothing further.
        assertEquals(38, written.size());
    }

    /** The data slices from index first on, each on the data characteristic. */
    private byte[] join(int first, int count) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = first; i < first + count; i++) {
            // Every slice must target the data characteristic, so a header or CRC at one of these
            // indexes fails the test.
            assertEquals(GattAttributes.rxDataCharacteristic, to.get(i));
            out.write(written.get(i), 0, written.get(i).length);
        }
        return out.toByteArray();
    }
}
