// Stand-in for a letter-named library class (not served): parcelled DRM data of a format.
package r4;

public abstract class j_2 implements android.os.Parcelable {
}
