/*
 * Stand-in for the stark library's splash listener holder (obfuscated name kept as the callers write it).
 */
package stark.common.core.splash;

public class c {
    /** What a splash ad loader reports to; the splash activity's listener is ADBaseSplashActivity$a. */
    public interface a_2 {
    }
}
