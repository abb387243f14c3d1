// Stand-in for a Google Mobile Ads internal type (not served): builds an ad object from its JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface uj {
    Object d(JSONObject jsonObject);
}
