/*
 * Lets callers read a JSON reply's object without knowing the concrete response class.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import org.json.JSONObject;

/**
 * A reply whose body is a JSON object.
 */
public interface JsonResponseShape {
    JSONObject getData();
}
