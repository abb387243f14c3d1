// Stand-in for a letter-named library class (not served): a live stream's settings: three times and two speeds.
package n4;

import app.content.TaskDispatcher;

public final class w0_2 implements i_2 {
    public static final String J = "J", K = "K", L = "L", M = "M", N = "N";
    public static final w0_2 I = new w0_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F);
    public static final h_2 O = new TaskDispatcher(25);
    public final long D, E, F;
    public final float G, H;

    public w0_2(long D, long E, long F, float G, float H) {
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
    }
}
