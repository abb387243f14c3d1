// Stand-in for a Google Mobile Ads internal type (not served): makes the extractors for a media stream.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.Map;

public interface k_2 {
    g_2[] b(Uri uri, Map map);
}
