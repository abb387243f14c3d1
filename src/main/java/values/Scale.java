/*
 * Immutable pair of floats, one factor per axis, fixed at construction.
 */
package values;

/**
 * A scale along x and y, 1 meaning unchanged.
 */
public final class Scale {
    public final float scaleX;
    public final float scaleY;

    public Scale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
