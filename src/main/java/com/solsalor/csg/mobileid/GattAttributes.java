package com.solsalor.csg.mobileid;

import java.util.UUID;

/**
 * The GATT UUIDs of GattUuids under the names the BLE service and the transfer code use. The RX
 * set (phone to lock) and the TX set (lock to phone, with the config read and the time write)
 * decide under which extra BluetoothLeService broadcasts a characteristic event; the TEXT ones
 * also carry the value as text for the log.
 */
public class GattAttributes extends GattUuids {

    public static final String CLIENT_CHARACTERISTIC_CONFIG = cccdUuid;

    public static final UUID RX_TEXT_1 = rxLengthCharacteristic;
    public static final UUID RX_TEXT_2 = rxCrcCharacteristic;
    public static final UUID RX_TEXT_3 = rxAckNakCharacteristic;
    public static final UUID RX_BINARY = rxDataCharacteristic;

    public static final UUID TX_TEXT_1 = txLengthCharacteristic;
    public static final UUID TX_TEXT_2 = txCrcCharacteristic;
    public static final UUID TX_TEXT_3 = txAckNakCharacteristic;
    public static final UUID TX_BINARY_1 = txDataCharacteristic;
    public static final UUID TX_BINARY_2 = getConfigCharacteristic;
    public static final UUID TX_BINARY_3 = timeCharacteristic;
}
