// Stand-in for a letter-named library class (not served): the cause of a player error.
package n4;

public final class m0_2 {
    public final int type;

    public m0_2(int type) {
        this.type = type;
    }
}
