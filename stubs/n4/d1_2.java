// Stand-in for a letter-named library class (not served): media metadata, kept as its builder.
package n4;

import app.content.TaskDispatcher;

public final class d1_2 implements i_2 {
    public static final String m0 = "m0", n0 = "n0", o0 = "o0", p0 = "p0", q0 = "q0", r0 = "r0", s0 = "s0", t0 = "t0", u0 = "u0", v0 = "v0", w0 = "w0", x0 = "x0", y0 = "y0", z0 = "z0", A0 = "A0", B0 = "B0", C0 = "C0", D0 = "D0", E0 = "E0", F0 = "F0", G0 = "G0", H0 = "H0", I0 = "I0", J0 = "J0", K0 = "K0", L0 = "L0", M0 = "M0", N0 = "N0", O0 = "O0", P0 = "P0", Q0 = "Q0", R0 = "R0", S0 = "S0";
    public static final d1_2 l0 = new d1_2(new c1_2());
    public static final h_2 T0 = new TaskDispatcher(27);
    public final c1_2 values;

    public d1_2(c1_2 builder) {
        values = builder;
    }
}
