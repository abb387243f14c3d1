// Stand-in for a letter-named library class (not served): an event store; runs a function over a cursor, then closes it.
package j4;

import android.database.Cursor;

public final class k_2 {
    public static Object I(Cursor cursor, i_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
