// Stand-in for a letter-named library enum (not served): an event priority, by its stored number.
package m4;

public enum a_2 {
    P0, P1, P2;

    public static a_2 b(int value) {
        return values()[value];
    }
}
