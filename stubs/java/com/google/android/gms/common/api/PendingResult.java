// Stand-in for Google Play Services' com.google.android.gms.common.api.PendingResult (not served by
// any registry): the result of a call still running.
package com.google.android.gms.common.api;

public abstract class PendingResult {
}
