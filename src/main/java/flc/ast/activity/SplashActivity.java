/*
 * Supplies ADBaseSplashActivity with the three things it needs: a new SplashAdLoader, the slot id
 * currently held in SplashConfig, and HomeActivity as the screen to open afterwards.
 */
package flc.ast.activity;

import android.app.Activity;

import app.splash.SplashAdLoader;
import app.splash.SplashConfig;

import ad.BaseSplashAdLoader;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Launcher screen: shows the splash ad, then opens the home screen.
 */
public class SplashActivity extends ADBaseSplashActivity {

    @Override
    protected BaseSplashAdLoader getAdLoader() {
        return new SplashAdLoader();
    }

    @Override
    protected String getAdId() {
        return SplashConfig.instance.config.splashAdId;
    }

    @Override
    protected Class<? extends Activity> getMainActivity() {
        return HomeActivity.class;
    }
}
