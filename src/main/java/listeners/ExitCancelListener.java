/*
 * Click handler built with the two views it flips; every click hides the first and shows the
 * second, so repeated clicks leave the same state.
 */
package listeners;

import android.view.View;

/**
 * Cancels the exit: hides the confirmation box and shows the banner again.
 */
public final class ExitCancelListener implements View.OnClickListener {
    public final View exitLayout;
    public final int mode;
    public final View adView;

    public ExitCancelListener(View exitLayout, int mode, View adView) {
        this.exitLayout = exitLayout;
        this.mode = mode;
        this.adView = adView;
    }

    @Override
    public void onClick(View view) {
        // GONE rather than INVISIBLE, so the box also gives up its layout space.
        exitLayout.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
    }
}
