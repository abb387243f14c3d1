/*
 * Gathers small, stateless implementations of many unrelated interfaces in one class, so all its
 * instances behave the same. open and close form a pair over read-only ParcelFileDescriptors, and
 * getDataClass reports that type. The other logic scores codecs by name, parses a serialized Tink
 * XChaCha20Poly1305 key, and reads a pair of scale percentages from JSON. The remaining methods
 * forward to a listener or build fixed objects.
 */
package app.util;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.e31;
import com.google.android.gms.internal.ads.gk1;
import com.google.android.gms.internal.ads.ir0;
import com.google.android.gms.internal.ads.r2_2;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.vj1;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.w20;
import com.google.android.gms.internal.ads.zn;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

import core.Marker;

import enums.IntEnums;

import events.EventListener;

import flags.FlagSupplier;

import hooks.Hook;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;

import json.JsonReadException;
import json.JsonReader;

import loader.FileOpener;

import org.json.JSONObject;

import parser.ValueParser;

import plugins.Plugin;

import values.Scale;

public final class MediaCodecAdapter implements FileOpener, Hook, com.google.android.gms.internal.ads.k_2, w20, uj, e31, gk1, Plugin, ValueParser, FlagSupplier {

    /**
     * No instance holds state, so these differ only by reference identity.
     */
    public static final MediaCodecAdapter instance = new MediaCodecAdapter();

    public static final MediaCodecAdapter instanceE = new MediaCodecAdapter();
    public static final MediaCodecAdapter instanceF = new MediaCodecAdapter();
    public static final MediaCodecAdapter instanceG = new MediaCodecAdapter();
    public static final MediaCodecAdapter instanceH = new MediaCodecAdapter();
    public static final MediaCodecAdapter instanceI = new MediaCodecAdapter();
    public static final MediaCodecAdapter instanceJ = new MediaCodecAdapter();
    public static final MediaCodecAdapter instanceK = new MediaCodecAdapter();
    public static final MediaCodecAdapter instanceL = new MediaCodecAdapter();

    public MediaCodecAdapter() {}

    @Override
    public Object readValue() {
        ((k7_2) i7_2.E.a_3()).getClass();
        return ((Long) k7_2.x.b()).longValue();
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // A missing file throws FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object d(JSONObject jsonObject) {
        // Each call wraps the given JSON in a new zn.
        return new zn(jsonObject);
    }

    @Override
    public int g_5(Object obj) {
        // Names starting with OMX.google or c2.android score 1. Any other name scores 0 when ir0.a
        // is 26 or more. Below 26, OMX.MTK.AUDIO.DECODER.RAW scores -1 and every other name scores
        // 0. Example: "c2.exynos.aac" with ir0.a at 24 returns 0.
        vj1 codec = (vj1) obj;
        String name = codec.a;
        boolean startsWith = name.startsWith("OMX.google");
        int score = 1;
        if (!startsWith && !name.startsWith("c2.android")) {
            if (ir0.a < 26) {
                if (!name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return 0;
                }
                score = -1;
            } else {
                score = 0;
            }
        }
        return score;
    }

    @Override
    public Key j(ProtoKeySerialization serialization) throws GeneralSecurityException {
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            // This check is outside the try, so a wrong URL escapes as IllegalArgumentException.
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            XChaCha20Poly1305Key format = XChaCha20Poly1305Key.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // A protobuf parse failure and a nonzero version both end in GeneralSecurityException.
            if (format.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            OutputPrefixType prefixType = serialization.getOutputPrefixType();
            int index = IntEnums.indexOf(prefixType);

            // Index 1 gives TINK, 2 and 4 both give CRUNCHY, and 3 gives NO_PREFIX. Any other index
            // throws.
            XChaCha20Poly1305Parameters.Variant variant;
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        variant = XChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                    } else {
                        if (index != 4) {
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                        }
                        variant = XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                    }
                } else {
                    variant = XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                }
            } else {
                variant = XChaCha20Poly1305Parameters.Variant.TINK;
            }

            // The key bytes are copied into SecretBytes, and a possibly null ID requirement is
            // passed on as it is.
            return com.google.crypto.tink.aead.XChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(format.getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()), serialization.getIdRequirementOrNull());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    /**
     * The argument is ignored, just as in the Marker constructor.
     */
    public MediaCodecAdapter(int i) {}

    @Override
    public void g(Object listener) {
        ((EventListener) listener).onEvent();
    }

    public MediaCodecAdapter(Marker marker) {}

    @Override
    public com.google.android.gms.internal.ads.g_2[] b(Uri uri, Map map) {
        // The arguments are ignored, and each call returns two new objects in a fixed order.
        return new com.google.android.gms.internal.ads.g_2[]{new r2_2(), new w1_2()};
    }


    @Override
    public Object parse(JsonReader jsonReader, float scale) throws JsonReadException {
        // Accepts both a bare pair of numbers and an array; the array is opened before the read
        // and closed after it only when peek returns 1.
        boolean inArray = jsonReader.peek() == 1;
        if (inArray) {
            jsonReader.beginArray();
        }
        float scaleX = (float) jsonReader.nextDouble();
        float scaleY = (float) jsonReader.nextDouble();
        // Extra values after the first two are skipped, so endArray finds the reader at the
        // array's end.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (inArray) {
            jsonReader.endArray();
        }

        // Both values are treated as percentages: [50, 200] with scale 2 gives Scale(1.0, 4.0).
        return new Scale((scaleX / 100.0f) * scale, (scaleY / 100.0f) * scale);
    }
}
