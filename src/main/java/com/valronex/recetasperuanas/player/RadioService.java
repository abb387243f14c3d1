/*
 * A bound service that owns one ExoPlayer for its lifetime, created in onCreate and released in
 * onDestroy. Callers drive it through play, pause and stop. The player reports back through
 * onEvents, which maps its state to a status string. setStatus posts only real changes and keeps
 * AppData.isPlaying in step.
 */
package com.valronex.recetasperuanas.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import data.AppData;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays a radio stream. Each change of status is posted on EventBus as one of the
 * "PlaybackStatus_..." strings, which MainActivity shows in its sub-player.
 */
public class RadioService extends Service implements Player.Listener {
    /**
     * Starts as IDLE; setStatus compares each new status against this value to drop repeats.
     */
    public String status = "PlaybackStatus_IDLE";
    public String lastUrl;
    public ExoPlayer playerControl;
    private final IBinder binder = new LocalBinder();

    // What onBind returns, so that RadioManager reaches the service.
    public class LocalBinder extends Binder {
        public RadioService getService() {
            return RadioService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        playerControl = new ExoPlayer.Builder(this).build();
        playerControl.addListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        playerControl.release();
        super.onDestroy();
    }

    // Starts the stream from its beginning, also when it is the one already playing.
    public void play(String url) {
        lastUrl = url;
        playerControl.setMediaItem(MediaItem.fromUri(url));
        playerControl.prepare();
        playerControl.setPlayWhenReady(true);
    }

    public void pause() {
        playerControl.setPlayWhenReady(false);
    }

    public void stop() {
        // Set before the player stops, so the IDLE state that follows is still reported as STOPPED
        // by onEvents.
        setStatus("PlaybackStatus_STOPPED");
        playerControl.stop();
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        int state = playerControl.getPlaybackState();
        // An error wins over any playback state, so ERROR stays the status while the player holds
        // its error.
        if (playerControl.getPlayerError() != null) {
            setStatus("PlaybackStatus_ERROR");
        } else if (state == Player.STATE_BUFFERING) {
            setStatus("PlaybackStatus_LOADING");
        } else if (state == Player.STATE_READY) {
            // READY with playWhenReady false means paused, which is the state pause() leaves the
            // player in.
            setStatus(playerControl.getPlayWhenReady() ? "PlaybackStatus_PLAYING" : "PlaybackStatus_PAUSED");
        } else if (state == Player.STATE_ENDED || status.equals("PlaybackStatus_STOPPED")) {
            setStatus("PlaybackStatus_STOPPED");
        } else {
            setStatus("PlaybackStatus_IDLE");
        }
    }

    private void setStatus(String next) {
        // Repeats return early, so EventBus receives a status only when it changes.
        if (next.equals(status)) {
            return;
        }
        status = next;
        // A pause or a reload keeps the sub-player; every other status says whether sound plays.
        if (!next.equals("PlaybackStatus_PAUSED") && !next.equals("PlaybackStatus_LOADING")) {
            AppData.INSTANCE.isPlaying = next.equals("PlaybackStatus_PLAYING");
        }
        EventBus.getDefault().post(next);
    }
}
