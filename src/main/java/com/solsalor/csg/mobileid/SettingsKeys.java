package com.solsalor.csg.mobileid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.solsalor.csg.mobileid.CSGoldBase.CSGBaseApplication;
import com.solsalor.csg.mobileid.CSGoldBase.PreferenceEntry;
import com.solsalor.csg.mobileid.CSGoldBase.PreferenceStore;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;
import com.github.scribejava.core.model.Verb;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Class mapping the keys used to retrieve configuration values to be used by the application from
 * its shared preferences.
 */
public class SettingsKeys extends PreferenceStore
{
    /**
     * Filename where the patron photo is stored.
     */
    public static final String PATRON_PHOTO_FILE = "patronPhoto.jpg";
    // trigger key for seos

    public static final String KEY_SEOS_TRIGGER_TWIST = "SEOS_TriggerTwist";

    public static final String KEY_SEOS_TRIGGER_PROX = "SEOS_TriggerProx";
    public static final String KEY_SEOS_TRIGGER_SEAMLESS = "SEOS_TriggerSeamless";

    public static final String KEY_FIREBASE_TOKEN = "firebaseToken";
    /**
     * The key name for the string of the patron's name.
     */
    public static final String KEY_PATRON_NAME = "patronName";
    /**
     * The key for the setting that controls whether or not location statistics are shown. <br>
     * <b>DEFAULT:</b> "0"
     * <br>
     */
    public static final String KEY_SHOW_LOCATION_STATS = "showLocationStats";
    /**
     * The key name for the latitude setting.
     */
    public static final String KEY_GPS_LATITUDE = "GPSLatitude";
    /**
     * The key name for the longitude setting.
     */
    public static final String KEY_GPS_LONGITUDE = "GPSLongitude";
    /**
     Constant to use for log messages.
     */
    @SuppressWarnings("unused")
    final static String LOG_TAG = "com.solsalor.csg.mobileid.q8";
    /**
     * The key name for the setting whose value contains the device id.
     */
    public static final String KEY_DEVICE_ID = "deviceID";
    /**
     * This is the key for the server's base URL.
     */
    public static final String	KEY_SERVER_BASE_URL = "ServerBaseURL";
    /**
     * This key governs the forced refresh.
     */
    public static final String KEY_FORCE_REFRESH = "ForceRefresh";
    /**
     * The key for the setting whether wifi checking is performed.
     */
    public static final String KEY_WIFI_CHECK = "wifiCheck";
    /**
     * The key for the setting whether GPS checking is performed.
     */
    public static final String KEY_GPS_CHECK = "gpsCheck";
    /**
     * The key for the last modified stamp of the patron photo.
     */
    public static final String KEY_PHOTO_LAST_MODIFIED = "PhotoLastModified";
    /**
     * This key identifies the setting for the list of locations.
     */
    public static final String KEY_LOCATION_LIST = "LocationList";
    /**
     * The version code is stored under this key.
     */
    public static final String KEY_VERSION_CODE = "VersionCode";
    /**
     * This is the key under which the hashed home location PIN is stored.
     */
    public static final String KEY_HOME_LOCATION = "homeLocation";
    /**
     * This is the key for the setting whether a PIN is required.
     */
    public static final String KEY_PIN_REQUIRED = "pinRequired";
    /**
     * This is the key for the home screen setting.
     */
    public static final String KEY_HOME_SCREEN = "HomeScreen";
    /**
     * This is the key for the guest PID setting.
     */
    public static final String KEY_GUEST_PID = "GuestPid";
    /**
     * Stores the filename of the background in use.
     */
    public static final String KEY_BACKGROUND_IMAGE_PATH = "backgroundImagePath";
    /**
     * Keep track of the background checksum value for comparison.
     */
    public static final String KEY_BACKGROUND_IMAGE_CHECKSUM = "backgroundImageChecksum";
    /**
     * Keep track of the web version.
     */
    public static final String	KEY_WEB_VERSION = "WebVersion";
    /**
     * String for the server host id
     */
    public static final String KEY_HOST_ID = "HostId";
    /**
     * SEOS new request setting.
     */
    public static final String	KEY_SEOS_REQUEST_NEW = "SEOS_RequestNew";
    /**
     * SEOS invite setting.
     */
    public static final String	KEY_SEOS_INVITE = "SEOS_Invite";
    /**
     * Indicates whether or not SEOS is currently available.
     */
    public static final String	KEY_SEOS_AVAILABLE = "SEOS_Available";

