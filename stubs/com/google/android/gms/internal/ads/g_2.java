// Stand-in for a Google Mobile Ads internal type (not served): a media extractor.
package com.google.android.gms.internal.ads;

public interface g_2 {
}
