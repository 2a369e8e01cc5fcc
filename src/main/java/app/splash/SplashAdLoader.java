/*
 * Loads a splash ad through KsAdSDK into the given container, or sends the user to the main
 * activity through the listener's outer activity. A bad ID or a load error leads to the main
 * activity. A loaded ad's view is built with a SplashAdInteractionListener made from this loader
 * and the same listener, so later ad events reach that listener as well. Both an error and a load
 * are reported with reportResult.
 */
package app.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.BaseSplashAdLoader;

import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity$a;
import stark.common.core.splash.c;

public class SplashAdLoader extends BaseSplashAdLoader {

    @Override
    public void loadSplashAd(Activity activity, FrameLayout container, String adId, c.a_2 listener) {
        // Only a non-empty digits-only ID reaches Long.parseLong; any other ID logs, skips the ad
        // and goes straight to the main activity.
        if (TextUtils.isEmpty(adId) || !TextUtils.isDigitsOnly(adId)) {
            LogUtil.e("无效的快手开屏广告ID");
            ((ADBaseSplashActivity$a) listener).this$0.goToMainActivity();
            return;
        }
        // In test mode the parsed ID is ignored and a fixed slot ID is requested instead;
        // otherwise parseLong throws NumberFormatException if the digit string is too long for a
        // long.
        long adSlotId = SplashConfig.instance.config.isTestMode ? 4000000042L : Long.parseLong(adId);
        KsScene scene = new KsScene.Builder(adSlotId).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogUtil.e(errCode, errMsg);
                // The error is reported before navigating away, using the same activity the
                // request was made for.
                reportResult(activity, "error");
                ((ADBaseSplashActivity$a) listener).this$0.goToMainActivity();
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                LogUtil.e(ksSplashScreenAd.toString());
                // The view is built before the finishing check, so its interaction listener is
                // attached even when the view is never shown.
                View view = ksSplashScreenAd.getView(activity, new SplashAdInteractionListener(SplashAdLoader.this, listener));
                if (!activity.isFinishing()) {
                    container.removeAllViews();
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(view);
                }
                // The load is reported as success whether or not the view was added.
                reportResult(activity, "success");
            }
        });
    }

    public SplashAdLoader() {
        super(1);
    }

}
