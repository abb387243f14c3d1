// Stand-in for a Google Mobile Ads internal type (not served): a component marker.
package com.google.android.gms.internal.ads;

public interface b_2 {
}
