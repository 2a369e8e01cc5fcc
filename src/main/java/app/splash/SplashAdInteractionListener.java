/*
 * Reacts to the splash ad's callbacks from the ad SDK. A skip and the natural end of the ad both
 * call goToMainActivity on the splash activity reached through the listener given to the
 * constructor. A click is only logged together with the loader, and the start of the ad needs no
 * action.
 */
package app.splash;

import com.kwad.sdk.api.KsSplashScreenAd;

import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity$a;
import stark.common.core.splash.c;

/**
 * Follows the shown splash ad: skipping it or letting it end goes on to the main activity.
 */
public class SplashAdInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    private final SplashAdLoader loader;
    private final c.a_2 listener;

    public SplashAdInteractionListener(SplashAdLoader loader, c.a_2 listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        LogUtil.e("splash ad clicked", loader);
    }

    @Override
    public void onAdShowEnd() {
        ((ADBaseSplashActivity$a) listener).this$0.goToMainActivity();
    }

    @Override
    public void onAdShowStart() {
    }

    @Override
    public void onSkippedAd() {
        ((ADBaseSplashActivity$a) listener).this$0.goToMainActivity();
    }
}
