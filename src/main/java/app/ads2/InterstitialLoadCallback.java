/*
 * Receives the result of an interstitial load started by AdManager.loadInterstitial. On success it
 * stores the ad in AdManager.interstitialAd for showInterstitial, and on failure it clears that
 * field. For the splash load, both outcomes mark SplashState.adLoadFinished and, if the splash is
 * already waiting, start MainActivity, so a failed ad still lets the app continue.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.valronex.recetasperuanas.activities.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import splash.SplashState;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    // When set, the splash screen is left for the main screen once loading ends
    public final boolean showOnLoad;

    public InterstitialLoadCallback(boolean showOnLoad) {
        super();
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        Log.w("Ads", "Interstitial Loaded - Ad Unit Id: " + AdManager.adUnits.getInterstitialId2());
        AdManager.interstitialAd = ad;
        if (this.showOnLoad) {
            SplashState.adLoadFinished = true;
            if (SplashState.mainStartPending) {
                // SplashState.splashActivity must be set whenever mainStartPending is true, or
                // this dereference fails.
                Activity activity = SplashState.splashActivity;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // A null here makes the next showInterstitial call request a fresh load.
        AdManager.interstitialAd = null;
        if (this.showOnLoad) {
            SplashState.adLoadFinished = true;
            if (SplashState.mainStartPending) {
                Activity activity = SplashState.splashActivity;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }
}
