/*
 * Handles each BLE advertisement seen while ControlBleActivity scans. While the activity's
 * transferState lies in the range checked below, the scan record goes to matchSerialFromScan, and
 * a match stops the scan, stores the device address and the returned level on the activity, and
 * posts a status update. In any other state the first callback simply stops the scan.
 */
package com.solsalor.csg.mobileid;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

class ControlBleScanCallback implements BluetoothAdapter.LeScanCallback
{
    final ControlBleActivity controlActivity;

    ControlBleScanCallback(ControlBleActivity activity)
    {
        this.controlActivity = activity;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
    {
        // The lower bound is inclusive and the upper one exclusive: 61 through 78 are handled, and
        // 79 or anything below 61 falls through to stopping the scan.
        if (this.controlActivity.transferState >= 61 && this.controlActivity.transferState < 79)
        {
            String str = "mControlScanCallback - device address [" + device.getAddress() + "]";
            // On API S and later a missing BLUETOOTH_CONNECT grant starts a request for all three
            // Bluetooth permissions with code 1. The request is asynchronous, so the device is
            // still examined in this same callback.
            if ((ContextCompat.checkSelfPermission(this.controlActivity, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
                ActivityCompat.requestPermissions(this.controlActivity,
                        new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_ADVERTISE"}, 1);
            }
            str = "mControlScanCallback - device name [" + device.getName() + "]";
            str = "mControlScanCallback - device rssi " + rssi;
            str = "mControlScanCallback - scanRecord length [" + scanRecord.length + "]";
            str = "mControlScanCallback - scanRecord data [" + HexUtil.toHexString(scanRecord) + "]";
            // A result of -1 or lower means no match, and any value from 0 up is used as the
            // security level.
            int securityLevel = controlActivity.matchSerialFromScan(scanRecord);
            if (securityLevel > -1)
            {
                // The first matching device wins: the scan is stopped and that device's address
                // becomes pendingSerial.
                this.controlActivity.scanLeDevice(false);
                this.controlActivity.pendingSerial = device.getAddress();
                this.controlActivity.securityLevel = securityLevel;
                this.controlActivity.postStatusUpdate();
                return;
            }
            // A device that does not match is ignored and scanning goes on.
            return;
        }
        String str = "XYZZY XXX LeScanCallback - stopping scan. m_TransferState " + this.controlActivity.transferState;
        this.controlActivity.scanLeDevice(false);
    }
}
