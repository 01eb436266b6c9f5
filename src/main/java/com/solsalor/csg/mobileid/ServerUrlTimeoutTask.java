package com.solsalor.csg.mobileid;

class ServerUrlTimeoutTask implements Runnable {
    final ServerUrlWebViewClient webViewClient;

    ServerUrlTimeoutTask(ServerUrlWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    /**
     * Posted 45000 ms after a page starts loading, unless that page finishes first.
     */
    @Override
    public void run() {
        // The screen may have been left meanwhile, with back or Up.
        if (webViewClient.serverUrlActivity.isFinishing()) {
            return;
        }
        webViewClient.serverUrlActivity.showTimeoutMessage();

        webViewClient.serverUrlActivity.finish();
    }
}
