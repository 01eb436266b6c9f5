/*
 * Adds only an alias: CLIENT_CHARACTERISTIC_CONFIG is the inherited cccdUuid value.
 */
package com.solsalor.csg.mobileid;

/**
 * The GATT UUIDs of GattUuids, with the client characteristic configuration descriptor under the
 * name the BLE service uses.
 */
public class GattAttributes extends GattUuids {

    public static final String CLIENT_CHARACTERISTIC_CONFIG = cccdUuid;
}
