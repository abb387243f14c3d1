// Stand-in for a Google Mobile Ads internal type (not served): one media extractor.
package com.google.android.gms.internal.ads;

public final class w1_2 implements g_2 {
}
