/*
 * Gathers small, stateless implementations of many unrelated interfaces in one class, so any
 * instance can serve as any of them. No method reads or writes an instance field, so the
 * preallocated static instances and the constructors that ignore their argument all behave alike.
 * The real logic is in two places: turning a serialized Tink ChaCha20Poly1305 key into a key
 * object, and reading a scaled point from JSON. The other methods pass values through, drop them,
 * forward them, or return fixed results.
 */
package app.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonToken;
import android.util.Log;

import com.google.android.gms.internal.ads.ak1;
import com.google.android.gms.internal.ads.e31;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.jp0;
import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.r2_2;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.w20;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

import adlog.AdLogger;

import analytics.EventLogger;

import core.Marker;

import engine.Resource;

import enums.IntEnums;

import flags.FlagSupplier;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import json.JsonReadException;
import json.JsonReader;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.SimpleLoader;

import options.Options;

import org.json.JSONException;
import org.json.JSONObject;

import parser.JsonUtils;
import parser.ValueParser;

import transcode.Transcoder;

import video.ByteBufferDataSource;
import video.RetrieverInitializer;

public class AdSignalsAdapter implements LoaderFactory, RetrieverInitializer, EventLogger, com.google.android.gms.internal.ads.k_2, w20, jp0, e31, ak1, Transcoder, ValueParser, FlagSupplier {

    /**
     * Not final and not assigned in this class, so it stays null until other code sets it.
     */
    public static AdSignalsAdapter instance;

    /**
     * These instances carry no state, so they differ only by reference identity.
     */
    public static final AdSignalsAdapter instanceE = new AdSignalsAdapter();
    public static final AdSignalsAdapter instanceF = new AdSignalsAdapter();
    public static final AdSignalsAdapter instanceG = new AdSignalsAdapter();
    public static final AdSignalsAdapter instanceH = new AdSignalsAdapter();
    public static final AdSignalsAdapter instanceI = new AdSignalsAdapter();
    public static final AdSignalsAdapter instanceJ = new AdSignalsAdapter();
    public static final AdSignalsAdapter instanceK = new AdSignalsAdapter();
    public static final AdSignalsAdapter instanceL = new AdSignalsAdapter();

    public AdSignalsAdapter() {
    }

    /**
     * The getClass call throws NullPointerException if i7_2.E.a_3() returns null, and the cast
     * throws ClassCastException if it is not a k7_2. The Long held by k7_2.L is then unboxed and
     * boxed again as the returned Object.
     */
    @Override
    public Object readValue() {
        ((k7_2) i7_2.E.a_3()).getClass();
        return ((Long) k7_2.L.b()).longValue();
    }

    /**
     * The bundle is dropped. A debug line is written only when the FirebaseCrashlytics tag is
     * loggable at Log.DEBUG.
     */
    @Override
    public void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * data must be a ByteBuffer, or the cast throws ClassCastException. The retriever then reads
     * the media through a ByteBufferDataSource wrapper instead of a file path.
     */
    @Override
    public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
        ByteBuffer byteBuffer = (ByteBuffer) data;
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
    }

    /**
     * Writes the signals to AdLogger as JSON indented by two spaces, then returns the same object
     * unchanged so the call can sit in a chain. A toString failure surfaces as JSONException.
     */
    @Override
    public Object g_4(Object value) throws JSONException {
        JSONObject signals = (JSONObject) value;
        AdLogger.log("Ad request signals:");
        AdLogger.log(signals.toString(2));
        return signals;
    }

    @Override
    public Key j(ProtoKeySerialization serialization) throws GeneralSecurityException {
        // The type URL check sits outside the try, so a wrong URL escapes as
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            ChaCha20Poly1305Key format = ChaCha20Poly1305Key.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // A protobuf parse failure and a nonzero version both end in GeneralSecurityException.
            if (format.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            OutputPrefixType prefixType = serialization.getOutputPrefixType();
            int index = IntEnums.indexOf(prefixType);

            // Index 1 gives TINK, 2 and 4 both give CRUNCHY, and 3 gives NO_PREFIX. Any other index
            // throws.
            ChaCha20Poly1305Parameters.Variant variant;
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        variant = ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                    } else {
                        if (index != 4) {
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                        }
                        variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                    }
                } else {
                    variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                }
            } else {
                variant = ChaCha20Poly1305Parameters.Variant.TINK;
            }

            // The key bytes are copied into SecretBytes, and the ID requirement from the
            // serialization is passed on as it is, possibly null.
            return com.google.crypto.tink.aead.ChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(format.getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()), serialization.getIdRequirementOrNull());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    /**
     * The argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    public AdSignalsAdapter(int i) {
    }

    /**
     * The listener must be a g10, or the cast throws ClassCastException.
     */
    @Override
    public void g(Object listener) {
        ((g10) listener).k();
    }

    public AdSignalsAdapter(Marker marker) {
    }

    /**
     * The uri and map are ignored, and each call builds three new objects in the same fixed order.
     */
    @Override
    public com.google.android.gms.internal.ads.g_2[] b(Uri uri, Map map) {
        return new com.google.android.gms.internal.ads.g_2[]{new r2_2(), new w1_2(), new o2_2()};
    }


    /**
     * Identity transcode: the options are ignored and the same resource object is returned.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // The registry is unused, and each call returns a new SimpleLoader built with 0.
        return new SimpleLoader(0);
    }


    public ProviderInfo resolveProviderInfo(ResolveInfo resolveInfo) {
        // Throws on every call, whatever the argument.
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    /**
     * An unknown package throws NameNotFoundException.
     */
    public Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        // PackageManager.GET_SIGNATURES is what makes the signatures field get filled in.
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public List queryIntentProviders(PackageManager pm, Intent intent) {
        // The intent is ignored, and the immutable empty list cannot be added to by callers.
        return Collections.emptyList();
    }


    @Override
    public Object parse(JsonReader jsonReader, float scale) throws JsonReadException {
        // Tokens 1 and 3 are handed to JsonUtils.jsonToPoint. Token 7 reads two doubles in a row
        // as x and y, each multiplied by scale; for example, 2 and 3 with scale 1.5 give
        // PointF(3.0, 4.5).
        int token = jsonReader.peek();
        if (token != 1 && token != 3) {
            if (token != 7) {
                // Any other token throws, and the message names the android JsonToken at position
                // token - 1.
                throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(JsonToken.values()[token - 1].name()));
            }
            PointF pointF = new PointF(((float) jsonReader.nextDouble()) * scale, ((float) jsonReader.nextDouble()) * scale);
            // Values after the two coordinates are skipped, so the reader ends at the close of the
            // enclosing container.
            while (jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
            return pointF;
        }
        return JsonUtils.jsonToPoint(jsonReader, scale);
    }

}
