// Stand-in for a Google Mobile Ads internal type (not served): supplies an extractor's constructor.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface tc0 {
    Constructor a_5() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
