/*
 * Writes a warning-level "Ads" log line for each Google Mobile Ads lifecycle callback, with native
 * or banner wording chosen by the adType fixed at construction. Every message ends with the
 * display id read from AdManager.adUnits. AdManager.initialize must therefore store adUnits before
 * any ad starts loading, or the first callback throws a NullPointerException.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// Logs ad events; type 0 is the native ad, any other type the banner.
public final class AdEventListener extends AdListener {
    /**
     * Set once by the constructor and only read by the switches. AdManager creates this listener
     * with 0 for its native ad loader.
     */
    public final int adType;

    public AdEventListener(int adType) {
        super();
        this.adType = adType;
    }

    @Override
    public final void onAdClicked() {
        switch (this.adType) {
            case 0:
                // The logged id comes from getNativeId2, while AdManager loads the native ad with
                // getNativeId.
                Log.w("Ads", "Native Clicked - Ad Unit Id: " + AdManager.adUnits.getNativeId2());
                return;
            default:
                Log.w("Ads", "Banner Clicked - Ad Unit Id: " + AdManager.adUnits.getBannerId2());
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.adType) {
            case 0:
                Log.w("Ads", "Native Closed - Ad Unit Id: " + AdManager.adUnits.getNativeId2());
                return;
            default:
                Log.w("Ads", "Banner Closed - Ad Unit Id: " + AdManager.adUnits.getBannerId2());
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.adType) {
            case 0:
                Log.w("Ads", "Native Failed To Load - Ad Unit Id: " + AdManager.adUnits.getNativeId2());
                return;
            default:
                Log.w("Ads", "Banner Failed To Load - Ad Unit Id: " + AdManager.adUnits.getBannerId2());
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Only native impressions are logged; a banner impression falls to the default branch and
        // writes nothing.
        switch (this.adType) {
            case 0:
                Log.w("Ads", "Native Impression - Ad Unit Id: " + AdManager.adUnits.getNativeId2());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.adType) {
            case 0:
                Log.w("Ads", "Native Loaded - Ad Unit Id: " + AdManager.adUnits.getNativeId2());
                return;
            default:
                Log.w("Ads", "Banner Loaded - Ad Unit Id: " + AdManager.adUnits.getBannerId2());
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.adType) {
            case 0:
                Log.w("Ads", "Native Opened - Ad Unit Id: " + AdManager.adUnits.getNativeId2());
                return;
            default:
                Log.w("Ads", "Banner Opened - Ad Unit Id: " + AdManager.adUnits.getBannerId2());
                return;
        }
    }
}
