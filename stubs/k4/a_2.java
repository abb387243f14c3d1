// Stand-in for a letter-named library class (not served): the failure to reach the event database.
package k4;

public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
