package com.valronex.recetasperuanas;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valronex.recetasperuanas.activities.MainActivity;
import com.valronex.recetasperuanas.activities.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import radio.RadioManager;

/** Starts the app as Android would: the launcher, then the activity it opens. */
public final class TestApp {
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainActivity start() {
        // Statics outlive a test in Robolectric's sandbox; a new process starts without them.
        RadioManager.instance = null;
        RadioManager.service = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** The titles of a list's rows that are laid out. */
    public static List<String> titles(View list) {
        RecyclerView recycler = (RecyclerView) list;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
