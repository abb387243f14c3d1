// Stand-in for a letter-named library class (not served): a clipping: start, end and three flags.
package n4;

import app.content.TaskDispatcher;

public class r0_2 implements i_2 {
    public static final String J = "J", K = "K", L = "L", M = "M", N = "N";
    public static final r0_2 I = new r0_2(new q0_2());
    public static final h_2 O = new TaskDispatcher(24);
    public final long D, E;
    public final boolean F, G, H;

    public r0_2(q0_2 builder) {
        D = builder.a;
        E = builder.b;
        F = builder.c;
        G = builder.d;
        H = builder.e;
    }
}
