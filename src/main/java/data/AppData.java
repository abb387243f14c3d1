/*
 * One shared instance whose public fields are filled by SplashActivity, read by adapters such as
 * CategoryAdapter, and updated by RadioService. Every list starts empty rather than null, so reads
 * made before loading find no items.
 */
package data;

import java.util.ArrayList;

import ads.codes.RecipeContent;
import models.RadioStation;

/**
 * The app's shared state: the content and stations read at the start, the home lists, and the
 * station the radio plays.
 */
public final class AppData {
    public static final AppData INSTANCE = new AppData();

    public ContentData contentData = new ContentData();
    public StationData stationData = new StationData();
    public ArrayList<RecipeContent> topContent = new ArrayList<>();
    public ArrayList<RecipeContent> latestContent = new ArrayList<>();
    public ArrayList<RecipeContent> featured = new ArrayList<>();
    // The station last chosen; RadioManager plays it once the service is bound.
    public RadioStation currentStation;
    // Set by RadioService: true while a station plays or is paused, false once it stops.
    public boolean isPlaying;
}
