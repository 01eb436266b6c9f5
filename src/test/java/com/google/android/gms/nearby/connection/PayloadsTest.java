/*
 * Checks PayloadFile and PayloadStream over a real four-byte file. open creates and writes the
 * file on its first call in a test, then returns a fresh read-only descriptor on every call. The
 * tests check the size taken from the descriptor, the message each null argument gives, and that
 * closing a payload closes its descriptor. A closed descriptor shows itself by getFd throwing
 * IllegalStateException.
 */
package com.google.android.gms.nearby.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** PayloadFile and PayloadStream over a real file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayloadsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Null until the first open call in each test. The TemporaryFolder rule gives every test a new
     * folder.
     */
    private File file;

    private ParcelFileDescriptor open() throws IOException {
        // Only the first call creates the file. Later calls reopen the same file, which
        // payloadFileRejectsNulls also uses for its Uri.
        if (file == null) {
            file = folder.newFile("payload.bin");
            // Four bytes, so the expected size is 4, and the first byte read back is 42.
            Files.write(file.toPath(), new byte[] {42, 1, 2, 3});
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Test
    public void payloadFileFromDescriptorTakesItsSizeAndCloses() throws IOException {
        ParcelFileDescriptor descriptor = open();
        PayloadFile payload = PayloadFile.fromParcelFileDescriptor(descriptor);
        assertSame(descriptor, payload.getDescriptor());
        // The size is taken from the descriptor: four bytes.
        assertEquals(4, payload.getSize());
        assertNull(payload.getFile());
        assertNull(payload.getUri());
        payload.close();
        // Closing the payload must close the descriptor it was given.
        assertThrows(IllegalStateException.class, descriptor::getFd);
    }

    @Test
    public void payloadFileRejectsNulls() throws IOException {
        ParcelFileDescriptor descriptor = open();
        Uri uri = Uri.fromFile(file);
        // Each null argument gives its own message. The Uri message is the only one without a
        // final period.
        assertEquals("Cannot create Payload.File from null java.io.File.",
                assertThrows(NullPointerException.class, () -> PayloadFile.create(null, descriptor, 4, uri)).getMessage());
        assertEquals("Cannot create Payload.File from null ParcelFileDescriptor.",
                assertThrows(NullPointerException.class, () -> PayloadFile.create(file, null, 4, uri)).getMessage());
        assertEquals("Cannot create Payload.File from null Uri",
                assertThrows(NullPointerException.class, () -> PayloadFile.create(file, descriptor, 4, null)).getMessage());
        assertThrows(NullPointerException.class, () -> PayloadFile.fromParcelFileDescriptor(null));
        // No payload took ownership of this descriptor, so the test closes it itself.
        descriptor.close();
    }

    @Test
    public void payloadStreamFromInputStream() {
        InputStream stream = new ByteArrayInputStream(new byte[] {1});
        PayloadStream payload = PayloadStream.fromInputStream(stream);
        assertSame(stream, payload.getStream());
        // A payload made from a stream has no descriptor.
        assertNull(payload.getDescriptor());
        assertEquals("Cannot create Payload.Stream from null InputStream.",
                assertThrows(NullPointerException.class, () -> PayloadStream.fromInputStream(null)).getMessage());
    }

    @Test
    public void payloadStreamFromDescriptorReadsTheFile() throws IOException {
        ParcelFileDescriptor descriptor = open();
        PayloadStream payload = PayloadStream.fromParcelFileDescriptor(descriptor);
        InputStream stream = payload.getStream();
        // The stream is made once and the same object is returned on later calls.
        assertSame(stream, payload.getStream());
        // 42 is the first byte written by open.
        assertEquals(42, stream.read());
        payload.close();
        assertThrows(IllegalStateException.class, descriptor::getFd);
    }
}
