package com.solsalor.csg.mobileid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Various utility methods.
 */
public class MobileUtils {

    /** Tag holding the class name. */
    public static final String TAG = "com.solsalor.csg.mobileid.w8";
    
    /** A date/time format for timestamps. */
    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    private static final String LOCATION_KEY = "LOCATION";

    /**
     * Return a timestamp with the current time.
     */
    public static String currentTimestamp() {
        // Create a timestamp using the current time.
        Calendar calendar = new GregorianCalendar();
        // Gives 14 digits in the default time zone. SimpleDateFormat keeps state while it formats,
        // so calls on this shared instance must not overlap across threads.
        return TIMESTAMP_FORMAT.format(calendar.getTime());
    }


    // Compute a reduction factor as the smaller of the rounded height and width ratios,
    // or 1 if the source already fits within the requested dimensions.  The result can be
    // used when decoding a bitmap, since it is much faster to decode at reduced scale.
    //
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Get the source dimensions.
        final int height = options.outHeight;
        // These are the source dimensions, read from options that were already decoded for bounds.
        final int width = options.outWidth;

        // Calculate the sample size to use.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Rounded ratios: a 4000x3000 source with a 1000x1000 request gives a width ratio of 4
            // and a height ratio of 3. The minimum, 3, keeps both sides at or above the request.
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }


    /**
     * Returns the host part of a URL.  If there is an error parsing it, the original string is
     * returned.
     */
    public static String extractHost(String url) {
        // A null url makes the URI constructor throw NullPointerException.
        try {
            URI uri = new URI(url);
            // getHost returns null for strings with no host part, such as relative paths, so the
            // result can be null even when parsing succeeds.
            url = uri.getHost();
        } catch (URISyntaxException e) {}
        return url;
    }

    /**
     * Darken a given color value by a multiplying factor.
     * 
     * @param color the color value to darken
     * @param multiplier a number between 0 and 1.
     * @return the darkened color value
     */
    public static int darkenColor(int color, float multiplier) {

        // Alpha is kept. A multiplier above 1 lightens the color and is clamped at 255. For
        // example, red 200 times 0.8 gives 160.
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * multiplier);
        int g = Math.round(Color.green(color) * multiplier);
        int b = Math.round(Color.blue(color) * multiplier);
        
        return Color.argb(a, Math.min(r,255), Math.min(g,255), Math.min(b,255));
    }

    /**
     * Whether the Bluetooth adapter may be switched on or off: from Android 12 on, enable() and
     * disable() need the connect permission and throw without it.
     */
    public static boolean maySwitchBluetooth(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }
}
