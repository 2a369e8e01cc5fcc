/*
 * Stand-in for the stark library's splash base activity (not served by any registry): shows a full-screen
 * container, has the app's ad loader fill it, and goes on to the main screen once.
 */
package stark.common.core.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ad.BaseSplashAdLoader;

public abstract class ADBaseSplashActivity extends AppCompatActivity {
    private boolean mGone;

    protected abstract BaseSplashAdLoader getAdLoader();

    protected abstract String getAdId();

    protected abstract Class<? extends Activity> getMainActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        getAdLoader().loadSplashAd(this, container, getAdId(), new ADBaseSplashActivity$a(this));
    }

    public void goToMainActivity() {
        if (mGone) {
            return;
        }
        mGone = true;
        startActivity(new Intent(this, getMainActivity()));
        finish();
    }
}
