/*
 * Keeps the splash ad settings in a single static instance whose fields can be changed at run
 * time; SplashActivity reads splashAdId from it.
 */
package app.splash;

/**
 * Splash ad settings. In test mode SplashAdLoader requests the ad SDK's fixed test slot instead of the
 * configured one.
 */
public class SplashConfig {
    public static final SplashConfig instance = new SplashConfig();

    public final Config config = new Config();

    public static class Config {
        public boolean isTestMode;
        /** The splash slot id; SplashAdLoader accepts a non-empty id of digits only. */
        public String splashAdId = "8660000001";
    }
}
