/*
 * Lists the radio stations held in AppData and reacts when one is picked. onViewCreated may show
 * an interstitial, sets the action bar title, and either shows a toast for an empty list or binds
 * the list with this fragment as the click listener. On a selection, the station is stored as the
 * current one in AppData. Playback goes through the static service of RadioManager: the current
 * station is paused, another is played, or a bind is requested when no service exists. The
 * MainActivity mini player is then updated with the station's name and thumbnail and made visible
 * if it was gone.
 */
package app.home.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StationAdapter;
import app.ads2.AdManager;
import ui.ActionBarHelper;
import callbacks.StationClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.valronex.recetasperuanas.R;
import com.valronex.recetasperuanas.activities.MainActivity;
import com.valronex.recetasperuanas.player.RadioService;

import common.BaseActivity;
import data.AppData;
import models.RadioStation;
import radio.RadioManager;

import java.util.ArrayList;

/**
 * Needs to be hosted by a MainActivity, since selections cast the activity to it.
 */
public final class RadioStationsFragment extends Fragment implements StationClickListener {
    public ArrayList<RadioStation> stations;
    public RecyclerView stationList;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.stationList = (RecyclerView) view.findViewById(R.id.list_recycler_view);

        // An interstitial may appear each time this screen's view is created, before the list is
        // built.
        if (AdManager.interstitialEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Context context = getContext();
                if (context != null) AdManager.showInterstitial(activity, context);
            }

        }


        ActionBarHelper actionBar = ((BaseActivity) requireActivity()).getActionBarHelper();
        actionBar.setTitle(getString(R.string.radio_stations_title));


        // The station list is read from shared app data, not from arguments.
        this.stations = AppData.INSTANCE.stationData.getStations();

        // The toast shows only for a list that is present but empty.
        if (this.stations != null && this.stations.isEmpty()) {
            Context context = requireContext();
            Toast.makeText(context, getString(R.string.no_radio_stations_found_title), Toast.LENGTH_LONG).show();
        } else {
            FragmentActivity context = requireActivity();
            StationAdapter stationAdapter = new StationAdapter(context, this.stations);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            // Clicks on a row come back to onStationSelected through this listener.
            stationAdapter.listener = this;

            stationList.setLayoutManager(layoutManager);
            stationList.setItemAnimator(new DefaultItemAnimator());
            RecyclerView.ItemAnimator itemAnimator = this.stationList.getItemAnimator();
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

            stationList.setAdapter(stationAdapter);
        }
    }

    @Override // callbacks.StationClickListener
    public final void onStationSelected(RadioStation modelStation) {
        AppData appData = AppData.INSTANCE;
        // The station is stored first, so the mini player below and any later reader of AppData
        // see the new choice even when no service is running yet.
        appData.currentStation = modelStation;
        RadioManager radioManager = ((MainActivity) requireActivity()).radioManager;
        if (radioManager != null) {
            String streamingUrl = modelStation.getStreaming_url();
            // The service is a static field, shared across RadioManager instances.
            RadioService service = RadioManager.service;
            if (service != null) {
                // Toggle playback of the running service
                // when its stream is this station's; another station plays instead.
                if (service.status.equals("PlaybackStatus_PLAYING") && streamingUrl.equals(service.lastUrl)) {
                    service.pause();
                } else {
                    service.play(streamingUrl);
                }
            } else {
                // With no service yet, only a bind is requested; this click does not itself call
                // play.
                radioManager.bind();
            }
        }

        // currentStation was just set to the clicked station, so this holds for any non-null
        // station.
        if (appData.currentStation != null) {
            TextView channelTitle = ((MainActivity) requireActivity()).channelTitle;
            if (channelTitle != null)
                channelTitle.setText(appData.currentStation.getName());

            ImageView channelThumbnail = ((MainActivity) requireActivity()).channelThumbnail;
            if (channelThumbnail != null) {
                // The load follows this fragment's lifecycle.
                RequestManager requestManager = Glide.with(this);
                RequestBuilder load = requestManager.load(

                        Uri.parse(
                                appData.currentStation.getThumbnail_url()
                        )
                ).centerCrop();

                load.into(channelThumbnail);
            }

            View view = ((MainActivity) requireActivity()).subPlayer;

            // Only a sub player that is GONE is made visible; an INVISIBLE one is left as it is.
            if (view != null && view.getVisibility() == View.GONE) {

                View subPlayer = ((MainActivity) requireActivity()).subPlayer;
                if (subPlayer != null)
                    subPlayer.setVisibility(View.VISIBLE);
            }
        }


        // A second interstitial chance follows every station click.
        if (AdManager.interstitialEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Context context = getContext();
                if (context != null) AdManager.showInterstitial(activity, context);
            }

        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_stations, viewGroup, false);
    }

}
