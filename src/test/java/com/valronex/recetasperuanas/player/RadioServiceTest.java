/*
 * Tests RadioService directly. Each test gets a fresh LiveStream server and a created service, and
 * every String posted on the default EventBus is collected into events. await only searches events
 * after seen, so each await needs a post made after the previous match. The last test plays
 * through RadioManager's bind and AdManager's interstitial path to check that an ad pauses the
 * radio and its dismissal resumes it.
 */
package com.valronex.recetasperuanas.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import ads.codes.AdsCodes;
import app.ads2.AdManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import data.AppData;
import models.RadioStation;
import radio.RadioManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class RadioServiceTest {
    private HttpServer server;
    private ServiceController<RadioService> controller;
    private RadioService service;
    private final List<String> events = new ArrayList<>();
    /**
     * Index into events up to which await has already matched.
     */
    private int seen;

    /**
     * Receives every String on the default bus, which is how the service's PlaybackStatus_ values
     * arrive in these tests.
     */
    @Subscribe
    public void onEvent(String status) {
        events.add(status);
    }

    @Before
    public void setUp() throws Exception {
        server = LiveStream.start();
        EventBus.getDefault().register(this);
        controller = Robolectric.buildService(RadioService.class).create();
        service = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    private String url(String path) {
        return LiveStream.url(server, path);
    }

    // Runs the main looper until the service posts the status (again, if it was posted before the
    // last call). Playback under Robolectric is instant, so a live stream goes back and forth
    // between LOADING and PLAYING while it plays.
    private void await(String status) throws InterruptedException {
        // Same polling as the flow test: 5000 rounds of 1 ms looper time and 2 ms sleep, about 10
        // s at most. Afterwards seen = events.size(), so awaiting PLAYING again needs a new
        // PLAYING post.
        for (int i = 0; i < 5000 && !events.subList(seen, events.size()).contains(status); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(status + " in " + events, events.subList(seen, events.size()).contains(status));
        seen = events.size();
    }

    @Test
    public void playPauseAndStopPostTheirStatus() throws Exception {
        service.play(url("/radio.wav"));
        await("PlaybackStatus_PLAYING");
        // The first two posts must be LOADING then PLAYING, whatever follows as the live stream
        // flips between them.
        assertEquals(Arrays.asList("PlaybackStatus_LOADING", "PlaybackStatus_PLAYING"), events.subList(0, 2));
        assertTrue(AppData.INSTANCE.isPlaying);
        service.pause();
        await("PlaybackStatus_PAUSED");
        service.stop();
        // STOPPED is checked without awaiting, so stop must post it synchronously as the last
        // event.
        assertEquals("PlaybackStatus_STOPPED", events.get(events.size() - 1));
        assertFalse(AppData.INSTANCE.isPlaying);
    }

    @Test
    public void aStreamThatCannotBeReadPostsError() throws Exception {
        // isPlaying starts true so the assert shows that the error path clears it.
        AppData.INSTANCE.isPlaying = true;
        service.play(url("/missing"));
        await("PlaybackStatus_ERROR");
        assertFalse(AppData.INSTANCE.isPlaying);
    }

    @Test
    public void anInterstitialPausesTheRadioItInterruptsAndResumesItWhenDismissed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The binder lets RadioManager.bind below reach this service. The station is set first
        // because the bind is expected to start playing it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioService.class),
                service.onBind(null));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppData.INSTANCE.currentStation = new RadioStation("Radio", url("/radio.wav"), null);
        AdManager.radioManager = new RadioManager(activity);
        AdManager.radioManager.bind();
        await("PlaybackStatus_PLAYING");
        assertSame(service, RadioManager.service);

        AdManager.adUnits = new AdsCodes("b", "b2", "error", "i2", "error", "n2", "p");
        // With an ad already set and showCount at 4, this call is expected to show the ad. Its
        // showed callback must pause the radio and set radioPlaying.
        AdManager.interstitialEnabled = false;
        InterstitialAd ad = new InterstitialAd();
        AdManager.interstitialAd = ad;
        AdManager.showCount = 4;
        AdManager.showInterstitial(activity, app);
        await("PlaybackStatus_PAUSED");
        assertTrue(AdManager.radioPlaying);
        // Dismissal calls the callback the app set on the ad, which must resume the stream and
        // clear radioPlaying.
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        await("PlaybackStatus_PLAYING");
        assertFalse(AdManager.radioPlaying);
    }
}
