// Stand-in for a letter-named library type (not served): a function from one value to another.
package a4;

public interface f_2 {
    Object apply(Object value);
}
