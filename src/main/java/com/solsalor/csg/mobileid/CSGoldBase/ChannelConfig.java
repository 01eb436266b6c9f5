/*
 * Holds the settings for one notification channel and converts its Importance into platform
 * values. getImportanceLevel gives the NotificationManager importance that channels use on API 26
 * and up. getPriority gives the NotificationCompat priority that older versions use instead.
 * Callers must choose one of the two by OS version, because the first throws below API 26.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class ChannelConfig {

    private String channelName;
    private String channelDescription;
    private String channelId;
    private Importance importance;

    public ChannelConfig(String channelName, String channelDescription, String channelId, Importance importance) {
        this.channelName = channelName;
        this.channelDescription = channelDescription;
        this.channelId = channelId;
        this.importance = importance;
    }

    public ChannelConfig(String channelName, String channelDescription, String channelId) {
        this.channelName = channelName;
        this.channelDescription = channelDescription;
        this.channelId = channelId;
        // Without an explicit importance the channel uses IMPORTANCE_DEFAULT, so both getters
        // return their default levels.
        this.importance = Importance.IMPORTANCE_DEFAULT;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getImportanceLevel() {

        // NotificationManager importance values belong to notification channels, which exist only
        // from API 26 (O); below that, use getPriority.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new IllegalArgumentException("Cannot get importance on API 25 or lower");
        }


        // Each Importance constant maps to the NotificationManager constant of the same name.
        switch (importance) {
            case IMPORTANCE_NONE:
                return NotificationManager.IMPORTANCE_NONE;
            case IMPORTANCE_MIN:
                return NotificationManager.IMPORTANCE_MIN;
            case IMPORTANCE_LOW:
                return NotificationManager.IMPORTANCE_LOW;
            case IMPORTANCE_HIGH:
                return NotificationManager.IMPORTANCE_HIGH;
            case IMPORTANCE_MAX:
                return NotificationManager.IMPORTANCE_MAX;
            case IMPORTANCE_DEFAULT:
                return NotificationManager.IMPORTANCE_DEFAULT;
            default:
                return NotificationManager.IMPORTANCE_DEFAULT;
        }
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Gets priority for lower version OS (API 25 or lower).
     */
    public int getPriority() {
        // Maps each importance to the closest of the five NotificationCompat priorities; none of
        // them matches IMPORTANCE_NONE, so that case falls through to PRIORITY_MIN.
        switch (importance) {
            case IMPORTANCE_MAX:
                return NotificationCompat.PRIORITY_MAX;
            case IMPORTANCE_HIGH:
                return NotificationCompat.PRIORITY_HIGH;
            case IMPORTANCE_LOW:
                return NotificationCompat.PRIORITY_LOW;
            case IMPORTANCE_NONE:
                // NotificationCompat wants the MIN priority when importance is none
            case IMPORTANCE_MIN:
                return NotificationCompat.PRIORITY_MIN;

            default:
            case IMPORTANCE_DEFAULT:
                //NotificationCompat wants the default
                return NotificationCompat.PRIORITY_DEFAULT;
        }
    }

}
