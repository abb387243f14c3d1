// Stand-in for a letter-named library class (not served): an event encoding.
package a4;

public final class b_2 {
}
