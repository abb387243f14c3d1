/*
 * Gathers many small callbacks behind one int kind. apply reads SQLite cursors into longs, flags,
 * lists or one joined byte array, runs a fixed query, or turns a timeout Throwable into an
 * exception. f rebuilds value objects from Bundle keys, falling back to static values of the
 * target classes when a key is absent. invoke calls one of three methods on a y1_2 value. The kind
 * is the only field, but the native-ad callback appends to the static queue in AdManager.
 */
package app.content;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.q_2;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.util.Preconditions;
import com.google.android.exoplayer2.C;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

import n4.b1_2;
import n4.c1_2;
import n4.d1_2;
import n4.e2_2;
import n4.m0_2;
import n4.n0_2;
import n4.o0_2;
import n4.p0_2;
import n4.q0_2;
import n4.r0_2;
import n4.r1_2;
import n4.s0_2;
import n4.s1_2;
import n4.w0_2;
import n4.y0_2;
import n4.y1_2;

import app.ads2.AdManager;

import prefs.SharedPrefs;

import org.sufficientlysecure.htmltextview.OnClickATagListener;

import runtime.Checks;

/**
 * One class serves several callback interfaces. The kind passed to the constructor picks the
 * branch that apply, f and invoke take, so each instance is built for a single use. Kinds that no
 * case names take the default branch.
 * Kind 2 is the native ad loader's listener; kinds 0, 3 and 4 the link listener of the HTML texts.
 */
