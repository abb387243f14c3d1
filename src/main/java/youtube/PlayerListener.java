/*
 * Listener for the YouTube player that waits for onReady and then cues the video named by its
 * DetailFragment's content; mode is stored but takes no part in this.
 */
package youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import app.home.fragments.DetailFragment;

/**
 * Cues the detail screen's video once the player is ready, without starting it.
 */
public final class PlayerListener extends AbstractYouTubePlayerListener {
    public final int mode;
    public final DetailFragment owner;

    public PlayerListener(int mode, DetailFragment fragment) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // cueVideo loads the video at 0 seconds without playing it; owner.content must be set by
        // the time the player is ready, or this call throws.
        youTubePlayer.cueVideo(owner.content.getVideoId(), 0f);
    }
}
