/*
 * Holds the settings for one advertising request as a parcelable value object with thirty fields,
 * each tied to a fixed SafeParcelable field id from 1 to 30. An instance starts from the defaults
 * set in its constructors and is filled in through the package-level static setters at the end of
 * the class. writeToParcel writes every field under its id, and the constructor marked as the
 * SafeParcelable constructor takes one parameter per id for the reading side. equals and hashCode
 * cover all thirty fields and compare the six array fields by content, so the object's mutable
 * state and its identity in collections are linked.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.messages.internal.y0;

import java.util.Arrays;
import java.util.Locale;

/**
 * The creator class named here is the one assigned to CREATOR below. Id 1000 is reserved, so no
 * field may take it.
 */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "AdvertisingOptionsCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1000)
public final class AdvertisingOptions extends AbstractSafeParcelable {

    /**
     * Entry point for unmarshalling. It is declared with the raw Creator type, so createFromParcel
     * hands back Object to callers who do not cast.
     */
    @androidx.annotation.NonNull
    public static final Parcelable.Creator CREATOR = new AdvertisingOptionsCreator();

    /**
     * Declared first but carries id 29: only the id, not the order of declaration, decides where
     * the value sits in the parcel. Its default of true matches what every short constructor
     * assigns.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getAllowGattConnections", id = 29)
    private boolean allowGattConnections;

    /**
     * Id 30 with a default of 0. writeToParcel reads it through getConnectionType() rather than
     * the field, which gives the same value.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "0", getter = "getConnectionType", id = 30)
    private int connectionType;

    /**
     * Id 1 and the only non-array field with no default. It stays null after the private and
     * marker constructors until setStrategy or the public Strategy constructor supplies one.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getStrategy", id = 1)
    private Strategy strategy;

    /**
     * Like every ShowFirstParty field, this one has no public getter in this class and is reached
     * through the static accessors below. Its default is true.
     */
    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getAutoUpgradeBandwidth", id = 2)
    private boolean autoUpgradeBandwidth;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getEnforceTopologyConstraints", id = 3)
    private boolean enforceTopologyConstraints;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getEnableBluetooth", id = 4)
    private boolean enableBluetooth;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getEnableBle", id = 5)
    private boolean enableBle;

