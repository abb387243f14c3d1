// Stand-in for a letter-named library type (not served): the state a task is in.
package a2;

public final class k_2 {
}
