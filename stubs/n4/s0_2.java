// Stand-in for a letter-named library class (not served): the clipping a media item holds.
package n4;

public final class s0_2 extends r0_2 {
    public static final s0_2 P = new s0_2(new q0_2());

    public s0_2(q0_2 builder) {
        super(builder);
    }
}
