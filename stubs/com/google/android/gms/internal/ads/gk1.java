// Stand-in for a Google Mobile Ads internal type (not served): scores an item, higher first.
package com.google.android.gms.internal.ads;

public interface gk1 {
    int g_5(Object obj);
}
