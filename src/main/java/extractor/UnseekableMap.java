/*
 * Holds only a duration in microseconds, fixed when the map is built.
 */
package extractor;

/**
 * The seek map of a stream that can only be played from its start.
 */
public final class UnseekableMap implements SeekMap {
    public final long durationUs;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
