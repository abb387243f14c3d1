/*
 * Runs the same parsing checks over three singletons that share the e31 type, each fed a Tink
 * ProtoKeySerialization built from a matching protobuf key. key builds the serialized protobuf for
 * a parser index and version. parse wraps that with a type URL, an output prefix type and an id,
 * then calls j. The tests check which Tink key object and variant each prefix type gives, and the
 * errors raised for bad input.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.ads.e31;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class KeyParsersTest {
    /**
     * Thirty-two bytes, which the AES-CMAC check expects back as the key size.
     */
    private static final byte[] SECRET = "0123456789abcdef0123456789abcdef".getBytes();
    private static final OutputPrefixType[] TYPES = {OutputPrefixType.TINK, OutputPrefixType.LEGACY, OutputPrefixType.RAW, OutputPrefixType.CRUNCHY};
    /**
     * PARSERS, NAMES and the branches of key line up by index: 0 ChaCha20Poly1305, 1
     * XChaCha20Poly1305, 2 AesCmac.
     */
    private static final e31[] PARSERS = {AdSignalsAdapter.instanceE, MediaCodecAdapter.instance, AesCmacKeyParser.instance};
    private static final String[] NAMES = {"ChaCha20Poly1305Key", "XChaCha20Poly1305Key", "AesCmacKey"};

    private static ByteString key(int parser, int version) {
        ByteString secret = ByteString.copyFrom(SECRET);
        if (parser == 0) {
            return com.google.crypto.tink.proto.ChaCha20Poly1305Key.newBuilder().setVersion(version).setKeyValue(secret).build().toByteString();
        }
        if (parser == 1) {
            return com.google.crypto.tink.proto.XChaCha20Poly1305Key.newBuilder().setVersion(version).setKeyValue(secret).build().toByteString();
        }
        // Any index other than 0 or 1 builds an AES-CMAC key, whose params carry a 16-byte tag
        // size that the variant test reads back.
        return com.google.crypto.tink.proto.AesCmacKey.newBuilder().setVersion(version).setKeyValue(secret)
                .setParams(AesCmacParams.newBuilder().setTagSize(16)).build().toByteString();
    }

    private static Object parse(int parser, String name, ByteString value, OutputPrefixType type) throws GeneralSecurityException {
        // RAW output carries no key id, so it gets null. Every other prefix type gets id 7, which
        // the parsed key must report back.
        Integer id = type == OutputPrefixType.RAW ? null : 7;
        // The type URL is the Tink prefix plus the given name, so passing another key's name
        // yields a URL that does not match the parser.
        return PARSERS[parser].j(ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink." + name, value, KeyMaterialType.SYMMETRIC, type, id));
    }

    @Test
    public void eachPrefixTypeGivesItsVariant() throws Exception {
        // Expected variants line up with TYPES. RAW becomes NO_PREFIX for every key. LEGACY
        // becomes CRUNCHY for both ChaCha keys but stays LEGACY for AES-CMAC.
        String[] chaCha = {"TINK", "CRUNCHY", "NO_PREFIX", "CRUNCHY"};
        String[] cmac = {"TINK", "LEGACY", "NO_PREFIX", "CRUNCHY"};
        for (int i = 0; i < TYPES.length; i++) {
            Integer id = TYPES[i] == OutputPrefixType.RAW ? null : 7;
            ChaCha20Poly1305Key first = (ChaCha20Poly1305Key) parse(0, NAMES[0], key(0, 0), TYPES[i]);
            assertEquals(chaCha[i], first.getParameters().getVariant().toString());
            assertEquals(id, first.getIdRequirementOrNull());
            assertArrayEquals(SECRET, first.getKeyBytes().toByteArray(InsecureSecretKeyAccess.get()));
            XChaCha20Poly1305Key second = (XChaCha20Poly1305Key) parse(1, NAMES[1], key(1, 0), TYPES[i]);
            assertEquals(chaCha[i], second.getParameters().getVariant().toString());
            assertEquals(id, second.getIdRequirementOrNull());
            assertArrayEquals(SECRET, second.getKeyBytes().toByteArray(InsecureSecretKeyAccess.get()));
            AesCmacKey third = (AesCmacKey) parse(2, NAMES[2], key(2, 0), TYPES[i]);
            assertEquals(cmac[i], third.getParameters().getVariant().toString());
            // Key size comes from the 32 secret bytes and tag size from the 16 set in key.
            assertEquals(32, third.getParameters().getKeySizeBytes());
            assertEquals(16, third.getParameters().getCryptographicTagSizeBytes());
            assertEquals(id, third.getIdRequirementOrNull());
            assertArrayEquals(SECRET, third.getAesKey().toByteArray(InsecureSecretKeyAccess.get()));
        }
    }

    @Test
    public void unknownPrefixWrongTypeVersionOneAndBadBytesAreRejected() {
        for (int p = 0; p < PARSERS.length; p++) {
            // The lambdas need an effectively final copy of the loop index.
            int parser = p;
            String name = NAMES[p];
            // The message names the rejected prefix type by its numeric value.
            assertEquals("Unable to parse OutputPrefixType: 0", assertThrows(GeneralSecurityException.class,
                    () -> parse(parser, name, key(parser, 0), OutputPrefixType.UNKNOWN_PREFIX)).getMessage());
            // The next parser's key name, index (p + 1) % 3, gives a type URL this parser does not
            // take; here the test expects IllegalArgumentException, not GeneralSecurityException.
            assertThrows(IllegalArgumentException.class, () -> parse(parser, NAMES[(parser + 1) % 3], key(parser, 0), OutputPrefixType.TINK));
            // A well-formed key with version 1 fails with a version message, not a parse message.
            assertEquals("Only version 0 keys are accepted", assertThrows(GeneralSecurityException.class,
                    () -> parse(parser, name, key(parser, 1), OutputPrefixType.TINK)).getMessage());
            // A single 0xFF byte is not a complete protobuf message, so parsing fails and the
            // message names the key type.
            assertEquals("Parsing " + name + " failed", assertThrows(GeneralSecurityException.class,
                    () -> parse(parser, name, ByteString.copyFrom(new byte[]{-1}), OutputPrefixType.TINK)).getMessage());
        }
    }
}
