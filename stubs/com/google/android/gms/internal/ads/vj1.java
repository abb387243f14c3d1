// Stand-in for a Google Mobile Ads internal type (not served): a media codec known by its name.
package com.google.android.gms.internal.ads;

public final class vj1 {
    public final String a;

    public vj1(String name) {
        a = name;
    }
}
