// Stand-in for Google Play Services' com.google.android.gms.tasks.TaskCompletionSource (not served
// by any registry): makes a Task and completes it once, with a result or an exception. Each
// listener is posted to the main looper when the task completes, or at once if it already has.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final SourceTask task = new SourceTask();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(true, result, null);
    }

    public void setException(Exception e) {
        task.complete(false, null, e);
    }

    private final class SourceTask extends Task<TResult> {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
        private final List<OnFailureListener> failureListeners = new ArrayList<>();
        private boolean complete;
        private boolean successful;
        private TResult result;
        private Exception exception;

        synchronized void complete(boolean success, TResult value, Exception e) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            successful = success;
            result = value;
            exception = e;
            for (OnSuccessListener<? super TResult> listener : successListeners) {
                notifySuccess(listener);
            }
            for (OnFailureListener listener : failureListeners) {
                notifyFailure(listener);
            }
            successListeners.clear();
            failureListeners.clear();
        }

        @Override
        public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            if (!complete) {
                successListeners.add(listener);
            } else {
                notifySuccess(listener);
            }
            return this;
        }

        @Override
        public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
            if (!complete) {
                failureListeners.add(listener);
            } else {
                notifyFailure(listener);
            }
            return this;
        }

        private void notifySuccess(final OnSuccessListener<? super TResult> listener) {
            if (successful) {
                final TResult value = result;
                mainHandler.post(() -> listener.onSuccess(value));
            }
        }

        private void notifyFailure(final OnFailureListener listener) {
            if (!successful) {
                final Exception e = exception;
                mainHandler.post(() -> listener.onFailure(e));
            }
        }
    }
}
