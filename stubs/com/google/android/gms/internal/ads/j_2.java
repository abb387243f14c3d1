// Stand-in for a Google Mobile Ads internal type (not served): the ads log level.
package com.google.android.gms.internal.ads;

public final class j_2 {
    public static int a;
}
