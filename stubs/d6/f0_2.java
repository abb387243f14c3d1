// Stand-in for a letter-named library class (not served): the device's SDK level.
package d6;

public final class f0_2 {
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
