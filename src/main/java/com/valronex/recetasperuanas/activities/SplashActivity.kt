/*
 * Runs once at launch. Preferences are set up first, then the bundled data.json is parsed into
 * AppData and the home lists are built by id lookup. ads.json supplies the ad units, and the first
 * interstitial load is started last.
 */
package com.valronex.recetasperuanas.activities

import ads.codes.AdsCodesResponse
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads2.AdManager
import com.google.gson.Gson
import data.AppData
import data.ContentData
import data.StationData
import prefs.SharedPrefs
import splash.SplashState

/**
 * Launcher: loads the recipes, stations and ad codes, starts the ads, and leaves for MainActivity
 * once the first interstitial load ends.
 */
class SplashActivity : AppCompatActivity() {

    /** The data file: categories with their recipes, the stations, and the ids of the home lists. */
    class DataFile(val contentData: ContentData, val stationData: StationData,
                   val featured: List<Int>, val top: List<Int>, val latest: List<Int>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedPrefs.init(this)
        val gson = Gson()
        val data = assets.open("data.json").reader().use { gson.fromJson(it, DataFile::class.java) }
        val app = AppData.INSTANCE
        app.contentData = data.contentData
        app.stationData = data.stationData
        /**
         * Every recipe of every category keyed by contentId; when two recipes share an id, the
         * later one wins.
         */
        val recipes = data.contentData.contentCategories.flatMap { it.contentList }.associateBy { it.contentId }
        /**
         * Ids without a recipe are dropped and the order of the id list is kept: featured [3, 9]
         * with no recipe 9 gives a list holding only recipe 3.
         */
        app.featured = ArrayList(data.featured.mapNotNull { recipes[it] })
        app.topContent = ArrayList(data.top.mapNotNull { recipes[it] })
        app.latestContent = ArrayList(data.latest.mapNotNull { recipes[it] })

        val codes = assets.open("ads.json").reader().use { gson.fromJson(it, AdsCodesResponse::class.java) }.codes
        AdManager.adUnits = codes
        AdManager.initialize(codes, applicationContext)
        /**
         * This flag is set right after initialize returns, not when the SDK reports completion.
         */
        AdManager.adsInitialized = true

        SplashState.splashActivity = this
        SplashState.mainStartPending = true
        AdManager.loadInterstitial(this, true)
    }
}
