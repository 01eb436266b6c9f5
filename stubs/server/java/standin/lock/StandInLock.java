/*
 * Stand-in for a Bluetooth LE door lock (a device, which is not rebuilt here; see README). It runs
 * in-process inside Robolectric tests and reaches the app only through Robolectric's Bluetooth
 * shadows: it advertises its serial and security level to every LE scan of the phone's adapter,
 * serves the GATT layout of GattAttributes when the app connects, and answers the app's framing
 * (header on the length characteristic, 20-byte data slices, CRC-16/CCITT low byte first, one-byte
 * ack). Its conversation is the one the stand-in server (StandInServer, "bleLockResponse") relays:
 * it sends a challenge, checks the host's answer against the key it shares with the server (the
 * location's LOCKKEY in the server's data file), proves itself with its own answer, checks the open
 * command the server issued for this session, opens and reports it with a two-byte reply. It keeps
 * an audit record of each open command (its clock set by the phone's time write) and the patron
 * database the server sends through the phone (a packet over 512 bytes comes in 512-byte chunks),
 * and reports both in its config value; the phone asks for the audit records with a packet of
 * type 0x07. A silent lock connects but never sends anything, for the timeout paths.
 */
package standin.lock;

import static org.robolectric.Shadows.shadowOf;
import static standin.lock.LockCodec.bytes;
import static standin.lock.LockCodec.concat;
import static standin.lock.LockCodec.le32;
import static standin.lock.LockCodec.lockMac;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solsalor.csg.mobileid.GattAttributes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StandInLock {

    /** Packet types (header byte 3). */
    private static final byte CHALLENGE = 0x0A, HOST_ANSWER = 0x0B, LOCK_ANSWER = 0x0C, OPEN = 0x0D;
    /** The patron database (the phone's default packet type), the audit records, a chunked packet's announcement. */
    private static final byte DATA = 0x04, AUDITS = 0x07, LARGE = 0x08;
    /** Audit events. */
    private static final byte OPENED_EVENT = 1, REFUSED_EVENT = 2;
    /** The two-byte reply to an open command. */
    private static final byte[] OPENED = {0x00, 0x00}, REFUSED = {0x00, 0x01};
    /** Manufacturer id in the advertisement (0xFFFF: none assigned, for tests). */
    private static final int COMPANY_ID = 0xFFFF;

    private static final long ADVERTISING_INTERVAL_MS = 100;
    private static final UUID DATA_SERVICE = UUID.fromString("52052c11-e701-4782-99f5-8ce88dbb1500");
    private static final UUID GENERAL_SERVICE = UUID.fromString("52052c11-e701-4782-99f2-8ce88dbb1500");
    private static final UUID CONFIG_SERVICE = UUID.fromString("52052c11-e701-4782-99f7-8ce88dbb1500");
    private static final UUID NETWORK_SERVICE = UUID.fromString("52052c11-e701-4782-99f8-8ce88dbb1500");
    private static final UUID CCCD = UUID.fromString(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG);

    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final byte[] serial;
    private final byte[] key;
    private final int securityLevel;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    private final Runnable advertiser = this::advertise;

    private boolean silent;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private final Set<UUID> subscribed = new HashSet<>();

    // the conversation of the current connection
    private byte[] lockNonce;
    private byte[] hostNonce;
    private boolean hostTrusted;
    // the packet being received from the phone
    private byte[] rxHeader;
    private final ByteArrayOutputStream rxData = new ByteArrayOutputStream();
    // the chunks of a packet over 512 bytes
    private final ByteArrayOutputStream large = new ByteArrayOutputStream();
    // the last packet sent to the phone, sent again on a negative ack
    private byte lastType;
    private byte[] lastData;

    private int openings;
    private BluetoothGattCharacteristic config;
    // the lock's own records: its patron database and its audit trail (5 bytes each: time LE, event)
    private byte[] dbVersion = new byte[8];
    private final List<String> cards = new ArrayList<>();
    private final ByteArrayOutputStream audits = new ByteArrayOutputStream();
    private long clockOffset;

    private StandInLock(Context context, String serialHex, byte[] key, int securityLevel) {
        this.adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        this.serial = bytes(serialHex);
        this.key = key;
        this.securityLevel = securityLevel;
        // the device address: the last 6 bytes of the serial
        byte[] mac = new byte[6];
        int n = Math.min(6, serial.length);
        System.arraycopy(serial, serial.length - n, mac, 6 - n, n);
        this.device = adapter.getRemoteDevice(String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]));
        shadowOf(device).setName("Lock " + serialHex.toUpperCase());
        shadowOf(device).setGattConnectionInterceptor(this::onNewConnection);
    }

    /**
     * Installs the lock with this serial (the EXTERNALID of its location in the stand-in server's
     * data file, which also holds its key) and starts advertising.
     */
    public static StandInLock install(Context context, String serialHex, int securityLevel) {
        try (InputStream in = StandInLock.class.getResourceAsStream("/standin/server/data.json")) {
            JSONArray locations = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("locations");
            for (int i = 0; i < locations.length(); i++) {
                JSONObject location = locations.getJSONObject(i);
                if (location.getString("EXTERNALID").equalsIgnoreCase(serialHex)) {
                    StandInLock lock = new StandInLock(context, serialHex,
                            bytes(location.getString("LOCKKEY")), securityLevel);
                    lock.handler.post(lock.advertiser);
                    return lock;
                }
            }
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException("stand-in lock data not readable", e);
        }
        throw new IllegalArgumentException("no location with lock serial " + serialHex);
    }

    /** A silent lock lets the phone connect but sends nothing: no challenge, no acks, no replies. */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** How many times the lock has opened. */
    public int openings() {
        return openings;
    }

    /** The card numbers of the patron database the lock holds. */
    public List<String> cards() {
        return cards;
    }

    /** How many audit records wait for the phone. */
    public int pendingAudits() {
        return audits.size() / 5;
    }

    // ---- advertising ----

    /**
     * Flags, then one manufacturer-specific structure: company id (LE), the serial, the security
     * level byte.
     */
    private byte[] scanRecord() {
        byte[] record = new byte[3 + 2 + 2 + serial.length + 1];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (1 + 2 + serial.length + 1);
        record[4] = (byte) 0xFF;
        record[5] = (byte) COMPANY_ID;
        record[6] = (byte) (COMPANY_ID >> 8);
        System.arraycopy(serial, 0, record, 7, serial.length);
        record[7 + serial.length] = (byte) securityLevel;
        return record;
    }

    private void advertise() {
        if (adapter.isEnabled()) {
            for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                scan.onLeScan(device, -58, scanRecord());
            }
        }
        handler.postDelayed(advertiser, ADVERTISING_INTERVAL_MS);
    }

    // ---- GATT server side ----

    private void onNewConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        app = shadowOf(gatt).getGattCallback();
        BluetoothGattService data = new BluetoothGattService(DATA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        data.addCharacteristic(characteristic(GattAttributes.rxLengthCharacteristic, BluetoothGattCharacteristic.PROPERTY_WRITE));
        data.addCharacteristic(characteristic(GattAttributes.rxDataCharacteristic, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE));
        data.addCharacteristic(characteristic(GattAttributes.rxCrcCharacteristic, BluetoothGattCharacteristic.PROPERTY_WRITE));
        data.addCharacteristic(characteristic(GattAttributes.rxAckNakCharacteristic, BluetoothGattCharacteristic.PROPERTY_INDICATE));
        data.addCharacteristic(characteristic(GattAttributes.txLengthCharacteristic, BluetoothGattCharacteristic.PROPERTY_INDICATE));
        data.addCharacteristic(characteristic(GattAttributes.txDataCharacteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        data.addCharacteristic(characteristic(GattAttributes.txCrcCharacteristic, BluetoothGattCharacteristic.PROPERTY_INDICATE));
        data.addCharacteristic(characteristic(GattAttributes.txAckNakCharacteristic, BluetoothGattCharacteristic.PROPERTY_WRITE));
        BluetoothGattService general = new BluetoothGattService(GENERAL_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        general.addCharacteristic(characteristic(GattAttributes.timeCharacteristic, BluetoothGattCharacteristic.PROPERTY_WRITE));
        BluetoothGattService config = new BluetoothGattService(CONFIG_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic getConfig = characteristic(GattAttributes.getConfigCharacteristic, BluetoothGattCharacteristic.PROPERTY_READ);
        config.addCharacteristic(getConfig);
        this.config = getConfig;
        BluetoothGattService network = new BluetoothGattService(NETWORK_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        network.addCharacteristic(characteristic(GattAttributes.ipAddressCharacteristic, BluetoothGattCharacteristic.PROPERTY_WRITE));
        for (BluetoothGattService service : new BluetoothGattService[] {data, general, config, network}) {
            shadowOf(gatt).addDiscoverableService(service);
            for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                if ((ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    shadowOf(gatt).allowCharacteristicNotification(ch);
                }
            }
        }
        updateConfig();
        shadowOf(gatt).setGattCallback(new Peer());
        String address = device.getAddress();
        handler.post(() -> shadowOf(gatt).notifyConnection(address));
    }

    /** The config value: bytes 0-7 the version of the patron database (little-endian), 8-11 the audit records waiting. */
    private void updateConfig() {
        byte[] value = new byte[12];
        for (int i = 0; i < 8; i++) value[i] = dbVersion[7 - i];
        System.arraycopy(le32(pendingAudits()), 0, value, 8, 4);
        config.setValue(value);
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
            ch.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        return ch;
    }

    /**
     * Sits between the phone's GATT client and its callback: each event that the app's calls raise
     * still reaches the app's callback, and the lock sees what the phone writes. The lock answers
     * later on the main looper, as a device answers over the air.
     */
    private final class Peer extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED || newState == BluetoothProfile.STATE_DISCONNECTED) {
                handler.post(StandInLock.this::newSession);
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getCharacteristic().getUuid();
            boolean on = descriptor.getValue() != null && descriptor.getValue().length > 0 && descriptor.getValue()[0] != 0;
            handler.post(() -> onSubscription(uuid, on));
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            UUID uuid = ch.getUuid();
            byte[] value = ch.getValue() == null ? new byte[0] : ch.getValue().clone();
            handler.post(() -> onWrite(uuid, value));
            app.onCharacteristicWrite(g, ch, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            app.onCharacteristicRead(g, ch, status);
        }
    }

    private void newSession() {
        subscribed.clear();
        lockNonce = null;
        hostNonce = null;
        hostTrusted = false;
        rxHeader = null;
        rxData.reset();
    }

    /** Once the phone listens on all four transfer characteristics, the lock sends its challenge. */
    private void onSubscription(UUID uuid, boolean on) {
        if (on) subscribed.add(uuid);
        else subscribed.remove(uuid);
        if (lockNonce == null && subscribed.containsAll(Arrays.asList(GattAttributes.txLengthCharacteristic,
                GattAttributes.txDataCharacteristic, GattAttributes.txCrcCharacteristic,
                GattAttributes.rxAckNakCharacteristic))) {
            lockNonce = new byte[8];
            random.nextBytes(lockNonce);
            send(CHALLENGE, concat(serial, lockNonce));
        }
    }

    private void onWrite(UUID uuid, byte[] value) {
        if (uuid.equals(GattAttributes.rxLengthCharacteristic)) {
            rxHeader = value;
            rxData.reset();
            if (value.length >= 4 && value[2] == 0x02 && value[3] == LARGE) {
                // a packet over 512 bytes follows in chunks, each with its own header and CRC
                large.reset();
                rxHeader = null;
            } else if (value.length >= 4 && value[0] == 0 && value[1] == 0) {
                onPacketEnd(null); // a packet without data ends with its header
            }
        } else if (uuid.equals(GattAttributes.timeCharacteristic) && value.length == 4) {
            clockOffset = le32(value, 0) - System.currentTimeMillis() / 1000;
        } else if (uuid.equals(GattAttributes.rxDataCharacteristic)) {
            rxData.write(value, 0, value.length);
        } else if (uuid.equals(GattAttributes.rxCrcCharacteristic)) {
            onPacketEnd(value);
        } else if (uuid.equals(GattAttributes.txAckNakCharacteristic)) {
            // 0x01: the phone took the last packet (audit records it took are done); anything else asks for it again
            if (value.length > 0 && value[0] != 0x01 && lastData != null) send(lastType, lastData);
            else if (value.length > 0 && lastType == AUDITS) {
                audits.reset();
                lastType = 0;
                updateConfig();
            }
        }
    }

    /**
     * The CRC closes a packet (or one chunk of a packet) from the phone: act on it, a chunked one
     * once its last chunk [size LE, 0x02, type, number LE32, count LE32] is in, then ack it (0x01 ok,
     * 0x02 CRC, 0x03 length), so a phone that reads the lock after the ack sees what the packet did.
     * A reply to the packet follows the ack.
     */
    private void onPacketEnd(byte[] crcBytes) {
        if (rxHeader == null || rxHeader.length < 4) return;
        byte[] data = rxData.toByteArray();
        int length = (rxHeader[0] & 0xff) | (rxHeader[1] & 0xff) << 8;
        int crc = crcBytes == null ? crc16(data) : crcBytes.length < 2 ? -1 : (crcBytes[0] & 0xff) | (crcBytes[1] & 0xff) << 8;
        byte verdict = data.length != length ? (byte) 0x03 : crc != crc16(data) ? (byte) 0x02 : (byte) 0x01;
        byte[] header = rxHeader;
        rxHeader = null;
        if (silent) return;
        if (verdict == 0x01 && header.length == 12 && header[2] == 0x02) {
            large.write(data, 0, data.length);
            if (le32(header, 4) == le32(header, 8)) onPacket(header[3], large.toByteArray());
        } else if (verdict == 0x01) {
            onPacket(header[3], data);
        }
        notifyPhone(GattAttributes.rxAckNakCharacteristic, new byte[] {verdict});
    }

    private void reply(Runnable reply) {
        handler.postDelayed(reply, 100);
    }

    private void onPacket(byte type, byte[] data) {
        if (type == HOST_ANSWER && lockNonce != null && data.length == 16) {
            // the host proves it holds the key: MAC("HOST" | challenge); its nonce follows
            hostTrusted = MessageDigest.isEqual(Arrays.copyOf(data, 8), lockMac(key, "HOST", lockNonce));
            if (hostTrusted) {
                hostNonce = Arrays.copyOfRange(data, 8, 16);
                reply(() -> send(LOCK_ANSWER, lockMac(key, "LOCK", hostNonce)));
            } else {
                reply(() -> send(LOCK_ANSWER, "FAIL\0".getBytes(StandardCharsets.US_ASCII)));
            }
        } else if (type == OPEN) {
            // the open command is the server's MAC over both nonces of this session
            boolean valid = hostTrusted && data.length == 8
                    && MessageDigest.isEqual(data, lockMac(key, "OPEN", concat(lockNonce, hostNonce)));
            if (valid) openings++;
            audit(valid ? OPENED_EVENT : REFUSED_EVENT);
            reply(() -> notifyPhone(GattAttributes.txDataCharacteristic, valid ? OPENED : REFUSED));
        } else if (type == DATA && hostTrusted && data.length >= 8 && (data.length - 8) % 16 == 0) {
            // the patron database: its version (8 bytes), then the cards, 16 digits each
            dbVersion = Arrays.copyOf(data, 8);
            cards.clear();
            for (int off = 8; off < data.length; off += 16) {
                cards.add(new String(data, off, 16, StandardCharsets.US_ASCII).replaceFirst("^0+", ""));
            }
            updateConfig();
        } else if (type == AUDITS && hostTrusted) {
            byte[] records = audits.toByteArray();
            reply(() -> send(AUDITS, records));
        }
    }

    private void audit(byte event) {
        byte[] record = concat(le32(System.currentTimeMillis() / 1000 + clockOffset), new byte[] {event});
        audits.write(record, 0, record.length);
        updateConfig();
    }

    // ---- lock to phone ----

    /** One framed packet: the header [length LE, 0x01, type] indicated, the data notified in 20-byte slices, the CRC indicated. */
    private void send(byte type, byte[] data) {
        if (silent) return;
        lastType = type;
        lastData = data;
        notifyPhone(GattAttributes.txLengthCharacteristic, new byte[] {(byte) data.length, (byte) (data.length >> 8), 0x01, type});
        for (int off = 0; off < data.length; off += 20) {
            notifyPhone(GattAttributes.txDataCharacteristic, Arrays.copyOfRange(data, off, Math.min(data.length, off + 20)));
        }
        int crc = crc16(data);
        notifyPhone(GattAttributes.txCrcCharacteristic, new byte[] {(byte) crc, (byte) (crc >> 8)});
    }

    private void notifyPhone(UUID uuid, byte[] value) {
        if (gatt == null || !subscribed.contains(uuid)) return;
        BluetoothGattCharacteristic ch = null;
        for (BluetoothGattService service : gatt.getServices()) {
            if (ch == null) ch = service.getCharacteristic(uuid);
        }
        if (ch == null) return;
        ch.setValue(value);
        app.onCharacteristicChanged(gatt, ch);
    }

    // ---- helpers ----

    /** CRC-16/CCITT (polynomial 0x1021, start 0xFFFF). */
    private static int crc16(byte[] data) {
        int crc = 0xffff;
        for (byte b : data) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) crc = ((crc & 0x8000) != 0 ? crc << 1 ^ 0x1021 : crc << 1) & 0xffff;
        }
        return crc;
    }
}
