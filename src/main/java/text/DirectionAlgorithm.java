/*
 * Returns an int direction code for a character sequence and a count.
 */
package text;

public interface DirectionAlgorithm {
    int getTextDirection(CharSequence charSequence, int count);
}
