// Stand-in for a letter-named library class (not served): the builder of a media format.
package n4;

import java.util.ArrayList;
import java.util.List;

public final class n0_2 {
    public String a, b, c, h, j, k;
    public int d, e, f, g, l, p, q, s, v, x, y, z, A, B, C, D, E, F;
    public f5.b_2 i;
    public List<byte[]> m = new ArrayList<>();
    public r4.j_2 n;
    public long o;
    public float r, t;
    public byte[] u;
    public e6.b_2 w;
}
