/*
 * Stand-in for the stark ad module's BaseSplashAdLoader (not served by any registry): the base of one ad
 * platform's splash loader; reportResult logs how a load ended.
 */
package ad;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import stark.common.core.splash.c;

public abstract class BaseSplashAdLoader {
    private final int mAdType;

    public BaseSplashAdLoader(int adType) {
        mAdType = adType;
    }

    public abstract void loadSplashAd(Activity activity, FrameLayout container, String adId, c.a_2 listener);

    protected void reportResult(Activity activity, String result) {
        Log.i("SplashAd", activity.getClass().getSimpleName() + " ad type " + mAdType + ": " + result);
    }
}
