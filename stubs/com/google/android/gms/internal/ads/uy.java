// Stand-in for a Google Mobile Ads internal type (not served): supplies the device's ad info.
package com.google.android.gms.internal.ads;

import adinfo.AdInfo;

public interface uy {
    AdInfo a_4();
}
