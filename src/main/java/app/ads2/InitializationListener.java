/*
 * Completion callback for the Mobile Ads start: it ignores the InitializationStatus it gets, so
 * adapter states are never inspected, and it writes one warning-level line.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Logs the end of the ads SDK's start; AdManager.initialize does not wait for it.
public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.w("Ads", "Mobile Ads initialized");
    }
}
