package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import ads.codes.AdsCodes;

import app.listeners.NativeAdLoadedListener;

import b2.g_2;

import com.valronex.recetasperuanas.activities.MainActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.re;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.yq;

import java.util.ArrayList;
import java.util.LinkedList;

import n6.b1_2;
import n6.g2_2;
import n6.h2_2;
import n6.i0_2;
import n6.i2_2;
import n6.q_2;
import n6.r_2;
import n6.t2_2;
import n6.x2_2;

import p6.a0_2;

import radio.RadioHolder;

import splash.SplashState;

public abstract class AdManager {
    public static final LinkedList pendingActions = new LinkedList();
    
    public static boolean bannerEnabled = false;
    
    public static boolean interstitialEnabled = false;
    
    public static boolean nativeEnabled = false;
    
    public static boolean interstitialAllowed = false;
    
    public static InterstitialAd interstitialAd = null;
    
    public static AdLoader nativeAd = null;
    
    /**
     * Counts showInterstitial calls since the last shown ad. It only grows while interstitials are
     * enabled.
     */
    public static int showCount = 0;
    
    public static boolean adsInitialized = false;
    
    public static RadioHolder radioService = null;
    
    public static AdsCodes adUnits = null;
    
    public static boolean radioPlaying = false;
    
    public static AdRequest adRequest = null;

    /**
     * With showOnLoad, the end of loading may leave the splash screen, on success, failure or when
     * interstitials are disabled.
     */
    public static void loadInterstitial(Context context, boolean showOnLoad) {
        String interstitialId;
        // adUnits is null before initialize, but interstitialEnabled is also false then, so the
        // null id is never loaded.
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
        // Refill loads have nothing further to do when interstitials are off.
        if (!showOnLoad) {
            return;
        }

        // Without interstitials the splash screen moves on right away
        SplashState.adLoadFinished = true;
        // Same steps as InterstitialLoadCallback, so the splash never waits on a disabled ad type.
        if (SplashState.mainStartPending) {
            Activity activity = SplashState.splashActivity;
            Activity activity2 = SplashState.splashActivity;
            activity.startActivity(new Intent(activity2, MainActivity.class));
            Activity activity3 = SplashState.splashActivity;
            activity3.finish();
        }
    }

    /**
     * Built on first use, then the same instance is returned for every request made here.
     */
    public static AdRequest buildAdRequest() {
        if (adRequest == null) {
            g_2 builder = new g_2(18);
            adRequest = new AdRequest(builder);
        }
        return adRequest;
    }

