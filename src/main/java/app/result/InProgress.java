/*
 * In-progress result of type f_2 with no data; its text is IN_PROGRESS.
 */
package app.result;

import t9.f_2;

public final class InProgress extends f_2 {
    public InProgress() {
        super(0);
    }

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
