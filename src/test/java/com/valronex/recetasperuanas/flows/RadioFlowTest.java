/*
 * End-to-end radio tests that tap stations and sub-player buttons in MainActivity and read the
 * effects from a real RadioService, the progress HUD, the sub-player views and AppData.
 * startWithStation must run first in each playback test. It creates the service, registers its
 * binder, starts the activity and points the first two stations at a LiveStream server.
 * awaitStatus then polls the shared service's status while running the main looper until the
 * expected state appears.
 */
package com.valronex.recetasperuanas.flows;

import static com.valronex.recetasperuanas.TestApp.idle;
import static com.valronex.recetasperuanas.TestApp.idleUntil;
import static com.valronex.recetasperuanas.TestApp.open;
import static com.valronex.recetasperuanas.TestApp.shown;
import static com.valronex.recetasperuanas.TestApp.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.valronex.recetasperuanas.R;
import com.valronex.recetasperuanas.TestApp;
import com.valronex.recetasperuanas.activities.MainActivity;
import com.valronex.recetasperuanas.player.LiveStream;
import com.valronex.recetasperuanas.player.RadioService;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import data.AppData;
import models.RadioStation;

@RunWith(RobolectricTestRunner.class)
public class RadioFlowTest {
    /**
     * Shared with awaitStatus and replaced by each startWithStation, so a test must call that
     * before awaiting any status.
     */
    private static RadioService service;

    // Android binds the app's RadioService; under Robolectric the test hands its binder in.
    private static MainActivity startWithStation(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // The binder is registered before TestApp.start, so a bind made while the activity starts
        // gets this service.
        service = Robolectric.buildService(RadioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioService.class), service.onBind(null));
        MainActivity main = TestApp.start();
        // set() replaces in place and needs at least two stations already in the list, else it
        // throws IndexOutOfBoundsException. The "?andina" suffix lets a test tell from lastUrl
        // which stream the service was given.
        AppData.INSTANCE.stationData.getStations().set(0, new RadioStation("Radio Criolla", url, "file:///android_asset/img/station.png"));
        AppData.INSTANCE.stationData.getStations().set(1, new RadioStation("Radio Andina", url + "?andina", "file:///android_asset/img/station.png"));
        open(main, R.id.nav_radio);
        return main;
    }

    /**
     * Each of up to 5000 rounds advances the looper clock by 1 ms, sleeps 2 ms of real time while
     * the stream is read, then runs the ready tasks. It stops early on a match, so it waits about
     * 10 s of sleep at most before the assert reports the last status.
     */
    private static void awaitStatus(String status) throws InterruptedException {
        for (int i = 0; i < 5000 && !service.status.equals(status); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(status, service.status);
    }

    /**
     * Reads from the drawable's shadow the resource id it was created from, so a test can compare
     * it with R.drawable ids.
     */
    private static int icon(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.playTrigger)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aTappedStationPlaysAndTheSubPlayerControlsIt() throws Exception {
        HttpServer server = LiveStream.start();
        MainActivity main = startWithStation(LiveStream.url(server, "/radio.wav"));
        assertEquals("Radio", title(main));
        RecyclerView stations = shown(main).requireView().findViewById(R.id.list_recycler_view);
        assertEquals(2, stations.getAdapter().getItemCount());
        // Tapping the first row starts Radio Criolla. The HUD must be showing while the status is
        // LOADING and be gone once it is PLAYING.
        stations.getChildAt(0).performClick();
        awaitStatus("PlaybackStatus_LOADING");
        assertTrue(main.getProgressHud().isShowing());
        assertEquals(View.VISIBLE, main.subPlayer.getVisibility());
        assertEquals("Radio Criolla", ((TextView) main.findViewById(R.id.channel_title)).getText().toString());
        // The thumbnail comes from an asset URL and appears later, so the test idles until it has
        // a drawable.
        idleUntil(() -> ((ImageView) main.findViewById(R.id.iv_channel_thumbnail)).getDrawable() != null);
        awaitStatus("PlaybackStatus_PLAYING");
        assertFalse(main.getProgressHud().isShowing());
        assertEquals(R.drawable.ic_action_pause, icon(main));

        // Another station's tap switches the stream.
        stations.getChildAt(1).performClick();
        // This is checked right after the click, before any idle, so the switch to the second URL
        // must reach the service synchronously.
        assertTrue(service.lastUrl.endsWith("?andina"));
        awaitStatus("PlaybackStatus_LOADING");
        awaitStatus("PlaybackStatus_PLAYING");
        assertEquals("Radio Andina", ((TextView) main.findViewById(R.id.channel_title)).getText().toString());

        // playTrigger toggles: from PLAYING a tap pauses and shows the play icon, and a second tap
        // resumes.
        main.findViewById(R.id.playTrigger).performClick();
        awaitStatus("PlaybackStatus_PAUSED");
        assertEquals(R.drawable.ic_action_play, icon(main));
        main.findViewById(R.id.playTrigger).performClick();
        awaitStatus("PlaybackStatus_PLAYING");
        main.findViewById(R.id.stopTrigger).performClick();
        idle();
        assertEquals(View.GONE, main.subPlayer.getVisibility());
        assertFalse(AppData.INSTANCE.isPlaying);
        // stop(0) closes at once, and the streaming loop then ends on its next failed write.
        server.stop(0);
    }

    @Test
    public void aStationThatCannotPlayToastsAndClosesTheHud() throws Exception {
        HttpServer server = LiveStream.start();
        // The server has no context for /gone, so it answers 404 and the service must reach ERROR.
        MainActivity main = startWithStation(LiveStream.url(server, "/gone"));
        ((RecyclerView) shown(main).requireView().findViewById(R.id.list_recycler_view)).getChildAt(0).performClick();
        awaitStatus("PlaybackStatus_ERROR");
        assertEquals("No se pudo reproducir la emisora", ShadowToast.getTextOfLatestToast());
        assertFalse(main.getProgressHud().isShowing());
        server.stop(0);
    }

    @Test
    public void anEmptyStationListToasts() {
        MainActivity main = TestApp.start();
        // The list is cleared before the radio screen opens, so the screen finds no stations when
        // it loads and toasts.
        AppData.INSTANCE.stationData.getStations().clear();
        open(main, R.id.nav_radio);
        assertEquals("No se encontraron emisoras", ShadowToast.getTextOfLatestToast());
    }
}
