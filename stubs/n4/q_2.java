// Stand-in for a letter-named library class (not served): a player error: its type, cause and code.
package n4;

public final class q_2 {
    public final int type;
    public final m0_2 cause;
    public final int errorCode;

    public q_2(int type, m0_2 cause, int errorCode) {
        this.type = type;
        this.cause = cause;
        this.errorCode = errorCode;
    }
}
