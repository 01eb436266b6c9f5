// Stand-in for Google Play Services' Task (not served by any registry), under the name the library
// copy in nearby/connection calls.
package com.google.android.gms.tasks;

public abstract class m<TResult> extends Task<TResult> {
}
