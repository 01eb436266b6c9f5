/*
 * Keeps LocationManagerActivity's list of locations, which is fetched from a server by GPS
 * position, cached in session settings and reordered after BLE scans. requestLocations sends the
 * last location fix as a getlocations request answered through LockListCallback. setLocations
 * turns a JSON array into LocationInfo objects, saves the array and calls refreshLocations, which
 * may start a 20-second BLE scan. stopScan resets the score of each location not marked active and
 * sorts the list again. Flags in Shared keep list requests and scans from overlapping.
 */
package com.solsalor.csg.mobileid;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.math.MathUtils;

import com.github.scribejava.core.model.Verb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Timer;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;

public class LocationListManager
{
    static final String TAG = "com.solsalor.csg.mobileid.k6";
    private static final String LOCATIONS_KEY = "Locations";
    LocationManagerActivity activity;
    /**
     * Holds the locations whose isBleRequired is true; it is rebuilt by setLocations and is the
     * set that startScan marks inactive.
     */
    ArrayList enabledLocations;
    private ArrayList locations;
    /**
     * Stays null when the activity reports no BLE support, which turns stopScan into a no-op.
     */
    private BluetoothAdapter.LeScanCallback scanCallback;
    /**
     * Exists only while a scan started here waits for its timeout; stopScan cancels it and clears
     * it.
     */
    private Timer scanTimer;

    public LocationListManager(LocationManagerActivity paramLocationManagerActivity)
    {
        this.activity = paramLocationManagerActivity;
        if (paramLocationManagerActivity.isBleSupported()) {
            createScanCallback();
        }
        this.locations = new ArrayList();
        this.enabledLocations = new ArrayList();
        // Both lists must exist before this call, because setLocations clears enabledLocations
        // even for null. A null array skips everything else, so the list starts empty.
        setLocations(null);
    }

    private void createScanCallback()
    {
        this.scanCallback = new BleScanCallback(this);
    }

    private void refreshLocations()
    {
        Location localLocation = Shared.getLastLocation();
        if (this.locations != null)
        {
            // Without a fix no scan starts, but the list is still sorted and the activity
            // refreshed.
            if (localLocation != null)
            {
                if ((this.enabledLocations != null) && (this.enabledLocations.size() > 0) && (this.activity.isBleSupported())) {
                    startScan();
                }
            }
            sortAndNotify();
        }
    }

    private void sortAndNotify()
    {
        // getClosest returns whatever this sort places at index 0.
        Collections.sort(this.locations, new DescendingComparator(this));
        String sortMessage = "New sorted list: " + toString();
        this.activity.refreshList();
    }

