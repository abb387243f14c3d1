/*
 * Routes each click to one action picked by the int mode fixed at construction, reaching the
 * activity, the station held in AppData, or the service kept static in RadioManager.
 */
package listeners;

import android.view.View;

import com.valronex.recetasperuanas.activities.MainActivity;

import data.AppData;
import radio.RadioManager;

/**
 * Main screen buttons: mode 0 exits, 1 plays or pauses the current station, any other mode stops
 * the radio.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Finishing the activity ends the process in its onDestroy.
                activity.finish();
                return;
            case 1:
                // Reuses the station already stored in AppData rather than one tied to this
                // button.
                activity.onStationSelected(AppData.INSTANCE.currentStation);
                return;
            default:
                // The field is null until RadioManager's connection arrives and again after a
                // disconnect, so a stop before then is skipped.
                if (RadioManager.service != null) {
                    RadioManager.service.stop();
                }
        }
    }
}
