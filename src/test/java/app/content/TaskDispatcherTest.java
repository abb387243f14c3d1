/*
 * Robolectric tests of TaskDispatcher, whose int kind selects what apply, f, invoke and onClick
 * do. Cursor kinds run against an in-memory SQLite database, bundle kinds rebuild values from
 * Bundles filled under the key constants of the n4 classes, and listener kinds are checked by
 * recording which listener method each one calls. Each test builds its own data, so the tests
 * share no state.
 */
package app.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import n4.b1_2;
import n4.d1_2;
import n4.e2_2;
import n4.o0_2;
import n4.p0_2;
import n4.q_2;
import n4.r0_2;
import n4.r1_2;
import n4.s0_2;
import n4.s1_2;
import n4.w0_2;
import n4.y0_2;
import n4.y1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * Runs the query and hands the raw cursor to apply, so each kind reads whatever columns that
     * query returns.
     */
    private static Object apply(int kind, SQLiteDatabase db, String sql) {
        return new TaskDispatcher(kind).apply(db.rawQuery(sql, null));
    }

    @Test
    public void cursorKindsReadTheEventDatabase() {
        // A null path gives an in-memory database that is discarded with the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (context_id INTEGER, payload BLOB)");
        // Only context 1 gets extras, stored as Base64 text with flags 0 (DEFAULT); its two NULL
        // neighbours check the case with no extras.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 2, ?), (2, 'b', 0, NULL), (3, 'c', 1, NULL)",
                new Object[] {Base64.encodeToString(new byte[] {7, 8}, 0)});
        // Context 1 gets two events, context 2 one and context 3 none; the blob literals give
        // payloads 1 2 3, then 4 5, then 6.
        db.execSQL("INSERT INTO events VALUES (1, x'010203'), (1, x'0405'), (2, x'06')");

        // Kind 7 lists each context that has events once, kind 11 builds them.
        List<d4.i_2> contexts = new ArrayList<>((List<d4.i_2>) new TaskDispatcher(7).apply(db));
        // Sorted by name, since the list's order is not part of what is checked; "a" then comes
        // before "b".
        contexts.sort((x, y) -> x.name.compareTo(y.name));
        // Two rather than three, because context 3 has no events.
        assertEquals(2, contexts.size());
        assertEquals("a", contexts.get(0).name);
        assertEquals(m4.a_2.b(2), contexts.get(0).priority);
        // The Base64 text comes back decoded into the original bytes.
        assertArrayEquals(new byte[] {7, 8}, contexts.get(0).extras);
        assertNull(contexts.get(1).extras);

        // Kind 9 reads the first column as a long: 3 for three events, and 0 when the cursor has
        // no row.
        assertEquals(3L, apply(9, db, "SELECT COUNT(*) FROM events"));
        assertEquals(0L, apply(9, db, "SELECT 1 FROM events WHERE 0"));
        // Kind 1 gives the first column of the first row, here context 2 for payload 06, or null
        // when there is no row.
        assertEquals(2L, apply(1, db, "SELECT context_id FROM events WHERE payload = x'06'"));
        assertNull(apply(1, db, "SELECT 1 FROM events WHERE 0"));
        // Kind 12 returns true for a cursor with rows, and kind 13 returns false for an empty one.
        assertEquals(true, apply(12, db, "SELECT 1 FROM events"));
        assertEquals(false, apply(13, db, "SELECT 1 FROM events WHERE 0"));
        // Kind 14 joins every payload in row order, 1 2 3 then 4 5 then 6, and no rows give an
        // empty array rather than null.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, (byte[]) apply(14, db, "SELECT payload FROM events ORDER BY rowid"));
        assertArrayEquals(new byte[0], (byte[]) apply(14, db, "SELECT payload FROM events WHERE 0"));

        // Kinds 8 and 10 take a Throwable and throw k4.a_2 with a fixed message; for kind 8 the
        // given Throwable is also checked as the cause.
        Throwable timeout = new RuntimeException();
        k4.a_2 error = assertThrows(k4.a_2.class, () -> new TaskDispatcher(8).apply(timeout));
        assertEquals("Timed out while trying to open db.", error.getMessage());
        assertSame(timeout, error.getCause());
        error = assertThrows(k4.a_2.class, () -> new TaskDispatcher(10).apply(timeout));
        assertEquals("Timed out while trying to acquire the lock.", error.getMessage());
    }

    @Test
    public void bundleKindsRebuildTheirValue() {
        // The string and ints go under o0_2 key constants, while the byte arrays use o0_2.y0 plus
        // an index suffix, here 0, 1 and 3.
        Bundle format = new Bundle();
        format.putString(o0_2.m0, "id");
        format.putInt(o0_2.Q0, 7);
        format.putInt(o0_2.R0, 8);
        format.putInt(o0_2.P0, 9);
        format.putByteArray(o0_2.y0 + "_0", new byte[] {1});
        format.putByteArray(o0_2.y0 + "_1", new byte[] {2});
        format.putByteArray(o0_2.y0 + "_3", new byte[] {4});
        // Kind 21 builds the o0_2 value from the bundle through f.
        o0_2 built = (o0_2) new TaskDispatcher(21).f(format);
        assertEquals("id", built.D);
        assertEquals(7, built.h0);
        assertEquals(8, built.i0);
        assertEquals(9, built.j0);
        // The gap at index 2 ends the list.
        assertEquals(2, built.Q.size());

        Bundle heart = new Bundle();
        heart.putInt(e2_2.D, 0);
        heart.putBoolean(p0_2.H, true);
        heart.putBoolean(p0_2.I, true);
        // Kind 22 accepts this bundle, whose int under e2_2.D is 0, and the built value's heart
        // field comes out true.
        assertTrue(((p0_2) new TaskDispatcher(22).f(heart)).heart);
        // Kind 28 rejects the same bundle with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new TaskDispatcher(28).f(heart));

        // Kind 23 takes its nested values through the creators (kinds 24 to 27).
        Bundle live = new Bundle();
        live.putLong(w0_2.J, 5L);
        Bundle clipping = new Bundle();
        clipping.putLong(r0_2.J, 10L);
        Bundle request = new Bundle();
        request.putParcelable(y0_2.G, Uri.parse("http://127.0.0.1/a"));
        Bundle rating = new Bundle();
        // This nested bundle has 1 under e2_2.D, and the built metadata holds it as an r1_2
        // carrying the float 50.
        rating.putInt(e2_2.D, 1);
        rating.putFloat(r1_2.G, 50F);
        Bundle metadata = new Bundle();
        byte[] data = {3};
        metadata.putCharSequence(d1_2.m0, "title");
        metadata.putByteArray(d1_2.v0, data);
        metadata.putBundle(d1_2.t0, rating);
        Bundle item = new Bundle();
        item.putString(b1_2.K, "m");
        item.putBundle(b1_2.L, live);
        item.putBundle(b1_2.M, metadata);
        item.putBundle(b1_2.N, clipping);
        item.putBundle(b1_2.O, request);
        b1_2 media = (b1_2) new TaskDispatcher(23).f(item);
        // Changed after the build, so the check on values.j below shows the built value does not
        // share this array.
        data[0] = 0;
        assertEquals("m", media.id);
        assertEquals(5L, media.live.D);
        // Only one long was given here; the other field keeps a default of Long.MIN_VALUE + 1,
        // while the clipping value's second field defaults to Long.MIN_VALUE.
        assertEquals(-9223372036854775807L, media.live.E);
        assertEquals(10L, media.clipping.D);
        assertEquals(Long.MIN_VALUE, media.clipping.E);
        assertEquals(Uri.parse("http://127.0.0.1/a"), media.request.a);
        assertEquals("title", media.metadata.values.a);
        assertArrayEquals(new byte[] {3}, media.metadata.values.j);
        // Nothing was stored for this field, so it stays null.
        assertNull(media.metadata.values.k);
        assertEquals(50F, ((r1_2) media.metadata.values.h).percent, 0F);

        // An empty bundle yields the shared default instances, compared by identity below, and an
        // empty id.
        b1_2 empty = (b1_2) new TaskDispatcher(23).f(new Bundle());
        assertEquals("", empty.id);
        assertSame(s0_2.P, empty.clipping);
        assertSame(w0_2.I, empty.live);
        assertSame(d1_2.l0, empty.metadata);
        assertSame(y0_2.F, empty.request);

        // Reuses the clipping bundle with a negative long, which kind 24 rejects.
        clipping.putLong(r0_2.J, -1L);
        assertThrows(IllegalArgumentException.class, () -> new TaskDispatcher(24).f(clipping));
        // Kind 20 wraps the very bundle passed in, not a copy.
        assertSame(item, ((s1_2) new TaskDispatcher(20).f(item)).bundle);
    }

    @Test
    public void listenerKindsCallTheirListener() {
        List<String> calls = new ArrayList<>();
        // Records each call as text, so order and arguments are compared in one assertion.
        y1_2 listener = new y1_2() {
            @Override
            public void D(q_2 error) {
                calls.add("D " + error.type + " " + error.cause.type + " " + error.errorCode);
            }

            @Override
            public void o() {
                calls.add("o");
            }

            @Override
            public void n() {
                calls.add("n");
            }
        };
        // Kinds 18, 19 and 20 each call one listener method; kind 18 passes an error whose type,
        // cause type and code form the first expected entry.
        new TaskDispatcher(18).invoke(listener);
        new TaskDispatcher(19).invoke(listener);
        new TaskDispatcher(20).invoke(listener);
        assertEquals(List.of("D 2 1 1003", "o", "n"), calls);
        // For kinds 0, 3 and 4, onClick returns false even when given a link and a URL.
        for (int kind : new int[] {0, 3, 4}) {
            assertFalse(new TaskDispatcher(kind).onClick(null, "link", "http://127.0.0.1/"));
        }
    }
}
