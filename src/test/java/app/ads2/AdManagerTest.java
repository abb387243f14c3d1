/*
 * Robolectric tests of AdManager's static ad state: which ad types initialize turns on from the
 * ids, the native buffer cap, the interstitial shown on every fifth call, and the hand-off to the
 * main screen after the first interstitial load. Ads come from AdLoader.handedIn and
 * InterstitialAd.handedIn, which a test fills before a load, and load results arrive on the main
 * looper, so most checks follow idle().
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import ads.codes.AdsCodes;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.valronex.recetasperuanas.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import splash.SplashState;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The Robolectric application, passed to every AdManager call that needs a context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * AdManager and SplashState keep static fields that outlive a test, so each test starts from
     * these cleared values; without this, a queued ad or a show count would carry over into the
     * next test.
     */
    @Before
    public void reset() {
        AdManager.nativeEnabled = false;
        AdManager.adLoader = null;
        AdManager.interstitialAd = null;
        AdManager.showCount = 0;
        AdManager.nativeAdQueue.clear();
        AdLoader.handedIn.clear();
        InterstitialAd.handedIn = null;
        SplashState.adLoadFinished = false;
    }

    /**
     * Sets the banner, interstitial and native ids under test and fixes the second ids and pub; an
     * id of "error" turns that ad type off.
     */
    private static AdsCodes codes(String banner, String interstitial, String nativeId) {
        return new AdsCodes(banner, "b2", interstitial, "i2", nativeId, "n2", "pub");
    }

    /**
     * Runs everything queued on the main looper, where the ad loads finish.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initializeEnablesTheAdTypesWhoseIdIsNotError() {
        AdManager.initialize(codes("b", "error", "error"), context);
        assertTrue(AdManager.bannerEnabled);
        assertFalse(AdManager.interstitialEnabled);
        assertFalse(AdManager.nativeEnabled);
        // With the native id "error", initialize builds no native loader.
        assertNull(AdManager.adLoader);

        AdManager.initialize(codes("error", "i", "n"), context);
        // Drained so that the loads started by initialize have run before the checks.
        idle();
        assertFalse(AdManager.bannerEnabled);
        assertTrue(AdManager.interstitialEnabled);
        // interstitialAllowed is also true right after initialize.
        assertTrue(AdManager.interstitialAllowed);
        assertTrue(AdManager.nativeEnabled);
        assertNotNull(AdManager.adLoader);
    }

    // Each loaded native ad asks for the next until five are held.
    @Test
    public void nativeAdsAreBufferedUpToFive() {
        // Seven ads are offered; the checks below find five queued and two untouched, so loading
        // stops at the cap instead of draining the source.
        for (int i = 0; i < 7; i++) {
            AdLoader.handedIn.add(new NativeAd());
        }
        AdManager.initialize(codes("error", "error", "n"), context);
        idle();
        assertEquals(5, AdManager.nativeAdQueue.size());
        assertEquals(2, AdLoader.handedIn.size());
    }

    @Test
    public void everyFifthCallShowsTheLoadedInterstitial() {
        AdManager.initialize(codes("error", "i", "error"), context);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // An array, so the anonymous subclass can change a count declared in the method.
        int[] shown = {0};
        InterstitialAd.handedIn = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shown[0]++;
            }
        };
        // The first call finds no ad and loads one, which the fifth call shows.
        for (int call = 1; call <= 4; call++) {
            // Each call counts toward the fifth, and idle lets the load started by the first call
            // finish before the next call.
            AdManager.showInterstitial(activity, context);
            idle();
        }
        // Four calls show nothing but raise showCount to 4.
        assertEquals(0, shown[0]);
        assertEquals(4, AdManager.showCount);
        // The fifth call shows the ad within the call itself, before any idle.
        AdManager.showInterstitial(activity, context);
        assertEquals(1, shown[0]);
        // The shown ad carries a FullScreenCallback, and showCount starts again at 0 for the next
        // cycle of five.
        assertTrue(AdManager.interstitialAd.getFullScreenContentCallback() instanceof FullScreenCallback);
        assertEquals(0, AdManager.showCount);
        // The refill load finds no ad.
        idle();
        assertNull(AdManager.interstitialAd);
    }

    // With showOnLoad, the end of the load opens the main screen if the splash waits for it.
    @Test
    public void theFirstInterstitialLoadLeavesTheSplashOnSuccessFailureAndWhenDisabled() {
        AdManager.initialize(codes("error", "i", "error"), context);
        InterstitialAd ad = new InterstitialAd();
        InterstitialAd.handedIn = ad;
        // An ad waits in handedIn, so this load succeeds and AdManager keeps that very object.
        assertLeavesSplash();
        assertSame(ad, AdManager.interstitialAd);
        // The second load gets no ad and clears interstitialAd, yet it still moves the splash on.
        assertLeavesSplash();
        assertNull(AdManager.interstitialAd);
        // With every id "error" interstitials are off, and the load still reports its end to the
        // splash.
        AdManager.initialize(codes("error", "error", "error"), context);
        assertLeavesSplash();

        // A splash that is not waiting: the finished load sets adLoadFinished but starts nothing.
        Activity splash = splash(false);
        AdManager.loadInterstitial(context, true);
        // No idle is needed, since with interstitials off the load ends inside the call.
        assertTrue(SplashState.adLoadFinished);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity splash(boolean mainStartPending) {
        // setup drives the activity through create, start and resume, so it can start another
        // activity and be finished.
        SplashState.splashActivity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashState.mainStartPending = mainStartPending;
        SplashState.adLoadFinished = false;
        return SplashState.splashActivity;
    }

    /**
     * Shared check: a showOnLoad load, once drained, marks the load finished, starts MainActivity
     * from the splash and finishes the splash.
     */
    private void assertLeavesSplash() {
        Activity splash = splash(true);
        AdManager.loadInterstitial(context, true);
        idle();
        assertTrue(SplashState.adLoadFinished);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
