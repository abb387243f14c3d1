// Stand-in for a Google Mobile Ads internal type (not served): the device's platform facts.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class ir0 {
    /** The platform's API level. */
    public static final int a = Build.VERSION.SDK_INT;
}
