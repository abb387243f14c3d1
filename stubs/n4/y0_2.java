// Stand-in for a letter-named library class (not served): a media item's request data (uri, query, extras).
package n4;

import android.support.v4.media.session.q_2;

import app.content.TaskDispatcher;

public final class y0_2 implements i_2 {
    public static final String G = "G", H = "H", I = "I";
    public static final y0_2 F = new y0_2(new q_2(25));
    public static final h_2 J = new TaskDispatcher(26);
    public final Object a, b, c;

    public y0_2(q_2 builder) {
        a = builder.E;
        b = builder.F;
        c = builder.G;
    }
}
