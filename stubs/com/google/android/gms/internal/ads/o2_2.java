// Stand-in for a Google Mobile Ads internal type (not served): one media extractor.
package com.google.android.gms.internal.ads;

public final class o2_2 implements g_2 {
}
