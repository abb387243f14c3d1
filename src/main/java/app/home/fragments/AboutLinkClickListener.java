/*
 * Handles taps on the about screen's two link views by opening a fixed web page in whatever app
 * handles ACTION_VIEW. The mode chosen at construction selects the page, and the owning fragment
 * supplies the Context, so a tap after the fragment has detached does nothing.
 */
package app.home.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valronex.recetasperuanas.R;

import runtime.Checks;

public final class AboutLinkClickListener implements View.OnClickListener {

    /**
     * 0 for the website view; AboutFragment passes 1 for the terms title, and any non-zero value
     * takes the policies branch.
     */
    public final int mode;
    public final AboutFragment owner;

    @Override
    public final void onClick(View view) {
        Context context;
        int mode = this.mode;
        Fragment fragment = owner;
        // 0 opens the developer page, any other mode the policies page
        switch (mode) {
            case 0: {
                Checks.checkParameterNotNull(fragment, "this$0");
                context = fragment.getContext();
                // getContext is null once the fragment is detached, so the tap is ignored rather
                // than crashing.
                if (context != null) {
                    Uri uri = Uri.parse("https://apps.example/studio");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        String string = context.getString(R.string.more_apps_error);
                        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            default: {
                Checks.checkParameterNotNull(fragment, "this$0");
                context = fragment.getContext();
                if (context != null) {
                    Uri uri = Uri.parse("https://apps.example/studio/policies");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Argument order is fragment then mode, the reverse of TapListener and FavoriteToggleListener.
     */
    public AboutLinkClickListener(AboutFragment aboutFragment, int mode) {
        this.mode = mode;
        this.owner = aboutFragment;
    }
}
