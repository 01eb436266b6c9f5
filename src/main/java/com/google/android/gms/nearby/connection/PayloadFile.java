/*
 * Wraps a file payload as a ParcelFileDescriptor with its byte size, and optionally the
 * java.io.File and Uri it came from. There are two factories. create takes all four parts and
 * rejects any null one. fromParcelFileDescriptor keeps only the descriptor, reads the size from
 * it, and leaves file and uri null. All fields are final, and close quietly closes the descriptor.
 */
package com.google.android.gms.nearby.connection;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

import java.io.File;

public class PayloadFile {
  @Nullable
  private final File file;
  private final ParcelFileDescriptor descriptor;
  private final long size;
  @Nullable
  private final Uri uri;

  private PayloadFile(@Nullable File file, ParcelFileDescriptor descriptor, long size, @Nullable Uri uri) {
    this.file = file;
    this.descriptor = descriptor;
    this.size = size;
    this.uri = uri;
  }

  @Deprecated
  public void close() {
    IOUtils.closeQuietly(this.descriptor);
  }

  @NonNull
  public ParcelFileDescriptor getDescriptor() {
    return this.descriptor;
  }

  @Deprecated
  @Nullable
  public File getFile() {
    return this.file;
  }

  public long getSize() {
    return this.size;
  }

  @Nullable
  public Uri getUri() {
    return this.uri;
  }

  @NonNull
  public static PayloadFile create(@NonNull File file, @NonNull ParcelFileDescriptor descriptor, long size, @NonNull Uri uri) {
    return new PayloadFile(Preconditions.checkNotNull(file, "Cannot create Payload.File from null java.io.File."), Preconditions.checkNotNull(descriptor, "Cannot create Payload.File from null ParcelFileDescriptor."), size, Preconditions.checkNotNull(uri, "Cannot create Payload.File from null Uri"));
  }

  @NonNull
  public static PayloadFile fromParcelFileDescriptor(@NonNull ParcelFileDescriptor parcelFileDescriptor) {
    // The null check runs before getStatSize because arguments are evaluated left to right, so a
    // null descriptor fails with the message. getStatSize returns -1 when the descriptor is not a
    // regular file, such as a pipe.
    return new PayloadFile(null, Preconditions.checkNotNull(parcelFileDescriptor, "Cannot create Payload.File from null ParcelFileDescriptor."), parcelFileDescriptor.getStatSize(), null);
  }
}
