// Stand-in for a letter-named library class (not served): a builder that fills its letter fields, then builds an event context.
package android.support.v4.media.session;

public final class q_2 {
    public Object D, E, F, G;

    public q_2(int kind) {
    }

    public void L(String name) {
        D = name;
    }

    public void N(Object priority) {
        E = priority;
    }

    public d4.i_2 n() {
        return new d4.i_2((String) D, E, (byte[]) F);
    }
}
