package extractor;

/**
 * Where in a stream playback can seek to.
 */
public interface SeekMap {
}
