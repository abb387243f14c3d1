/*
 * Hosts the app's screens in one fragment container, with a navigation drawer, a banner ad strip,
 * a small audio player bar and an exit panel that can show a native ad. onCreate initializes
 * AdManager once per process, creates or reuses the process-wide RadioManager, and pushes
 * HomeFragment as the bottom back stack entry. Playback status strings arrive over EventBus
 * between onStart and onStop and drive the player bar, the progress HUD and the play icon.
 * AppData.INSTANCE carries the current station and the playing flag between onStationSelected,
 * onResume and updateSubPlayer. Leaving the activity for good, other than through a configuration
 * change, ends the whole process.
 */
package com.valronex.recetasperuanas.activities

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction

import app.ads2.AdEventListener
import app.ads2.AdManager

import com.bumptech.glide.Glide
import com.valronex.recetasperuanas.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import com.kaopiz.kprogresshud.KProgressHUD

import config.AppSettings

import app.home.fragments.AboutFragment
import app.home.fragments.CategoriesFragment
import app.home.fragments.HomeFragment
import app.home.fragments.RadioStationsFragment

import callbacks.StationClickListener
import common.BaseActivity
import data.AppData
import helpers.ContentListFragmentFactory
import prefs.SharedPrefs
import ui.ActionBarHelper

import listeners.DrawerMenuListener
import listeners.ExitCancelListener
import listeners.MainClickListener

import models.RadioStation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import radio.RadioManager


/**
 * Receives station picks as a StationClickListener, supplies an ActionBarHelper as a BaseActivity,
 * and handles drawer item selection itself.
 */
class MainActivity : AppCompatActivity(), StationClickListener, BaseActivity, NavigationView.OnNavigationItemSelectedListener {
    var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null

    @JvmField
    var subPlayer: View? = null // Subreproductor de audio
    var playButton: ImageView? = null // Botón play del subreproductor
    var stopButton: ImageView? = null // Botón stop del subreproductor
    @JvmField
    var channelTitle: TextView? = null // Título de canal del subreproductor
    @JvmField
    var channelThumbnail: ImageView? = null // Miniatura de canal del subreproductor
    /**
     * Set in onCreate to RadioManager.instance, the same object that AdManager.radioManager holds.
     */
    @JvmField
    var radioManager: RadioManager? = null // Modulo de streaming de audio
    /**
     * Shown on LOADING and dismissed on PLAYING, ERROR or onPause.
     */
    var progressHud: KProgressHUD? = null // Barra de progreso del subreproductor

    // Admob
    var nativeAd // Nativo
            : NativeAd? = null


