// Stand-in for a Google Mobile Ads internal type (not served): a listener told of one event.
package com.google.android.gms.internal.ads;

public interface r00 {
    void b();
}
