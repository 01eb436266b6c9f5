/*
 * Wraps a reply whose body parsed as a JSON object. Three getters return that same object under
 * different names, and getStatusMessage picks the text to show.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import org.json.JSONObject;

import java.util.Map;

/**
 * A reply whose body is a JSON object. Application errors come in it as "Error", the status text
 * as "Message".
 */
public class JsonCommResponse extends CommResponse implements JsonResponseShape {
    /**
     * Never null from the converter, which builds it only from a parsed object.
     */
    private final JSONObject json;

    public JsonCommResponse(int statusCode, String message, Map<String, String> headers, JSONObject json) {
        super(statusCode, message, headers);
        this.json = json;
    }

    public JSONObject getJsonObject() {
        return json;
    }

    public JSONObject getJson() {
        return json;
    }

    @Override
    public JSONObject getData() {
        return json;
    }

    /**
     * The reply's "Message", replaced by a non-empty "Error"; "" when it has neither.
     */
    public String getStatusMessage() {
        // optString gives "" for a missing key, so {"Error":"","Message":"OK"} yields "OK" and
        // {"Error":"E"} yields "E".
        String error = json.optString("Error");
        return error.isEmpty() ? json.optString("Message") : error;
    }

    @Override
    public String toString() {
        return super.toString() + " " + json;
    }
}