    /**
     * Nullable payload under id 6. It is compared by content in equals, passed through y0.a in
     * toString when not null, and left out of the parcel when null.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getNearbyNotificationsBeaconData", id = 6)
    private byte[] nearbyNotificationsBeaconData;

    /**
     * One of the flags whose default is false. It is written through getLowPower() under id 7.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "false", getter = "getLowPower", id = 7)
    private boolean lowPower;

    /**
     * Nullable UUID written as a nested Parcelable under id 8. A null value is skipped in the
     * parcel, and toString prints it as null.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getFastAdvertisementServiceUuid", id = 8)
    private ParcelUuid fastAdvertisementServiceUuid;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getEnableWifiLan", id = 9)
    private boolean enableWifiLan;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getEnableNfc", id = 10)
    private boolean enableNfc;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getEnableWifiAware", id = 11)
    private boolean enableWifiAware;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "false", getter = "getEnableBluetoothListening", id = 12)
    private boolean enableBluetoothListening;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "false", getter = "getEnableWebRtcListening", id = 13)
    private boolean enableWebRtcListening;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "false", getter = "getEnableUwbRanging", id = 14)
    private boolean enableUwbRanging;

    /**
     * The channel and the preamble index below are plain ints with a default of 0 and no range
     * check anywhere in this class. toString prints both with %d.
     */
    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "0", getter = "getUwbChannel", id = 15)
    private int uwbChannel;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "0", getter = "getUwbPreambleIndex", id = 16)
    private int uwbPreambleIndex;

    /**
     * Nullable byte array under id 17. It is compared and hashed by content, and toString shows
     * the text "null" when it is absent.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getRemoteUwbAddress", id = 17)
    private byte[] remoteUwbAddress;

    /**
     * A long under id 18, written with writeLong and printed with %d. It keeps its default of 0
     * unless setFlowId runs.
     */
    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "0", getter = "getFlowId", id = 18)
    private long flowId;

    /**
     * Left null by the three short constructors. It is written as a typed array under id 19, and
     * equals and hashCode compare it element by element.
     */
    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getUwbSenderInfo", id = 19)
    private UwbSenderInfo[] uwbSenderInfo;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "false", getter = "getEnableOutOfBandConnection", id = 20)
    private boolean enableOutOfBandConnection;

    /**
     * Deprecated but still fully live: it is parcelled under id 21 through getDisruptiveUpgrade(),
     * compared, hashed and printed. Its default is true.
     */
    @Deprecated
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getDisruptiveUpgrade", id = 21)
    private boolean disruptiveUpgrade;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "false", getter = "getEnableWebRtcUpgrade", id = 22)
    private boolean enableWebRtcUpgrade;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getUseStableIdentifiers", id = 23)
    private boolean useStableIdentifiers;

    /**
     * This array and upgradeMediums below (ids 24 and 25) take part in equals, hashCode and the
     * parcel, but toString does not print them.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getAdvertisingMediums", id = 24)
    private int[] advertisingMediums;

    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getUpgradeMediums", id = 25)
    private int[] upgradeMediums;

    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "true", getter = "getEnableUpgradeMediumsRankingOptimization", id = 26)
    private boolean enableUpgradeMediumsRankingOptimization;

    /**
     * Id 27 with a default of 0. Like the ranking flag above it, it is compared and parcelled but
     * absent from toString.
     */
    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValue = "0", getter = "getPowerLevel", id = 27)
    private int powerLevel;

    /**
     * Nullable bytes under id 28, compared by content and printed through y0.a only when not null.
     */
    @androidx.annotation.Nullable
    @com.google.android.gms.common.internal.ShowFirstParty
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getDeviceInfo", id = 28)
    private byte[] deviceInfo;

    private AdvertisingOptions() {
        this.autoUpgradeBandwidth = true;
        this.enforceTopologyConstraints = true;
        this.enableBluetooth = true;
        this.enableBle = true;
        this.lowPower = false;
        this.enableWifiLan = true;
        this.enableNfc = true;
        this.enableWifiAware = true;
        this.enableBluetoothListening = false;
        this.enableWebRtcListening = false;
        this.enableUwbRanging = false;
        this.uwbChannel = 0;
        this.uwbPreambleIndex = 0;
        this.flowId = 0L;
        this.enableOutOfBandConnection = false;
        this.disruptiveUpgrade = true;
        this.enableWebRtcUpgrade = false;
        this.useStableIdentifiers = true;
        this.enableUpgradeMediumsRankingOptimization = true;
        this.powerLevel = 0;
        this.allowGattConnections = true;
        this.connectionType = 0;
    }

    /**
     * Applies exactly the same defaults as the private no-argument constructor. The c0 argument is
     * never read, so it only selects this package-visible overload.
     */
    AdvertisingOptions(c0 marker) {
        this.autoUpgradeBandwidth = true;
        this.enforceTopologyConstraints = true;
        this.enableBluetooth = true;
        this.enableBle = true;
        this.lowPower = false;
        this.enableWifiLan = true;
        this.enableNfc = true;
        this.enableWifiAware = true;
        this.enableBluetoothListening = false;
        this.enableWebRtcListening = false;
        this.enableUwbRanging = false;
        this.uwbChannel = 0;
        this.uwbPreambleIndex = 0;
        this.flowId = 0L;
        this.enableOutOfBandConnection = false;
        this.disruptiveUpgrade = true;
        this.enableWebRtcUpgrade = false;
        this.useStableIdentifiers = true;
        this.enableUpgradeMediumsRankingOptimization = true;
        this.powerLevel = 0;
        this.allowGattConnections = true;
        this.connectionType = 0;
    }

    /**
     * Reading-side constructor with one parameter per field id. It assigns each value straight to
     * its field with no checks, so any array passed in is shared with the caller rather than
     * copied.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    AdvertisingOptions(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) Strategy strategy, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) boolean autoUpgradeBandwidth, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) boolean enforceTopologyConstraints, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) boolean enableBluetooth, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) boolean enableBle, @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 6) byte[] nearbyNotificationsBeaconData, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 7) boolean lowPower, @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 8) ParcelUuid fastAdvertisementServiceUuid, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 9) boolean enableWifiLan, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 10) boolean enableNfc, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 11) boolean enableWifiAware, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 12) boolean enableBluetoothListening, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 13) boolean enableWebRtcListening, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 14) boolean enableUwbRanging, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 15) int uwbChannel, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 16) int uwbPreambleIndex, @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 17) byte[] remoteUwbAddress, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 18) long flowId, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 19) UwbSenderInfo[] uwbSenderInfo, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 20) boolean enableOutOfBandConnection, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 21) boolean disruptiveUpgrade, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 22) boolean enableWebRtcUpgrade, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 23) boolean useStableIdentifiers, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 24) int[] advertisingMediums, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 25) int[] upgradeMediums, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 26) boolean enableUpgradeMediumsRankingOptimization, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 27) int powerLevel, @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 28) byte[] deviceInfo, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 29) boolean allowGattConnections, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 30) int connectionType) {
        this.strategy = strategy;
        this.autoUpgradeBandwidth = autoUpgradeBandwidth;
        this.enforceTopologyConstraints = enforceTopologyConstraints;
        this.enableBluetooth = enableBluetooth;
        this.enableBle = enableBle;
        this.nearbyNotificationsBeaconData = nearbyNotificationsBeaconData;
        this.lowPower = lowPower;
        this.fastAdvertisementServiceUuid = fastAdvertisementServiceUuid;
        this.enableWifiLan = enableWifiLan;
        this.enableNfc = enableNfc;
        this.enableWifiAware = enableWifiAware;
        this.enableBluetoothListening = enableBluetoothListening;
        this.enableWebRtcListening = enableWebRtcListening;
        this.enableUwbRanging = enableUwbRanging;
        this.uwbChannel = uwbChannel;
        this.uwbPreambleIndex = uwbPreambleIndex;
        this.remoteUwbAddress = remoteUwbAddress;
        this.flowId = flowId;
        this.uwbSenderInfo = uwbSenderInfo;
        this.enableOutOfBandConnection = enableOutOfBandConnection;
        this.disruptiveUpgrade = disruptiveUpgrade;
        this.enableWebRtcUpgrade = enableWebRtcUpgrade;
        this.useStableIdentifiers = useStableIdentifiers;
        this.advertisingMediums = advertisingMediums;
        this.upgradeMediums = upgradeMediums;
        this.enableUpgradeMediumsRankingOptimization = enableUpgradeMediumsRankingOptimization;
        this.powerLevel = powerLevel;
        this.deviceInfo = deviceInfo;
        this.allowGattConnections = allowGattConnections;
        this.connectionType = connectionType;
    }

    /**
     * Public entry for callers that only pick a strategy. It applies the shared defaults and then
     * stores the strategy as given, without checking it.
     */
    @Deprecated
    public AdvertisingOptions(@androidx.annotation.NonNull Strategy strategy) {
        this.autoUpgradeBandwidth = true;
        this.enforceTopologyConstraints = true;
        this.enableBluetooth = true;
        this.enableBle = true;
        this.lowPower = false;
        this.enableWifiLan = true;
        this.enableNfc = true;
        this.enableWifiAware = true;
        this.enableBluetoothListening = false;
        this.enableWebRtcListening = false;
        this.enableUwbRanging = false;
        this.uwbChannel = 0;
        this.uwbPreambleIndex = 0;
        this.flowId = 0L;
        this.enableOutOfBandConnection = false;
        this.disruptiveUpgrade = true;
        this.enableWebRtcUpgrade = false;
        this.useStableIdentifiers = true;
        this.enableUpgradeMediumsRankingOptimization = true;
        this.powerLevel = 0;
        this.allowGattConnections = true;
        this.connectionType = 0;
        this.strategy = strategy;
    }

    /**
     * Returns the id 30 value, which is 0 unless setConnectionType changed it.
     */
    public int getConnectionType() {
        return this.connectionType;
    }

    @Deprecated
    public boolean getDisruptiveUpgrade() {
        return this.disruptiveUpgrade;
    }

    /**
     * Used by writeToParcel for id 7. It returns false unless setLowPower changed it.
     */
    public boolean getLowPower() {
        return this.lowPower;
    }

    /**
     * Returns the stored reference, which is null on an instance built by the private or marker
     * constructor until setStrategy runs.
     */
    @androidx.annotation.NonNull
    public Strategy getStrategy() {
        return this.strategy;
    }

    /**
     * Compares every field, so two option sets are equal only when all thirty values match.
     */
    @Override // java.lang.Object
    public boolean equals(@androidx.annotation.Nullable Object obj) {
        // The identity shortcut skips the long chain when an object is compared with itself.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here, before any cast.
        if (!(obj instanceof AdvertisingOptions)) {
            return false;
        }
        AdvertisingOptions advertisingOptions = (AdvertisingOptions) obj;
        // Scalars are autoboxed into Objects.equal, and the six arrays go through Arrays.equals,
        // so content decides rather than reference. Two instances each holding new byte[]{1, 2} as
        // device info are equal. A null array equals only another null, never an empty array, and
        // the && chain stops at the first mismatch.
        return com.google.android.gms.common.internal.Objects.equal(this.strategy, advertisingOptions.strategy) && com.google.android.gms.common.internal.Objects.equal(this.autoUpgradeBandwidth, advertisingOptions.autoUpgradeBandwidth) && com.google.android.gms.common.internal.Objects.equal(this.enforceTopologyConstraints, advertisingOptions.enforceTopologyConstraints) && com.google.android.gms.common.internal.Objects.equal(this.enableBluetooth, advertisingOptions.enableBluetooth) && com.google.android.gms.common.internal.Objects.equal(this.enableBle, advertisingOptions.enableBle) && Arrays.equals(this.nearbyNotificationsBeaconData, advertisingOptions.nearbyNotificationsBeaconData) && com.google.android.gms.common.internal.Objects.equal(this.lowPower, advertisingOptions.lowPower) && com.google.android.gms.common.internal.Objects.equal(this.fastAdvertisementServiceUuid, advertisingOptions.fastAdvertisementServiceUuid) && com.google.android.gms.common.internal.Objects.equal(this.enableWifiLan, advertisingOptions.enableWifiLan) && com.google.android.gms.common.internal.Objects.equal(this.enableNfc, advertisingOptions.enableNfc) && com.google.android.gms.common.internal.Objects.equal(this.enableWifiAware, advertisingOptions.enableWifiAware) && com.google.android.gms.common.internal.Objects.equal(this.enableBluetoothListening, advertisingOptions.enableBluetoothListening) && com.google.android.gms.common.internal.Objects.equal(this.enableWebRtcListening, advertisingOptions.enableWebRtcListening) && com.google.android.gms.common.internal.Objects.equal(this.enableUwbRanging, advertisingOptions.enableUwbRanging) && com.google.android.gms.common.internal.Objects.equal(this.uwbChannel, advertisingOptions.uwbChannel) && com.google.android.gms.common.internal.Objects.equal(this.uwbPreambleIndex, advertisingOptions.uwbPreambleIndex) && Arrays.equals(this.remoteUwbAddress, advertisingOptions.remoteUwbAddress) && com.google.android.gms.common.internal.Objects.equal(this.flowId, advertisingOptions.flowId) && Arrays.equals(this.uwbSenderInfo, advertisingOptions.uwbSenderInfo) && com.google.android.gms.common.internal.Objects.equal(this.enableOutOfBandConnection, advertisingOptions.enableOutOfBandConnection) && com.google.android.gms.common.internal.Objects.equal(this.disruptiveUpgrade, advertisingOptions.disruptiveUpgrade) && com.google.android.gms.common.internal.Objects.equal(this.enableWebRtcUpgrade, advertisingOptions.enableWebRtcUpgrade) && com.google.android.gms.common.internal.Objects.equal(this.useStableIdentifiers, advertisingOptions.useStableIdentifiers) && Arrays.equals(this.advertisingMediums, advertisingOptions.advertisingMediums) && Arrays.equals(this.upgradeMediums, advertisingOptions.upgradeMediums) && com.google.android.gms.common.internal.Objects.equal(this.enableUpgradeMediumsRankingOptimization, advertisingOptions.enableUpgradeMediumsRankingOptimization) && com.google.android.gms.common.internal.Objects.equal(this.powerLevel, advertisingOptions.powerLevel) && Arrays.equals(this.deviceInfo, advertisingOptions.deviceInfo) && com.google.android.gms.common.internal.Objects.equal(this.allowGattConnections, advertisingOptions.allowGattConnections) && com.google.android.gms.common.internal.Objects.equal(this.connectionType, advertisingOptions.connectionType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same thirty values as equals, with every array hashed by content, so equal
        // objects always share a hash. Arrays.hashCode gives 0 for a null array and 1 for an empty
        // one, matching equals, which also tells them apart.
        return com.google.android.gms.common.internal.Objects.hashCode(this.strategy, this.autoUpgradeBandwidth, this.enforceTopologyConstraints, this.enableBluetooth, this.enableBle, Arrays.hashCode(this.nearbyNotificationsBeaconData), this.lowPower, this.fastAdvertisementServiceUuid, this.enableWifiLan, this.enableNfc, this.enableWifiAware, this.enableBluetoothListening, this.enableWebRtcListening, this.enableUwbRanging, this.uwbChannel, this.uwbPreambleIndex, Arrays.hashCode(this.remoteUwbAddress), this.flowId, Arrays.hashCode(this.uwbSenderInfo), this.enableOutOfBandConnection, this.disruptiveUpgrade, this.enableWebRtcUpgrade, this.useStableIdentifiers, Arrays.hashCode(this.advertisingMediums), Arrays.hashCode(this.upgradeMediums), this.enableUpgradeMediumsRankingOptimization, this.powerLevel, Arrays.hashCode(this.deviceInfo), this.allowGattConnections, this.connectionType);
    }

    @Override // java.lang.Object
    @androidx.annotation.NonNull
    public String toString() {
        // Locale.US keeps the %d numbers in ASCII digits. A null beacon or device-info array is
        // passed as null and a null UWB address as the text "null", and both print as null. Five
        // fields are not printed: enableWebRtcUpgrade, both medium arrays, the ranking flag and
        // powerLevel. Arrays.toString relies on each UwbSenderInfo's own toString.
        return String.format(Locale.US, "AdvertisingOptions{strategy: %s, autoUpgradeBandwidth: %s, enforceTopologyConstraints: %s, enableBluetooth: %s, enableBle: %s, nearbyNotificationsBeaconData: %s, lowPower: %s, fastAdvertisementServiceUuid: %s, enableWifiLan: %s, enableNfc: %s, enableWifiAware: %s, enableBluetoothListening: %s, enableWebRtcListening: %s, enableUwbRanging: %s, uwbChannel: %d, uwbPreambleIndex: %d, remoteUwbAddress: %s, flowId: %d, uwbSenderInfo: %s, enableOutOfBandConnection: %s, disruptiveUpgrade: %s,useStableIdentifiers: %s,deviceInfo: %s,allowGattConnections: %s,connectionType: %d}", this.strategy, Boolean.valueOf(this.autoUpgradeBandwidth), Boolean.valueOf(this.enforceTopologyConstraints), Boolean.valueOf(this.enableBluetooth), Boolean.valueOf(this.enableBle), this.nearbyNotificationsBeaconData == null ? null : y0.a(this.nearbyNotificationsBeaconData), Boolean.valueOf(this.lowPower), this.fastAdvertisementServiceUuid, Boolean.valueOf(this.enableWifiLan), Boolean.valueOf(this.enableNfc), Boolean.valueOf(this.enableWifiAware), Boolean.valueOf(this.enableBluetoothListening), Boolean.valueOf(this.enableWebRtcListening), Boolean.valueOf(this.enableUwbRanging), Integer.valueOf(this.uwbChannel), Integer.valueOf(this.uwbPreambleIndex), this.remoteUwbAddress == null ? "null" : y0.a(this.remoteUwbAddress), Long.valueOf(this.flowId), Arrays.toString(this.uwbSenderInfo), Boolean.valueOf(this.enableOutOfBandConnection), Boolean.valueOf(this.disruptiveUpgrade), Boolean.valueOf(this.useStableIdentifiers), this.deviceInfo == null ? null : y0.a(this.deviceInfo), Boolean.valueOf(this.allowGattConnections), Integer.valueOf(this.connectionType));
    }

    /**
     * Writes the fields in ascending id order between one object header and its length fixup. The
     * flags argument i is passed on to the nested Parcelables at ids 1, 8 and 19.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int i) {
        // beginObjectHeader reserves the header and returns its position in a. finishObjectHeader
        // then writes the total length there, so every field write must sit between the two calls.
        int a = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // With the final argument false, a null strategy is left out of the parcel instead of
        // being written as a null marker. The same holds for every nullable field below.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 1, getStrategy(), i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 2, this.autoUpgradeBandwidth);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 3, this.enforceTopologyConstraints);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 4, this.enableBluetooth);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 5, this.enableBle);
        // Written only when not null. Otherwise id 6 is absent, and the reading side falls back to
        // its own default for the parameter.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(parcel, 6, this.nearbyNotificationsBeaconData, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 7, getLowPower());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 8, this.fastAdvertisementServiceUuid, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 9, this.enableWifiLan);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 10, this.enableNfc);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 11, this.enableWifiAware);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 12, this.enableBluetoothListening);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 13, this.enableWebRtcListening);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 14, this.enableUwbRanging);
        // ints are written unconditionally, so a channel or preamble index of 0 still appears in
        // the parcel.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 15, this.uwbChannel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 16, this.uwbPreambleIndex);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(parcel, 17, this.remoteUwbAddress, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(parcel, 18, this.flowId);
        // Each element is written with the same flags i. A null array is skipped because of the
        // false argument.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedArray(parcel, 19, this.uwbSenderInfo, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 20, this.enableOutOfBandConnection);
        // The deprecated getter supplies the same value as the field, so the bytes written for id
        // 21 do not depend on which one is used.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 21, getDisruptiveUpgrade());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 22, this.enableWebRtcUpgrade);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 23, this.useStableIdentifiers);
        // Both medium arrays go in as int arrays under ids 24 and 25 and are skipped when null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIntArray(parcel, 24, this.advertisingMediums, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIntArray(parcel, 25, this.upgradeMediums, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 26, this.enableUpgradeMediumsRankingOptimization);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 27, this.powerLevel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(parcel, 28, this.deviceInfo, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 29, this.allowGattConnections);
        // Id 30 is the last field written. Any new field must be written before
        // finishObjectHeader, or the recorded length will not cover it.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 30, getConnectionType());
        // Closes the header opened at the start by writing the total number of bytes that the
        // fields took.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    // Package-level accessors for reading and writing the option fields.

    static int uwbPreambleIndexOf(AdvertisingOptions options) {
        // These static helpers take the instance as an explicit argument and read or write its
        // private fields with no validation. Because the setters change the object in place, an
        // instance already stored in a hash-based collection gets a different hashCode after any
        // setter runs.
        return options.uwbPreambleIndex;
    }

    /**
     * Returns 0 on any instance whose flow id was never set.
     */
    static long flowIdOf(AdvertisingOptions options) {
        return options.flowId;
    }

    /**
     * May return null, which is also the state in which writeToParcel leaves id 8 out.
     */
    static ParcelUuid fastAdvertisementServiceUuidOf(AdvertisingOptions options) {
        return options.fastAdvertisementServiceUuid;
    }

    /**
     * Returns the same reference as getStrategy(), including null on an instance built without a
     * strategy.
     */
    static Strategy strategyOf(AdvertisingOptions options) {
        return options.strategy;
    }

    /**
     * Stores any int, negative values included. The value affects equals, hashCode and the parcel,
     * but not toString.
     */
    static void setPowerLevel(AdvertisingOptions options, int powerLevel) {
        options.powerLevel = powerLevel;
    }

    /**
     * Any long is accepted, and toString prints it unchanged with %d.
     */
    static void setFlowId(AdvertisingOptions options, long flowId) {
        options.flowId = flowId;
    }

    /**
     * Passing null clears the UUID, so id 8 disappears from the next parcel written.
     */
    static void setFastAdvertisementServiceUuid(AdvertisingOptions options, ParcelUuid fastAdvertisementServiceUuid) {
        options.fastAdvertisementServiceUuid = fastAdvertisementServiceUuid;
    }

    /**
     * No null check. A null strategy is later skipped by writeToParcel and printed as null by
     * toString.
     */
    static void setStrategy(AdvertisingOptions options, Strategy strategy) {
        options.strategy = strategy;
    }

    /**
     * Changes the value written under id 7 and returned by getLowPower().
     */
    static void setLowPower(AdvertisingOptions options, boolean lowPower) {
        options.lowPower = lowPower;
    }

    /**
     * Stores the caller's array reference. Later writes into that array change what equals,
     * hashCode, toString and writeToParcel see.
     */
    static void setNearbyNotificationsBeaconData(AdvertisingOptions options, byte[] nearbyNotificationsBeaconData) {
        options.nearbyNotificationsBeaconData = nearbyNotificationsBeaconData;
    }

    /**
     * The array is kept by reference as given, so an empty array and null stay distinct for
     * equals.
     */
    static void setUpgradeMediums(AdvertisingOptions options, int[] upgradeMediums) {
        options.upgradeMediums = upgradeMediums;
    }

    /**
     * Kept by reference. Replacing or mutating elements afterwards changes the typed array written
     * under id 19.
     */
    static void setUwbSenderInfo(AdvertisingOptions options, UwbSenderInfo[] uwbSenderInfo) {
        options.uwbSenderInfo = uwbSenderInfo;
    }

    static boolean allowGattConnectionsOf(AdvertisingOptions options) {
        return options.allowGattConnections;
    }

    /**
     * No range check is made, so any int set here goes into the parcel unchanged under id 15.
     */
    static void setUwbChannel(AdvertisingOptions options, int uwbChannel) {
        options.uwbChannel = uwbChannel;
    }

    /**
     * Overrides the default of true that every short constructor assigns.
     */
    static void setUseStableIdentifiers(AdvertisingOptions options, boolean useStableIdentifiers) {
        options.useStableIdentifiers = useStableIdentifiers;
    }

    /**
     * Shares the given array. Passing null makes toString show the text "null" and leaves id 17
     * out of the parcel.
     */
    static void setRemoteUwbAddress(AdvertisingOptions options, byte[] remoteUwbAddress) {
        options.remoteUwbAddress = remoteUwbAddress;
    }

    /**
     * Stored by reference. Because toString does not print this array, changes to it show only in
     * equals, hashCode and the parcel.
     */
    static void setAdvertisingMediums(AdvertisingOptions options, int[] advertisingMediums) {
        options.advertisingMediums = advertisingMediums;
    }

    /**
     * Returns true unless setAutoUpgradeBandwidth changed it, the default set by every short
     * constructor.
     */
    static boolean autoUpgradeBandwidthOf(AdvertisingOptions options) {
        return options.autoUpgradeBandwidth;
    }

    /**
     * Any int is accepted and is later written as-is under id 16.
     */
    static void setUwbPreambleIndex(AdvertisingOptions options, int uwbPreambleIndex) {
        options.uwbPreambleIndex = uwbPreambleIndex;
    }

    /**
     * Overrides the default of true that backs id 29.
     */
    static void setAllowGattConnections(AdvertisingOptions options, boolean allowGattConnections) {
        options.allowGattConnections = allowGattConnections;
    }

    /**
     * Shares the given array, so toString prints its current contents through y0.a at the moment
     * it is called.
     */
    static void setDeviceInfo(AdvertisingOptions options, byte[] deviceInfo) {
        options.deviceInfo = deviceInfo;
    }

    /**
     * Same value as the deprecated public getter, offered in the static form used throughout this
     * block.
     */
    static boolean disruptiveUpgradeOf(AdvertisingOptions options) {
        return options.disruptiveUpgrade;
    }

    /**
     * The stored value is returned by getConnectionType() and written under id 30.
     */
    static void setConnectionType(AdvertisingOptions options, int connectionType) {
        options.connectionType = connectionType;
    }

    /**
     * Changes the flag parcelled under id 2. Its default is true.
     */
    static void setAutoUpgradeBandwidth(AdvertisingOptions options, boolean autoUpgradeBandwidth) {
        options.autoUpgradeBandwidth = autoUpgradeBandwidth;
    }

    /**
     * Returns true unless setEnableBle turned it off.
     */
    static boolean enableBleOf(AdvertisingOptions options) {
        return options.enableBle;
    }

    /**
     * Sets the deprecated flag that is still parcelled and compared.
     */
    static void setDisruptiveUpgrade(AdvertisingOptions options, boolean disruptiveUpgrade) {
        options.disruptiveUpgrade = disruptiveUpgrade;
    }

    /**
     * Returns true unless setEnableBluetooth turned it off.
     */
    static boolean enableBluetoothOf(AdvertisingOptions options) {
        return options.enableBluetooth;
    }

    static void setEnableBle(AdvertisingOptions options, boolean enableBle) {
        options.enableBle = enableBle;
    }

    static boolean enableBluetoothListeningOf(AdvertisingOptions options) {
        return options.enableBluetoothListening;
    }

    /**
     * Pairs with enableBluetoothOf. The value goes out under id 4.
     */
    static void setEnableBluetooth(AdvertisingOptions options, boolean enableBluetooth) {
        options.enableBluetooth = enableBluetooth;
    }

    static boolean enableNfcOf(AdvertisingOptions options) {
        return options.enableNfc;
    }

    /**
     * The default is false, so this setter is the only way in this class to turn it on apart from
     * the full constructor.
     */
    static void setEnableBluetoothListening(AdvertisingOptions options, boolean enableBluetoothListening) {
        options.enableBluetoothListening = enableBluetoothListening;
    }

    static boolean enableOutOfBandConnectionOf(AdvertisingOptions options) {
        return options.enableOutOfBandConnection;
    }

    /**
     * Changes the flag under id 10. Its default is true.
     */
    static void setEnableNfc(AdvertisingOptions options, boolean enableNfc) {
        options.enableNfc = enableNfc;
    }

    static boolean enableUpgradeMediumsRankingOptimizationOf(AdvertisingOptions options) {
        return options.enableUpgradeMediumsRankingOptimization;
    }

    /**
     * Turns on a flag whose default is false. It is parcelled under id 20.
     */
    static void setEnableOutOfBandConnection(AdvertisingOptions options, boolean enableOutOfBandConnection) {
        options.enableOutOfBandConnection = enableOutOfBandConnection;
    }

    static boolean enableUwbRangingOf(AdvertisingOptions options) {
        return options.enableUwbRanging;
    }

    /**
     * The value is compared and parcelled under id 26 but not printed by toString.
     */
    static void setEnableUpgradeMediumsRankingOptimization(AdvertisingOptions options, boolean enableUpgradeMediumsRankingOptimization) {
        options.enableUpgradeMediumsRankingOptimization = enableUpgradeMediumsRankingOptimization;
    }

    static boolean enableWebRtcListeningOf(AdvertisingOptions options) {
        return options.enableWebRtcListening;
    }

    /**
     * Enables the flag under id 14. The related channel and preamble index are set separately and
     * are not checked against it.
     */
    static void setEnableUwbRanging(AdvertisingOptions options, boolean enableUwbRanging) {
        options.enableUwbRanging = enableUwbRanging;
    }

    static boolean enableWebRtcUpgradeOf(AdvertisingOptions options) {
        return options.enableWebRtcUpgrade;
    }

    /**
     * Sets the flag under id 13. Its default is false.
     */
    static void setEnableWebRtcListening(AdvertisingOptions options, boolean enableWebRtcListening) {
        options.enableWebRtcListening = enableWebRtcListening;
    }

    static boolean enableWifiAwareOf(AdvertisingOptions options) {
        return options.enableWifiAware;
    }

    /**
     * Sets the flag under id 22, which toString does not print.
     */
    static void setEnableWebRtcUpgrade(AdvertisingOptions options, boolean enableWebRtcUpgrade) {
        options.enableWebRtcUpgrade = enableWebRtcUpgrade;
    }

    static boolean enableWifiLanOf(AdvertisingOptions options) {
        return options.enableWifiLan;
    }

    /**
     * Sets the flag under id 11. Its default is true.
     */
    static void setEnableWifiAware(AdvertisingOptions options, boolean enableWifiAware) {
        options.enableWifiAware = enableWifiAware;
    }

    /**
     * Returns true unless setEnforceTopologyConstraints changed it.
     */
    static boolean enforceTopologyConstraintsOf(AdvertisingOptions options) {
        return options.enforceTopologyConstraints;
    }

    /**
     * Returns the same field as getConnectionType().
     */
    static int connectionTypeOf(AdvertisingOptions options) {
        return options.connectionType;
    }

    /**
     * Sets the flag under id 9. Its default is true.
     */
    static void setEnableWifiLan(AdvertisingOptions options, boolean enableWifiLan) {
        options.enableWifiLan = enableWifiLan;
    }

    /**
     * Sets the flag under id 3. Its default is true.
     */
    static void setEnforceTopologyConstraints(AdvertisingOptions options, boolean enforceTopologyConstraints) {
        options.enforceTopologyConstraints = enforceTopologyConstraints;
    }

    /**
     * Returns the same field as getLowPower().
     */
    static boolean lowPowerOf(AdvertisingOptions options) {
        return options.lowPower;
    }

    /**
     * Returns true unless setUseStableIdentifiers changed it.
     */
    static boolean useStableIdentifiersOf(AdvertisingOptions options) {
        return options.useStableIdentifiers;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this
     * object's equality and parcel bytes. It may be null.
     */
    static byte[] deviceInfoOf(AdvertisingOptions options) {
        return options.deviceInfo;
    }

    /**
     * Same sharing as deviceInfoOf: the internal array, or null when no beacon data was set.
     */
    static byte[] nearbyNotificationsBeaconDataOf(AdvertisingOptions options) {
        return options.nearbyNotificationsBeaconData;
    }

    /**
     * Returns the internal array or null. Callers that must not alter the options should copy it
     * first.
     */
    static byte[] remoteUwbAddressOf(AdvertisingOptions options) {
        return options.remoteUwbAddress;
    }

    /**
     * Returns the internal medium array or null. Its contents are compared by equals but never
     * printed.
     */
    static int[] advertisingMediumsOf(AdvertisingOptions options) {
        return options.advertisingMediums;
    }

    /**
     * Returns the internal array or null, shared in the same way as advertisingMediumsOf.
     */
    static int[] upgradeMediumsOf(AdvertisingOptions options) {
        return options.upgradeMediums;
    }

    /**
     * Returns the internal sender array, which stays null unless setUwbSenderInfo or the full
     * constructor supplied one.
     */
    static UwbSenderInfo[] uwbSenderInfoOf(AdvertisingOptions options) {
        return options.uwbSenderInfo;
    }

    /**
     * Returns 0 unless setPowerLevel stored another value.
     */
    static int powerLevelOf(AdvertisingOptions options) {
        return options.powerLevel;
    }

    /**
     * Returns 0 unless setUwbChannel stored another value. No range is enforced.
     */
    static int uwbChannelOf(AdvertisingOptions options) {
        return options.uwbChannel;
    }
}
