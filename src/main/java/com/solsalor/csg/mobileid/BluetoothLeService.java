/*
 * Wraps a single Android BLE GATT client for one peer device and reports what it reads back as
 * broadcast intents. A caller binds, calls initialize or isAvailable to get the adapter, and
 * connects by address. After service discovery it finds characteristics by UUID across all
 * discovered services to read them, write them, or switch on notifications and indications. GATT
 * events go to a callback object built with this service, and characteristic values are turned
 * into intents by broadcastCharacteristicUpdate. Acknowledged writes and descriptor writes are
 * sent one at a time, guarded by flags, and requests arriving meanwhile are appended to queues;
 * unbinding closes the client.
 */
package com.solsalor.csg.mobileid;

import android.Manifest;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothLeService extends Service {

    /**
     * Actions used by broadcast, broadcastRssiUpdate and broadcastCharacteristicUpdate; a
     * receiver's intent filter must match these exact strings.
     */
    public final static String ACTION_GATT_CONNECTED = "com.solsalor.csg.cbordcard.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.solsalor.csg.cbordcard.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.solsalor.csg.cbordcard.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE = "com.solsalor.csg.cbordcard.bluetooth.le.ACTION_DATA_AVAILABLE";
    public final static String ACTION_DATA_WRITTEN = "com.solsalor.csg.cbordcard.bluetooth.le.ACTION_DATA_WRITTEN";
    public final static String ACTION_RSSI_AVAILABLE = "com.solsalor.csg.cbordcard.bluetooth.le.ACTION_RSSI_AVAILABLE";


    /**
     * Extra keys: EXTRA_DATA holds the value as text followed by a hex dump, and
     * EXTRA_BYTEARRAY_DATA holds the raw bytes. The RX or TX key holds the upper-case
     * characteristic UUID, and which of the two keys is used tells which group the characteristic
     * belongs to.
     */
    public final static String EXTRA_DATA = "com.solsalor.csg.cbordcard.bluetooth.le.EXTRA_DATA";
    public final static String EXTRA_BYTEARRAY_DATA = "com.solsalor.csg.cbordcard.bluetooth.le.EXTRA_BYTEARRAY_DATA";
    public final static String EXTRA_GATT_DATA_TRANSFER_RX = "com.solsalor.csg.cbordcard.bluetooth.le.EXTRA_GATT_DATA_TRANSFER_RX";
    public final static String EXTRA_GATT_DATA_TRANSFER_TX = "com.solsalor.csg.cbordcard.bluetooth.le.EXTRA_GATT_DATA_TRANSFER_TX";
    /**
     * Values for connectionState; code in this class starts it at STATE_DISCONNECTED and only
     * connect changes it, to STATE_CONNECTING.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;
    public static String hexCode = "D9A81F4F";
    static final String TAG = BluetoothLeService.class.getSimpleName();
    /**
     * The one open GATT client, null before the first connect and after close; most methods here
     * return early while it is null.
     */
    BluetoothGatt bluetoothGatt;
    int connectionState = STATE_DISCONNECTED;
    /**
     * Requests that arrived while a write of their kind was outstanding, appended in call order;
     * code in this class only adds to these lists.
     */
    List<BleDescriptorHolder> indicationQueue = new ArrayList<>();
    List<BleDescriptorHolder> notificationQueue = new ArrayList<>();
    List<BleCharacteristicHolder> writeQueue =  new ArrayList<>();
    /**
     * Set true just before a descriptor write is issued and reset here only when the stack refuses
     * it. After an accepted write, every later notification or indication request is queued until
     * the flag is reset.
     */
    boolean descriptorWritePending = false;
    /**
     * Set only by writeCharacteristic. writeCharacteristicNoResponse reads it but never sets it,
     * so writes without response go straight out unless an acknowledged write is outstanding.
     */
    boolean writesBeingSent = false;
    public boolean autoConnect = true;
    /**
     * Set by BleDataTransfer while it sends: false during the 20-byte data slices, true otherwise.
     */
    public boolean useMaxPacket = true;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Address given to the last connect that opened a client; a later connect with the same
     * address reuses that client instead of opening another.
     */
    private String deviceAddress;

    void broadcast(String action) {
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    /**
     * Discovery is asynchronous: the boolean only says whether it started, and getCharacteristic
     * finds nothing until the client has discovered services.
     */
    public void discoverServices() {
        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
        String result = "Attempting to start service discovery: " + bluetoothGatt.discoverServices();
    }

    /**
     * Null without an open client; otherwise the services this client has discovered so far.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        if (bluetoothGatt == null) return null;
        return bluetoothGatt.getServices();
    }

    /**
     * The manager is fetched once and cached, while the adapter is read again on each call. False
     * means no Bluetooth service or no adapter, and connect and the read and write methods stay
     * no-ops until a call has returned true.
     */
    public boolean initialize() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }

        return true;
    }

    /**
     * Whether the device has a Bluetooth adapter this service can use; readies the service.
     */
    public boolean isAvailable() {
        return initialize();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        this.close();
        return super.onUnbind(intent);
    }
    
    /**
     * Both are handed this service; the callback receives every GATT event for the client opened
     * in connect.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothLeGattCallback(this);
    private final IBinder binder = new BluetoothLeBinder(this);

    /**
     * Unlike close, the client is kept, so a later connect with the same address can reconnect it
     * through bluetoothGatt.connect().
     */
    public void disconnect() {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
        bluetoothGatt.disconnect();
    }

    void broadcastRssiUpdate(final String action, final int value) {
        final Intent intent = new Intent(action);
        // The RSSI value is stored under the ACTION_RSSI_AVAILABLE string as its extra key,
        // whatever action is passed.
        intent.putExtra(BluetoothLeService.ACTION_RSSI_AVAILABLE, value);
        sendBroadcast(intent);
    }

    /**
     * The value comes back asynchronously through the GATT callback. An unknown UUID or a missing
     * client means no read is made, and nothing tells the caller.
     */
    public void readCharacteristicByUuid(UUID uuid) {

        String msg = "get Characteristic " + uuid.toString();

        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }

        BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);

        if (characteristic != null) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
            bluetoothGatt.readCharacteristic(characteristic);
        } else {
            String msg1 = "Characteristic not found " + uuid.toString();
        }

    }

    /**
     * Routes by characteristic UUID. The rx UUIDs put the upper-case UUID in
     * EXTRA_GATT_DATA_TRANSFER_RX, and the tx ones (with the config read and the time write) put
     * it in EXTRA_GATT_DATA_TRANSFER_TX. The length, CRC and ack ones also add
     * EXTRA_DATA and the raw bytes, while the data, config and time ones add only the raw bytes. A
     * null or empty value adds no data extras, but the broadcast is still sent.
     */
    void broadcastCharacteristicUpdate(final String action, BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);

        String msg = "broadcastUpdate action [" + action + "] characteristic [" + characteristic.getUuid().toString().toUpperCase() + "]";

        // The UUID is compared with each known characteristic in turn, and the first match picks
        // the branch and so the direction key.
        if (GattAttributes.rxLengthCharacteristic.equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_GATT_DATA_TRANSFER_RX, characteristic.getUuid().toString().toUpperCase());
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                // %02X on a byte gives two upper-case hex digits, with negatives shown unsigned:
                // bytes 0x4F and -1 become "4F FF ". EXTRA_DATA is then the platform-charset text
                // of the bytes, a newline, and that dump.
                for (byte byteChar : data)
                    stringBuilder.append(String.format("%02X ", byteChar));
                intent.putExtra(EXTRA_DATA, new String(data) + "\n" + stringBuilder.toString());

                if (data != null && data.length > 0) {
                    intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
                }
            }
        } else if (GattAttributes.rxCrcCharacteristic.equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_GATT_DATA_TRANSFER_RX, characteristic.getUuid().toString().toUpperCase());
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data)
                    stringBuilder.append(String.format("%02X ", byteChar));
                intent.putExtra(EXTRA_DATA, new String(data) + "\n" + stringBuilder.toString());

                if (data != null && data.length > 0) {
                    intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
                }
            }
        } else if (GattAttributes.rxAckNakCharacteristic.equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_GATT_DATA_TRANSFER_RX, characteristic.getUuid().toString().toUpperCase());
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data)
                    stringBuilder.append(String.format("%02X ", byteChar));
                intent.putExtra(EXTRA_DATA, new String(data) + "\n" + stringBuilder.toString());

                if (data != null && data.length > 0) {
                    intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
                }
            }
        } else if (GattAttributes.rxDataCharacteristic.equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_GATT_DATA_TRANSFER_RX, characteristic.getUuid().toString().toUpperCase());
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
            }
        } else if (GattAttributes.txLengthCharacteristic.equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_GATT_DATA_TRANSFER_TX, characteristic.getUuid().toString().toUpperCase());
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data)
                    stringBuilder.append(String.format("%02X ", byteChar));
                intent.putExtra(EXTRA_DATA, new String(data) + "\n" + stringBuilder.toString());

                if (data != null && data.length > 0) {
                    intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
                }
            }
        } else if (GattAttributes.txCrcCharacteristic.equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_GATT_DATA_TRANSFER_TX, characteristic.getUuid().toString().toUpperCase());
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data)
                    stringBuilder.append(String.format("%02X ", byteChar));
                intent.putExtra(EXTRA_DATA, new String(data) + "\n" + stringBuilder.toString());

                if (data != null && data.length > 0) {
                    intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
                }
            }
        } else if (GattAttributes.txAckNakCharacteristic.equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_GATT_DATA_TRANSFER_TX, characteristic.getUuid().toString().toUpperCase());
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data)
                    stringBuilder.append(String.format("%02X ", byteChar));
                intent.putExtra(EXTRA_DATA, new String(data) + "\n" + stringBuilder.toString());

                if (data != null && data.length > 0) {
                    intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
                }
            }
        } else if (GattAttributes.txDataCharacteristic.equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_GATT_DATA_TRANSFER_TX, characteristic.getUuid().toString().toUpperCase());
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
            }
        } else if (GattAttributes.timeCharacteristic.equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_GATT_DATA_TRANSFER_TX, characteristic.getUuid().toString().toUpperCase());
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
            }
        } else if (GattAttributes.getConfigCharacteristic.equals(characteristic.getUuid())) {
            intent.putExtra(EXTRA_GATT_DATA_TRANSFER_TX, characteristic.getUuid().toString().toUpperCase());
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
            }
        } else {

            // An unlisted UUID gets no RX or TX key, but a non-empty value still gets both the
            // text and the raw extras.
            final byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data)
                    stringBuilder.append(String.format("%02X ", byteChar));
                intent.putExtra(EXTRA_DATA, new String(data) + "\n" + stringBuilder.toString());

                intent.putExtra(EXTRA_BYTEARRAY_DATA, data);
            }
        }

        // Sent whatever the branch, so receivers must accept intents that carry only the action
        // and perhaps a direction key.
        sendBroadcast(intent);
    }

    /**
     * Bypasses the acknowledged-write handshake. When no acknowledged write is outstanding, it
     * blocks the calling thread for 100 ms and sends at once without setting writesBeingSent;
     * otherwise the bytes are queued in writeQueue behind that write.
     */
    public void writeCharacteristicNoResponse(UUID uuid, byte[] value) {

        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }

        BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);

        if (characteristic != null) {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristic.setValue(value);

            if (!writesBeingSent) {

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
                bluetoothGatt.writeCharacteristic(characteristic);
                String msg = "4Data Write [" + HexUtil.bytesToHex(value) + "]";
            } else {
                // The holder keeps the bytes too: a later setValue on the same characteristic
                // must not change what this queued write carries.
                BleCharacteristicHolder myWrite = new BleCharacteristicHolder(this);
                myWrite.characteristic = characteristic;
                myWrite.value = value;

                writeQueue.add(myWrite);
            }


        }
    }

    /**
     * Two steps: enable local delivery of the characteristic's updates on the client, then write
     * its client configuration descriptor so the peer starts or stops sending them. Only one
     * descriptor write is kept outstanding, and while one is pending the descriptor goes to
     * notificationQueue instead.
     */
    public void setCharacteristicNotification(UUID characteristicUuid, boolean enabled) {

        String msg = "setCharacteristicNotification(UUID, boolean) - UUID " + characteristicUuid.toString() + " enabled " + enabled;


        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }

        BluetoothGattCharacteristic characteristic = getCharacteristic(characteristicUuid);

        if (characteristic != null) {

            boolean accepted;
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
            accepted = bluetoothGatt.setCharacteristicNotification(characteristic, enabled);


            // A characteristic without this descriptor gets only the local step; nothing is
            // written to the peer.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG));

            if (descriptor != null) {
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);

                if (!descriptorWritePending) {
                    descriptorWritePending = true;
                    accepted = bluetoothGatt.writeDescriptor(descriptor);
                    // No callback follows a write the stack refuses, so the flag is cleared here.
                    if (!accepted) {
                        descriptorWritePending = false;
                    }

                } else {
                    // The holder stores only the descriptor, whose value was set just above,
                    // unlike the write holders that keep their own bytes.
                    BleDescriptorHolder myDescriptor = new BleDescriptorHolder(this);
                    myDescriptor.descriptor = descriptor;

                    notificationQueue.add(myDescriptor);
                }

            }
        }
    }

    /**
     * True means a connection attempt was started, not that it succeeded; the outcome comes
     * through the GATT callback. False means no adapter, a null address, a failed reconnect or no
     * device.
     */
    public boolean connect(final String address) {
        if (bluetoothAdapter == null || address == null) {
            return false;
        }

        // Reuse needs a remembered address, the same address, and a client not yet closed by close
        // or onUnbind.
        if (deviceAddress != null && address.equals(deviceAddress) && bluetoothGatt != null) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
            if (bluetoothGatt.connect()) {
                connectionState = STATE_CONNECTING;
                return true;
            } else {
                return false;
            }
        }

        // A malformed address makes getRemoteDevice throw IllegalArgumentException, which reaches
        // the caller of connect.
        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return false;
        }

        // A client for another address is released before its field is overwritten.
        close();
        // autoConnect false asks the stack for a direct connection attempt instead of waiting in
        // the background for the device.
        bluetoothGatt = device.connectGatt(this, false, gattCallback);

        deviceAddress = address;
        connectionState = STATE_CONNECTING;
        return true;
    }

    /**
     * Releases the client and nulls the field, which also stops connect from reusing it; after the
     * first call, repeat calls return at once.
     */
    public void close() {
        if (bluetoothGatt == null) {
            return;
        }
        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
        bluetoothGatt.close();
        bluetoothGatt = null;
    }

    /**
     * Unlike readCharacteristicByUuid, no lookup is done: the caller passes the characteristic
     * object itself.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }

        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
        bluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Acknowledged writes go out one at a time. The first call sets writesBeingSent, blocks the
     * calling thread for 100 ms and sends; calls made while the flag is set queue their
     * characteristic and bytes. Example: quick calls with A, B and C send A and leave B then C in
     * writeQueue, unless the stack refused A.
     */
    public void writeCharacteristic(UUID uuid, byte[] value) {

        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }

        BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);
        if (characteristic != null) {


            String msg = "writeCharacteristic " + uuid.toString();


            // setValue runs before the busy check, so a queued call still changes the
            // characteristic object's current value; the holder keeps the bytes of this call.
            characteristic.setValue(value);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);


            String msg2 = "mWritesBeingSent == " + writesBeingSent;

            if (!writesBeingSent) {

                writesBeingSent = true;

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);

                // No callback follows a write the stack refuses, so the flag is cleared here.
                if (!bluetoothGatt.writeCharacteristic(characteristic)) {
                    writesBeingSent = false;
                }
                String msg3 = "2Data Write [" + HexUtil.bytesToHex(value) + "]";
            } else {
                BleCharacteristicHolder myWrite = new BleCharacteristicHolder(this);
                myWrite.characteristic = characteristic;
                myWrite.value = value;

                writeQueue.add(myWrite);
            }

        } else {
            String msg = "error - characteristic not found [" + uuid.toString() + "]";
        }

    }


    /**
     * Only the local half of setCharacteristicNotification: no descriptor is written, so the peer
     * is not asked to start or stop sending.
     */
    public void setNotificationEnabled(BluetoothGattCharacteristic characteristic, boolean enable) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
        bluetoothGatt.setCharacteristicNotification(characteristic, enable);
    }

    /**
     * Returns the first match in service order, so when two services share a characteristic UUID
     * the earlier service wins. Needs an open client, since getSupportedGattServices returns null
     * without one.
     */
    public BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        for (BluetoothGattService gattService : getSupportedGattServices()) {
            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(uuid);
            if (characteristic != null) {
                return characteristic;
            }
        }
        return null;
    }

    /**
     * Same flow as setCharacteristicNotification, but enabling writes the indication value.
     * Disabling writes DISABLE_NOTIFICATION_VALUE, which clears both notifications and
     * indications.
     */
    public void setCharacteristicIndication(UUID characteristicUuid, boolean enabled) {

        String msg = "setCharacteristicIndication(UUID, boolean) - UUID " + characteristicUuid.toString() + " enabled " + enabled;


        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }

        BluetoothGattCharacteristic characteristic = getCharacteristic(characteristicUuid);

        if (characteristic != null) {

            boolean accepted;
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
            accepted = bluetoothGatt.setCharacteristicNotification(characteristic, enabled);

            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG));

            if (descriptor != null) {
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);

                if (!descriptorWritePending) {
                    descriptorWritePending = true;
                    accepted = bluetoothGatt.writeDescriptor(descriptor);
                    if (!accepted) {
                        descriptorWritePending = false;
                    }
                } else {

                    BleDescriptorHolder myDescriptor = new BleDescriptorHolder(this);
                    myDescriptor.descriptor = descriptor;

                    // Queued apart from notification requests, though both share the one
                    // descriptorWritePending flag.
                    indicationQueue.add(myDescriptor);

                }

            }
        }
    }

    /**
     * Static and independent of any connection: returns at once on null, otherwise visits each
     * characteristic of each given service.
     */
    public static void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null) return;
        String uuid;
        for (BluetoothGattService gattService : gattServices) {
            uuid = gattService.getUuid().toString();

            String msg = "displayGattServices - service [" + uuid + "]";

            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();

            for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                uuid = gattCharacteristic.getUuid().toString();

                String msg2 = "displayGattServices -       characteristic [" + uuid + "]";
            }
        }
    }

}// class BluetoothLeService
