package com.solsalor.csg.mobileid.CSGoldBase;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    public static final String CHARSET_NAME = "UTF-8";
    public static final String HTTP_PREFIX = "http://";
    public static final String HTTPS_PREFIX = "https://";

    public static String readStream(InputStream inputStream) {
        return CommonUtils.readStreamWithCharset(inputStream, CHARSET_NAME);
    }

    public static String readStreamWithCharset(InputStream inputStream, String charsetName) {
        // The \A delimiter matches only at input start, so next() returns the whole stream and an
        // empty stream gives "". The caller keeps the stream.
        Scanner scanner = new Scanner(inputStream, charsetName).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    public static String withProtocol(@NonNull String url, boolean prependHttps) {
        boolean alreadyHttps = url.startsWith(HTTPS_PREFIX);
        boolean alreadyHttp = url.startsWith(HTTP_PREFIX);
        if ((prependHttps && alreadyHttps) || (!prependHttps && alreadyHttp)) {
            return url;
        }
        if (prependHttps && alreadyHttp) {
            // replaceFirst takes a regex, but these prefixes hold no special characters, and
            // startsWith ensures the match is at the start.
            return url.replaceFirst(HTTP_PREFIX, HTTPS_PREFIX);
        }
        if (!prependHttps && alreadyHttps) {
            return url.replaceFirst(HTTPS_PREFIX, HTTP_PREFIX);
        }

        return (prependHttps ? HTTPS_PREFIX : HTTP_PREFIX) + url;
    }

    public static String join(CharSequence delimiter, Iterable tokens) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object token : tokens) {
            // The delimiter goes before every token but the first; a null token is appended as
            // "null".
            if (!first) {
                sb.append(delimiter);
            }
            first = false;
            sb.append(token);
        }
        return sb.toString();
    }

    /**
     * Gets a specified key from a JSON object, or null if it could not be found.
     *
     * @param json JSON object in which to search
     * @param key  Key to look for
     * @return The value if found, null otherwise
     */
    public static String getJsonString(JSONObject json, String key) {
        return getJsonStringOrDefault(json, key, null);
    }

    /**
     * Gets a specified key from a JSON object, or the specified default if it could not be found.
     *
     * @param json         JSON object in which to search
     * @param key          Key to look for
     * @param defaultValue Default value to return if the value could not be found
     * @return The value if found (null if it is the string "null"), the default value otherwise
     */
    public static String getJsonStringOrDefault(JSONObject json, String key, String defaultValue) {
        try {
            String value = json.getString(key);
            // The text "null", in any letter case, also yields null rather than the default.
            return "null".equalsIgnoreCase(value) ? null : value;
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static String booleanToString(boolean bool) {
        // Pairs with isTruthy: "1" reads back as true and "0" as false.
        return bool ? "1" : "0";
    }

    /**
     * Uses common knowledge to consider the given string value as truthy or falsey.
     *
     * @param value the string to check
     * @return true if truthy, otherwise false
     */
    public static boolean isTruthy(String value) {
        // Any non-null value other than "0" or "false" counts as true, including "" and "no".
        return value != null && !"0".equals(value) && !"false".equalsIgnoreCase(value);
    }

    public static boolean equalsNullSafe(@Nullable Object a, @Nullable Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
