/*
 * Stand-in for the KS ad SDK's load manager (see KsAdSDK): answers each load on the main thread, like the SDK,
 * with a plain ad for the requested slot, or with the error a test asked for.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Integer mFailCode;
    private String mFailMsg;
    private long mLastPosId;

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(@NonNull KsSplashScreenAd splashScreenAd);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    synchronized void failNext(int code, String msg) {
        mFailCode = code;
        mFailMsg = msg;
    }

    /** The slot of the latest load. */
    public synchronized long getLastPosId() {
        return mLastPosId;
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        String[] failure = takeFailure(scene);
        mMain.post(() -> {
            if (failure != null) {
                listener.onError(Integer.parseInt(failure[0]), failure[1]);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.getPosId()));
        });
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        String[] failure = takeFailure(scene);
        mMain.post(() -> {
            if (failure != null) {
                listener.onError(Integer.parseInt(failure[0]), failure[1]);
            } else {
                listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene.getPosId())));
            }
        });
    }

    private synchronized String[] takeFailure(KsScene scene) {
        mLastPosId = scene.getPosId();
        if (mFailCode == null) {
            return null;
        }
        String[] failure = {String.valueOf(mFailCode), mFailMsg};
        mFailCode = null;
        mFailMsg = null;
        return failure;
    }
}
