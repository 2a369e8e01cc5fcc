/*
 * Checks the launch flow and two small components under Robolectric. The splash screen either
 * shows an ad or goes straight to home, and test mode switches which ad slot is requested. A scale
 * view takes its unit from the screen density, and a progress listener sends seek values to
 * brightness or saturation depending on its mode. The splash config is one shared object, so tests
 * change its fields directly and the @After hook puts them back.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import com.kwad.sdk.api.KsAdSDK;
import com.stark.imgedit.fragment.WelsaRixFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.splash.SplashConfig;
import app.view.BaseScaleView;
import app.welsarix.WelsaRixProgressListener;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SplashActivity;
import flc.ast.fragment.IdentificationFragment;

public class StartTest extends TestSupport {
    /**
     * This is the same object SplashConfig.instance holds, so writes to its fields reach every
     * SplashActivity launched afterwards in this run.
     */
    private final SplashConfig.Config config = SplashConfig.instance.config;
    /**
     * Read when JUnit builds the test instance, before the test body runs, so it keeps the
     * configured id that restoreConfig writes back.
     */
    private final String adId = config.splashAdId;

    /**
     * Runs even when a test fails, so a changed id or test mode cannot carry into the next test.
     */
    @After
    public void restoreConfig() {
        config.splashAdId = adId;
        config.isTestMode = false;
    }

    /**
     * Drains the main looper after launch, then requires that the splash has finished and has
     * started HomeActivity; follow fails if any other screen was started.
     */
    private SplashActivity splashThatWentHome() {
        SplashActivity splash = launch(SplashActivity.class);
        idle();
        assertTrue(splash.isFinishing());
        follow(splash, HomeActivity.class);
        return splash;
    }

    /** A failed ad load, an id that is not digits and an empty id all go straight on to home, with no ad shown. */
    @Test
    public void adErrorOrBadIdGoesHome() {
        // This is set before launch because the load is requested while the splash is being set
        // up.
        KsAdSDK.failNextLoad(40001, "no ad");
        ViewGroup content = splashThatWentHome().findViewById(android.R.id.content);
        // No children under the first content child means no ad view was attached; the ad case in
        // launcherShowsAdThenHome finds exactly one.
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());

        // An id the splash rejects must never reach the load manager, so the last requested slot
        // id must not change across these launches.
        long before = KsAdSDK.getLoadManager().getLastPosId();
        // Both a non-digit id and an empty id take the no-ad path, and each pass launches a fresh
        // splash with that id.
        for (String id : new String[]{"splash-1", ""}) {
            config.splashAdId = id;
            splashThatWentHome();
            assertEquals(before, KsAdSDK.getLoadManager().getLastPosId());
        }
    }

    /** Test mode asks for the fixed test slot, not the configured one. */
    @Test
    public void testModeAsksTestSlot() {
        config.isTestMode = true;
        launch(SplashActivity.class);
        idle();
        // In test mode this fixed slot must be requested instead of the configured one.
        assertEquals(4000000042L, KsAdSDK.getLoadManager().getLastPosId());
        config.isTestMode = false;
        launch(SplashActivity.class);
        idle();
        // Outside test mode the configured id is requested after parsing it as a long, so the
        // saved adId must consist of digits.
        assertEquals(Long.parseLong(adId), KsAdSDK.getLoadManager().getLastPosId());
    }

    /** A scale view gets its pixels per unit from the density: 54 dp over 2000, three decimals down. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void scaleViewUnitFromDensity() {
        // The anonymous subclass overrides initAttrs with an empty body, so only the
        // density-driven setup is left to check.
        BaseScaleView view = new BaseScaleView(app) {
            @Override
            public void initAttrs(AttributeSet attrs, int defStyle) {
            }
        };
        // xhdpi has density 2, so 54 dp is 108 px, and 108 / 2000 = 0.054 exactly; the delta of 0
        // allows no rounding slack.
        assertEquals(0.054f, view.getOneSecondsPx(), 0f);
        // 54 dp times density 2 gives 108 px.
        assertEquals(108, view.referenceSizePx);
    }

    /** Seek bar progress reaches the brightness handler for mode 0 and the saturation handler otherwise. */
    @Test
    public void progressListenerPicksHandlerByMode() {
        WelsaRixFragment fragment = new WelsaRixFragment();
        fragment.setBitmap(solid(4, 4, Color.rgb(100, 50, 150)));
        // Mode 0 at progress 50 must raise every channel of the (100, 50, 150) bitmap above its
        // starting value.
        new WelsaRixProgressListener(fragment, 0).onProgress(50);
        int brighter = fragment.getResultBitmap().getPixel(1, 1);
        assertTrue(Color.red(brighter) > 100 && Color.green(brighter) > 50 && Color.blue(brighter) > 150);
        // Brightness is first set back to 0, and then mode 2 at -100 removes all saturation from
        // the same fragment's image.
        new WelsaRixProgressListener(fragment, 0).onProgress(0);
        new WelsaRixProgressListener(fragment, 2).onProgress(-100);
        // A fully desaturated pixel has equal red, green and blue values.
        int gray = fragment.getResultBitmap().getPixel(1, 1);
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.green(gray), Color.blue(gray));
    }

    /** The launcher shows the splash ad, then home with the ID photo page; writes target/screens/home.png. */
    @Test
    @Config(qualifiers = "w400dp-h860dp-xhdpi")
    public void launcherShowsAdThenHome() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        idle();
        ViewGroup container = (ViewGroup) splash.findViewById(android.R.id.content);
        // Exactly one child this time, which shows that the ad view was attached.
        assertEquals(1, ((ViewGroup) container.getChildAt(0)).getChildCount());
        // Moves the main looper's clock ahead by four seconds so the splash's delayed hand-off to
        // home runs.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        HomeActivity home = follow(splash, HomeActivity.class);
        idle();
        // On first open, home's fragment container must hold the ID photo page.
        assertTrue(home.getSupportFragmentManager().findFragmentById(cszf.mypzxj.sjcnc.R.id.flHomeFragment) instanceof IdentificationFragment);
        View root = home.getWindow().getDecorView();
        // Renders the decor view at the configured 400x860 dp xhdpi size; the path is relative to
        // the working directory.
        writePng(draw(root), new File("target/screens/home.png"));
    }
}
