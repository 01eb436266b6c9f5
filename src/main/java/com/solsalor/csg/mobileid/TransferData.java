/*
 * Holds the state of one BLE transfer for its owning BleDataTransfer. This covers the packet type,
 * the index, offset, length and CRC counters, an active flag, and the data, header and nonce
 * buffers that are sized when the object is built.
 */
package com.solsalor.csg.mobileid;

public class TransferData {
    byte packetType = 0;
    int index = 0;
    byte[] buffer;
    byte[] header;
    byte[] nonce;
    int offset, length, crc;
    boolean active;

    /**
     * The buffer length is taken from BleDataTransfer.maxBufferSize at construction. header holds
     * 20 bytes and nonce 16, all zero at the start.
     */
    TransferData(BleDataTransfer bleDataTransfer) {
        owner = bleDataTransfer;
        packetType = 0;
        header = new byte[20];
        nonce = new byte[16];
        buffer = new byte[BleDataTransfer.maxBufferSize];
        packetType = 0;
    }

    final BleDataTransfer owner;
}
