/*
 * Shows RadioStation rows in a RecyclerView, each with its name and a Glide-loaded thumbnail. The
 * adapter keeps the list it is given rather than a copy. The click listener is a public field that
 * is set after construction.
 */
package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valronex.recetasperuanas.R;

import java.util.ArrayList;

import callbacks.StationClickListener;
import models.RadioStation;

/**
 * Binds radio stations to item_station rows. A tap goes to the listener.
 */
public final class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    public final ArrayList<RadioStation> stations;
    public StationClickListener listener;

    public StationAdapter(FragmentActivity activity, ArrayList<RadioStation> stations) {
        this.activity = activity;
        this.stations = stations;
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
        // holder, and the views are found by id on each bind.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioStation station = stations.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(station.getName());
        Glide.with(activity).load(Uri.parse(station.getThumbnail_url())).centerCrop().into((ImageView) holder.itemView.findViewById(R.id.banner));
        // The lambda reads listener when the row is tapped, not when it is bound, so the listener
        // can be set later but must be set before any tap.
        holder.itemView.setOnClickListener(view -> listener.onStationSelected(station));
    }
}
