package app.ads2;

import android.util.Log;

import com.valronex.recetasperuanas.player.RadioService;

import com.google.android.gms.ads.FullScreenContentCallback;

import radio.RadioManager;

public final class FullScreenCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Resume the radio if it was paused for the ad
        if (AdManager.radioPlaying) {
            if (AdManager.radioManager != null) {
                // AdManager.radioManager only gates this; the service itself is read from
                // RadioManager.service.
                RadioService service = RadioManager.service;
                if (service != null) {
                    String url = service.lastUrl;
                    if (url != null) {
                        // Resumes by replaying the last URL rather than calling
                        // setPlayWhenReady(true).
                        service.play(url);
                    }
                }
            }
            // Cleared even when no service was found, so a later dismissal cannot resume again.
            AdManager.radioPlaying = false;
        }
        Log.w("Ads", "Interstitial Dismissed Full Screen Content - Ad Unit Id: " + AdManager.adUnits.getInterstitialId2());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        boolean playing = false;
        try {
            if (AdManager.radioManager != null) {
                // A null service throws here, and the catch below leaves radioPlaying false.
                RadioService service = RadioManager.service;
                // Pause the radio while the ad is on screen
                if (service.status.equals("PlaybackStatus_LOADING") || service.status.equals("PlaybackStatus_PLAYING")) {
                    service.playerControl.setPlayWhenReady(false);
                    playing = true;
                }
            }
        } catch (Exception ex) {
            // the radio is then treated as not playing
        }
        // Set after the try, so any failure while pausing resets the flag to false.
        AdManager.radioPlaying = playing;
        Log.w("Ads", "Interstitial Showed Full Screen Content - Ad Unit Id: " + AdManager.adUnits.getInterstitialId2());
    }
}
