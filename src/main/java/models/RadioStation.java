/*
 * Holds three strings set by the constructor; the fields are public and not final, so callers can
 * still change them after construction.
 */
package models;

// A radio station: its name, the stream RadioService plays and the thumbnail the sub-player shows.
public final class RadioStation {
    public String name;
    /**
     * RadioManager passes this string straight to RadioService.play once the service connects.
     */
    public String streaming_url;
    public String thumbnail_url;

    public RadioStation(String name, String streaming_url, String thumbnail_url) {
        this.name = name;
        this.streaming_url = streaming_url;
        this.thumbnail_url = thumbnail_url;
    }

    public String getName() {
        return name;
    }

    public String getStreaming_url() {
        return streaming_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }
}
