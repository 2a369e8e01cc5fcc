package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SplashActivity;
import flc.ast.fragment.IdentificationFragment;

public class StartTest extends TestSupport {

    /** The launcher shows the splash ad, then home with the ID photo page; writes target/screens/home.png. */
    @Test
    public void launcherShowsAdThenHome() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        idle();
        ViewGroup container = (ViewGroup) splash.findViewById(android.R.id.content);
        assertEquals(1, ((ViewGroup) container.getChildAt(0)).getChildCount());
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        HomeActivity home = follow(splash, HomeActivity.class);
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(cszf.mypzxj.sjcnc.R.id.flHomeFragment) instanceof IdentificationFragment);
        View root = home.getWindow().getDecorView();
        writePng(draw(root), new File("target/screens/home.png"));
    }
}
