// Stand-in for a letter-named library type (not served): a function over a database or cursor.
package j4;

public interface i_2 {
    Object apply(Object value);
}
