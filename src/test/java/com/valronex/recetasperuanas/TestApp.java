/*
 * Helpers that drive the app under Robolectric, where posted main-thread work runs only when a
 * test idles the looper. start clears shared statics, runs SplashActivity, then launches
 * MainActivity with the Intent the splash started. The other helpers idle, open drawer items, and
 * read the current title, shown fragment or laid-out list rows. Views are only current once posted
 * work has run, so callers idle after each action before reading.
 */
package com.valronex.recetasperuanas;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valronex.recetasperuanas.activities.MainActivity;
import com.valronex.recetasperuanas.activities.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.ads2.AdManager;
import radio.RadioManager;

/** Starts the app as Android would: the launcher, then the activity it opens. */
public final class TestApp {
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, giving background loads (Glide, ExoPlayer) time, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, before giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked again so that a timeout fails here as a plain assertion.
        assertTrue(condition.getAsBoolean());
    }

    public static String title(AppCompatActivity activity) {
        // The activity must have a support action bar with a title set; otherwise this throws.
        return activity.getSupportActionBar().getTitle().toString();
    }

    public static Fragment shown(FragmentActivity activity) {
        // Returns whatever fragment fills fragment_container, or null if none does.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens a screen from the drawer. */
    public static void open(MainActivity main, int item) {
        // Calls the activity's listener directly instead of tapping the drawer, then idles so the
        // resulting fragment transaction runs.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        idle();
    }

    public static MainActivity start() {
        // Statics outlive a test in Robolectric's sandbox; a new process starts without them.
        RadioManager.instance = null;
        RadioManager.service = null;
        // The ad counter and queue are cleared for the same reason, so counts from one test do not
        // carry into the next.
        AdManager.showCount = 0;
        AdManager.nativeAdQueue.clear();
        // setup takes the splash through create, start and resume; idling then lets its posted
        // work run, including starting the next activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The Intent the splash started becomes MainActivity's launch Intent, so any extras it
        // carries reach the home screen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** The titles of a list's rows that are laid out. */
    public static List<String> titles(View list) {
        RecyclerView recycler = (RecyclerView) list;
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so rows outside the laid-out area are missing from the
        // result.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
