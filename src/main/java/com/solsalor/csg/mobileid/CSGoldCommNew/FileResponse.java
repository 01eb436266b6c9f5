/*
 * Carries the body of a successful non-text reply as raw bytes, which saveToFile writes to
 * app-private storage.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * A reply whose body is a file, such as the patron photo.
 */
public class FileResponse extends CommResponse {
    /**
     * The whole body, read into memory by the converter; an empty array when the reply had no
     * stream.
     */
    private final byte[] data;

    public FileResponse(int statusCode, String message, Map<String, String> headers, byte[] data) {
        super(statusCode, message, headers);
        this.data = data;
    }

    /**
     * Writes the body to the app's private files directory, where openFileInput reads it back.
     */
    public void saveToFile(Context context, String fileName) throws IOException {
        // MODE_PRIVATE replaces an existing file of that name, and try-with-resources closes the
        // stream even when the write fails.
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(data);
        }
    }

    @Override
    public String toString() {
        return super.toString() + " (" + data.length + " bytes)";
    }
}
