// Stand-in for a letter-named library type (not served): told when a task fails.
package u6;

public interface b_2 {
    void a(Exception e);
}
