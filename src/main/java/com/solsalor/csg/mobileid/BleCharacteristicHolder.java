package com.solsalor.csg.mobileid;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * characteristic and value are mutable and null until assigned; service is fixed at construction.
 */
class BleCharacteristicHolder {
    BluetoothGattCharacteristic characteristic;
    /** The bytes of this write, set on the characteristic when the write goes out. */
    byte[] value;
    final BluetoothLeService service;

    BleCharacteristicHolder(BluetoothLeService service) {
        this.service = service;
    }
}
