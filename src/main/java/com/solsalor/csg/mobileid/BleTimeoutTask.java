/*
 * Handles one timeout of the activity's BLE transfer: each run reads the activity's transferState
 * and, for that state, moves the transfer on, retries, or ends it. Most timeouts log an event
 * through Shared, call disconnectBle and set a negative end state, usually -1. States 24, 25, 33,
 * 35, 38, 39, 111 and 120 instead start the next request or wait, and where they check the
 * cancelled flag a cancel ends the transfer with -11. The Bluetooth polls (50 to 53) and the scan
 * slots (61 to 75) move up one state per timeout until a limit ends them with -1 or -2. The state
 * it works on lives on the activity: transferState, cancelled, engageServerTime, engageNextCommand
 * and the static restartCount.
 */
package com.solsalor.csg.mobileid;

class BleTimeoutTask implements Runnable {
    /**
     * The task keeps no transfer data of its own. Every branch reads and writes this activity's
     * fields and calls its methods, so each run acts on whatever the activity holds at the moment
     * run is called.
     */
    final ControlBleActivity activity;
    private volatile boolean running;

    BleTimeoutTask(ControlBleActivity activity) {
        this.activity = activity;
        this.running = true;
    }

    /**
     * Each run handles one timeout and calls setTransferState at most twice: first a new state,
     * then an end state if the follow-up call fails (the Wi-Fi path of 39, and 61 to 74). Some
     * branches, such as the restart branch for -7 and the enabled paths of 50 to 53, set no state
     * here at all.
     */
    @Override
    public void run() {
        String debugMessage = "XYZZY 999 mBleTimeoutTask.run - m_TransferState == " + this.activity.transferState;
        // The branch is chosen from this single read. The scan branches later read
        // activity.transferState again, which equals this value unless it changed in between.
        int state = this.activity.transferState;
        // -11 is the state every cancel path sets, and each of those paths has already called
        // disconnectBle. Its own timeout therefore just returns to 0 without disconnecting again.
        if (state == -11) {
            this.activity.setTransferState(0);

        } else if (state == -7) {
            // restartCount is static on ControlBleActivity, so all instances share it. At 3 or
            // more (greater than 2) the task restarts from the scan with restartScan(false). At 0
            // to 2 it only calls postStatusUpdate, logged as a restart from connect. Neither path
            // sets transferState here.
            if (ControlBleActivity.restartCount > 2) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Restarting from Scan");
                this.activity.restartScan(false);
            } else {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Restarting from Connect");
                this.activity.postStatusUpdate();
            }

        } else if (state == -5) {
            // -5 disconnects and returns to 0 without logging an event.
            this.activity.disconnectBle();
            this.activity.setTransferState(0);

        } else if (state == 14) {
            // The first connection timeout neither disconnects nor ends the transfer. It switches
            // to -7, so the following timeout runs the restart branch above.
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Connection 1 Timeout");
            this.activity.setTransferState(-7);

        } else if (state == 15) {
            // A second connection timeout (15) is final: unlike 14, it disconnects and ends with
            // -1. States 11 and 13 below end the same way and differ only in the logged text.
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Connection 2 Timeout");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 11) {
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout Connecting 1");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 13) {
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout Connecting 2");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 22) {
            // A host authentication timeout disconnects and resets to 0, whereas a lock
            // authentication timeout (23) ends with -1.
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Host Authentication Timeout");
            this.activity.disconnectBle();
            this.activity.setTransferState(0);

        } else if (state == 23) {
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Lock Authentication Timeout");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 24) {
            // An empty engageServerTime skips the engage fetch and goes straight to the swipe
            // request in state 30. Any other value is passed to doEngageFetch with state 25.
            if (this.activity.engageServerTime.equals("")) {
                // The new state is set before the request is made, so a later timeout is handled
                // as 30 (or 25), not as 24 again.
                this.activity.setTransferState(30);
                this.activity.requestSwipeFetch();
            } else {
                this.activity.setTransferState(25);
                this.activity.doEngageFetch(this.activity.engageServerTime);
            }

        } else if (state == 25) {
            // If the engage fetch in 25 times out and the transfer is not cancelled, the task
            // falls back to the same swipe request that an empty server time leads to in 24.
            if (this.activity.cancelled) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Cancelled");
                this.activity.disconnectBle();
                this.activity.setTransferState(-11);
            } else {
                this.activity.setTransferState(30);
                this.activity.requestSwipeFetch();
            }

        } else if (state == 33) {
            // A timeout in 33 still posts an engage request and returns to 30. The request's array
            // ends with TxData followed by the text No Response.
            this.activity.setTransferState(30);
            this.activity.postEngageRequest(new String[]{"commandName", "swipe", "action", "bleLockResponse", "TxData", "No Response"});

        } else if (state == 35) {
            if (this.activity.cancelled) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Cancelled");
                this.activity.disconnectBle();
                this.activity.setTransferState(-11);
            } else {
                // 35 sends nothing and only moves to 39, so the open-delay step runs when 39 times
                // out next.
                this.activity.setTransferState(39);
            }

        } else if (state == 31) {
            // Only a successful resend moves to 32. If the resend fails, the transfer ends with -1
            // as a timeout in 32 does.
            if (this.activity.resendOpenRequest()) {
                this.activity.setTransferState(32);
            } else {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Open Timeout");
                this.activity.disconnectBle();
                this.activity.setTransferState(-1);
            }

        } else if (state == 32) {
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Open Timeout");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 38) {
            // 38 follows the plain path of 39: after the cancel check it moves to 40 and asks for
            // the lock config read.
            if (this.activity.cancelled) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Cancelled");
                this.activity.disconnectBle();
                this.activity.setTransferState(-11);
            } else {
                this.activity.setTransferState(40);
                this.activity.sendLockConfigRead();
            }

        } else if (state == 39) {
            String openDelayMessage = "BLE_STATE_OPEN_DELAY timeout (expected). engageNextCommand " + this.activity.engageNextCommand;
            String engageMessage = "BLE_STATE_OPEN_DELAY timeout (expected). engageRxData " + this.activity.engageRxData;
            if (this.activity.cancelled) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Cancelled");
                this.activity.disconnectBle();
                this.activity.setTransferState(-11);
            } else if (this.activity.engageNextCommand.equals("connectViaWiFi")) {
                this.activity.setTransferState(45);
                if (!this.activity.requestWiFiConnection()) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-9);
                }
            } else {
                // Every other engageNextCommand value, including an empty one, moves to 40 and
                // sends the lock config read.
                this.activity.setTransferState(40);
                this.activity.sendLockConfigRead();
            }

        } else if (state == 110) {
            // A timeout in 110 ends the transfer with -1, while 111 below is a wait that goes on
            // to 120.
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout Get Config");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 111) {
            if (this.activity.cancelled) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Cancelled");
                this.activity.disconnectBle();
                this.activity.setTransferState(-11);
            } else {
                // 111 uses the same lock config read as 38 and 39, but moves to 120 instead of 40.
                // A timeout in 120 then leads into the audit steps.
                this.activity.setTransferState(120);
                this.activity.sendLockConfigRead();
            }

        } else if (state == 45) {
            // 45 is set in 39 just before requestWiFiConnection. If the state is still 45 when the
            // next timeout fires, the transfer ends with -1.
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Wi-Fi Connection Request Timeout");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 40) {
            // 40 is set by 38 and 39 just before sendLockConfigRead. A timeout there ends with -1
            // under the DB Timestamp Timeout event.
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "DB Timestamp Timeout");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 101) {
            // The DB steps 101 to 104 each end with -1 on timeout, while 100 below ends with -8.
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout Download DB");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 102) {
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout DB Length");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 103) {
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout DB Data");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 104) {
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout DB Report");
            this.activity.disconnectBle();
            this.activity.setTransferState(-1);

        } else if (state == 100) {
            // 100 ends with -8, the same end state as an audit upload timeout in 123, rather than
            // the -1 used by the other DB steps.
            Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout Fetching DB");
            this.activity.disconnectBle();
            this.activity.setTransferState(-8);

        } else if (state == 50) {
            // States 50 to 53 poll Bluetooth once per timeout, four polls in all. Each poll
            // refreshes Shared's Bluetooth-ready flag, then starts scanning if the adapter is on,
            // or moves to the next poll state if it is off.
            boolean enabled = this.activity.getBluetoothAdapter().isEnabled();
            Shared.setBluetoothReady(enabled);
            // The ready flag is stored before the cancel check, so it tracks the adapter even on a
            // cancelled run.
            if (this.activity.cancelled) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Cancelled");
                this.activity.disconnectBle();
                this.activity.setTransferState(-11);
            } else if (enabled) {
                // With Bluetooth on, scanning starts and this branch sets no state itself.
                this.activity.startScanning();
            } else {
                // With Bluetooth still off, the task waits one more timeout in 51.
                this.activity.setTransferState(51);
            }

        } else if (state == 51) {
            boolean enabled = this.activity.getBluetoothAdapter().isEnabled();
            Shared.setBluetoothReady(enabled);
            if (this.activity.cancelled) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Cancelled");
                this.activity.disconnectBle();
                this.activity.setTransferState(-11);
            } else if (enabled) {
                this.activity.startScanning();
            } else {
                this.activity.setTransferState(52);
            }

        } else if (state == 52) {
            boolean enabled = this.activity.getBluetoothAdapter().isEnabled();
            Shared.setBluetoothReady(enabled);
            if (this.activity.cancelled) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Cancelled");
                this.activity.disconnectBle();
                this.activity.setTransferState(-11);
            } else if (enabled) {
                this.activity.startScanning();
            } else {
                this.activity.setTransferState(53);
            }

        } else if (state == 53) {
            boolean enabled = this.activity.getBluetoothAdapter().isEnabled();
            Shared.setBluetoothReady(enabled);
            if (this.activity.cancelled) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Cancelled");
                this.activity.disconnectBle();
                this.activity.setTransferState(-11);
            } else if (enabled) {
                this.activity.startScanning();
            } else {
                // The fourth poll (53) with Bluetooth still off ends the transfer. Starting at 50,
                // the path 50, 51, 52, 53, -1 takes four timeouts.
                this.activity.disconnectBle();
                this.activity.setTransferState(-1);
            }

        } else {
            // States 61 to 74 each stop the current scan and move on to the next scan attempt
            if (state == 61) {
                StringBuilder sb = new StringBuilder();
                sb.append("BLE_STATE_SCAN_");
                sb.append((this.activity.transferState + 1) - 61);
                sb.append(" timeout");
                // The running scan is stopped before the cancel check, so a cancelled run also
                // leaves scanning off.
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    // The next slot is one higher, computed from activity.transferState, which
                    // equals state here: 61 becomes 62. The same step repeats in each branch up to
                    // 74.
                    this.activity.setTransferState(this.activity.transferState + 1);
                    // If the new scan cannot be started (scanLeDevice returns false), the transfer
                    // ends with -3 instead of waiting in the new slot.
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 62) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("BLE_STATE_SCAN_");
                sb2.append((this.activity.transferState + 1) - 61);
                sb2.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 63) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("BLE_STATE_SCAN_");
                sb3.append((this.activity.transferState + 1) - 61);
                sb3.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 64) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("BLE_STATE_SCAN_");
                sb4.append((this.activity.transferState + 1) - 61);
                sb4.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 65) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append("BLE_STATE_SCAN_");
                sb5.append((this.activity.transferState + 1) - 61);
                sb5.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 66) {
                StringBuilder sb6 = new StringBuilder();
                sb6.append("BLE_STATE_SCAN_");
                sb6.append((this.activity.transferState + 1) - 61);
                sb6.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 67) {
                StringBuilder sb7 = new StringBuilder();
                sb7.append("BLE_STATE_SCAN_");
                sb7.append((this.activity.transferState + 1) - 61);
                sb7.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 68) {
                StringBuilder sb8 = new StringBuilder();
                sb8.append("BLE_STATE_SCAN_");
                sb8.append((this.activity.transferState + 1) - 61);
                sb8.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 69) {
                StringBuilder sb9 = new StringBuilder();
                sb9.append("BLE_STATE_SCAN_");
                sb9.append((this.activity.transferState + 1) - 61);
                sb9.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 70) {
                StringBuilder sb10 = new StringBuilder();
                sb10.append("BLE_STATE_SCAN_");
                sb10.append((this.activity.transferState + 1) - 61);
                sb10.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 71) {
                StringBuilder sb11 = new StringBuilder();
                sb11.append("BLE_STATE_SCAN_");
                sb11.append((this.activity.transferState + 1) - 61);
                sb11.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 72) {
                StringBuilder sb12 = new StringBuilder();
                sb12.append("BLE_STATE_SCAN_");
                sb12.append((this.activity.transferState + 1) - 61);
                sb12.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 73) {
                StringBuilder sb13 = new StringBuilder();
                sb13.append("BLE_STATE_SCAN_");
                sb13.append((this.activity.transferState + 1) - 61);
                sb13.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 74) {
                StringBuilder sb14 = new StringBuilder();
                sb14.append("BLE_STATE_SCAN_");
                sb14.append((this.activity.transferState + 1) - 61);
                sb14.append(" timeout");
                this.activity.scanLeDevice(false);
                if (this.activity.cancelled) {
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    // 74 is the last slot that rescans and moves to 75. Starting from 61, fourteen
                    // rescans happen before 75 is reached.
                    this.activity.setTransferState(this.activity.transferState + 1);
                    if (!this.activity.scanLeDevice(true)) {
                        this.activity.disconnectBle();
                        this.activity.setTransferState(-3);
                    }
                }
            } else if (state == 75) {
                // 75 does not check cancelled. It always stops scanning, disconnects and ends with
                // -2.
                this.activity.scanLeDevice(false);
                this.activity.disconnectBle();
                this.activity.setTransferState(-2);

            } else if (state == 120) {
                if (this.activity.cancelled) {
                    Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Cancelled");
                    this.activity.disconnectBle();
                    this.activity.setTransferState(-11);
                } else {
                    // Here the audit count is sent before the state moves to 122, the reverse of
                    // the order in 111, so the state is still 120 while sendAuditCount runs.
                    this.activity.sendAuditCount();
                    this.activity.setTransferState(122);
                }

            } else if (state == 121) {
                // Timeouts in 121 and 122 end with -1, while 123 below ends with -8.
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout Send Audit Count");
                this.activity.disconnectBle();
                this.activity.setTransferState(-1);

            } else if (state == 122) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout Get Audits");
                this.activity.disconnectBle();
                this.activity.setTransferState(-1);

            } else if (state == 123) {
                Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Timeout Upload Audits");
                this.activity.disconnectBle();
                this.activity.setTransferState(-8);

            } else {
                // Any other state reaches this branch: transferState is left as it was and no
                // activity method is called.
                String warningMessage = "mBleTimeoutTask.run - unhandled m_TransferState " + this.activity.transferState;
            }
        }
    }
}
