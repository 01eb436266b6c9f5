/*
 * Holds one location parsed from a JSON object, plus a score offset and an active flag that
 * callers set later. fromJson is the only way to build one. It calls parseJson, which reads each
 * key in its own try, so a missing or malformed value leaves just that field at its default (null,
 * 0 or false). The colour and short location are derived when their keys are empty or absent, and
 * the total score adds the offset from setScore to the parsed score.
 */
package com.solsalor.csg.mobileid;

import android.graphics.Color;
import android.text.TextUtils;

import com.solsalor.csg.mobileid.CSGoldBase.CommonUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationInfo {

    static final String LOCATION_KEY = "LOCATION";
    private static final String CLASS_TAG = "com.solsalor.csg.mobileid.a";
    private static final String PROCCODE_KEY = "PROCCODE";
    private static final String INTERFACE_TYPE_KEY = "INTERFACE_TYPE";
    private static final String MESSAGECLASS_KEY = "MESSAGECLASS";
    private static final String SHORTLOC_KEY = "SHORTLOC";
    private static final String LOCATIONUSE_KEY = "LOCATIONUSE";
    private static final String BLE_REQUIRED_KEY = "BLE_REQUIRED";
    private static final String SCORE_KEY = "SCORE";
    private static final String LATITUDE_KEY = "LATITUDE";
    private static final String LONGITUDE_KEY = "LONGITUDE";
    private static final String COLOR_KEY = "COLOR";
    private static final String LONGDES_KEY = "LONGDES";
    private static final String EXTERNALID_KEY = "EXTERNALID";
    private static final String DISTANCE_KEY = "DISTANCE";




    private String location;
    private double score;
    /**
     * Added to score by getTotalScore; written only by setScore.
     */
    private double totalScoreOffset;
    /**
     * False until setScore or setActive sets it.
     */
    private boolean active;
    private double latitude;
    private double longitude;
    private int color;
    private String procCode;
    private String interfaceType;
    private String messageClass;
    private String longDescription;
    private String locationUse;
    private String externalId;
    private boolean bleRequired;
    private double distance;
    private String shortLocation;

    /**
     * Private, so instances come from fromJson.
     */
    private LocationInfo() {
        super();
    }

    static LocationInfo fromJson(JSONObject json) {
        LocationInfo location = new LocationInfo();
        location.parseJson(json);
        return location;
    }

    public void parseJson(JSONObject json) {
        try {
            location = readString(json, LOCATION_KEY);
        } catch (JSONException e) {}
        try {
            procCode = readString(json, PROCCODE_KEY);
        } catch (JSONException e) {}
        try {
            messageClass = readString(json, MESSAGECLASS_KEY);
        } catch (JSONException e) {}
        try {
            locationUse = readString(json, LOCATIONUSE_KEY);
        } catch (JSONException e) {}
        try {
            bleRequired = readBoolean(json, BLE_REQUIRED_KEY);
        } catch (JSONException e) {}
        try {
            longDescription = readString(json, LONGDES_KEY);
        } catch (JSONException e) {}
        String sColor = "";
        // If COLOR is missing, the JSONException skips this whole block and color keeps its
        // default 0.
        try {
            sColor = readString(json, COLOR_KEY);

            // longDescription is read before this block, so an empty COLOR falls back to a
            // constant chosen by the long description: one each for "My door" and "My suite"
            // (compared case-insensitively) and a default for everything else.
            if (TextUtils.isEmpty(sColor)) {
                if ( "My door".equalsIgnoreCase(longDescription)) {
                    color = 0xff0099cc ;
                }
                else if ( "My suite".equalsIgnoreCase(longDescription)) {
                    color = 0xff9933cc ;
                }
                else {
                    color = 0xff848484 ;
                }
            }
            else {
                // Color.parseColor accepts forms like "#RRGGBB", "#AARRGGBB" or a colour name and
                // throws IllegalArgumentException otherwise, which leads to the decode below.
                color = Color.parseColor(sColor);
            }
        } catch (IllegalArgumentException e) {
            String msg = "COLOR is not formatted as a color string: " + json.toString();
            try {
                // Long.decode accepts hex such as "0xFF112233" and plain decimal; the cast keeps
                // the low 32 bits, so "0xFF112233" yields the same int as the ARGB literal
                // 0xFF112233.
                color = (int) Long.decode(sColor).longValue();
            } catch (NumberFormatException nfe) {
                String decodeMsg = "Long.decode(" + sColor + ") failed";
                // Any string that neither form accepts gets the default constant.
                color = 0xff848484;
            }
        } catch (JSONException e) {}
        try {
            externalId = readString(json, EXTERNALID_KEY);
        } catch (JSONException e) {}
        try {
            distance = readDouble(json, DISTANCE_KEY);
        }  catch (JSONException | NumberFormatException e) {

        }
        try {
            latitude = readDouble(json, LATITUDE_KEY);
        } catch (JSONException | NumberFormatException e) {}
        try {
            longitude = readDouble(json, LONGITUDE_KEY);
        } catch (JSONException | NumberFormatException e) {}
        try {
            interfaceType = readString(json, INTERFACE_TYPE_KEY);
        } catch (JSONException e) {}
        try {
            score = readDouble(json, SCORE_KEY);
        } catch (JSONException | NumberFormatException e) {}

        try {
            shortLocation = readString(json, SHORTLOC_KEY);
        } catch (JSONException e) {}
            // Without SHORTLOC the last four characters of location are used, so "B1204567" gives
            // "4567", and a location shorter than four characters is used whole. This step needs
            // location to have been read, since its length is taken.
            if ( shortLocation == null) {
                int index = this.location.length()- 4;
                if (index < 0) index = 0;
                shortLocation = location.substring(index);
            }

    }

    public String getExternalId() {
        return externalId;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationUse() {
        return locationUse;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMessageClass() {
        return messageClass;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getProcCode() {
        return procCode;
    }

    /**
     * Formats both values with two decimals in the US locale; for example, distance 1.2 and total
     * score 3.5 give "Dist: 1.20  -  Score: 3.50".
     */
    public String getDisplayText() {
        return String.format(Locale.US, "Dist: %.2f  -  Score: %.2f", distance, getTotalScore());
    }

    public double getScore() {
        return score;
    }

    public String getShortLocation() {
        return shortLocation;
    }

    /**
     * Example: parsed score 2.5 and setScore(1.0) give 3.5.
     */
    public double getTotalScore() {
        return score + totalScoreOffset;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isBleRequired() {
        return bleRequired;
    }

    /**
     * Null-safe, so a missing INTERFACE_TYPE gives false.
     */
    public boolean isInterfaceFive() {
        return TextUtils.equals(interfaceType, "5");
    }

    @Override
    public String toString() {
        return location + " - " + longDescription + " - " + score + " - " + totalScoreOffset;
    }

    /**
     * Rethrows the JSONException so parseJson leaves the field unset.
     */
    private static String readString(JSONObject json, String key) throws JSONException {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            String msg = key + " is not defined: " + json.toString();
            throw e;
        }
    }

    public double getDistance() {return distance;}

    /**
     * Parses the string form, so both numeric JSON values and numbers sent as strings like "12.5"
     * are accepted; non-numeric text throws NumberFormatException, which parseJson also catches.
     */
    private static double readDouble(JSONObject json, String key) throws JSONException {
        try {
            return Double.parseDouble(json.getString(key));
        } catch (JSONException e) {
            String msg = key + " is not defined: " + json.toString();
            throw e;
        } catch (NumberFormatException e) {
            String msg = key + " is not formatted as a double: " + json.toString();
            throw e;
        }
    }

    public int getColor() {
        return this.color;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Stores the argument as the offset, not as score, and marks the location active; calling it
     * again replaces the previous offset.
     */
    public void setScore(double score) {
        this.totalScoreOffset = score;
        setActive(true);
    }



    /**
     * A missing key throws; otherwise the string is judged by CommonUtils.isTruthy.
     */
    private static boolean readBoolean(JSONObject json, String key) throws JSONException {
        try {
            return CommonUtils.isTruthy(json.getString(key));
        } catch (JSONException e) {
            String msg = key + " is not defined: " + json.toString();
            throw e;
        }
    }

}
