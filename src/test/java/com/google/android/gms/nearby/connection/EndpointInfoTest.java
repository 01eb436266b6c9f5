/*
 * Checks how ConnectionInfo derives its token, how a Bluetooth device overrides the endpoint id
 * and info of DiscoveredEndpointInfo, and that any two ConnectionsOptions are equal.
 */
package com.google.android.gms.nearby.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The connection and endpoint info classes and the options that all compare equal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndpointInfoTest {
    @Test
    public void connectionInfoTokenComesFromTheAuthenticationBytes() {
        // The token comes from the authentication bytes {1, 2} as 1 + 2 * 31 = 63, shown as four
        // digits.
        assertEquals("0063", new ConnectionInfoBuilder().b("Bob").b(new byte[] {1, 2}).b(true).a().a());
        // the deprecated constructor takes the authentication token's bytes: 'a' + 'b' * 31
        ConnectionInfo info = new ConnectionInfo("Bob", "ab", true);
        assertEquals("3135", info.a());
        // c() gives the endpoint name as bytes.
        assertArrayEquals("Bob".getBytes(), info.c());
    }

    @Test
    public void bluetoothDeviceReplacesEndpointIdAndInfo() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        DiscoveredEndpointInfo info = new DiscoveredEndpointInfoBuilder().b("name").a("id").a(device).a();
        assertEquals("name", info.c());
        // With a device set, the given id "id" is replaced by the marker string, and the info
        // bytes become that string's bytes.
        assertEquals("__UNRECOGNIZED_BLUETOOTH_DEVICE__", info.b());
        assertArrayEquals("__UNRECOGNIZED_BLUETOOTH_DEVICE__".getBytes(), info.a());
        byte[] endpointInfo = {4};
        // An endpoint info array set after the device is returned as the same array, not replaced
        // by the marker.
        assertSame(endpointInfo, new DiscoveredEndpointInfoBuilder().a(device).a(endpointInfo).a().a());
    }

    @Test
    public void connectionsOptionsAreAllEqual() {
        // Two options built with nothing set must be equal and share a hash code.
        ConnectionsOptions first = new ConnectionsOptionsBuilder().a();
        ConnectionsOptions second = new ConnectionsOptionsBuilder().a();
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }
}
