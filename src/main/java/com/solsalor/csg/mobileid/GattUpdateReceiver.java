/*
 * Drives the BLE transfer state machine held in ControlBleActivity from broadcasts sent by
 * BluetoothLeService: connect and disconnect events, service discovery, data arriving on lock
 * characteristics and completed writes. The receiver keeps no state of its own. Every branch reads
 * and sets activity fields such as transferState, cancelled, bleSession and securityLevel, so the
 * step taken for a characteristic depends on the state the previous broadcast left behind. Lock
 * data is handed to bleSession, and at set states its hex form goes to the server through
 * doEngageFetch or doEngageBleGoldAppFetch. Wherever the cancelled flag is checked, the link is
 * dropped and the state set to -11 instead of going on.
 */
package com.solsalor.csg.mobileid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.UUID;

class GattUpdateReceiver extends BroadcastReceiver {

    /**
     * The activity whose fields hold the whole transfer state; this receiver changes that state
     * only through it.
     */
    final ControlBleActivity activity;

    GattUpdateReceiver(ControlBleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();
        String log = "mGattUpdateReceiver - action [" + action + "]";

        if (BluetoothLeService.ACTION_GATT_CONNECTED.equals(action)) {
            // A cancel requested while the connection was pending takes effect as soon as the link
            // comes up, before any further step starts.
            if (activity.cancelled) {
                activity.disconnectBle();
                activity.setTransferState(-11);
            } else {
                // The next step runs through ControlBleStateRunnable on the UI thread rather than
                // inside the receiver.
                activity.runOnUiThread(new ControlBleStateRunnable(this));
            }
        } else if (BluetoothLeService.ACTION_GATT_DISCONNECTED.equals(action)) {

            log = "BroadcastReceiver() - ACTION_GATT_DISCONNECTED - m_TransferState" + activity.transferState;
            // Cleared on every disconnect, whatever the transfer state was.
            activity.connectRequested = false;

            // In states 13 and 14 the disconnect ends in state -7 without calling disconnectBle.
            // From any other state, such as 15 after service discovery, the link is torn down and
            // the state ends at -1.
            if (activity.transferState == 14) {
                activity.setTransferState(-7);
            } else if (activity.transferState == 13) {
                activity.setTransferState(-7);
            } else {
                activity.disconnectBle();
                activity.setTransferState(-1);
            }
        } else if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
            try {
                if (activity.cancelled) {
                    activity.disconnectBle();
                    activity.setTransferState(-11);
                } else {
                    // Each discovery builds a new session that replaces any earlier bleSession.
                    // State 15 then waits for the ack write handled in the ACTION_DATA_WRITTEN
                    // branch.
                    activity.bleSession = new BleDataTransfer(activity.bleService);
                    activity.setTransferState(15);
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.bleSession = null;
            }

            // Runs whether or not the session was created and whether or not the connection was
            // cancelled.
            BluetoothLeService.displayGattServices(activity.bleService.getSupportedGattServices());
        } else if (BluetoothLeService.ACTION_DATA_AVAILABLE.equals(action)) {
            byte[] byteArray;
            UUID tmpGuid = null;
            String strUUID = null;
            String logDlu = "ACTION_DATA_AVAILABLE";

            // One intent may carry both a TX and an RX UUID extra. Both blocks below read the same
            // byte array extra.
            strUUID = intent.getStringExtra(BluetoothLeService.EXTRA_GATT_DATA_TRANSFER_TX);
            if (strUUID != null) {
                tmpGuid = UUID.fromString(strUUID);
                byteArray = intent.getByteArrayExtra(BluetoothLeService.EXTRA_BYTEARRAY_DATA);

                activity.logKeyValue(BluetoothLeService.EXTRA_GATT_DATA_TRANSFER_TX, strUUID);
                activity.logKeyValue(BluetoothLeService.EXTRA_BYTEARRAY_DATA, HexUtil.toHexString(byteArray));

                if (GattAttributes.txLengthCharacteristic.equals(tmpGuid)) {
                    log = "ACTION_DATA_AVAILABLE - LENGTH_LSB           " + HexUtil.toHexString(byteArray, 0, 1);
                    log = "ACTION_DATA_AVAILABLE - LENGTH_MSB           " + HexUtil.toHexString(byteArray, 1, 1);
                    log = "ACTION_DATA_AVAILABLE - LENGTH_ENCRYPTION    " + HexUtil.toHexString(byteArray, 2, 1);
                    log = "ACTION_DATA_AVAILABLE - LENGTH_BYTE3         " + HexUtil.toHexString(byteArray, 3, 1);
                    log = "ACTION_DATA_AVAILABLE - LENGTH_ENCRYPTION_IV " + HexUtil.toHexString(byteArray, 4, 16);
                    // The header is logged from bytes 0 to 19: two length bytes, an encryption
                    // byte, byte 3 and a 16-byte IV. The session parses it only after that.
                    activity.bleSession.onLengthReceived(byteArray, byteArray.length);

                } else if (GattAttributes.txDataCharacteristic.equals(tmpGuid)) {
                    // The return data is stored in received data of bleSession.
                    activity.bleSession.onDataReceived(byteArray, byteArray.length);
                    // In state 33 only a 2-byte reply counts. It moves the state to 34 and sends
                    // both bytes as hex, e.g. {0x01, 0x02} as "0102", in a swipe bleLockResponse
                    // request. Replies of other lengths leave the state at 33.
                    if (activity.transferState == 33) {
                        if (byteArray.length == 2) {
                            activity.setTransferState(34);
                            String[] params = {"commandName", "swipe", "action", "bleLockResponse", "TxData",
                                    HexUtil.toHexString(byteArray, 0, 2)};
                            activity.doEngageFetch(params);
                        }
                    } else if (activity.transferState != 110) {
                        if (activity.transferState == 23) {
                            String receivedData = HexUtil.toHexString(activity.bleSession.getReceivedData());
                            log = "ACTION_DATA_AVAILABLE - received data [" + receivedData + "]";
                            // Only this exact reply raises the toast. State 23 is kept either way,
                            // and the data is forwarded once the ack write completes.
                            if (receivedData.equals("4641494c00")) {
                                Toast.makeText(activity, "Authentication Failure", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            String recvLog = "ACTION_DATA_AVAILABLE - m_TransferState == " + activity.transferState;
                        }
                    }

                } else if (GattAttributes.txCrcCharacteristic.equals(tmpGuid)) {
                    activity.logKeyValue(BluetoothLeService.EXTRA_GATT_DATA_TRANSFER_TX, strUUID);
                    activity.logKeyValue(BluetoothLeService.EXTRA_BYTEARRAY_DATA, HexUtil.toHexString(byteArray));
                    activity.bleSession.onCrcReceived(byteArray, byteArray.length);

                } else if (GattAttributes.getConfigCharacteristic.equals(tmpGuid)) {
                    activity.logKeyValue(BluetoothLeService.EXTRA_GATT_DATA_TRANSFER_TX, strUUID);
                    activity.logKeyValue(BluetoothLeService.EXTRA_BYTEARRAY_DATA, HexUtil.toHexString(byteArray));

                    // A config reply is acted on in state 40 (timestamp, then patron records) and
                    // in state 120 (audit count). In any other state it is only logged.
                    if (activity.transferState == 40) {
                        if (activity.cancelled) {
                            activity.disconnectBle();
                            activity.setTransferState(-11);
                        } else {
                            String nxtDbVerTS = "";

                            // get the timestamp and continue with the patron records
                            if (activity.securityLevel >= 3) {
                                nxtDbVerTS = HexUtil.toHexString(byteArray);
                                log = "ACTION_DATA_AVAILABLE - m_TransferState ==  BLE_STATE_GET_DB_TIMESTAMP, mBleSecurityVersion = "
                                        + activity.securityLevel
                                        + " nxtDbVerTS = [" + nxtDbVerTS + "]";
                            } else if (byteArray.length == 12) {
                                // timestamp bytes are read in reverse order
                                for (int i = 7; i > -1; i--) {
                                    // Bytes 01 02 03 04 05 06 07 08 in positions 0 to 7 give
                                    // "0807060504030201". Bytes 8 to 11 are not used here.
                                    nxtDbVerTS = nxtDbVerTS + HexUtil.toHexString(byteArray, i, 1);
                                }

                                log = "ACTION_DATA_AVAILABLE - m_TransferState ==  BLE_STATE_GET_DB_TIMESTAMP, nxtDbVerTS = ["+ nxtDbVerTS + "]";
                            }
                            log = "ACTION_DATA_AVAILABLE - m_TransferState ==  BLE_STATE_GET_DB_TIMESTAMP, nxtDbVerTS = [" + nxtDbVerTS + "]";
                            activity.setTransferState(100);
                            String[] params = {"action", "getPatronRecords", "nxtDbVerTS", nxtDbVerTS, "doChunkedTransfer", "1"};
                            activity.doEngageBleGoldAppFetch(60, params);
                        }
                    } else if (activity.transferState == 120) {
                        // At security level 3 or above the raw reply is forwarded to the server in
                        // state 121 instead of being counted here.
                        if (activity.securityLevel >= 3) {
                            activity.setTransferState(121);
                            String[] params = {"commandName", "uploadAuditCount", "action", "bleLockResponse",
                                    "TxData", HexUtil.toHexString(byteArray)};
                            activity.doEngageBleGoldAppFetch(60, params);
                        } else {
                            int tempInt = 0;
                            int auditCount = 0;
                            if (byteArray.length == 12) {
                                // Byte 11 is taken first, so it ends up most significant and byte
                                // 8 least. A negative byte becomes its unsigned value, e.g. -1
                                // gives 127 + 128 = 255. Bytes 8 to 11 of 05 00 00 00 give 5, and
                                // 00 01 00 00 give 256. If byte 11 is 0x80 or more, the int wraps
                                // negative.
                                for (int i = 11; i > 7; i--) {
                                    if (byteArray[i] < 0) {
                                        tempInt = (byteArray[i] & 0x007f) + 128;
                                    } else {
                                        tempInt = byteArray[i];
                                    }
                                    auditCount = auditCount * 256;
                                    auditCount = auditCount + tempInt;
                                    log = "tempInt=" + tempInt + " auditCount=" + auditCount;
                                }
                            }
                            log = "ACTION_DATA_AVAILABLE - m_TransferState ==  BLE_STATE_GET_AUDIT_COUNT, audit count = "
                                    + auditCount;

                            // A count of 0 or less, including any reply that was not 12 bytes,
                            // ends in state -5 without requesting audits. A positive count moves
                            // the state to 122 and asks the lock for its audits.
                            if (auditCount > 0) {
                                if (activity.cancelled) {
                                    activity.disconnectBle();
                                    activity.setTransferState(-11);
                                } else {
                                    activity.setTransferState(122);
                                    activity.requestLockAudits();
                                }
                            } else {
                                activity.setTransferState(-5);
                            }
                        }
                    }

                } else if (GattAttributes.timeCharacteristic.equals(tmpGuid)) {
                    log = logDlu + " - UUID_TIMESTAMP: " + HexUtil.toHexString(byteArray);
                    activity.logKeyValue(BluetoothLeService.EXTRA_GATT_DATA_TRANSFER_TX, strUUID);
                }
            }

            strUUID = intent.getStringExtra(BluetoothLeService.EXTRA_GATT_DATA_TRANSFER_RX);
            if (strUUID != null) {
                tmpGuid = UUID.fromString(strUUID);
                byteArray = intent.getByteArrayExtra(BluetoothLeService.EXTRA_BYTEARRAY_DATA);

                activity.logKeyValue(BluetoothLeService.EXTRA_GATT_DATA_TRANSFER_RX, strUUID);
                if (byteArray != null) {
                    activity.logKeyValue(BluetoothLeService.EXTRA_BYTEARRAY_DATA, HexUtil.toHexString(byteArray));
                }

                if (GattAttributes.rxAckNakCharacteristic.equals(tmpGuid)) {

                    log = logDlu + " - UUID_RX_ACK_NAK - received " + byteArray[0];
                    String recvLog = "ACTION_DATA_AVAILABLE - m_TransferState == " + activity.transferState;
                    // The lock's ack of one chunk of a packet over 512 bytes sends the next chunk;
                    // the steps below wait for the ack of the last one.
                    activity.bleSession.onAckNakReceived(byteArray, byteArray.length);
                    // BleDataTransfer.transferState is a static field of the session class,
                    // separate from the activity's transferState.
                    if (BleDataTransfer.transferState == 3) {
                        return;
                    }
                    // An ack in state 31 or 32 leads to 33, where the lock's 2-byte reply is
                    // awaited in the TX data branch.
                    if (activity.transferState == 22) {
                        // The lock took the host's answer; its own answer comes next.
                        activity.setTransferState(23);
                    } else if (activity.transferState == 31) {
                        activity.setTransferState(33);
                    } else if (activity.transferState == 32) {
                        activity.setTransferState(33);
                    } else if (activity.transferState == 101) {
                        // In states 101 to 103 the ack moves the state to 104 and reports the
                        // download with its transaction id. State 101 reports SUCCESS. States 102
                        // and 103 report SENT and ask for a chunked transfer.
                        activity.setTransferState(104);
                        String[] params = {"commandName", "getPatronRecords", "action", "bleLockResponse",
                                "TxData", "SUCCESS", "DownloadTranID", activity.engageDownloadTranId};
                        activity.doEngageBleGoldAppFetch(60, params);

                    } else if (activity.transferState == 102) {
                        activity.setTransferState(104);
                        String[] params = {"commandName", "getPatronRecords", "action", "bleLockResponse",
                                "TxData", "SENT", "DownloadTranID", activity.engageDownloadTranId,
                                "doChunkedTransfer", "1"};
                        activity.doEngageBleGoldAppFetch(60, params);

                    } else if (activity.transferState == 103) {
                        activity.setTransferState(104);
                        String[] params = {"commandName", "getPatronRecords",
                                "action", "bleLockResponse",
                                "TxData", "SENT",
                                "DownloadTranID", activity.engageDownloadTranId,
                                "doChunkedTransfer", "1"};
                        activity.doEngageBleGoldAppFetch(60, params);
                    }
                }
            }

        } else if (BluetoothLeService.ACTION_DATA_WRITTEN.equals(action)) {
            String strUUID = null;
            UUID tmpGuid = null;
            String logWritten = "ACTION_DATA_WRITTEN";

            strUUID = intent.getStringExtra(BluetoothLeService.EXTRA_GATT_DATA_TRANSFER_TX);
            if (strUUID != null) {
                tmpGuid = UUID.fromString(strUUID);
                if (GattAttributes.txAckNakCharacteristic.equals(tmpGuid)) {
                    int transferState = activity.getTransferState();
                    log = logWritten + " - m_TransferState == " + transferState;
                    // After the ack write in states 13 to 15, the type byte of the session's
                    // received packet decides whether the security token exchange starts.
                    if ((transferState == 13) ||
                            (transferState == 14) ||
                            (transferState == 15)) {
						if (activity.cancelled) {
							activity.disconnectBle();
							activity.setTransferState(-11);
						} else {
							if (transferState != 13 && transferState != 14 && transferState != 15) {
								log = logWritten + " - UUID_TX_ACK - transferState " + transferState + " - set transferState to BLE_STATE_CHALLENGE_RECEIVED";
							}
							byte recvPacketType = 0;
							// If reading the type throws, the type stays 0, so the link is dropped
							// and the state set to -1.
							try {
								recvPacketType = activity.bleSession.getRecvPacketType();
							} catch (Exception e) {
								e.printStackTrace();
							}
							log = logWritten + " - recv byte3 = " + recvPacketType;
							// A challenge response continues with the security token request
							if (recvPacketType == 10) {
								activity.setTransferState(20);
								activity.requestSecurityToken();
							} else {
							    // Unexpected packet type: drop the connection
								activity.disconnectBle();
								activity.setTransferState(-1);
							}
						}
                    } else if (transferState == 23) {
                        // States 23, 110 and 122 send the session's received data and header as
                        // hex to the server, with the commands getSecurityToken, uploadConfig and
                        // uploadAudits. Only 122 goes through doEngageBleGoldAppFetch with 60.
                        activity.setTransferState(24);
                        String txData = HexUtil.toHexString(activity.bleSession.getReceivedData());
                        String txLength = HexUtil.toHexString(activity.bleSession.getReceivedHeader());
                        String[] params = {"commandName", "getSecurityToken", "action", "bleLockResponse",
                                "TxData", txData, "TxLength", txLength};
                        activity.doEngageFetch(params);
                    } else if (transferState == 110) {
                        activity.setTransferState(111);
                        String txData = HexUtil.toHexString(activity.bleSession.getReceivedData());
                        String txLength = HexUtil.toHexString(activity.bleSession.getReceivedHeader());
                        String[] params = {"commandName", "uploadConfig", "action", "bleLockResponse",
                                "TxData", txData, "TxLength", txLength};
                        activity.doEngageFetch(params);
                    } else if (transferState == 122) {
                        activity.setTransferState(123);
                        String txData = HexUtil.toHexString(activity.bleSession.getReceivedData());
                        String txLength = HexUtil.toHexString(activity.bleSession.getReceivedHeader());
                        String[] params = {"commandName", "uploadAudits",
                                "action", "bleLockResponse",
                                "TxData", txData,
                                "TxLength", txLength};
                        activity.doEngageBleGoldAppFetch(60, params);
                    } else {
                        log = logWritten + " - UUID_TX_ACK - transferState " + transferState;
                    }
                } else if (GattAttributes.timeCharacteristic.equals(tmpGuid)) {
                    log = logWritten + " - UUID_TIMESTAMP - transferState " + activity.transferState;
                    // A completed timestamp write moves the state to 30 and starts the swipe
                    // request.
                    activity.setTransferState(30);
                    activity.requestSwipeFetch();
                }
                activity.logKeyValue(BluetoothLeService.EXTRA_GATT_DATA_TRANSFER_TX, strUUID);
            }

            strUUID = intent.getStringExtra(BluetoothLeService.EXTRA_GATT_DATA_TRANSFER_RX);
            if (strUUID != null) {
                tmpGuid = UUID.fromString(strUUID);
                // A completed length write calls continueSend after a 50 ms pause that blocks the
                // receiver's thread. A data write calls release, and a CRC write calls reset.
                if (GattAttributes.rxLengthCharacteristic.equals(tmpGuid)) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    activity.bleSession.continueSend();
                } else if (GattAttributes.rxDataCharacteristic.equals(tmpGuid)) {
                    activity.bleSession.release();
                } else if (GattAttributes.rxCrcCharacteristic.equals(tmpGuid)) {
                    activity.bleSession.reset();
                }

            }

            // Checked after every write, whatever characteristic was written. A write completing
            // in state 45 ends the transfer in state -5.
            int transferState = activity.getTransferState();
            log = logWritten + " - m_TransferState == " + transferState;
            if (transferState == 45) {
                activity.setTransferState(-5);
            }

            try {
                // Any exception from reading or logging the written bytes is caught and printed.
                // By this point the state has already been changed.
                byte byteArray[] = intent.getByteArrayExtra(BluetoothLeService.EXTRA_BYTEARRAY_DATA);
                if (byteArray != null) {
                    activity.logKeyValue(BluetoothLeService.EXTRA_BYTEARRAY_DATA, HexUtil.toHexString(byteArray));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
