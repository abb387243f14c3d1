/*
 * Holds app-wide ad state in static fields shared with the callback classes, and drives Google
 * Mobile Ads. initialize starts the SDK, stores the ad unit codes, enables each ad type whose id
 * is non-null and not "error", and starts one native ad load. loadInterstitial requests an
 * interstitial that InterstitialLoadCallback stores in interstitialAd or clears on failure.
 * showInterstitial shows that ad and at once requests the next one. A showOnLoad load from the
 * splash screen ends the splash wait, directly when interstitials are disabled.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ads.codes.AdsCodes;

import app.content.TaskDispatcher;

import com.valronex.recetasperuanas.activities.MainActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.LinkedList;

import radio.RadioManager;

import splash.SplashState;

public abstract class AdManager {
    public static final LinkedList nativeAdQueue = new LinkedList();
    
    public static boolean bannerEnabled = false;
    
    public static boolean interstitialEnabled = false;
    
    public static boolean nativeEnabled = false;
    
    public static boolean interstitialAllowed = false;
    
    public static InterstitialAd interstitialAd = null;
    
    public static AdLoader adLoader = null;
    
    /**
     * Counts showInterstitial calls since the last show; the ad is shown once this has reached 4.
     */
    public static int showCount = 0;
    
    public static boolean adsInitialized = false;
    
    public static RadioManager radioManager = null;
    
    public static AdsCodes adUnits = null;
    
    /**
     * FullScreenCallback sets this while an interstitial covers the radio, and clears it on
     * dismissal.
     */
    public static boolean radioPlaying = false;
    
    /**
     * Cached by buildAdRequest so every load reuses one request object.
     */
    public static AdRequest adRequest = null;

    // MainActivity sets nativePreloadCount to 4 when nativePreload is on, before initialize.
    public static boolean nativePreload = false;

    public static int nativePreloadCount = 0;

    /**
     * showOnLoad travels into InterstitialLoadCallback, so the splash is released on load success
     * and on failure alike.
     */
    public static void loadInterstitial(Context context, boolean showOnLoad) {
        String interstitialId;
        if (adUnits != null) {
            interstitialId = adUnits.getInterstitialId();
        } else {
            interstitialId = null;
        }
        AdRequest adRequest = buildAdRequest();
        if (interstitialEnabled) {
            InterstitialAd.load(context, interstitialId, adRequest, new InterstitialLoadCallback(showOnLoad));
            return;
        }
        // A non-splash caller with interstitials disabled gets no load and no splash change.
        if (!showOnLoad) {
            return;
        }

        // Without interstitials the splash screen moves on right away
        SplashState.adLoadFinished = true;
        // MainActivity is started and the splash finished only if the splash is already waiting;
        // otherwise only the flag is left set.
        if (SplashState.mainStartPending) {
            Activity activity = SplashState.splashActivity;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    public static AdRequest buildAdRequest() {
        if (adRequest == null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = builder.build();
        }
        return adRequest;
    }

    /**
     * adUnits must be non-null because getPub is called on it at once. Loads are issued right
     * after MobileAds.initialize starts, without waiting for its listener.
     */
    public static void initialize(final AdsCodes adUnits, final Context context) {
        InitializationListener listener = new InitializationListener();
        MobileAds.initialize(context, listener);
        AdManager.adUnits = adUnits;
        Log.w("Ads", "Publisher: " + adUnits.getPub());
        Log.w("Ads", "Banner Ad Unit Id: " + adUnits.getBannerId2());
        Log.w("Ads", "Interstitial Ad Unit Id: " + adUnits.getInterstitialId2());
        Log.w("Ads", "Native Ad Unit Id: " + adUnits.getNativeId2());
        // An ad unit id of "error" means the ad type is switched off
        boolean enabled = adUnits.getBannerId() != null;
        if (enabled) {
            enabled = !adUnits.getBannerId().equals("error");
        }
        bannerEnabled = enabled;
        enabled = adUnits.getInterstitialId() != null;
        if (enabled) {
            enabled = !adUnits.getInterstitialId().equals("error");
        }
        interstitialEnabled = enabled;
        // interstitialAllowed starts out equal to interstitialEnabled.
        interstitialAllowed = enabled;
        if (adUnits.getNativeId() != null && !adUnits.getNativeId().equals("error")) {
            nativeEnabled = true;
            String nativeId = adUnits.getNativeId();
            AdLoader.Builder loader = new AdLoader.Builder(context, nativeId);
            // The TaskDispatcher built with 2 is passed as the native ad callback.
            TaskDispatcher nativeListener = new TaskDispatcher(2);
            loader.forNativeAd(nativeListener);
            // Type 0 makes the listener log native wording.
            AdEventListener adListener = new AdEventListener(0);
            loader.withAdListener(adListener);
            loader.withNativeAdOptions(new NativeAdOptions.Builder().build());
            adLoader = loader.build();
            AdRequest request = buildAdRequest();
            if (request != null) {
                adLoader.loadAd(request);
            }
        }
    }

    // Shows the loaded interstitial on every fifth call
    public static void showInterstitial(Activity activity, Context context) {
        InterstitialAd currentAd = interstitialAd;
        // Example: with an ad loaded, calls one to four raise showCount from 0 to 4, and the fifth
        // shows the ad and resets it to 0. If no ad is loaded when the count reaches 4, the count
        // keeps rising, and the first call after a successful load shows the ad.
        if (currentAd != null && showCount >= 4) {
            FullScreenCallback callback = new FullScreenCallback();
            currentAd.setFullScreenContentCallback(callback);
            currentAd.show(activity);
            // The next ad is requested with showOnLoad false, so this reload never touches the
            // splash state.
            loadInterstitial(context, false);
            showCount = 0;
        } else if (interstitialEnabled) {
            // After a failed load has cleared interstitialAd, the next call requests a new ad
            // while counting continues.
            if (currentAd == null) {
                loadInterstitial(context, false);
            }
            showCount = showCount + 1;
        }
    }
}
