// Stand-in for a letter-named library class (not served): a media format; each field comes from the builder field of the same rank.
package n4;

import java.util.List;

public final class o0_2 implements i_2 {
    public static final String m0 = "m0", n0 = "n0", o0 = "o0", p0 = "p0", q0 = "q0", r0 = "r0", s0 = "s0", t0 = "t0", u0 = "u0", v0 = "v0", w0 = "w0", x0 = "x0", y0 = "y0", z0 = "z0", A0 = "A0", B0 = "B0", C0 = "C0", D0 = "D0", E0 = "E0", F0 = "F0", G0 = "G0", H0 = "H0", I0 = "I0", J0 = "J0", K0 = "K0", L0 = "L0", M0 = "M0", N0 = "N0", O0 = "O0", P0 = "P0", Q0 = "Q0", R0 = "R0";
    public static final o0_2 l0 = new o0_2(new n0_2());
    public final String D, E, F, L, N, O;
    public final int G, H, I, J, P, T, U, W, Z, b0, c0, d0, e0, f0, g0, h0, i0, j0;
    public final f5.b_2 M;
    public final List<byte[]> Q;
    public final r4.j_2 R;
    public final long S;
    public final float V, X;
    public final byte[] Y;
    public final e6.b_2 a0;

    public o0_2(n0_2 builder) {
        D = builder.a;
        E = builder.b;
        F = builder.c;
        G = builder.d;
        H = builder.e;
        I = builder.f;
        J = builder.g;
        L = builder.h;
        M = builder.i;
        N = builder.j;
        O = builder.k;
        P = builder.l;
        Q = builder.m;
        R = builder.n;
        S = builder.o;
        T = builder.p;
        U = builder.q;
        V = builder.r;
        W = builder.s;
        X = builder.t;
        Y = builder.u;
        Z = builder.v;
        a0 = builder.w;
        b0 = builder.x;
        c0 = builder.y;
        d0 = builder.z;
        e0 = builder.A;
        f0 = builder.B;
        g0 = builder.C;
        h0 = builder.D;
        i0 = builder.E;
        j0 = builder.F;
    }
}
