// Stand-in for a Google Mobile Ads internal type (not served): media codec lookups.
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public final class hk1 {
    /** The number that ends a codec profile name. */
    public static final Pattern a = Pattern.compile("(\\d+)$");
}
