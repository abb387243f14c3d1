/*
 * Its getter returns the stored list object itself, so changes reach every holder.
 */
package data;

import java.util.ArrayList;

import models.RadioStation;

// The radio stations the radio screen lists.
public final class StationData {
    public ArrayList<RadioStation> stations = new ArrayList<>();

    public ArrayList<RadioStation> getStations() {
        return stations;
    }
}
