/*
 * Holds a server reply's status code, reason phrase and headers; GoldAppRequest's converter builds
 * it and listeners read it. Headers are copied into a case-insensitive map, so any capitalisation
 * finds them.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import java.util.Map;
import java.util.TreeMap;

/**
 * A reply of the server: its status and headers. Replies with a body are the subclasses
 * JsonCommResponse and FileResponse; a 304 Not Modified comes as a plain CommResponse.
 */
public class CommResponse {
    private final int statusCode;
    private final String message;
    /**
     * With CASE_INSENSITIVE_ORDER "content-type" and "Content-Type" are one key, and a later entry
     * of either replaces the earlier.
     */
    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public CommResponse(int statusCode, String message, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.message = message;
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // This comparator throws on a null key, so such entries are dropped.
                if (header.getKey() != null) {
                    this.headers.put(header.getKey(), header.getValue());
                }
            }
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * The HTTP reason phrase, e.g. "Not Found".
     */
    public String getMessage() {
        return message;
    }

    /**
     * Header names are matched without regard to case; null when the reply has no such header.
     */
    public String getHeader(String name) {
        return headers.get(name);
    }

    @Override
    public String toString() {
        return statusCode + " " + message + " " + headers;
    }
}
