/*
 * Holds a streamed payload built from either an InputStream or a ParcelFileDescriptor; each
 * factory rejects null and sets only one of the two. On first call, getStream wraps the descriptor
 * in an auto-closing input stream and caches it, so later calls return the same object. close
 * quietly closes whichever of the two is present.
 */
package com.google.android.gms.nearby.connection;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

import java.io.InputStream;

public class PayloadStream {
  @Nullable
  private final ParcelFileDescriptor descriptor;
  @Nullable
  private InputStream stream;

  private PayloadStream(@Nullable ParcelFileDescriptor parcelFileDescriptor, @Nullable InputStream inputStream) {
    this.descriptor = parcelFileDescriptor;
    this.stream = inputStream;
  }

  @Deprecated
  public void close() {
    IOUtils.closeQuietly(this.descriptor);
    IOUtils.closeQuietly(this.stream);
  }

  @NonNull
  public static PayloadStream fromInputStream(@NonNull InputStream inputStream) {
    Preconditions.checkNotNull(inputStream, "Cannot create Payload.Stream from null InputStream.");
    return new PayloadStream(null, inputStream);
  }

  @NonNull
  public static PayloadStream fromParcelFileDescriptor(@NonNull ParcelFileDescriptor parcelFileDescriptor) {
    Preconditions.checkNotNull(parcelFileDescriptor, "Cannot create Payload.Stream from null ParcelFileDescriptor.");
    return new PayloadStream(parcelFileDescriptor, null);
  }

  @NonNull
  public InputStream getStream() {
    if (this.stream == null) {
      // This line is reached only for descriptor-built instances. Closing the wrapper also closes
      // the descriptor.
      this.stream = new ParcelFileDescriptor.AutoCloseInputStream(Preconditions.checkNotNull(this.descriptor));
    }
    return this.stream;
  }

  @Nullable
  public ParcelFileDescriptor getDescriptor() {
    return this.descriptor;
  }
}
