// Stand-in for a letter-named library type (not served): rebuilds a value from a Bundle.
package n4;

import android.os.Bundle;

public interface h_2 {
    i_2 f(Bundle bundle);
}
