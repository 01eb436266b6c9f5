/*
 * Runnable that shows the short publishing toast. It uses the service's application context
 * because a messaging service has no activity window.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class PublishingToast implements Runnable {

    final MyFirebaseMessagingService service;

    PublishingToast(MyFirebaseMessagingService service){
        this.service = service;
    }

    @Override
    public void run() {
        Toast.makeText(service.getApplicationContext(), R.string.fbPublishing, Toast.LENGTH_SHORT).show();
    }
}
