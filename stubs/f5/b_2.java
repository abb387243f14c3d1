// Stand-in for a letter-named library class (not served): parcelled metadata of a format.
package f5;

public abstract class b_2 implements android.os.Parcelable {
}
