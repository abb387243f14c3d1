/*
 * Plain static fields with no locking, shared between the splash screen and the ad code;
 * splashActivity gives the ad side an activity to start the main screen from and then finish.
 */
package splash;

import android.app.Activity;

/**
 * What the splash screen and the first interstitial load tell each other: whichever ends last
 * opens the main screen.
 */
public final class SplashState {
    public static Activity splashActivity;
    // The splash is done and waits for the ad load to end.
    public static boolean mainStartPending;
    // The first interstitial load has ended (loaded, failed or disabled).
    public static boolean adLoadFinished;

    private SplashState() {
    }
}
