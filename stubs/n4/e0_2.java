// Stand-in for a letter-named library class (not served): a player's constants.
package n4;

public final class e0_2 {
    public static final int Z = 1;
}
