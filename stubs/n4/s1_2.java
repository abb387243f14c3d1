// Stand-in for a letter-named library class (not served): a value kept as the Bundle it came in.
package n4;

import android.os.Bundle;

public final class s1_2 implements i_2 {
    public final Bundle bundle;

    public s1_2(Bundle bundle) {
        this.bundle = bundle;
    }
}
