// Stand-in for Google Play Services' com.google.android.gms.tasks.OnSuccessListener (not served
// by any registry): told the result of a task that succeeded.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
