/*
 * Reads from an ExtractorInput, builds the SeekMap, and begins seeks at positions.
 */
package seek;

import extractor.ExtractorInput;
import extractor.SeekMap;

public interface Seeker {
    long read(ExtractorInput input);

    SeekMap createSeekMap();

    void startSeek(long position);
}
