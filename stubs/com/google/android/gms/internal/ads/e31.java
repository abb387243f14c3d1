// Stand-in for a Google Mobile Ads internal type (not served): parses a Tink key from its proto serialization.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.ProtoKeySerialization;

import java.security.GeneralSecurityException;

public interface e31 {
    Key j(ProtoKeySerialization serialization) throws GeneralSecurityException;
}
