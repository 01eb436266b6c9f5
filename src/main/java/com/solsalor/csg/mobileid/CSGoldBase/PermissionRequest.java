/*
 * An immutable bundle of a request code, permission names and rationale text, set in the
 * constructor and read only through getters.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

/**
 * A group of permissions asked for under one request code, with the rationale shown to the user.
 */
public class PermissionRequest {
    /**
     * Intent extra with the request code to ask for again when the activity is reopened.
     */
    public static final String EXTRA_REQUEST_CODE = "requestCode";

    private final int requestCode;
    private final String[] permissions;
    private final String rationale;

    public PermissionRequest(int requestCode, String[] permissions, String rationale) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.rationale = rationale;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this request.
     */
    public String[] getPermissions() {
        return permissions;
    }

    public String getRationale() {
        return rationale;
    }
}
