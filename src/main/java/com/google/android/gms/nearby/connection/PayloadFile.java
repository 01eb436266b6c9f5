package com.google.android.gms.nearby.connection;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.k0;
import androidx.annotation.l0;

import com.google.android.gms.common.internal.f0;
import com.google.android.gms.common.util.q;

import java.io.File;

/**
 * Holds a descriptor and its size. File and uri stay null when built from a descriptor alone.
 */
public class PayloadFile {
  @l0
  private final File file;
  private final ParcelFileDescriptor descriptor;
  private final long size;
  @l0
  private final Uri uri;

  private PayloadFile(@l0 File file, ParcelFileDescriptor descriptor, long size, @l0 Uri uri) {
    this.file = file;
    this.descriptor = descriptor;
    this.size = size;
    this.uri = uri;
  }

  @Deprecated
  public void close() {
    q.a(this.descriptor);
  }

  @k0
  public ParcelFileDescriptor getDescriptor() {
    return this.descriptor;
  }

  @Deprecated
  @l0
  public File getFile() {
    return this.file;
  }

  public long getSize() {
    return this.size;
  }

  @l0
  public Uri getUri() {
    return this.uri;
  }

  @k0
  public static PayloadFile create(@k0 File file, @k0 ParcelFileDescriptor descriptor, long size, @k0 Uri uri) {
    return new PayloadFile((File) f0.a(file, "Cannot create Payload.File from null java.io.File."), (ParcelFileDescriptor) f0.a(descriptor, "Cannot create Payload.File from null ParcelFileDescriptor."), size, (Uri) f0.a(uri, "Cannot create Payload.File from null Uri"));
  }

  @k0
  public static PayloadFile fromParcelFileDescriptor(@k0 ParcelFileDescriptor parcelFileDescriptor) {
    // The size comes from the descriptor's stat size at creation and never changes later. It is -1
    // when the descriptor is not a regular file.
    return new PayloadFile(null, (ParcelFileDescriptor) f0.a(parcelFileDescriptor, "Cannot create Payload.File from null ParcelFileDescriptor."), parcelFileDescriptor.getStatSize(), null);
  }
}