    /**
     * Decides between the exit panel and a normal pop based on the back stack size.
     */
    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        // HomeFragment is added to the back stack in onCreate, so one entry means home is the only
        // screen. A default pop here would empty the container, so the exit panel is shown
        // instead.
        if (backStackCount == 1) {
            val adView = findViewById<RelativeLayout>(R.id.adView)
            val confirmExitLayout = findViewById<RelativeLayout>(R.id.confirmExitLayout)
            confirmExitLayout.setVisibility(View.VISIBLE)
            val btnExit = findViewById<Button>(R.id.btnExit)
            // The same listener class also serves the play button (1) and the stop button (2) in
            // onCreate. Here it gets 0.
            btnExit.setOnClickListener(MainClickListener(this, 0))
            val btnCancelExit = findViewById<Button>(R.id.btnCancelExit)
            // The cancel listener receives the exit panel and the banner container.
            btnCancelExit.setOnClickListener(ExitCancelListener(confirmExitLayout, 0, adView))

            if (AdManager.nativeEnabled) {
                // Takes the next queued native ad. The nullable cast lets an empty result fall
                // through to the banner branch below.
                val queuedAd = AdManager.nativeAdQueue.poll() as NativeAd?
                val newAdRequest = AdManager.buildAdRequest()
                // Another native ad is requested each time one is taken. This is skipped when
                // buildAdRequest returns null.
                if (newAdRequest != null)
                    AdManager.adLoader!!.loadAd(newAdRequest)
                // Overwritten on every exit attempt, so it may become null when nothing was
                // queued.
                nativeAd = queuedAd
                val inflater = layoutInflater
                // Inflated without a parent. It is only attached to the frame when an ad is
                // present.
                val nativeAdView = inflater.inflate(R.layout.exit_native_ad, null) as NativeAdView
                val adLayoutExited = findViewById<FrameLayout>(R.id.frame_exit_native_ad)
                val currentAd = nativeAd
                // Each asset view is registered on the NativeAdView before it is filled, so the
                // ads SDK can tie clicks and impressions to it.
                if (currentAd != null) {
                    val mediaView = nativeAdView.findViewById<View>(R.id.ad_media) as MediaView
                    nativeAdView.setMediaView(mediaView)
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline))
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body))
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action))
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon))
                    nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price))
                    nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars))
                    nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store))
                    nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser))

                    val headlineView: TextView = nativeAdView.getHeadlineView() as TextView

                    headlineView.setText(currentAd.headline)

                    val bodyView = nativeAdView.getBodyView()
                    // Missing text assets become INVISIBLE and keep their layout space. Only a
                    // missing icon below uses GONE and collapses.
                    if (currentAd.body == null) {
                        bodyView?.visibility = View.INVISIBLE
                    } else {
                        bodyView?.visibility = View.VISIBLE
                        (nativeAdView.getBodyView() as TextView).text = currentAd.body
                    }

                    val callToActionView: View? = nativeAdView.getCallToActionView()
                    if (currentAd.callToAction == null) {
                        callToActionView?.visibility = View.INVISIBLE
                    } else {
                        callToActionView?.visibility = View.VISIBLE
                        (nativeAdView.getCallToActionView() as Button).text = currentAd.callToAction
                    }

                    val icon = currentAd.icon
                    if (icon == null) {
                        nativeAdView.getIconView()?.setVisibility(View.GONE)
                    } else {
                        (nativeAdView.getIconView() as ImageView).setImageDrawable(icon.drawable)
                        nativeAdView.getIconView()?.setVisibility(View.VISIBLE)
                    }

                    val priceView: View? = nativeAdView.getPriceView()
                    if (currentAd.price == null) {
                        priceView?.visibility = View.INVISIBLE
                    } else {
                        priceView?.visibility = View.VISIBLE
                        (nativeAdView.getPriceView() as TextView).text = currentAd.price
                    }

                    val storeView: View? = nativeAdView.getStoreView()
                    if (currentAd.store == null) {
                        storeView?.visibility = View.INVISIBLE
                    } else {
                        storeView?.visibility = View.VISIBLE
                        (nativeAdView.getStoreView() as TextView).text = currentAd.store
                    }

                    val starRatingView: View? = nativeAdView.getStarRatingView()
                    if (currentAd.starRating == null) {
                        starRatingView?.visibility = View.INVISIBLE
                    } else {
                        (starRatingView as RatingBar).rating = currentAd.starRating!!.toFloat()
                        nativeAdView.getStarRatingView()?.visibility = View.VISIBLE
                    }

                    val advertiserView: View? = nativeAdView.getAdvertiserView()
                    if (currentAd.advertiser == null) {
                        advertiserView?.visibility = View.INVISIBLE
                    } else {
                        (advertiserView as TextView).setText(currentAd.advertiser)
                        nativeAdView.getAdvertiserView()?.visibility = View.VISIBLE
                    }
                    // Called after every asset view is populated, which the native ads API
                    // expects.
                    nativeAdView.setNativeAd(currentAd)
                }
                // With an ad, the exit ad replaces the banner. Without one, the frame is hidden
                // and the banner is shown.
                if (currentAd != null) {
                    adLayoutExited.removeAllViews()
                    adLayoutExited.addView(nativeAdView)
                    adLayoutExited.setVisibility(View.VISIBLE)
                    adView.visibility = View.GONE
                } else {
                    adLayoutExited.visibility = View.INVISIBLE
                    adView.visibility = View.VISIBLE
                }
            }
        } else {
            // Re-shows the action bar in case the current screen hid it, then lets the default
            // handler pop one entry.
            if (!supportActionBar!!.isShowing) supportActionBar!!.show()
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        drawerLayout = findViewById(R.id.drawer_layout)

        navigationView = findViewById(R.id.nav_view)
        subPlayer = findViewById(R.id.sub_player)
        playButton = findViewById(R.id.playTrigger)
        this.stopButton = findViewById(R.id.stopTrigger)
        channelTitle = findViewById(R.id.channel_title)
        channelThumbnail = findViewById(R.id.iv_channel_thumbnail)
        val context = applicationContext
        // AdManager state lives for the whole process. The flag is set before initialize so
        // recreated activities skip setup.
        if (!AdManager.adsInitialized) {
            AdManager.adsInitialized = true
            if (AdManager.nativePreload) {
                // Set before initialize so that call sees a preload count of 4.
                AdManager.nativePreloadCount = 4
            }
            AdManager.initialize(AdManager.adUnits, context)
        }
        val adView = findViewById<RelativeLayout>(R.id.adView)

        // Generar container
        val bannerAd = AdView(this)
        // The AdView is added to the container even when banners are disabled. It then stays
        // empty.
        adView.addView(bannerAd)
        if (AdManager.bannerEnabled) {
            val adUnitId = AdManager.adUnits!!.bannerId
            bannerAd.setAdUnitId(adUnitId)
            val displayMetrics = DisplayMetrics()
            // Width in dp is computed as pixel width divided by density. For example, 1080 px at
            // density 2.75 gives 392 dp, and the adaptive banner is sized for 392 dp. API 30+
            // reads real metrics from the activity's display; older versions use the window
            // manager's default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val display = getDisplay()
                display?.getRealMetrics(displayMetrics)
            } else {
                val windowManager = getWindowManager()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
            }
            val adWidthPixels = displayMetrics.widthPixels
            val adWidth = (adWidthPixels.toFloat() / displayMetrics.density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            bannerAd.setAdSize(adSize)
            val adRequest = AdManager.buildAdRequest()
            if (adRequest != null) {
                bannerAd.loadAd(adRequest)
            }
            // The listener is attached after loadAd is called, with the code 1.
            bannerAd.setAdListener(AdEventListener(1))
        }

        // One RadioManager is created per process, using the first activity that reaches here. It
        // is shared with AdManager.
        if (RadioManager.instance == null) {
            RadioManager.instance = RadioManager(this)
        }
        // Reassigned on every onCreate, but it stays the same single instance.
        AdManager.radioManager = RadioManager.instance!!
        radioManager = RadioManager.instance
        progressHud = KProgressHUD(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(resources.getString(R.string.app_name))
        setSupportActionBar(toolbar)
        // The drawer toggle is bound to the toolbar, so the toolbar's navigation icon opens and
        // closes the drawer.
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout?.addDrawerListener(toggle)

        // Sincroniza el indicador del drawer con su estado actual
        toggle.syncState()

        navigationView?.setNavigationItemSelectedListener(this)

        // Cargar el home fragment por defecto
        // A recreated activity gets its screens and back stack back from its saved state.
        if (savedInstanceState == null) {
            val homeFragment = HomeFragment()
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // The tag and back stack name are both the simple class name. onNavigationItemSelected
            // pops back to this name.
            transaction.replace(R.id.fragment_container, homeFragment, HomeFragment::class.java.getSimpleName())
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(HomeFragment::class.java.getSimpleName())
            transaction.commit()
        }

        val menu = navigationView?.getMenu()
        val showItemRadio = AppSettings.showRadio
        // Hides the drawer's radio entry. onCreateOptionsMenu hides the toolbar radio item under
        // the same setting.
        if (!showItemRadio)
            if (menu != null) menu.removeItem(R.id.nav_radio)

        // Codes 1 and 2 tell MainClickListener which button it serves.
        playButton?.setOnClickListener(MainClickListener(this, 1))
        stopButton?.setOnClickListener(MainClickListener(this, 2))
        // Receives the menu after the radio item may have been removed.
        drawerLayout?.addDrawerListener(DrawerMenuListener(menu))
    }

    // Hanlder de cambios de estatus para el estado de reproducción
    @Subscribe
    fun onEvent(playbackStatus: String) {
        // Each branch picks the icon with the same test, so only the PLAYING branch shows pause.
        // For example, LOADING shows the play icon. Nothing here sets isPlaying to true.
        when (playbackStatus) {
            "PlaybackStatus_IDLE", "PlaybackStatus_STOPPED" -> {
                // Clearing isPlaying also makes onResume keep the player bar hidden.
                subPlayer!!.setVisibility(View.GONE)
                playButton!!.setImageResource(
                    if (playbackStatus == "PlaybackStatus_PLAYING") R.drawable.ic_action_pause else R.drawable.ic_action_play
                )
                AppData.INSTANCE.isPlaying = false
            }

            "PlaybackStatus_LOADING" -> {
                // The HUD stays up until a PLAYING or ERROR event arrives or the activity pauses.
                progressHud!!.setLabel(getString(R.string.loading_title))
                progressHud!!.show()
                playButton!!.setImageResource(
                    if (playbackStatus == "PlaybackStatus_PLAYING") R.drawable.ic_action_pause else R.drawable.ic_action_play
                )
            }

            "PlaybackStatus_ERROR" -> {
                // The HUD is dismissed so the error does not leave it spinning.
                Toast.makeText(this, R.string.no_stream, Toast.LENGTH_SHORT).show()
                progressHud!!.dismiss()
                playButton!!.setImageResource(
                    if (playbackStatus == "PlaybackStatus_PLAYING") R.drawable.ic_action_pause else R.drawable.ic_action_play
                )
            }

            "PlaybackStatus_PLAYING" -> {
                progressHud!!.dismiss()
                playButton!!.setImageResource(
                    if (playbackStatus == "PlaybackStatus_PLAYING") R.drawable.ic_action_pause else R.drawable.ic_action_play
                )
            }

            else -> {
                // Any other status string only resets the icon to play.
                playButton!!.setImageResource(
                    if (playbackStatus == "PlaybackStatus_PLAYING") R.drawable.ic_action_pause else R.drawable.ic_action_play
                )
            }
        }
    }

    // Eventos de controles de menu y de navegación
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar radio item is handled here. It exists only when showRadio is on.
        val id = item.getItemId()

        // noinspection SimplifiableIfStatement
        if (id == R.id.radio) {
            val radioFragment = RadioStationsFragment()
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, radioFragment, RadioStationsFragment::class.java.getSimpleName())
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // Each tap pushes a new entry, even when the radio list is already on top.
            transaction.addToBackStack(RadioStationsFragment::class.java.getSimpleName())
            transaction.commit()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        super.onPause()
        val isShowing = progressHud!!.isShowing()
        if (isShowing) {
            // Dismissing the HUD here keeps it from outliving the visible activity. A later
            // LOADING event shows it again.
            progressHud!!.dismiss()
        }
    }

    public override fun onResume() {
        super.onResume()
        // Marks home in the drawer on every resume, whichever screen is showing.
        navigationView!!.setCheckedItem(R.id.nav_home)

        // Re-inicialice sub player si esta en curso
        if (AppData.INSTANCE.isPlaying) {
            // Rebinds to the playback service and refreshes the bar from AppData when playback was
            // left running.
            radioManager!!.bind()
            updateSubPlayer()
        } else {
            subPlayer!!.setVisibility(View.GONE)
        }
    }

    public override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so status events only reach a started
        // activity.
        EventBus.getDefault().register(this)
    }

    // Handler de selección de estación desde el listado de emisoras
    override fun onStationSelected(modelStation: RadioStation) {

        // Stored first so updateSubPlayer shows the new station.
        AppData.INSTANCE.currentStation = modelStation
        val manager = radioManager!!
        val streamingUrl = modelStation.getStreaming_url()
        // When no service is bound yet, it only binds and does not call play here.
        val radioService = RadioManager.service
        if (radioService != null) {
            // While this station is playing, selecting it again pauses playback rather than
            // switching streams.
            if (radioService.status == "PlaybackStatus_PLAYING" && streamingUrl == radioService.lastUrl) {
                radioService.pause()
            } else {
                radioService.play(streamingUrl)
            }
        } else {
            manager.bind()
        }
        updateSubPlayer()
    }

    public override fun onStop() {
        // Unregisters before super.onStop, mirroring the registration in onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Fills the player bar from AppData.INSTANCE.currentStation. With no station set, nothing
     * changes.
     */
    fun updateSubPlayer() {
        val currentState = AppData.INSTANCE
        if (currentState.currentStation != null) {
            channelTitle!!.setText(currentState.currentStation.getName())
            val imageSrc = Uri.parse(currentState.currentStation.getThumbnail_url())
            val glideRequest =
                Glide.with(this).load(imageSrc).centerCrop()
            // Glide loads the thumbnail URL asynchronously, center-cropped into the bar's image
            // view.
            glideRequest.into(channelThumbnail!!)
            // Mostrar reproductor de audio
            if (subPlayer!!.getVisibility() == View.GONE) {
                subPlayer!!.setVisibility(View.VISIBLE)
            }
        }
    }

    // OS original menu callbacks.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val showItemRadio = AppSettings.showRadio
        // Returning true without inflating keeps the toolbar menu empty.
        if (!showItemRadio) return true
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu)
        return true
    }

    public override fun onDestroy() {
        super.onDestroy()
        // A configuration change recreates the activity, so the process goes on.
        if (isChangingConfigurations) return
        // Termina el proceso al destruir la actividad
        System.exit(1)
    }

    /**
     * Builds a new helper on each call.
     */
    override fun getActionBarHelper(): ActionBarHelper = ActionBarHelper(this)

    // Eventos del drawer: cada item abre su pantalla
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Every branch closes the drawer and reports the item as handled.
        if (item.itemId == R.id.nav_home) {
            // Home stays at the bottom of the back stack, so going home pops everything above it.
            supportFragmentManager.popBackStack(HomeFragment::class.java.simpleName, 0)
        } else {
            // Each non-home item pushes a new fragment onto the back stack, even if the same
            // screen is on top.
            val fragment = when (item.itemId) {
                R.id.nav_categories -> CategoriesFragment()
                R.id.nav_radio -> RadioStationsFragment()
                R.id.nav_about -> AboutFragment()
                else -> {
                    // Favorite IDs are stored as strings, so each numeric contentId is compared as
                    // text. For example, contentId 12 matches "12". Content is gathered from every
                    // category before filtering.
                    val favorites = SharedPrefs.getStringList("favorite_content")
                    val contents = AppData.INSTANCE.contentData.contentCategories.flatMap { it.contentList }
                    ContentListFragmentFactory.create(getString(R.string.favorites_title), ArrayList(contents.filter { favorites.contains("" + it.contentId) }), true)
                }
            }
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(fragment.javaClass.simpleName)
            transaction.commit()
        }
        drawerLayout?.closeDrawer(GravityCompat.START)
        return true
    }

    fun setSubPlayer(view: View) {
        // Replaces the player bar that onEvent, onResume and updateSubPlayer show and hide.
        subPlayer = view
    }
}
