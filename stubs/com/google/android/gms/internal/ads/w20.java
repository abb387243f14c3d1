// Stand-in for a Google Mobile Ads internal type (not served): an event handed to each listener.
package com.google.android.gms.internal.ads;

public interface w20 {
    void g(Object listener);
}
