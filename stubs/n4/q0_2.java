// Stand-in for a letter-named library class (not served): the builder of a clipping.
package n4;

public final class q0_2 {
    public long a;
    // Long.MIN_VALUE: up to the end of the source
    public long b = Long.MIN_VALUE;
    public boolean c, d, e;
}
