/*
 * A Binder that holds the BluetoothLeService given at construction; getService returns that same
 * instance to whatever binds to it.
 */
package com.solsalor.csg.mobileid;

import android.os.Binder;

public class BluetoothLeBinder extends Binder {
    final BluetoothLeService service;

    public BluetoothLeBinder(BluetoothLeService service) {
        this.service = service;
    }

    BluetoothLeService getService() {
        return service;
    }
}
