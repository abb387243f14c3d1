/*
 * Forwards to the activity's support action bar; both methods throw when the theme gives no bar,
 * because getSupportActionBar then returns null.
 */
package ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the title of an activity's support action bar, or hides the bar.
 */
public final class ActionBarHelper {
    private final AppCompatActivity activity;

    public ActionBarHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        activity.getSupportActionBar().setTitle(title);
    }

    public void hide() {
        activity.getSupportActionBar().hide();
    }
}
