// Stand-in for Google Mobile Ads (not served): the state the SDK's start ends in.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
