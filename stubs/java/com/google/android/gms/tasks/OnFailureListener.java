// Stand-in for Google Play Services' com.google.android.gms.tasks.OnFailureListener (not served
// by any registry): told the exception of a task that failed.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
