/*
 * Reader kinds; a ScanRecord stores one, fixed when it is built.
 */
package com.solsalor.csg.mobileid;

public enum ReaderType {SEOS_HCE, SEOS_BLE, Control_BLE, UNKNOWN};
