package u7;

import runtime.Checks;

/**
 * runtime.Checks under the short names some decompiled files call it by: q checks a value, r a
 * parameter, o a reference.
 */
public final class t0_2 {
    public static void q(Object value, String expression) {
        Checks.checkValueNotNull(value, expression);
    }

    public static void r(Object value, String name) {
        Checks.checkParameterNotNull(value, name);
    }

    public static void o(Object value) {
        Checks.checkNotNull(value);
    }
}
