/*
 * Pairs a BluetoothGattDescriptor, which is mutable and null until assigned, with the
 * BluetoothLeService fixed at construction.
 */
package com.solsalor.csg.mobileid;

import android.bluetooth.BluetoothGattDescriptor;

class BleDescriptorHolder {
    BluetoothGattDescriptor descriptor;
    final BluetoothLeService service;

    BleDescriptorHolder(BluetoothLeService service) {
        this.service = service;
    }
}