public final class TaskDispatcher implements Function, u6.b_2, a4.f_2, j4.i_2, n4.h_2, d6.k_2,
        NativeAd.OnNativeAdLoadedListener, OnClickATagListener {
    // Selects which callback behaviour this instance provides.
    public final int kind;

    /**
     * Only kinds 7 to 14 have their own case; every other kind reads a nullable Long here.
     */
    @Override
    public final Object apply(Object val) {
        switch (this.kind) {
            // The join on context_id keeps only transport contexts that have at least one event,
            // and distinct lists each such context once however many events it has. Column order
            // matters: case 11 reads backend_name, priority and extras as columns 1, 2 and 3 by
            // index and skips _id at 0.
            case 7: {
                SQLiteDatabase database = (SQLiteDatabase) val;
                return (List) j4.k_2.I(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new TaskDispatcher(11));
            }

            // Never returns; the Throwable becomes the cause of the thrown k4.a_2.
            case 8: {
                Throwable error = (Throwable) val;
                throw new k4.a_2("Timed out while trying to open db.", error);
            }

            // Reads column 0 of the next row as a long, or 0 when the cursor has no further row;
            // the default case gives null instead.
            case 9: {
                Cursor cursor = (Cursor) val;
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }

            case 10: {
                Throwable error = (Throwable) val;
                throw new k4.a_2("Timed out while trying to acquire the lock.", error);
            }

            // Consumes the cursor to its end, building one item per row; an empty cursor gives an
            // empty list, not null.
            case 11: {
                Cursor cursor = (Cursor) val;
                ArrayList<Object> contexts = new ArrayList<>();
                while (cursor.moveToNext()) {
                    q_2 builder = d4.i_2.a();
                    builder.L(cursor.getString(1));
                    // The priority column is read as an int and passed through m4.a_2.b before
                    // reaching the builder.
                    builder.N(m4.a_2.b(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // Extras are stored as Base64 text and decoded with the default flags. A null
                    // column stays null rather than becoming an empty array.
                    builder.F = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    contexts.add(builder.n());
                }
                return contexts;
            }

            // Tests the row count without moving the cursor, so the result is true as soon as one
            // row exists.
            case 12: {
                Cursor cursor = (Cursor) val;
                return cursor.getCount() > 0;
            }

            case 13:
                return ((Cursor) val).moveToNext();

            // Joins column 0 of every row into one array in cursor order. The first pass sums the
            // lengths so the result is allocated once at its exact size: blobs of 3 and 2 bytes
            // give length 5, with the second copied from offset 3. No rows give a zero-length
            // array.
            case 14: {
                Cursor cursor = (Cursor) val;
                List<byte[]> blobs = new ArrayList<>();
                int length = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    length += blob.length;
                }
                byte[] bytes = new byte[length];
                int i = 0;
                for (byte[] blob : blobs) {
                    System.arraycopy(blob, 0, bytes, i, blob.length);
                    i += blob.length;
                }
                return bytes;
            }

            // Both branches are Long, so a missing row returns null. Writing cursor.getLong(0)
            // without Long.valueOf would make the conditional type long and unbox the null,
            // throwing NullPointerException.
            default: {
                Cursor cursor = (Cursor) val;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : (Long) null;
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Every loaded ad is buffered. A new request goes out only while fewer than 5 are held, so
        // the fifth add ends the chain. When buildAdRequest returns null, the chain also stops here.
        LinkedList ads = AdManager.nativeAdQueue;
        ads.add(ad);
        // Keeps loading until a handful of ads is buffered.
        if (ads.size() < 5) {
            AdRequest request = AdManager.buildAdRequest();
            if (request != null) {
                // The loader is read from AdManager's static field on each callback, and must
                // already be set whenever an ad arrives with fewer than five buffered.
                AdLoader loader = AdManager.adLoader;
                Checks.checkNotNull(loader);
                loader.loadAd(request);
            }
        }
    }

    /**
     * Each kind reads a fixed set of Bundle keys, declared as static fields on the type it builds,
     * and returns a new instance.
     */
    @Override
    public final n4.i_2 f(Bundle bundle) {
        switch (this.kind) {
            // Each field takes its value from the bundle when present and otherwise from the
            // matching field of o0_2.l0: strings through a null test, numbers through the default
            // argument of getInt, getLong and getFloat.
            case 21: {
                o0_2 defaults = o0_2.l0;
                n0_2 builder = new n0_2();
                // The class loader that loaded SharedPrefs is set before any getParcelable call,
                // so the parcelable values can be resolved with it.
                if (bundle != null) {
                    ClassLoader classLoader = SharedPrefs.class.getClassLoader();
                    bundle.setClassLoader(classLoader);
                }
                String text = bundle.getString(o0_2.m0);
                builder.a = text == null ? defaults.D : text;
                text = bundle.getString(o0_2.n0);
                builder.b = text == null ? defaults.E : text;
                text = bundle.getString(o0_2.o0);
                builder.c = text == null ? defaults.F : text;
                builder.d = bundle.getInt(o0_2.p0, defaults.G);
                builder.e = bundle.getInt(o0_2.q0, defaults.H);
                builder.f = bundle.getInt(o0_2.r0, defaults.I);
                builder.g = bundle.getInt(o0_2.s0, defaults.J);
                text = bundle.getString(o0_2.t0);
                builder.h = text == null ? defaults.L : text;
                f5.b_2 parcelable = (f5.b_2) bundle.getParcelable(o0_2.u0);
                builder.i = parcelable == null ? defaults.M : parcelable;
                text = bundle.getString(o0_2.v0);
                builder.j = text == null ? defaults.N : text;
                text = bundle.getString(o0_2.w0);
                builder.k = text == null ? defaults.O : text;
                builder.l = bundle.getInt(o0_2.x0, defaults.P);
                // Byte arrays are stored under indexed keys until the first missing one.
                ArrayList<byte[]> entries = new ArrayList<>();
                int index = 0;
                byte[] entry;
                // Indices are written in base 36, so the key suffix is _9 for index 9, _a for
                // index 10 and _10 for index 36.
                while ((entry = bundle.getByteArray(o0_2.y0 + "_" + Integer.toString(index, 36))) != null) {
                    entries.add(entry);
                    index++;
                }
                builder.m = entries;
                // Unlike the fields around it, this parcelable and the byte array under G0 have no
                // default and stay null when absent.
                builder.n = (r4.j_2) bundle.getParcelable(o0_2.z0);
                builder.o = bundle.getLong(o0_2.A0, defaults.S);
                builder.p = bundle.getInt(o0_2.B0, defaults.T);
                builder.q = bundle.getInt(o0_2.C0, defaults.U);
                builder.r = bundle.getFloat(o0_2.D0, defaults.V);
                builder.s = bundle.getInt(o0_2.E0, defaults.W);
                builder.t = bundle.getFloat(o0_2.F0, defaults.X);
                builder.u = bundle.getByteArray(o0_2.G0);
                builder.v = bundle.getInt(o0_2.H0, defaults.Z);
                Bundle nested = bundle.getBundle(o0_2.I0);
                // The nested bundle is rebuilt through e6.b_2.M only when present; otherwise
                // builder.w keeps whatever n0_2 starts with.
                if (nested != null) {
                    builder.w = (e6.b_2) e6.b_2.M.f(nested);
                }
                builder.x = bundle.getInt(o0_2.J0, defaults.b0);
                builder.y = bundle.getInt(o0_2.K0, defaults.c0);
                builder.z = bundle.getInt(o0_2.L0, defaults.d0);
                builder.A = bundle.getInt(o0_2.M0, defaults.e0);
                builder.B = bundle.getInt(o0_2.N0, defaults.f0);
                builder.C = bundle.getInt(o0_2.O0, defaults.g0);
                builder.D = bundle.getInt(o0_2.Q0, defaults.h0);
                builder.E = bundle.getInt(o0_2.R0, defaults.i0);
                builder.F = bundle.getInt(o0_2.P0, defaults.j0);
                return new o0_2(builder);
            }

            // The int under e2_2.D must equal 0, and an absent key reads as -1, which fails the
            // check. The boolean under p0_2.I is read only when the one under p0_2.H is true.
            case 22:
                Preconditions.checkArgument(bundle.getInt(e2_2.D, -1) == 0);
                return bundle.getBoolean(p0_2.H, false) ? new p0_2(bundle.getBoolean(p0_2.I, false))
                        : new p0_2();

            // The id defaults to an empty string. Each nested bundle is rebuilt through the static
            // f of its type, or replaced by that type's static default when absent. The third
            // constructor argument is always null.
            case 23: {
                String id = bundle.getString(b1_2.K, "");
                Bundle liveBundle = bundle.getBundle(b1_2.L);
                w0_2 live = liveBundle == null ? w0_2.I : (w0_2) w0_2.O.f(liveBundle);
                Bundle metadataBundle = bundle.getBundle(b1_2.M);
                d1_2 metadata = metadataBundle == null ? d1_2.l0 : (d1_2) d1_2.T0.f(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(b1_2.N);
                s0_2 clipping = clippingBundle == null ? s0_2.P : (s0_2) r0_2.O.f(clippingBundle);
                Bundle requestBundle = bundle.getBundle(b1_2.O);
                y0_2 request = requestBundle == null ? y0_2.F : (y0_2) y0_2.J.f(requestBundle);
                return new b1_2(id, clipping, null, live, metadata, request);
            }

            // start must be zero or more, and end must be zero or more or exactly Long.MIN_VALUE;
            // an end of -1 fails while Long.MIN_VALUE passes.
            case 24: {
                q0_2 builder = new q0_2();
                r0_2 defaults = r0_2.I;
                long start = bundle.getLong(r0_2.J, defaults.D);
                Preconditions.checkArgument(start >= 0L);
                builder.a = start;
                long end = bundle.getLong(r0_2.K, defaults.E);
                Preconditions.checkArgument(end == Long.MIN_VALUE || end >= 0L);
                builder.b = end;
                builder.c = bundle.getBoolean(r0_2.L, defaults.F);
                builder.d = bundle.getBoolean(r0_2.M, defaults.G);
                builder.e = bundle.getBoolean(r0_2.N, defaults.H);
                return new s0_2(builder);
            }

            case 25:
                // Absent longs default to C.TIME_UNSET (Long.MIN_VALUE + 1). Absent floats default
                // to C.RATE_UNSET (-Float.MAX_VALUE).
                return new w0_2(bundle.getLong(w0_2.J, C.TIME_UNSET),
                        bundle.getLong(w0_2.K, C.TIME_UNSET),
                        bundle.getLong(w0_2.L, C.TIME_UNSET), bundle.getFloat(w0_2.M, C.RATE_UNSET),
                        bundle.getFloat(w0_2.N, C.RATE_UNSET));

            // The Uri, string and nested bundle are taken from the bundle as they are, each null
            // when its key is absent.
            case 26: {
                q_2 builder = new q_2(25);
                builder.E = (Uri) bundle.getParcelable(y0_2.G);
                builder.F = bundle.getString(y0_2.H);
                builder.G = bundle.getBundle(y0_2.I);
                return new y0_2(builder);
            }

            // The char sequences, the byte array and the Uri are null when absent. Every other
            // field is set only behind containsKey, so an absent key leaves the builder's own
            // starting value instead of 0 or false.
            case 27: {
                c1_2 builder = new c1_2();
                builder.a = bundle.getCharSequence(d1_2.m0);
                builder.b = bundle.getCharSequence(d1_2.n0);
                builder.c = bundle.getCharSequence(d1_2.o0);
                builder.d = bundle.getCharSequence(d1_2.p0);
                builder.e = bundle.getCharSequence(d1_2.q0);
                builder.f = bundle.getCharSequence(d1_2.r0);
                builder.g = bundle.getCharSequence(d1_2.s0);
                byte[] data = bundle.getByteArray(d1_2.v0);
                // Testing containsKey keeps an absent O0 value as null, where getInt alone would
                // return 0 as if it were stored.
                Integer dataType = bundle.containsKey(d1_2.O0) ? Integer.valueOf(bundle.getInt(d1_2.O0)) : null;
                // clone gives the builder its own array, so later changes to the bundle's array do
                // not reach it.
                builder.j = data != null ? (byte[]) data.clone() : null;
                builder.k = dataType;
                builder.l = (Uri) bundle.getParcelable(d1_2.w0);
                builder.x = bundle.getCharSequence(d1_2.H0);
                builder.y = bundle.getCharSequence(d1_2.I0);
                builder.z = bundle.getCharSequence(d1_2.J0);
                builder.C = bundle.getCharSequence(d1_2.M0);
                builder.D = bundle.getCharSequence(d1_2.N0);
                builder.E = bundle.getCharSequence(d1_2.P0);
                builder.G = bundle.getBundle(d1_2.S0);
                if (bundle.containsKey(d1_2.t0)) {
                    Bundle nested = bundle.getBundle(d1_2.t0);
                    if (nested != null) {
                        builder.h = (e2_2) e2_2.E.f(nested);
                    }
                }
                if (bundle.containsKey(d1_2.u0)) {
                    Bundle nested = bundle.getBundle(d1_2.u0);
                    if (nested != null) {
                        builder.i = (e2_2) e2_2.E.f(nested);
                    }
                }
                if (bundle.containsKey(d1_2.x0)) {
                    builder.m = bundle.getInt(d1_2.x0);
                }
                if (bundle.containsKey(d1_2.y0)) {
                    builder.n = bundle.getInt(d1_2.y0);
                }
                if (bundle.containsKey(d1_2.z0)) {
                    builder.o = bundle.getInt(d1_2.z0);
                }
                if (bundle.containsKey(d1_2.R0)) {
                    builder.p = bundle.getBoolean(d1_2.R0);
                }
                if (bundle.containsKey(d1_2.A0)) {
                    builder.q = bundle.getBoolean(d1_2.A0);
                }
                if (bundle.containsKey(d1_2.B0)) {
                    builder.r = bundle.getInt(d1_2.B0);
                }
                if (bundle.containsKey(d1_2.C0)) {
                    builder.s = bundle.getInt(d1_2.C0);
                }
                if (bundle.containsKey(d1_2.D0)) {
                    builder.t = bundle.getInt(d1_2.D0);
                }
                if (bundle.containsKey(d1_2.E0)) {
                    builder.u = bundle.getInt(d1_2.E0);
                }
                if (bundle.containsKey(d1_2.F0)) {
                    builder.v = bundle.getInt(d1_2.F0);
                }
                if (bundle.containsKey(d1_2.G0)) {
                    builder.w = bundle.getInt(d1_2.G0);
                }
                if (bundle.containsKey(d1_2.K0)) {
                    builder.A = bundle.getInt(d1_2.K0);
                }
                if (bundle.containsKey(d1_2.L0)) {
                    builder.B = bundle.getInt(d1_2.L0);
                }
                if (bundle.containsKey(d1_2.Q0)) {
                    builder.F = bundle.getInt(d1_2.Q0);
                }
                return new d1_2(builder);
            }

            // The int under e2_2.D must equal 1 here, against 0 in case 22. -1.0F marks an absent
            // value and picks the no-argument constructor, so a stored -1.0F is treated the same
            // as no value.
            case 28: {
                Preconditions.checkArgument(bundle.getInt(e2_2.D, -1) == 1);
                float value = bundle.getFloat(r1_2.G, -1.0F);
                return value == -1.0F ? new r1_2() : new r1_2(value);
            }

            // Any kind without its own case, including kind 0, hands the whole bundle to the s1_2
            // constructor.
            default:
                return new s1_2(bundle);
        }
    }

    @Override
    public final void invoke(Object val) {
        switch (this.kind) {
            // Passes D a new n4.q_2 built from a fresh m0_2(1) and the fixed values 2 and 1003.
            case 18: {
                y1_2 listener = (y1_2) val;
                m0_2 inner = new m0_2(1);
                listener.D(new n4.q_2(2, inner, 1003));
                return;
            }

            case 19:
                ((y1_2) val).o();
                return;

            default:
                ((y1_2) val).n();
                return;
        }
    }

    /**
     * The kind is not checked, and the same value steers all three switches: kind 7 runs the SQL
     * query in apply but takes the default branch in f and invoke.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    // Failures are ignored.
    @Override
    public final void a(Exception e) {}

    // Links in the HTML texts: false lets the link open as usual.
    @Override
    public final boolean onClick(View widget, String spannedText, String href) {
        return false;
    }
}
