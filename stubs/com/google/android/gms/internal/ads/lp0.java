// Stand-in for a Google Mobile Ads internal type (not served): a handler wrapper.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class lp0 {
    public lp0(Handler handler) {
    }
}
