/*
 * Posted to the UI thread by BackgroundImageResponseHandler after the stored image changes; it
 * asks the activity reached through handler.host to refresh its background.
 */
package com.solsalor.csg.mobileid;

class BackgroundRefreshRunnable implements Runnable {
    final BackgroundImageResponseHandler handler;

    BackgroundRefreshRunnable(BackgroundImageResponseHandler handler) { this.handler = handler; }

    @Override
    public void run() {
        handler.host.activity.refreshBackground();
    }
}
