// Stand-in for a letter-named library class (not served): a heart rating, unrated or rated with or without the heart.
package n4;

public final class p0_2 extends e2_2 {
    public static final String H = "H", I = "I";
    public final boolean rated;
    public final boolean heart;

    public p0_2() {
        rated = false;
        heart = false;
    }

    public p0_2(boolean heart) {
        rated = true;
        this.heart = heart;
    }
}
