/*
 * Holds the BLE GATT UUIDs the app uses, plus a table that maps UUID strings to readable names for
 * display or logging. The public constants identify characteristics of a data transfer service,
 * which has length, data, CRC and ACK/NAK characteristics for both rx and tx. There are also time,
 * configuration and IP address characteristics. The static block fills the name table once, when
 * the class loads. lookupName then returns the stored name or the caller's fallback.
 */
package com.solsalor.csg.mobileid;

import java.util.HashMap;
import java.util.UUID;

public class GattUuids
{
    // Readable names for known service and characteristic UUIDs
    private static HashMap uuidNames = new HashMap();

    /**
     * Constants differ only in one group and the last digits, and each constant also appears as a
     * key in uuidNames, so toString() of a constant finds its readable name.
     */
    public static final UUID rxLengthCharacteristic = UUID.fromString("52052c11-e701-4782-99f5-8ce88dbb1501");

    // Data transfer service characteristics
    public static final UUID rxDataCharacteristic  = UUID.fromString("52052c11-e701-4782-99f5-8ce88dbb1502");
    public static final UUID rxCrcCharacteristic  = UUID.fromString("52052c11-e701-4782-99f5-8ce88dbb1503");
    public static final UUID rxAckNakCharacteristic  = UUID.fromString("52052c11-e701-4782-99f5-8ce88dbb1504");
    public static final UUID txLengthCharacteristic  = UUID.fromString("52052c11-e701-4782-99f5-8ce88dbb1505");
    public static final UUID txDataCharacteristic  = UUID.fromString("52052c11-e701-4782-99f5-8ce88dbb1506");
    public static final UUID txCrcCharacteristic  = UUID.fromString("52052c11-e701-4782-99f5-8ce88dbb1507");
    public static final UUID txAckNakCharacteristic  = UUID.fromString("52052c11-e701-4782-99f5-8ce88dbb1508");

    public static final UUID timeCharacteristic = UUID.fromString("52052c11-e701-4782-99f2-8ce88dbb1502");

    public static final UUID getConfigCharacteristic = UUID.fromString("52052c11-e701-4782-99f7-8ce88dbb1502");

    public static final UUID ipAddressCharacteristic = UUID.fromString("52052c11-e701-4782-99f8-8ce88dbb1502");

    /**
     * Standard Bluetooth Client Characteristic Configuration Descriptor (0x2902) in the Bluetooth
     * base UUID form; it is a String rather than a UUID, so callers must parse it before use.
     */
    public static String cccdUuid = "00002902-0000-1000-8000-00805f9b34fb";

    static {
        // Keys are lowercase strings, which matches UUID.toString() output; an uppercase string of
        // the same UUID finds no entry.
        uuidNames.put("52052c11-e701-4782-99f5-8ce88dbb1500", "DataTransferService"); //Data Transfer Service
        uuidNames.put("52052c11-e701-4782-99f5-8ce88dbb1501", "characteristicRxLength"); //Rx Length
        uuidNames.put("52052c11-e701-4782-99f5-8ce88dbb1502", "characteristicRxData"); //Rx Data
        uuidNames.put("52052c11-e701-4782-99f5-8ce88dbb1503", "characteristicRxCRC"); //Rx CRC
        uuidNames.put("52052c11-e701-4782-99f5-8ce88dbb1504", "characteristicRxACKNAK");
        uuidNames.put("52052c11-e701-4782-99f5-8ce88dbb1505", "characteristicTxLength");
        uuidNames.put("52052c11-e701-4782-99f5-8ce88dbb1506", "characteristicTxData");
        uuidNames.put("52052c11-e701-4782-99f5-8ce88dbb1507", "characteristicTxCRC");
        uuidNames.put("52052c11-e701-4782-99f5-8ce88dbb1508", "characteristicTxACKNAK");

        uuidNames.put("52052c11-e701-4782-99f2-8ce88dbb1500", "generalService");
        uuidNames.put("52052c11-e701-4782-99f7-8ce88dbb1502", "characteristicGetConfig"); // characteristicGetConfig
        uuidNames.put("52052c11-e701-4782-99f8-8ce88dbb1502", "characteristicIPAddress"); // characteristicIPAddress


        // HashMap.put replaces an existing value, so for a key listed twice the later line wins:
        // the key ending 99f2-...1503 ends up mapped to ReadCredential.
        uuidNames.put("52052c11-e701-4782-99f2-8ce88dbb1503", "characteristicReadCredential"); // characteristicReadCredential
        uuidNames.put("52052c11-e701-4782-99f7-8ce88dbb1501", "characteristicGetAudits"); // characteristicGetAudits
        uuidNames.put("52052c11-e701-4782-99f2-8ce88dbb1502", "characteristicTime");

        uuidNames.put("52052c11-e701-4782-99f2-8ce88dbb1501", "identifyDoor");
        uuidNames.put("52052c11-e701-4782-99f2-8ce88dbb1503", "ReadCredential");
        uuidNames.put("52052c11-e701-4782-99f2-8ce88dbb1506", "DoorInfo");
        uuidNames.put("52052c11-e701-4782-99f2-8ce88dbb1505", "LockDoor");
        uuidNames.put("52052c11-e701-4782-99f3-8ce88dbb1502", "DoorName");
        uuidNames.put("52052c11-e701-4782-99f3-8ce88dbb1503", "ListBondedDevices");
        uuidNames.put("52052c11-e701-4782-99f3-8ce88dbb1504", "BondDevice");
        uuidNames.put("52052c11-e701-4782-99f3-8ce88dbb1505", "UnbondDevice");
        uuidNames.put("52052c11-e701-4782-99f3-8ce88dbb1506", "FirmwareVersion");
        uuidNames.put("52052c11-e701-4782-99f3-8ce88dbb1507", "CalibrateDPS");
        uuidNames.put("52052c11-e701-4782-99f6-8ce88dbb1501", "BatteryLevel");
        uuidNames.put("52052c11-e701-4782-99f6-8ce88dbb1502", "SerialNumber");
        uuidNames.put("52052c11-e701-4782-99f6-8ce88dbb1503", "ErrorNotification");
        uuidNames.put("52052c11-e701-4782-99f8-8ce88dbb1501", "CaptureLock");


        // Bluetooth SIG standard services and characteristics, written in the base UUID form.
        uuidNames.put("00001800-0000-1000-8000-00805f9b34fb", "Generic access Service");
        uuidNames.put("00002a00-0000-1000-8000-00805f9b34fb", "Device Name");

        uuidNames.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information Service");
        uuidNames.put("00002a26-0000-1000-8000-00805f9b34fb", "Firmware Revision String");
    }

    /**
     * Lookup is an exact, case-sensitive string match; an unknown or null key returns defaultName,
     * which may itself be null.
     */
    public static String lookupName(String key, String defaultName)
    {
        String name = (String)uuidNames.get(key);
        return name == null ? defaultName : name;
    }
}
