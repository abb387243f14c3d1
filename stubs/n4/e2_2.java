// Stand-in for a letter-named library type (not served): a rating; its creator picks the kind by the type key (0 heart, 1 percentage).
package n4;

import app.content.TaskDispatcher;

public abstract class e2_2 implements i_2 {
    public static final String D = "D";
    public static final h_2 E = bundle -> new TaskDispatcher(bundle.getInt(D, -1) == 0 ? 22 : 28).f(bundle);
}
