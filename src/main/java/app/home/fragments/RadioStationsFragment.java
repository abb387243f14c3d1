package app.home.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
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
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.valronex.recetasperuanas.R;
import com.valronex.recetasperuanas.activities.MainActivity;
import com.valronex.recetasperuanas.player.RadioService;

import common.BaseActivity;
import data.AppData;
import models.RadioStation;
import radio.RadioManager;

import java.util.ArrayList;

/**
 * Lists radio stations from AppData. As the adapter's click listener, it starts or toggles
 * playback and updates the mini player in MainActivity.
 */
public final class RadioStationsFragment extends Fragment implements StationClickListener {
    public ArrayList<RadioStation> stations;
    public RecyclerView stationList;

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.stationList = (RecyclerView) view.findViewById(R.id.list_recycler_view);

        if (AdManager.interstitialEnabled) {
            FragmentActivity activityAdFail = getActivity();
            if (activityAdFail != null) {
                Context context = getContext();
                if (context != null) AdManager.showInterstitial(activityAdFail, context);
            }

        }


        ActionBarHelper actionBar = ((BaseActivity) requireActivity()).getActionBarHelper();
        actionBar.setTitle(getString(R.string.radio_stations_title));


        this.stations = new ArrayList();

        AppData APP = AppData.INSTANCE;
        this.stations = APP.stationData.getStations();

        // The toast shows only for a list that is present but empty. A duration of 1 is
        // Toast.LENGTH_LONG.
        if (this.stations != null && this.stations.isEmpty()) {
            Context ctx = requireContext();
            Toast.makeText(ctx, getString(R.string.no_radio_stations_found_title), 1).show();
        } else {
            FragmentActivity context = requireActivity();
            StationAdapter recyclerListAdapter = new StationAdapter(context, this.stations);

            Context ctx2 = requireContext();

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            // Taps on stations come back to onStationSelected through this listener.
            recyclerListAdapter.listener = this;

            RecyclerView recyclerView2 = this.stationList;
            recyclerView2.setLayoutManager(layoutManager);
            RecyclerView recyclerView3 = this.stationList;
            recyclerView3.setItemAnimator(new DefaultItemAnimator());
            RecyclerView.ItemAnimator itemAnimator = this.stationList.getItemAnimator();
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

            RecyclerView recyclerView4 = this.stationList;
            recyclerView4.setAdapter(recyclerListAdapter);
        }
    }

    @Override // callbacks.StationClickListener
    public final void onStationSelected(RadioStation modelStation) {
        AppData app_state = AppData.INSTANCE;
        // The station is stored first so that the UI block below reads the new selection.
        app_state.currentStation = modelStation;
        RadioManager radioManager = ((MainActivity) requireActivity()).radioManager;
        if (radioManager != null) {
            String streamingUrl = modelStation.getStreaming_url();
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
                radioManager.bind();
            }
        }

        if (app_state.currentStation != null) {
            TextView channelTitle = ((MainActivity) requireActivity()).channelTitle;
            if (channelTitle != null)
                channelTitle.setText(app_state.currentStation.getName());

            ImageView channelThumbnail = ((MainActivity) requireActivity()).channelThumbnail;
            if (channelThumbnail != null) {

                RequestManagerRetriever retriever = Glide.get(getContext()).getRequestManagerRetriever();

                // Loading needs an attached fragment, so this fails fast with a
                // NullPointerException otherwise.
                if (getContext() == null) {
                    throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                }
                RequestManager requestManager;

                // Off the main thread the application context is used, so the load is not tied to
                // this fragment. On the main thread a fragment-scoped manager is built, which
                // follows the fragment's visibility.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    requestManager = retriever.get(getContext().getApplicationContext());
                } else {
                    requestManager = retriever.get(this);
                }
                RequestBuilder load = (RequestBuilder) requestManager.load(

                        Uri.parse(
                                app_state.currentStation.getThumbnail_url()
                        )
                ).centerCrop();

                load.into(channelThumbnail);
            }

            View view = ((MainActivity) requireActivity()).subPlayer;

            // Only a sub player that is GONE (8) is made visible; an INVISIBLE one is left as it
            // is.
            if (view != null && view.getVisibility() == 8) {

                View sub_player = ((MainActivity) requireActivity()).subPlayer;
                if (sub_player != null)
                    sub_player.setVisibility(View.VISIBLE);
            }
        }


        // Every station tap gets another interstitial chance, with the same activity and context
        // guards as at the top of this class.
        if (AdManager.interstitialEnabled) {
            FragmentActivity activityAdFail = getActivity();
            if (activityAdFail != null) {
                Context context = getContext();
                if (context != null) AdManager.showInterstitial(activityAdFail, context);
            }

        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_stations, viewGroup, false);
    }

}
