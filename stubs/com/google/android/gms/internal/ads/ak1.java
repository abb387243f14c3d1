// Stand-in for a Google Mobile Ads internal type (not served): a provider lookup helper.
package com.google.android.gms.internal.ads;

public interface ak1 {
}
