// Stand-in for a Google measurement internal type (not served): the measurement flags, each with its default value.
package com.google.android.gms.internal.measurement;

public final class k7_2 {
    public static final k7_2 p = new k7_2(500L);
    public static final k7_2 x = new k7_2(1000L);
    public static final k7_2 L = new k7_2(60000L);

    private final Object value;

    public k7_2(Object defaultValue) {
        value = defaultValue;
    }

    /** The flag's value: its default, as nothing overrides it. */
    public Object b() {
        return value;
    }
}
