/*
 * Owns the link to RadioService: bind starts the service and binds this object as its connection,
 * and the connection callbacks publish or clear the bound service in a static field. Playback of
 * AppData's station starts only from onServiceConnected, so it always waits for the binding.
 */
package radio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valronex.recetasperuanas.player.RadioService;

import data.AppData;
import models.RadioStation;

/**
 * Starts and binds RadioService. The bound service is kept in the static field for the screens
 * and the ad callbacks; once it is bound, the station chosen in AppData (if any) plays.
 */
public final class RadioManager implements ServiceConnection {
    public static RadioManager instance;
    /**
     * Null before the first connection and after a disconnect; readers such as MainClickListener
     * check it before use.
     */
    public static RadioService service;
    public final Activity activity;

    public RadioManager(Activity activity) {
        this.activity = activity;
    }

    public void bind() {
        Intent intent = new Intent(activity, RadioService.class);
        // Started before it is bound, so the service keeps running after the activity unbinds,
        // until it is stopped.
        activity.startService(intent);
        activity.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Published before playback, so readers of the field already see this service while the
        // stream starts.
        service = ((RadioService.LocalBinder) binder).getService();
        RadioStation station = AppData.INSTANCE.currentStation;
        // With no station chosen yet, the service is bound but nothing plays.
        if (station != null) {
            service.play(station.getStreaming_url());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
