// Stand-in for a letter-named library class (not served): a media item: id, clipping, live settings, metadata and request data.
package n4;

public final class b1_2 implements i_2 {
    public static final String K = "K", L = "L", M = "M", N = "N", O = "O";
    public final String id;
    public final s0_2 clipping;
    public final Object local;
    public final w0_2 live;
    public final d1_2 metadata;
    public final y0_2 request;

    public b1_2(String id, s0_2 clipping, Object local, w0_2 live, d1_2 metadata, y0_2 request) {
        this.id = id;
        this.clipping = clipping;
        this.local = local;
        this.live = live;
        this.metadata = metadata;
        this.request = request;
    }
}
