// Stand-in for a letter-named library class (not served): a percentage rating; -1 is unrated.
package n4;

public final class r1_2 extends e2_2 {
    public static final String G = "G";
    public final float percent;

    public r1_2() {
        percent = -1.0F;
    }

    public r1_2(float percent) {
        this.percent = percent;
    }
}
