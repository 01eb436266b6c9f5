/*
 * For each LE advertisement, scores the first enabled location whose external id, read as hex
 * bytes, matches the scan record, using the rssi. Ids of odd length or with non-hex characters are
 * skipped. Once every enabled location is active, the scan is stopped through LocationListManager.
 */
package com.solsalor.csg.mobileid;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

class BleScanCallback implements BluetoothAdapter.LeScanCallback {

    final LocationListManager manager;

    BleScanCallback(LocationListManager locationListManager) {
        this.manager = locationListManager;
    }

    @Override
    public void onLeScan(BluetoothDevice device,  int rssi, byte[] scanRecord) {
        if (this.manager.enabledLocations == null) {
            return;
        }

        for (LocationInfo location : (ArrayList<LocationInfo>) manager.enabledLocations) {
            String externalId = location.getExternalId();
            // An odd length cannot form whole bytes; for example, "ABC" is three hex digits.
            if ((externalId.length() & 1) == 1) {
                String logString = "mbleOrderCallback - ERROR - externalId [" + externalId + "] is invalid";
            } else if (!externalId.matches("[0-9A-Fa-f]+")) {
                String logString = "mbleOrderCallback - ERROR - externalId [" + externalId + "] is invalid";
            } else if (Shared.checkForBleSerialMatch(scanRecord, HexUtil.hexStringToBytes(externalId))) {
                String logString = "mbleOrderCallback found " + location.getLongDescription() + " with rssi " + rssi;
                location.setScore(Shared.getBleSignalStrengthScore(rssi));
                break;
            }
        }
        // Stop scanning once every location has been seen
        for (LocationInfo location : (ArrayList<LocationInfo>) manager.enabledLocations) {
            // One inactive location keeps the scan running, while an empty list lets the loop
            // finish so that stopScan is called.
            if (!location.isActive()) {
                return;
            }
        }
        manager.stopScan();
    }
}
