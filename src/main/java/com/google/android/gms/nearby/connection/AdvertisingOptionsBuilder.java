/*
 * Builds an AdvertisingOptions by writing through the static package-level accessors of
 * AdvertisingOptions onto a single instance created along with the builder. Chained setters each
 * store one raw value and return the builder, while the copy constructor transfers every field
 * from an existing options object. a() then reconciles fields that depend on each other: medium
 * lists override the individual enable flags, powerLevel is matched with lowPower, and
 * connectionType with disruptiveUpgrade. It then returns that same instance, so values must be set
 * before a(), since only a() applies the derivations and later setter calls change the object
 * already returned.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1000)
public final class AdvertisingOptionsBuilder {

    /**
     * The null is cast to c0 so the constructor taking a c0 is the one chosen.
     */
    private final AdvertisingOptions a = new AdvertisingOptions((c0) null);

    /**
     * Starts from the instance the field initialiser made, so every field keeps the defaults of
     * the c0 constructor overload until a setter or a() changes it.
     */
    public AdvertisingOptionsBuilder() {
    }

    @NonNull
    public AdvertisingOptionsBuilder a(int value) {
        // Stores the value raw; a() later derives disruptiveUpgrade from it when it is nonzero, or
        // may replace 0 with 2.
        AdvertisingOptions.setConnectionType(this.a, value);
        return this;
    }

    /**
     * Returns the builder's own instance, so calling it twice reruns this normalisation on
     * adjusted state and later setters still change the returned object.
     */
    @NonNull
    public AdvertisingOptions a() {
        // Read once into a local; a null or empty list skips the whole block, so the individual
        // enable flags keep whatever values defaults, setters or the copy constructor gave them.
        int[] advertisingMediums = AdvertisingOptions.advertisingMediumsOf(this.a);
        // An explicit medium list replaces the individual medium flags.
        if (advertisingMediums != null && advertisingMediums.length > 0) {
            // All six flags are cleared before the loop so that only codes present in the list
            // turn anything on; without this, a flag already true would survive even when its code
            // is absent. Duplicate codes set the same flag twice with no further effect, and a
            // list with no recognised code leaves all six false.
            AdvertisingOptions.setEnableBle(this.a, false);
            AdvertisingOptions.setEnableBluetooth(this.a, false);
            AdvertisingOptions.setEnableNfc(this.a, false);
            AdvertisingOptions.setEnableWifiAware(this.a, false);
            AdvertisingOptions.setEnableWifiLan(this.a, false);
            AdvertisingOptions.setEnableWebRtcListening(this.a, false);
            // Codes 2, 4, 5, 6, 7 and 9 each turn one of the cleared flags back on; for example
            // {2, 9} leaves only enableBluetooth and enableWebRtcListening set.
            for (int medium : advertisingMediums) {
                // No branch ever clears a flag, so the order of the list never matters: {9, 2} and
                // {2, 9} give the same flags.
                if (medium == 2) {
                    AdvertisingOptions.setEnableBluetooth(this.a, true);
                } else if (medium == 4) {
                    AdvertisingOptions.setEnableBle(this.a, true);
                } else if (medium == 5) {
                    AdvertisingOptions.setEnableWifiLan(this.a, true);
                } else if (medium == 6) {
                    AdvertisingOptions.setEnableWifiAware(this.a, true);
                } else if (medium == 7) {
                    AdvertisingOptions.setEnableNfc(this.a, true);
                } else if (medium == 9) {
                    AdvertisingOptions.setEnableWebRtcListening(this.a, true);
                } else {
                    StringBuilder sb = new StringBuilder(41);
                    sb.append("Illegal advertising medium ");
                    sb.append(medium);
                }
            }
        }
        // enableWebRtcUpgrade ends up true only when the upgradeMediums list contains 9, and a
        // non-empty list without 9 clears it. A null or empty list leaves it as it was.
        if (AdvertisingOptions.upgradeMediumsOf(this.a) != null && AdvertisingOptions.upgradeMediumsOf(this.a).length > 0) {
            AdvertisingOptions.setEnableWebRtcUpgrade(this.a, false);
            int index = 0;
            while (true) {
                // The length is re-read on each pass and the search stops at the first 9, so later
                // entries are not examined; for {5, 9, 6} the loop ends at index 1 with
                // enableWebRtcUpgrade true.
                if (index >= AdvertisingOptions.upgradeMediumsOf(this.a).length) {
                    break;
                } else if (AdvertisingOptions.upgradeMediumsOf(this.a)[index] == 9) {
                    AdvertisingOptions.setEnableWebRtcUpgrade(this.a, true);
                    break;
                } else {
                    index++;
                }
            }
        }
        // With powerLevel at 0, setPowerLevel stores 1 when lowPower is set and 3 otherwise. Any
        // nonzero powerLevel instead sets lowPower, which is true for every value but 3.
        if (AdvertisingOptions.powerLevelOf(this.a) == 0) {
            AdvertisingOptions.setPowerLevel(this.a, AdvertisingOptions.lowPowerOf(this.a) ? 1 : 3);
        } else {
            boolean lowPower = false;
            if (AdvertisingOptions.powerLevelOf(this.a) != 3) {
                lowPower = true;
            }
            // This overwrites whatever b(boolean) stored: with powerLevel 2, a call to b(false)
            // still ends as lowPower true.
            AdvertisingOptions.setLowPower(this.a, lowPower);
        }
        // A nonzero connectionType sets disruptiveUpgrade to whether connectionType equals 1. When
        // connectionType is 0 and disruptiveUpgrade is false, setConnectionType stores 2.
        if (AdvertisingOptions.connectionTypeOf(this.a) != 0) {
            int connectionType = AdvertisingOptions.connectionTypeOf(this.a);
            boolean disruptive = true;
            if (connectionType != 1) {
                disruptive = false;
            }
            AdvertisingOptions.setDisruptiveUpgrade(this.a, disruptive);
        } else if (!AdvertisingOptions.disruptiveUpgradeOf(this.a)) {
            // With connectionType 0 and disruptiveUpgrade true neither field changes, so
            // connectionType stays 0.
            AdvertisingOptions.setConnectionType(this.a, 2);
        }
        return this.a;
    }

    @NonNull
    public AdvertisingOptionsBuilder b(boolean value) {
        // Stored raw; a() keeps it only while powerLevel is 0, and otherwise replaces it with a
        // value derived from powerLevel.
        AdvertisingOptions.setLowPower(this.a, value);
        return this;
    }

    /**
     * Copies every field of the given options one by one; a field left out here keeps its default
     * in the copy.
     */
    public AdvertisingOptionsBuilder(@NonNull AdvertisingOptions advertisingOptions) {
        // The field initialiser has already run, so these calls write onto a fresh instance and
        // never modify advertisingOptions itself; no derivation happens here, only in a().
        AdvertisingOptions.setStrategy(this.a, AdvertisingOptions.strategyOf(advertisingOptions));
        AdvertisingOptions.setAutoUpgradeBandwidth(this.a, AdvertisingOptions.autoUpgradeBandwidthOf(advertisingOptions));
        AdvertisingOptions.setEnforceTopologyConstraints(this.a, AdvertisingOptions.enforceTopologyConstraintsOf(advertisingOptions));
        AdvertisingOptions.setEnableBluetooth(this.a, AdvertisingOptions.enableBluetoothOf(advertisingOptions));
        AdvertisingOptions.setEnableBle(this.a, AdvertisingOptions.enableBleOf(advertisingOptions));
        AdvertisingOptions.setNearbyNotificationsBeaconData(this.a, AdvertisingOptions.nearbyNotificationsBeaconDataOf(advertisingOptions));
        AdvertisingOptions.setLowPower(this.a, AdvertisingOptions.lowPowerOf(advertisingOptions));
        AdvertisingOptions.setFastAdvertisementServiceUuid(this.a, AdvertisingOptions.fastAdvertisementServiceUuidOf(advertisingOptions));
        AdvertisingOptions.setEnableWifiLan(this.a, AdvertisingOptions.enableWifiLanOf(advertisingOptions));
        AdvertisingOptions.setEnableNfc(this.a, AdvertisingOptions.enableNfcOf(advertisingOptions));
        AdvertisingOptions.setEnableWifiAware(this.a, AdvertisingOptions.enableWifiAwareOf(advertisingOptions));
        AdvertisingOptions.setEnableBluetoothListening(this.a, AdvertisingOptions.enableBluetoothListeningOf(advertisingOptions));
        AdvertisingOptions.setEnableWebRtcListening(this.a, AdvertisingOptions.enableWebRtcListeningOf(advertisingOptions));
        AdvertisingOptions.setEnableUwbRanging(this.a, AdvertisingOptions.enableUwbRangingOf(advertisingOptions));
        AdvertisingOptions.setUwbChannel(this.a, AdvertisingOptions.uwbChannelOf(advertisingOptions));
        AdvertisingOptions.setUwbPreambleIndex(this.a, AdvertisingOptions.uwbPreambleIndexOf(advertisingOptions));
        AdvertisingOptions.setRemoteUwbAddress(this.a, AdvertisingOptions.remoteUwbAddressOf(advertisingOptions));
        AdvertisingOptions.setFlowId(this.a, AdvertisingOptions.flowIdOf(advertisingOptions));
        AdvertisingOptions.setUwbSenderInfo(this.a, AdvertisingOptions.uwbSenderInfoOf(advertisingOptions));
        AdvertisingOptions.setEnableOutOfBandConnection(this.a, AdvertisingOptions.enableOutOfBandConnectionOf(advertisingOptions));
        AdvertisingOptions.setDisruptiveUpgrade(this.a, AdvertisingOptions.disruptiveUpgradeOf(advertisingOptions));
        AdvertisingOptions.setEnableWebRtcUpgrade(this.a, AdvertisingOptions.enableWebRtcUpgradeOf(advertisingOptions));
        AdvertisingOptions.setUseStableIdentifiers(this.a, AdvertisingOptions.useStableIdentifiersOf(advertisingOptions));
        AdvertisingOptions.setAdvertisingMediums(this.a, AdvertisingOptions.advertisingMediumsOf(advertisingOptions));
        AdvertisingOptions.setUpgradeMediums(this.a, AdvertisingOptions.upgradeMediumsOf(advertisingOptions));
        AdvertisingOptions.setEnableUpgradeMediumsRankingOptimization(this.a, AdvertisingOptions.enableUpgradeMediumsRankingOptimizationOf(advertisingOptions));
        AdvertisingOptions.setPowerLevel(this.a, AdvertisingOptions.powerLevelOf(advertisingOptions));
        AdvertisingOptions.setDeviceInfo(this.a, AdvertisingOptions.deviceInfoOf(advertisingOptions));
        AdvertisingOptions.setAllowGattConnections(this.a, AdvertisingOptions.allowGattConnectionsOf(advertisingOptions));
        // Copied raw like every field above; calling a() on the copy recomputes the derived values
        // from these.
        AdvertisingOptions.setConnectionType(this.a, AdvertisingOptions.connectionTypeOf(advertisingOptions));
    }

    /**
     * The value set here is overwritten by a() whenever connectionType is nonzero.
     */
    @Deprecated
    @NonNull
    public AdvertisingOptionsBuilder a(boolean value) {
        AdvertisingOptions.setDisruptiveUpgrade(this.a, value);
        return this;
    }

    /**
     * Stores the strategy unchanged; a() neither reads nor adjusts it.
     */
    @NonNull
    public AdvertisingOptionsBuilder a(@NonNull Strategy strategy) {
        AdvertisingOptions.setStrategy(this.a, strategy);
        return this;
    }
}
