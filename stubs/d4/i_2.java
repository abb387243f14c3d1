// Stand-in for a letter-named library class (not served): an event context: backend name, priority and extras.
package d4;

import android.support.v4.media.session.q_2;

public final class i_2 {
    public final String name;
    public final Object priority;
    public final byte[] extras;

    public i_2(String name, Object priority, byte[] extras) {
        this.name = name;
        this.priority = priority;
        this.extras = extras;
    }

    public static q_2 a() {
        return new q_2(0);
    }
}
