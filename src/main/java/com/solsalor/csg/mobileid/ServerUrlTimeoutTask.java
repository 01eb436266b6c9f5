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
        webViewClient.serverUrlActivity.showTimeoutMessage();

        webViewClient.serverUrlActivity.finish();
    }
}
