package com.solsalor.csg.mobileid;

import android.graphics.drawable.Drawable;

class CardActivityBackgroundUpdater implements Runnable {
    final CardActivity cardActivity;

    CardActivityBackgroundUpdater(CardActivity cardActivity) {
        this.cardActivity = cardActivity;
    }

    @Override
    public void run()
    {
        // Get the theme based on settings
        SettingsKeys patronSettings = (SettingsKeys)cardActivity.getSessionManager();
        // The cast requires getSessionManager() to return a SettingsKeys; getBackgroundDrawable supplies the
        // Drawable used as the layout background.
        Drawable wallpaper = patronSettings.getBackgroundDrawable();
        // Set the wallpaper
        cardActivity.findViewById(R.id.main_layout).setBackground(wallpaper);
    }
}
