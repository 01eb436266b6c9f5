package com.solsalor.csg.mobileid;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * characteristic is mutable and null until assigned; service is fixed at construction.
 */
class BleCharacteristicHolder {
    BluetoothGattCharacteristic characteristic;
    final BluetoothLeService service;

    BleCharacteristicHolder(BluetoothLeService service) {
        this.service = service;
    }
}
