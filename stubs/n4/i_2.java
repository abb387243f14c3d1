// Stand-in for a letter-named library type (not served): a value that can be rebuilt from a Bundle.
package n4;

public interface i_2 {
}
