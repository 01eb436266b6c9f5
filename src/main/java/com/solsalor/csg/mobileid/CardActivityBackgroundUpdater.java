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
        PatronSettings patronSettings = (PatronSettings)cardActivity.getSettings();
        // The cast requires getSettings() to return a PatronSettings; openEditor supplies the
        // Drawable used as the layout background.
        Drawable wallpaper = patronSettings.openEditor();
        // Set the wallpaper
        cardActivity.findViewById(R.id.main_layout).setBackground(wallpaper);
    }
}
