package com.solsalor.csg.mobileid;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import androidx.core.content.ContextCompat;

/**
 * GATT callback for {@link BluetoothLeService}.
 *
 */
class BluetoothLeGattCallback extends BluetoothGattCallback {

	/** Instance of the calling service. */
	final BluetoothLeService service;

	/** Constructor for use by the service class. */
	BluetoothLeGattCallback(final BluetoothLeService service) {
		this.service = service;
	}

	/** Broadcasts the changed {@link BluetoothGattCharacteristic} as available data. */
	@Override
	public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
		service.broadcastCharacteristicUpdate(BluetoothLeService.ACTION_DATA_AVAILABLE, characteristic);
	}

	/** Broadcasts a successfully read {@link BluetoothGattCharacteristic} as available data. */
	@Override
	public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
		final String debug = "onCharacteristicRead - status=" + status;

		// A failed read broadcasts nothing, so listeners get no signal for it.
		if (status == BluetoothGatt.GATT_SUCCESS) {
			service.broadcastCharacteristicUpdate(BluetoothLeService.ACTION_DATA_AVAILABLE, characteristic);
		}
	}

	/**
	 * Broadcasts a successful {@link BluetoothGattCharacteristic} write and sends the next queued write, if any.
	 */
	@Override
	public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
		final String debugWrite = "onCharacteristicWrite - done=" + service.autoConnect + " status=" + status;
		// The write queue is drained only while service.autoConnect is true. Otherwise
		// writesBeingSent keeps its last value and queued writes stay queued.
		if (service.autoConnect) {
			if (status == BluetoothGatt.GATT_SUCCESS) {

				service.broadcastCharacteristicUpdate(BluetoothLeService.ACTION_DATA_WRITTEN, characteristic);
			}

			// Each completed write sends at most one queued write, because Android allows only one
			// outstanding GATT operation. The queue advances even when this write failed, because
			// status gates only the broadcast.
			if (service.writeQueue.isEmpty()) {
				service.writesBeingSent = false;
			} else {
				service.writesBeingSent = true;
				final BleCharacteristicHolder characteristicProps = service.writeQueue.remove(0);

				try {
					// An interrupt only cuts the pause short; the queued write is still sent.
					Thread.sleep(100L);
				} catch (final InterruptedException e) {
					e.printStackTrace();
				}

				ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT);

				characteristicProps.characteristic.setValue(characteristicProps.value);
				// No callback follows a write the stack refuses, so the flag is cleared here.
				if (!service.bluetoothGatt.writeCharacteristic(characteristicProps.characteristic)) {
					service.writesBeingSent = false;
				}

				final String debug;
				debug = "CB Data Write [" + HexUtil.toHexString(characteristic.getValue()) + "]";
			}
		}
	}

	/** Updates the connection state and broadcasts connects and disconnects. */
	@Override
	public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
		final String debug = "onConnectionStateChange status " + status + " newState " + newState;

		// Intermediate states such as connecting or disconnecting leave connectionState unchanged
		// and broadcast nothing.
		if (newState == BluetoothProfile.STATE_CONNECTED) {
			// The state is set before the pause, so readers see STATE_CONNECTED during the 600 ms
			// before the broadcast.
			service.connectionState = BluetoothProfile.STATE_CONNECTED;

			// Wait a bit after BLE connection before sending other broadcasts.
			try {
				Thread.sleep(600L);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}

			service.broadcast(BluetoothLeService.ACTION_GATT_CONNECTED);
		} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
			service.connectionState = BluetoothProfile.STATE_DISCONNECTED;

			service.broadcast(BluetoothLeService.ACTION_GATT_DISCONNECTED);
		}
	}

	@Override
	public void onDescriptorRead(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
	}

	/** Sends the next queued descriptor write, if any. */
	@Override
	public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
		// A failed descriptor write still sends the next queued one, so one refusal does not hold
		// back the rest. All queued indication descriptors go out before any notification
		// descriptor, one per callback.
		if (!service.indicationQueue.isEmpty()) {
			// Send the first item in the queue.
			final BleDescriptorHolder holder = service.indicationQueue.remove(0);
			ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT);
			// No callback follows a write the stack refuses, so the flag is cleared here.
			if (!service.bluetoothGatt.writeDescriptor(holder.descriptor)) {
				service.descriptorWritePending = false;
			}
		} else if (!service.notificationQueue.isEmpty()) {
			// Send the first item in the queue.
			final BleDescriptorHolder holder = service.notificationQueue.remove(0);
			if (!service.bluetoothGatt.writeDescriptor(holder.descriptor)) {
				service.descriptorWritePending = false;
			}
		}

		// This check runs after the removal. The flag therefore clears once the last queued
		// descriptor has been sent, before its own write completes.
		if (service.notificationQueue.isEmpty() && service.indicationQueue.isEmpty()) {
			service.descriptorWritePending = false;
		}
	}

	/** Broadcasts the current RSSI of the device. */
	@Override
	public void onReadRemoteRssi(final BluetoothGatt gatt, final int rssi, final int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			service.broadcastRssiUpdate(BluetoothLeService.ACTION_DATA_AVAILABLE, rssi);
			final String debug = "RSSI =" + rssi;
		}
	}

	/** Sends the next queued characteristic write, if any. */
	@Override
	public void onReliableWriteCompleted(final BluetoothGatt gatt, final int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			final String debug = "onReliableWritecompleted: " + status;
		} else {
			final String debug = "onReliableWritecompleted: " + status;
		}

		// Unlike onCharacteristicWrite, this drains the queue regardless of status and
		// autoConnect, and leaves writesBeingSent unchanged.
		if (!service.writeQueue.isEmpty()) {
			final BleCharacteristicHolder characteristicProps = service.writeQueue.remove(0);

			try {
				Thread.sleep(100L);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}

			ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_CONNECT);

			characteristicProps.characteristic.setValue(characteristicProps.value);
			service.bluetoothGatt.writeCharacteristic(characteristicProps.characteristic);

		}
	}

	/**
	 * Broadcasts successful service discoveries. Unsuccessful discoveries are not broadcast.
	 */
	@Override
	public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			service.broadcast(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
		} else {
			final String debug = "onServicesDiscovered received: " + status;
		}
	}

}
