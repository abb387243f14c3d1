/*
 * Sets up a MediaMetadataRetriever from an untyped data object.
 */
package video;

import android.media.MediaMetadataRetriever;

/**
 * Points a retriever at the data a video is read from.
 */
public interface RetrieverInitializer {
    void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object data);
}