    private boolean startScan()
    {
        boolean started = false;
        // The Shared flag allows only one scan at a time, and it is set only when startLeScan
        // reports success.
        if (!Shared.isBleScanning())
        {
            // Active flags left over from an earlier scan are cleared so they do not count in
            // stopScan.
            Iterator localIterator = this.enabledLocations.iterator();
            while (localIterator.hasNext()) {
                ((LocationInfo)localIterator.next()).setActive(false);
            }
            // The permission request does not block, so the scan is attempted right after it
            // either way.
            if ((ContextCompat.checkSelfPermission(this.activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
                ActivityCompat.requestPermissions(this.activity,
                        new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_ADVERTISE"}, 1);
            }
            if (this.activity.getBluetoothAdapter().startLeScan(this.scanCallback))
            {
                Shared.setBleScanning(true);
                // stop the scan after 20 seconds
                this.scanTimer = new Timer();
                // ScanTimeoutTask runs once after 20000 ms. If startLeScan returns false, no timer
                // is created and false is returned.
                this.scanTimer.schedule(new ScanTimeoutTask(this), 20000L);
                started = true;
            }
        }
        return started;
    }

    public void loadPrefs()
    {
        String locationString = (String)this.activity.getSessionManager().getValue(SettingsKeys.KEY_LOCATION_LIST);
        String logMessage;
        // A stored list is parsed by setLocations, which also writes it back to the same key. A
        // missing or empty value leaves the current list as it is.
        if (!TextUtils.isEmpty(locationString)) {
            try
            {
                setLocations(new JSONArray(locationString));
            }
            catch (JSONException localJSONException)
            {
                // On malformed JSON only a message is built, and the list is left unchanged.
                logMessage = "getPrefs - Error converting LocationList: " + locationString;
            }
        }
        else
        {
            logMessage = "getPrefs - locationArray NOT set - locationString is empty  [" + locationString + "]";
        }
    }

    /**
     * Throws TransferFailureException without a last known location, and RefreshInProgressException while a
     * list request or BLE scan is running. Accuracy and altitude are sent only when the fix has
     * them.
     */
    public void requestLocations()
            throws RefreshInProgressException, TransferFailureException
    {
        Location localLocation = Shared.getLastLocation();
        if (localLocation == null) {
            throw new TransferFailureException(this);
        }
        // The flag is set before sending so that a second call throws instead of issuing a
        // parallel request. This method never clears it.
        if ((!Shared.isListRequestInProgress()) && (!Shared.isBleScanning()))
        {
            Shared.setListRequestInProgress(true);
            GoldAppRequest localGoldAppRequest = new GoldAppRequest(this.activity, "/common/goldapp/goldapp_fetch.php", Verb.GET, true);
            localGoldAppRequest.addParameter("action", "getlocations");
            // Coordinates are sent as plain decimal strings, so a longitude of -0.1278 becomes
            // "-0.1278".
            localGoldAppRequest.addParameter("lng", "" + localLocation.getLongitude());
            localGoldAppRequest.addParameter("lat", "" + localLocation.getLatitude());
            if (localLocation.hasAccuracy()) {
                localGoldAppRequest.addParameter("acc", "" + localLocation.getAccuracy());
            }
            if (localLocation.hasAltitude()) {
                localGoldAppRequest.addParameter("alt", "" + localLocation.getAltitude());
            }
            localGoldAppRequest.sendRequest(new LockListCallback(this));
            return;
        }
        throw new RefreshInProgressException(this);
    }

    public void stopScan()
    {
        // With no adapter or no callback nothing happens, and Shared's scanning flag and any timer
        // are left as they are.
        if ((this.activity.getBluetoothAdapter() != null) && (this.scanCallback != null))
        {
            if ((ContextCompat.checkSelfPermission(this.activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
                ActivityCompat.requestPermissions(this.activity,
                        new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_ADVERTISE"}, 1);
            }
            this.activity.getBluetoothAdapter().stopLeScan(this.scanCallback);
            Shared.setBleScanning(false);
            if (this.scanTimer != null)
            {
                this.scanTimer.cancel();
                this.scanTimer = null;
            }
            // Each location not marked active gets a score of 0. The list is sorted again only if
            // at least one location is active, so when none were seen the order stays as it was
            // even though scores changed.
            boolean anyActive = false;
            Iterator localIterator = this.locations.iterator();
            while (localIterator.hasNext())
            {
                LocationInfo localLocationInfo = (LocationInfo)localIterator.next();
                if (localLocationInfo.isActive()) {
                    anyActive = true;
                } else {
                    localLocationInfo.setScore(0.0D);
                }
            }
            if (anyActive) {
                sortAndNotify();
            }
        }
    }

    @Override
    public String toString()
    {
        return this.locations.toString();
    }

    public void setLocations(JSONArray locationArray)
    {
        // A new list is built, and an entry whose LOCATION_KEY value names an existing location
        // updates that object instead of creating one. Locations absent from the array are
        // dropped. If two entries share an existing name, both update the same object, which then
        // appears twice.
        ArrayList localArrayList = new ArrayList();
        // enabledLocations is cleared even for a null array, while locations keeps its old
        // contents in that case.
        this.enabledLocations.clear();
        if (locationArray != null)
        {
            for (int i = 0; i < locationArray.length(); i++) {
                try
                {
                    JSONObject localJSONObject = locationArray.getJSONObject(i);
                    LocationInfo localLocationInfo = findByName(localJSONObject.getString(LocationInfo.LOCATION_KEY));
                    if (localLocationInfo != null) {
                        localLocationInfo.parseJson(localJSONObject);
                    } else {
                        localLocationInfo = LocationInfo.fromJson(localJSONObject);
                    }
                    localArrayList.add(localLocationInfo);
                    if (localLocationInfo.isBleRequired()) {
                        this.enabledLocations.add(localLocationInfo);
                    }
                }
                catch (JSONException localJSONException)
                {
                    // A bad entry is skipped and the remaining ones still load.
                    String logMessage = "Illegal JSONArray access at index " + i;
                }
            }
            this.locations = localArrayList;
            refreshLocations();
            // The whole input array is saved after refreshLocations runs, including any entries
            // that failed to parse.
            this.activity.getSessionManager().setValue(SettingsKeys.KEY_LOCATION_LIST, locationArray.toString());
        }
    }

    public ArrayList getLocationItems()
    {
        ArrayList localArrayList = new ArrayList();
        for (LocationInfo localLocationInfo : (ArrayList<LocationInfo>) this.locations) {
            localArrayList.add(new LocationListItem(localLocationInfo, 0));
        }
        return localArrayList;
    }

    public LocationInfo getClosest()
    {
        // Returns null when the list is missing or empty.
        return (this.locations != null) && (this.locations.size() > 0) ? (LocationInfo)this.locations.get(0) : null;
    }

    public int indexOfMatch(String text, int startIndex)
    {
        int matchIndex = -1;
        if ((this.locations != null) && (this.locations.size() > 0))
        {
            // startIndex is clamped into range: -5 becomes 0, and 10 in a 4-item list becomes 3.
            startIndex = MathUtils.clamp(startIndex, 0, this.locations.size() - 1);
            // The text must not be null. Quoting makes regex characters match literally, and the
            // .* wrapping makes this a case-insensitive substring test on the name or the long
            // description.
            String pattern = ".*" + Pattern.quote(text.toLowerCase()) + ".*";
            int index = startIndex;
            while (index < this.locations.size())
            {
                LocationInfo localLocationInfo = (LocationInfo)this.locations.get(index);
                if ((localLocationInfo.getLocation().toLowerCase().matches(pattern)) || (localLocationInfo.getLongDescription().toLowerCase().matches(pattern)))
                {
                    matchIndex = index;
                    break;
                }
                index++;
            }
        }
        // The search does not wrap around, so items before startIndex are never checked and -1
        // means no match from there to the end.
        return matchIndex;
    }

    public LocationInfo findByName(String name)
    {
        LocationInfo location = null;
        if (this.locations != null)
        {
            Iterator localIterator = this.locations.iterator();
            // Walks the list until an item's getLocation equals name and returns that item. It
            // returns null when the list is null or runs out.
            do
            {
                if (localIterator.hasNext())
                {
                    location = (LocationInfo)localIterator.next();
                }
                else
                {
                    location = null;
                    break;
                }
            } while (!location.getLocation().equals(name));
        }
        return location;
    }
}
