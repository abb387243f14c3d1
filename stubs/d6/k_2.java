// Stand-in for a letter-named library type (not served): an event handed to each listener.
package d6;

public interface k_2 {
    void invoke(Object listener);
}
