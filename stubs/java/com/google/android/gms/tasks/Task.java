// Stand-in for Google Play Services' com.google.android.gms.tasks.Task (not served by any
// registry): the pending result of an asynchronous call. Listeners run on the main thread, also
// when they are added after the task has completed. Made by TaskCompletionSource.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
