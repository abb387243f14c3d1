// Stand-in for a Google Mobile Ads internal type (not served): an ad object built from its JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class zn {
    public zn(JSONObject jsonObject) {
    }
}