    /**
     * Trigger flag indicating whether or not a button push will trigger an access request.
     */
    public static final String KEY_SEOS_TRIGGER_BUTTON = "SEOS_TriggerButton";

    /**
     * The base store is built from the application object; the keys it reads come from the
     * overrides below.
     */
    public SettingsKeys(CSGBaseApplication application)
    {
        super(application);
    }

    /**
     * Attempt to decode the patron photo stored on the file system.
     *
     * @return  A scaled down version of the patron photo suitable for display on the card view.
     */
    private Bitmap decodePatronPhoto()
    {
        // The photo is read twice, once for its size and once for pixels, because a decoded stream
        // cannot be rewound.
        InputStream is = null;
        int imageRatio = 1;
        try{
            // We need to get the photo dimensions. If the stream is null then we couldn't find the file.
            is = getContext().openFileInput(PATRON_PHOTO_FILE);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Obtain your bitmap with decodeStream BUT set the inJustDecodeBounds flag so that it is not
            // actually converted to a bitmap.
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no bitmap
            // is returned.
            BitmapFactory.decodeStream(is, null, options);
            // find the scaling ratio
            imageRatio = MobileUtils.calculateInSampleSize(options, 600, 600);
        }catch (java.io.FileNotFoundException e){
            // A missing file returns null before the second pass, so no timestamp is reset here.
            return null; // we have no photo on disk
        }finally{
            if (is != null){
                try{
                    is.close();
                }catch (IOException e){
                };
            }
        }

        //
        //  Actually load the scaled down photo
        //
        Bitmap bm = null;
        // The file is reopened because the first stream was already consumed and closed.
        try{
            is = getContext().openFileInput(PATRON_PHOTO_FILE);
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel instead of 4, halving memory at the cost of alpha.
            options2.inPreferredConfig = Bitmap.Config.RGB_565;

            // now set scale down
            if (imageRatio != 1){
                // A sample size of 4 decodes a 2400x1800 photo as 600x450, a sixteenth of the
                // pixels.
                options2.inSampleSize = imageRatio;
            }

            bm = BitmapFactory.decodeStream(is, null, options2);
            // A file that exists but will not decode clears the stored modification stamp.
            if (bm == null){
                // forget the last modified timestamp
                resetValue(KEY_PHOTO_LAST_MODIFIED);
            }

        }catch (java.io.FileNotFoundException e){
            // no photo on disk
        }finally{
            if (is != null){
                try{
                    is.close();
                }catch (IOException e){
                };
            }
        }
        // Null here means the photo is missing or undecodable; callers must handle both alike.
        return bm;
    }

