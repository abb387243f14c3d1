// Stand-in for a Google Mobile Ads internal type (not served): a step applied to an ad request's value.
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public interface jp0 {
    Object g_4(Object value) throws JSONException;
}
