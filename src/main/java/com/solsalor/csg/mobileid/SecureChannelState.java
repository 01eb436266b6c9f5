package com.solsalor.csg.mobileid;

public class SecureChannelState {
    byte state = 0;
    int index = 0;
    byte[] buffer;
    byte[] key;
    byte[] nonce;
    int offset, sequence, length;
    boolean ready;

    /**
     * The buffer length is taken from BleDataTransfer.maxBufferSize at construction. key holds 20
     * bytes and nonce 16, all zero at the start.
     */
    SecureChannelState(BleDataTransfer bleDataTransfer) {
        owner = bleDataTransfer;
        state = 0;
        key = new byte[20];
        nonce = new byte[16];
        buffer = new byte[BleDataTransfer.maxBufferSize];
        state = 0;
    }

    final BleDataTransfer owner;
}
