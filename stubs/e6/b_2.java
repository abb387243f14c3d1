// Stand-in for a letter-named library class (not served): a format's color data, kept as its Bundle.
package e6;

import android.os.Bundle;

public final class b_2 implements n4.i_2 {
    public static final n4.h_2 M = b_2::new;
    public final Bundle bundle;

    public b_2(Bundle bundle) {
        this.bundle = bundle;
    }
}
