// Stand-in for a letter-named library base class (not served): the state an operation ends in.
package t9;

public abstract class f_2 {
    public f_2(int marker) {
    }
}
