// Stand-in for Google Mobile Ads (not served): told when the SDK's start ends.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
