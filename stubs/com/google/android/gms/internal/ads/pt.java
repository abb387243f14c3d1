// Stand-in for a Google Mobile Ads internal type (not served): a counter shared by the extractors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

public final class pt {
    public static final AtomicInteger X = new AtomicInteger();
}
