/*
 * Stand-in for the Kuaishou (KS) ad SDK, an ad service that is not rebuilt here: it serves one plain ad view
 * for any slot. A test can make the next load fail with failNextLoad().
 */
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** For tests: the next load reports this error instead of an ad. */
    public static void failNextLoad(int code, String msg) {
        LOAD_MANAGER.failNext(code, msg);
    }
}
