/*
 * Gathers small, stateless implementations of many unrelated interfaces in one class. No instance
 * field is touched, so every preallocated instance and both constructors behave the same. The real
 * logic is in three places: parsing a serialized Tink AES-CMAC key into parameters and a key,
 * finding text direction from the first strongly directional character, and loading a FLAC
 * extractor constructor by reflection only when the native FLAC library reports itself available.
 * The other methods forward to helpers, return fixed values, or do nothing.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;

import com.google.android.gms.internal.ads.e31;
import com.google.android.gms.internal.ads.lp0;
import com.google.android.gms.internal.ads.r00;
import com.google.android.gms.internal.ads.tc0;
import com.google.android.gms.internal.ads.uy;
import com.google.android.gms.internal.ads.w20;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.exoplayer2.C;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

import adinfo.AdInfo;

import runtime.Checks;

import components.Component;

import enums.IntEnums;

import extractor.ExtractorInput;
import extractor.SeekMap;
import extractor.UnseekableMap;

import flags.FlagSupplier;

import inject.Provider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;

import listeners.Listener;

import modules.ModuleVersions;
import modules.VersionSource;

import seek.Seeker;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import sqlite.OpenHelperFactory;

import sqliteimpl.FrameworkOpenHelper;

import text.DirectionAlgorithm;

import threads.MainThread;
import threads.ValueFactory;

public class AesCmacKeyParser implements OpenHelperFactory, Provider, Seeker, VersionSource, ValueFactory, Listener, Component, w20, uy, tc0, e31, com.google.android.gms.internal.ads.b_2, DirectionAlgorithm, FlagSupplier {

    public static final AesCmacKeyParser instance = new AesCmacKeyParser();

    /**
     * These instances carry no state, so they differ only by reference identity.
     */
    public static final AesCmacKeyParser instanceE = new AesCmacKeyParser();
    public static final AesCmacKeyParser instanceF = new AesCmacKeyParser();
    public static final AesCmacKeyParser instanceG = new AesCmacKeyParser();
    public static final AesCmacKeyParser instanceH = new AesCmacKeyParser();
    public static final AesCmacKeyParser instanceI = new AesCmacKeyParser();
    public static final AesCmacKeyParser instanceJ = new AesCmacKeyParser();

    public AesCmacKeyParser() {
    }

    /**
     * The argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    public AesCmacKeyParser(int i) {
    }

    @Override
    public Object newValue() {
        // Returns the shared MainThread.handler rather than creating a Handler;
        // Checks.checkNotNull fails at once if that field is null.
        Handler handler = MainThread.handler;
        Checks.checkNotNull(handler);
        return handler;
    }

    @Override
    public Object get() {
        // Returns the same constant string on every call.
        return "com.google.android.datatransport.events";
    }

    @Override
    public int getLocalVersion(Context context, String moduleId) {
        return ModuleVersions.getLocal(context, moduleId);
    }

    /**
     * Copies the config's context, name, callback and no-backup flag into a new
     * FrameworkOpenHelper; a null config throws NullPointerException.
     */
    @Override
    public OpenHelper create(OpenHelperConfig config) {
        return new FrameworkOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory);
    }

    @Override
    public AdInfo a_4() {
        // Always null, so callers must handle the absent result.
        return null;
    }

    @Override
    public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return ModuleVersions.getRemote(context, moduleId, forceStaging);
    }

    // Returns 0 for right-to-left, 1 for left-to-right, 2 if no strong character decides.
    @Override
    public int getTextDirection(CharSequence charSequence, int count) {
        int directionality;
        // Scans indexes 0 to count - 1, so count must not exceed the sequence length or charAt
        // throws. A count of 0 skips the loop and returns 2.
        int end = 0 + count;
        int result = 2;
        // The loop stops as soon as result becomes 0 or 1, while neutral characters keep it at 2.
        // Example: "12ab" leaves 2 after '1' and '2', then 'a' sets 1 and ends the scan.
        for (int index = 0; index < end && result == 2; index++) {
            directionality = Character.getDirectionality(charSequence.charAt(index));
            if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    // The left-to-right embedding and override fall through to result 1; their
                    // right-to-left forms give 0.
                    switch (directionality) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            break;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                            result = 0;
                            continue;
                        default:
                            result = 2;
                            continue;
                    }
                } else {
                    result = 0;
                    continue;
                }
            }
            // Reached only for a left-to-right character or through the break after a
            // left-to-right embedding or override, since every other path continues first.
            result = 1;
        }
        return result;
    }

    /**
     * The listener must be an r00, or the cast throws ClassCastException.
     */
    @Override
    public void g(Object listener) {
        ((r00) listener).b();
    }

    @Override
    public void startSeek(long position) {
    }

    public boolean isRtl(Spannable spannable) {
        return false;
    }

    /**
     * Builds a new Handler on the given looper and callback, then wraps it in lp0.
     */
    public lp0 createHandler(Looper looper, Handler.Callback callback) {
        return new lp0(new Handler(looper, callback));
    }

    @Override
    public Object readValue() {
        ((k7_2) i7_2.E.a_3()).getClass();
        return ((Long) k7_2.p.b()).longValue();
    }

    @Override
    public SeekMap createSeekMap() {
        // C.TIME_UNSET marks the duration as unknown for a stream that cannot be sought.
        return new UnseekableMap(C.TIME_UNSET);
    }

    @Override
    public long read(ExtractorInput input) {
        // Returns -1 without reading from the input.
        return -1L;
    }

    @Override
    public Constructor a_5() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Class.forName throws ClassNotFoundException to the caller if a class is missing, instead
        // of returning null. Only a Boolean TRUE from the static isAvailable call yields the
        // constructor.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                    .asSubclass(com.google.android.gms.internal.ads.g_2.class).getConstructor(int.class);
        }
        return null;
    }

    @Override
    public Key j(ProtoKeySerialization serialization) throws GeneralSecurityException {
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            // This check is outside the try, so a wrong type URL stays an
            // IllegalArgumentException.
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            AesCmacKey key = AesCmacKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            if (key.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesCmacParameters.Builder parametersBuilder = AesCmacParameters.builder();
            // The key size comes from the real byte length of the stored key, so a 16-byte key
            // value sets 16. The tag size comes from the stored params.
            parametersBuilder.setKeySizeBytes(key.getKeyValue().size());
            parametersBuilder.setTagSizeBytes(key.getParams().getTagSize());
            OutputPrefixType prefixType = serialization.getOutputPrefixType();
            int index = IntEnums.indexOf(prefixType);
            // Each index has its own variant: 1 gives TINK, 2 gives LEGACY, 3 gives NO_PREFIX and 4
            // gives CRUNCHY. Anything else throws.
            AesCmacParameters.Variant variant;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                        }
                        variant = AesCmacParameters.Variant.CRUNCHY;
                    } else {
                        variant = AesCmacParameters.Variant.NO_PREFIX;
                    }
                } else {
                    variant = AesCmacParameters.Variant.LEGACY;
                }
            } else {
                variant = AesCmacParameters.Variant.TINK;
            }
            // The builder only gets its variant here, after both sizes are set, and build() runs
            // after that.
            parametersBuilder.setVariant(variant);
            AesCmacParameters parameters = parametersBuilder.build();
            com.google.crypto.tink.mac.AesCmacKey.Builder keyBuilder = com.google.crypto.tink.mac.AesCmacKey.builder();
            keyBuilder.setParameters(parameters);
            keyBuilder.setAesKeyBytes(SecretBytes.copyFrom(key.getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()));
            // The ID requirement is passed on as it is, possibly null.
            keyBuilder.setIdRequirement(serialization.getIdRequirementOrNull());
            return keyBuilder.build();
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }
}
