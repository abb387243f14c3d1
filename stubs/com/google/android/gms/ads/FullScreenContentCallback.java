// Stand-in for Google Mobile Ads (not served): the events of a full-screen ad being shown.
package com.google.android.gms.ads;

/**
 * The real class also has failed-to-show, impression and click events.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
