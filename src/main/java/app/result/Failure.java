/*
 * Failure result of type f_2 that carries its Throwable; toString calls getMessage on it, so cause
 * must be non-null.
 */
package app.result;

import t9.f_2;

public final class Failure extends f_2 {
    public final Throwable cause;

    public Failure(Throwable th) {
        super(0);
        this.cause = th;
    }

    @Override
    public final String toString() {
        return String.format("FAILURE (%s)", this.cause.getMessage());
    }
}
