/*
 * Stand-in for the stark library's splash listener (obfuscated name kept as the callers write it): gives ad
 * loaders the splash activity, to go on to the main screen.
 */
package stark.common.core.splash;

public class ADBaseSplashActivity$a implements c.a_2 {
    public final ADBaseSplashActivity this$0;

    public ADBaseSplashActivity$a(ADBaseSplashActivity activity) {
        this$0 = activity;
    }
}