    /**
     * Starts the ads SDK once, then records the ad unit ids, decides which ad types are enabled
     * and starts the first native load.
     */
    public static void initialize(final AdsCodes adUnits, final Context context) {
        InitializationListener listener = new InitializationListener();
        i2_2 settings = i2_2.e();
        boolean startInitialization = false;
        // The flags are checked and set under this lock so that only one caller starts
        // initialization.
        synchronized (settings.a) {
            if (settings.b) {
                // an initialization is already running
                ((ArrayList) settings.e).add(listener);
            } else if (!settings.c) {
                settings.b = true;
                ((ArrayList) settings.e).add(listener);
                startInitialization = true;
            } else {
                settings.d();
            }
        }
        // The startup work runs outside settings.a, so callers that only queue a listener do not
        // wait for it.
        if (startInitialization) {
            synchronized (settings.d) {
                try {
                    settings.c(context);
                    ((b1_2) settings.f).w0(new h2_2(settings));
                    ((b1_2) settings.f).E0(new jk());
                    RequestConfiguration configuration = (RequestConfiguration) settings.h;
                    if (configuration.a != -1 || configuration.b != -1) {
                        try {
                            ((b1_2) settings.f).J3(new t2_2(configuration));
                        } catch (RemoteException e) {
                            a0_2.h("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    a0_2.k("MobileAdsSettingManager initialization failed", e);
                }
                sd.a(context);
                if ((Boolean) re.a.l() && (Boolean) q_2.d.c.a(sd.J8)) {
                    a0_2.e("Initializing on bg thread");
                    yq.a.execute(new g2_2(settings, context, 0));
                } else if ((Boolean) re.b.l() && (Boolean) q_2.d.c.a(sd.J8)) {
                    yq.b.execute(new g2_2(settings, context, 1));
                } else {
                    a0_2.e("Initializing on calling thread");
                    settings.g(context);
                }
            }
        }
        // Must be set before the native load below, because AdEventListener reads it on every
        // event.
        AdManager.adUnits = adUnits;
        StringBuilder stringBuilder = (new StringBuilder()).append("Publisher: ");
        // The adUnits argument must not be null; it is dereferenced here first.
        Log.w("Ads", stringBuilder.append(adUnits.getPub()).toString());
        stringBuilder = (new StringBuilder()).append("Banner Ad Unit Id: ");
        Log.w("Ads", stringBuilder.append(adUnits.getBannerId2()).toString());
        stringBuilder = (new StringBuilder()).append("Interstitial Ad Unit Id: ");
        Log.w("Ads", stringBuilder.append(adUnits.getInterstitialId2()).toString());
        stringBuilder = (new StringBuilder()).append("Native Ad Unit Id: ");
        Log.w("Ads", stringBuilder.append(adUnits.getNativeId2()).toString());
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
        interstitialAllowed = enabled;
        // nativeEnabled is only ever set to true here, so a later call with a disabled native id
        // leaves it unchanged.
        if (adUnits.getNativeId() != null && !adUnits.getNativeId().equals("error")) {
            nativeEnabled = true;
            String nativeId = adUnits.getNativeId();
            AdLoader.Builder loader = new AdLoader.Builder(context, nativeId);
            NativeAdLoadedListener nativeListener = new NativeAdLoadedListener(2);
            try {
                // Each builder step below logs its own failure and the build still goes on.
                loader.b.f3(new jh(1, nativeListener));
            } catch (RemoteException e) {
                a0_2.k("Failed to add google native ad listener", e);
            }
            AdEventListener adListener = new AdEventListener(0);
            try {
                loader.b.K2(new x2_2(adListener));
            } catch (RemoteException e) {
                a0_2.k("Failed to set AdListener.", e);
            }
            try {
                loader.b.F2(new rf(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (RemoteException e) {
                a0_2.k("Failed to specify native ad options", e);
            }
            nativeAd = loader.build();
            AdRequest request = buildAdRequest();
            if (request != null) {
                AdLoader nativeAdObj = nativeAd;
                nativeAdObj.loadAd(request);
            }
        }
    }

    // Shows the loaded interstitial on every fifth call
    public static void showInterstitial(Activity activity, Context context) {
        InterstitialAd currentAd = interstitialAd;
        // Example: calls 1 to 4 raise showCount to 4, and call 5 shows the ad and resets it to 0.
        // If no ad is loaded by then, counting continues and the first later call with an ad shows
        // it.
        if (currentAd != null && showCount >= 4) {
            // The callback is attached before show so that the radio pause and resume wrap this
            // ad.
            FullScreenCallback callback = new FullScreenCallback();
            cj adImpl = (cj) currentAd;
            try {
                i0_2 service = adImpl.c;
                if (service != null) {
                    service.R0(new r_2(callback));
                }
            } catch (RemoteException e) {
                a0_2.l("#007 Could not call remote method.", e);
            }
            InterstitialAd interstitialAdObj2 = interstitialAd;
            if (interstitialAdObj2 != null) {
                interstitialAdObj2.show(activity);
            }
            // Requests the next ad right after showing; showOnLoad is false so the splash is left
            // alone.
            loadInterstitial(context, false);
            showCount = 0;
        } else if (interstitialEnabled) {
            // Retries whenever no ad is held, including after a failed load cleared it.
            if (currentAd == null) {
                loadInterstitial(context, false);
            }
            showCount = showCount + 1;
        }
    }
}
