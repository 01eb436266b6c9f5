/*
 * Answers a WebView page's geolocation request with a dialog in WebActivity. OK grants access to
 * that origin. Cancel, or dismissing the dialog, denies it. Each path invokes the callback exactly
 * once, so the page always gets an answer.
 */
package com.solsalor.csg.mobileid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Chrome client for allowing location access
 */
class GeolocationChromeClient extends WebChromeClient {

    final WebActivity activity;

    GeolocationChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissions.Callback callback) {
        // The prompt names the requesting origin so the user knows which site is asking.
        new AlertDialog.Builder(activity)
                .setMessage("Allow " + origin + " to access your location?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The third argument, false, means WebView does not remember the grant, so
                        // later requests from the same origin prompt again.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Denial is also not remembered, so the user will be asked again next
                        // time.
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Closing the dialog by back or by an outside touch counts as a denial, so
                        // every way out of the dialog answers the callback.
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }

}
