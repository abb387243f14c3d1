// Stand-in for a Google measurement internal type (not served): supplies the flag set that k7_2's flags belong to.
package com.google.android.gms.internal.measurement;

public final class i7_2 {
    public static final i7_2 E = new i7_2();

    private final k7_2 flags = new k7_2(null);

    public Object a_3() {
        return flags;
    }
}