    /**
     * Replaces the background image with base64 JPEG data and records its checksum.
     */
    public void saveBackgroundImage(String imageData, String checksum)
    {
        // This must come before storing the checksum, because deleting the old image also resets
        // the checksum key.
        deleteBackgroundImage();
        setValue(KEY_BACKGROUND_IMAGE_CHECKSUM, checksum);
        byte[] decodedString = Base64.decode(imageData, Base64.DEFAULT);

        File dir = ContextCompat.getExternalFilesDirs(getContext(), "Images")[0];
        File file;
        try
        {
            // A temp file gives each banner a unique name, so a new image never overwrites one
            // still being read.
            file = File.createTempFile("JPEG_HomeBanner_", ".jpg", dir);
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                bos.write(decodedString);
                bos.flush();
            }
            String imagePath = file.getAbsolutePath();
            // The path is stored only after the bytes are fully written; on an IOException the old
            // path is already cleared and none is stored.
            setValue(KEY_BACKGROUND_IMAGE_PATH, imagePath);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public String getDefaultKeyName()
    {
        return KEY_SERVER_BASE_URL;
    }

    /**
     * Returns true only when a PIN is stored and the given one, transformed as in setPin, matches
     * it exactly.
     */
    public boolean checkPin(String pin)
    {
        // if no pin set, return false
        String storedPin = (String) getValue(KEY_HOME_LOCATION);
        // With no stored PIN every check fails, so hasHomeLocation should be consulted first.
        if (TextUtils.isEmpty(storedPin))
        {
            return false;
        }

        // hash the pin and see if it matches the stored value
        String hashedPin = Shared.hashWithAlgorithm(pin, "SHA-256");
        // This transformation must stay identical to setPin, or every previously stored PIN stops
        // matching.
        String decryptPin = Shared.decrypt(hashedPin);
        if (storedPin.equals(decryptPin))
        {
            return true;
        }
        return false;
    }

    @Override
    protected String getDeviceIdKeyName()
    {
        return KEY_DEVICE_ID;
    }

    /**
     * Longitude is the primary key and latitude the secondary.
     */
    @Override
    public String getPrimaryKeyName()
    {
        return KEY_GPS_LONGITUDE;
    }

    @Override
    public String getSecondaryKeyName()
    {
        return KEY_GPS_LATITUDE;
    }

    /**
     * Clears per-patron state: stored values, the background image with its path and checksum, and
     * the patron photo.
     */
    @Override
    public void reloadPreferences()
    {
        // reset stored values
        resetValue(KEY_HOME_SCREEN);
        resetValue(KEY_LOCATION_LIST);
        resetValue(KEY_HOME_LOCATION);
        resetValue(KEY_PATRON_NAME);
        resetValue(KEY_PHOTO_LAST_MODIFIED);

        // delete background image
        deleteBackgroundImage();

        // delete the stored patron photo
        String dataDir = getContext().getFilesDir().getAbsolutePath();
        // getFilesDir is the directory openFileInput reads from, so this removes the file
        // decodePatronPhoto loads.
        File photoFile = new File(dataDir, SettingsKeys.PATRON_PHOTO_FILE);
        photoFile.delete();
        setPhotoStale(true);
    }

    @Override
    protected void registerPreferences()
    {
        Context appContext = getContext();
        register(new PreferenceEntry(this, KEY_DEVICE_ID, "unknown"));
        // An empty server URL is the default, so callers must treat "" as not yet configured.
        register(new PreferenceEntry(this, KEY_SERVER_BASE_URL, "", new LowerCaseConverter(this)));
        register(new PreferenceEntry(this, KEY_FORCE_REFRESH, "0"));
        register(new PreferenceEntry(this, KEY_WIFI_CHECK, true));
        register(new PreferenceEntry(this, KEY_GPS_CHECK, true));
        register(new PreferenceEntry(this, KEY_PHOTO_LAST_MODIFIED, ""));
        register(new PreferenceEntry(this, KEY_LOCATION_LIST, "", new LocationListPrepper(this)));
        register(new PreferenceEntry(this, KEY_VERSION_CODE, "0"));
        register(new PreferenceEntry(this, KEY_HOME_LOCATION, ""));
        register(new PreferenceEntry(this, KEY_PIN_REQUIRED, "0"));
        register(new PreferenceEntry(this, KEY_HOME_SCREEN, "0"));
        register(new PreferenceEntry(this, KEY_GUEST_PID, ""));
        register(new PreferenceEntry(this, KEY_BACKGROUND_IMAGE_PATH, ""));
        register(new PreferenceEntry(this, KEY_BACKGROUND_IMAGE_CHECKSUM, ""));
        register(new PreferenceEntry(this, KEY_WEB_VERSION, ""));
        register(new PreferenceEntry(this, KEY_HOST_ID, ""));
    
        // SEOS params
        register(new PreferenceEntry(this, KEY_SEOS_REQUEST_NEW, 0));
        register(new PreferenceEntry(this, KEY_SEOS_INVITE, 0));
        register(new PreferenceEntry(this, KEY_SEOS_AVAILABLE, 0));

        // trigger settings
        register(new PreferenceEntry(this, KEY_SEOS_TRIGGER_BUTTON,"1"));
        register(new PreferenceEntry(this, KEY_SEOS_TRIGGER_TWIST,"1"));
        register(new PreferenceEntry(this, KEY_SEOS_TRIGGER_PROX,"1"));
        register(new PreferenceEntry(this, KEY_SEOS_TRIGGER_SEAMLESS,"1"));

        // push token
        register(new PreferenceEntry(this, KEY_FIREBASE_TOKEN, ""));
        // Name of the patron
        register(new PreferenceEntry(this, KEY_PATRON_NAME, ""));
        // location statistics setting off by default
        register(new PreferenceEntry(this, KEY_SHOW_LOCATION_STATS, "0"));
        // Local Latitude setting
        register(new PreferenceEntry(this, KEY_GPS_LATITUDE, appContext.getString(R.string.none)));
        // Local Longitude setting
        register(new PreferenceEntry(this, KEY_GPS_LONGITUDE, appContext.getString(R.string.none)));
    }

    /**
     * Returns the downloaded background scaled to the screen, or the built-in silver background
     * when none is usable.
     */
    public Drawable getBackgroundDrawable()
    {
        String localSrc = (String) getValue(KEY_BACKGROUND_IMAGE_PATH);
        // The registered default "" keeps this value non-null.
        if (localSrc.length() != 0)
        {
            File imgFile = new File(localSrc);
            if (imgFile.exists())
            {
                // The decoded drawable is cached until deleteBackgroundImage clears it, so a new
                // file needs that call to show.
                if(cachedDrawable == null)
                {
                    // get max bounds of screen size
                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    @SuppressWarnings("deprecation")
                    int screenWidth = display.getWidth();
                    @SuppressWarnings("deprecation")
                    int screenHeight = display.getHeight();

                    // access the image
                    Uri imageURI = Uri.fromFile(imgFile);

                    // get the dimensions from the image
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    Bitmap bitmap = null;

                    try
                    {
                        try (InputStream in = getContext().getContentResolver().openInputStream(imageURI)) {
                            BitmapFactory.decodeStream(in, null, options);
                        }
                        // The sample size is chosen from the image bounds and the screen size, so
                        // a large banner is not decoded at full resolution.
                        options.inSampleSize = MobileUtils.calculateInSampleSize(options, screenWidth, screenHeight);
                        options.inJustDecodeBounds = false;

                        // resize the bitmap to the screen size
                        try (InputStream in = getContext().getContentResolver().openInputStream(imageURI)) {
                            bitmap = BitmapFactory.decodeStream(in, null, options);
                        }
                        cachedDrawable = new BitmapDrawable(getContext().getResources(), bitmap);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        // This fallback is not cached, so the next call tries the file again.
                        return getContext().getResources().getDrawable(R.drawable.silver_bg);
                    }
                }

                return cachedDrawable;
            }
        }

        // With no usable file the checksum is cleared, so any incoming checksum will differ from
        // the stored one.
        resetValue(KEY_BACKGROUND_IMAGE_CHECKSUM);
        return getContext().getResources().getDrawable(R.drawable.silver_bg);
    }

    /**
     * The photo is decoded once and reused until setPhotoStale(true); a null result is retried on
     * every call.
     */
    public Bitmap getPatronPhoto()
    {
        if(photoStale || cachedBitmap == null)
        {
            cachedBitmap = decodePatronPhoto();
            photoStale = false;
        }

        return cachedBitmap;
    }

    /**
     * Returns false when no path is stored; when the file delete fails it also returns false, but
     * the cache and both keys are still cleared.
     */
    public boolean deleteBackgroundImage()
    {
        String localSrc = (String) getValue(KEY_BACKGROUND_IMAGE_PATH);

        // only proceed if there is something to delete
        if(!TextUtils.isEmpty(localSrc) )
        {
            // clear cached drawable
            cachedDrawable = null;

            // remove filepath and the checksum preferences for the background image
            resetValue(KEY_BACKGROUND_IMAGE_PATH);
            resetValue(KEY_BACKGROUND_IMAGE_CHECKSUM);

            // return true if file is deleted successfully
            return new File(localSrc).delete();
        }
        return false;
    }

    public boolean hasHomeLocation()
    {
        String storedPin = (String) getValue(KEY_HOME_LOCATION);
        return !TextUtils.isEmpty(storedPin);
    }

    /**
     * Stores the transformed PIN under KEY_HOME_LOCATION; checkPin relies on the same
     * transformation.
     */
    public void setPin(String pin)
    {
        // store the hashed pin
        String hashedPin = Shared.hashWithAlgorithm(pin, "SHA-256");
        String hashPin = Shared.decrypt(hashedPin);
        setValue(KEY_HOME_LOCATION, hashPin);
    }

    private Bitmap cachedBitmap;
    private Drawable cachedDrawable;
    private boolean photoStale;
    public void setPhotoStale(boolean photoStale)
    {
        this.photoStale = photoStale;
    }

    /**
     * Sends the literal token "RESET", which is also stored locally as the push token.
     */
    public void resetSettings(Runnable completionRunnable)
    {
        updatePushToken("RESET", completionRunnable);
    }

    public void updatePushToken(String pushToken, Runnable completionRunnable)
    {
        // A null token is ignored and the completion runnable is never run.
        if (pushToken == null)
        {
            return;
        }

        // The token is stored before the request is sent, so it stays saved whether or not the
        // server call succeeds.
        setValue(KEY_FIREBASE_TOKEN, pushToken);
        GoldAppRequest request = new GoldAppRequest(getContext(), "/common/goldapp/goldapp_fetch.php", Verb.GET, true);
        request.addParam("action", "updatePatronNotificationToken");
        request.addParam("notification_token", pushToken);

        PushTokenCallback callback = new PushTokenCallback(this, completionRunnable);
        request.send(callback);
    }
}
