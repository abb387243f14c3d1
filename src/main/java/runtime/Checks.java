/*
 * Static null guards that throw NullPointerException, two of them with a message built from the
 * given expression or parameter name, plus an equality test that accepts nulls.
 */
package runtime;

/**
 * The null checks that compiled Kotlin code makes: each throws NullPointerException naming what
 * was null.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            // Example: the expression "a.b" gives the message "a.b must not be null".
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and null never equals a non-null value; otherwise first.equals
        // decides, so argument order matters for an asymmetric equals.
        return first == null ? second == null : first.equals(second);
    }
}
