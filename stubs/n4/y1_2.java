// Stand-in for a letter-named library type (not served): a player's listener.
package n4;

public interface y1_2 {
    void D(q_2 error);

    void o();

    void n();
}
