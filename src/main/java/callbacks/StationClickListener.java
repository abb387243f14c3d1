/*
 * Its single callback receives the tapped RadioStation itself, not a position.
 */
package callbacks;

import models.RadioStation;

/**
 * Told when a station is tapped in the stations list.
 */
public interface StationClickListener {
    void onStationSelected(RadioStation station);
}
