/*
 * Success result of type f_2 that holds no data; its text is SUCCESS.
 */
package app.result;

import t9.f_2;

public final class Success extends f_2 {

    public Success() {
        super(0);
    }

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
