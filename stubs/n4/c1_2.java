// Stand-in for a letter-named library class (not served): the builder of media metadata.
package n4;

import android.net.Uri;
import android.os.Bundle;

public final class c1_2 {
    public CharSequence a, b, c, d, e, f, g, x, y, z, C, D, E;
    public e2_2 h, i;
    public byte[] j;
    public Integer k, m, n, o, r, s, t, u, v, w, A, B, F;
    public Uri l;
    public Boolean p, q;
    public Bundle G;
}
