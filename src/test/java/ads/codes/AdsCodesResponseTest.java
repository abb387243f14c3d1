/*
 * JUnit test checking that Gson maps the ads-config JSON, including the nested response object and
 * its seven ids, onto AdsCodesResponse.
 */
package ads.codes;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class AdsCodesResponseTest {
    @Test
    public void gsonReadsEveryFieldUnderItsJsonName() {
        // Every id value differs, so a field read under the wrong name shows up as a mismatch.
        String json = "{\"status\":\"ok\",\"response\":{\"banner\":\"b1\",\"banner2\":\"b2\",\"interstitial\":\"i1\","
                + "\"interstitial2\":\"i2\",\"native\":\"n1\",\"native2\":\"n2\",\"pub\":\"p\"}}";
        AdsCodesResponse response = new Gson().fromJson(json, AdsCodesResponse.class);
        assertEquals("ok", response.getStatus());
        // Expected values follow the AdsCodes constructor order, banner first and pub last.
        assertEquals(new AdsCodes("b1", "b2", "i1", "i2", "n1", "n2", "p"), response.getCodes());
    }
}
