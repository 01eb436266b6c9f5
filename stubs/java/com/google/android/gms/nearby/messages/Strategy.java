// Stand-in for Google Play Services' com.google.android.gms.nearby.messages.Strategy (not served by
// any registry): how long a publication or subscription lasts. The in-process medium is always
// Bluetooth LE, so only the time to live is kept.
package com.google.android.gms.nearby.messages;

public class Strategy {
    static final int TTL_SECONDS_DEFAULT = 300;
    static final int TTL_SECONDS_INFINITE = Integer.MAX_VALUE;

    /** Bluetooth LE only; lasts until it is removed. */
    public static final Strategy BLE_ONLY = new Builder().setTtlSeconds(TTL_SECONDS_INFINITE).build();

    private final int ttlSeconds;

    private Strategy(int ttlSeconds) {
        this.ttlSeconds = ttlSeconds;
    }

    int getTtlSeconds() {
        return ttlSeconds;
    }

    public static class Builder {
        private int ttlSeconds = TTL_SECONDS_DEFAULT;

        public Builder setTtlSeconds(int ttlSeconds) {
            this.ttlSeconds = ttlSeconds;
            return this;
        }

        public Strategy build() {
            return new Strategy(ttlSeconds);
        }
    }
}
