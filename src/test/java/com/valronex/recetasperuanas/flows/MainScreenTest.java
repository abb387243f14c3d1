/*
 * Robolectric tests that drive MainActivity through drawer screens, back presses, the toolbar
 * menu, ad slots and field tap handlers. They check the titles, views, started intents, toasts and
 * "Ads" log lines that result. Each test begins with TestApp.start(), moves between screens with
 * TestApp's open and runs posted work with idle. Ads are fed through static fields:
 * InterstitialAd.handedIn for the next interstitial load and AdManager.nativeAdQueue for native
 * ads. A test that changes the static AppSettings.showRadio restores it in a finally block.
 */
package com.valronex.recetasperuanas.flows;

import static com.valronex.recetasperuanas.TestApp.idle;
import static com.valronex.recetasperuanas.TestApp.open;
import static com.valronex.recetasperuanas.TestApp.shown;
import static com.valronex.recetasperuanas.TestApp.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.valronex.recetasperuanas.R;
import com.valronex.recetasperuanas.TestApp;
import com.valronex.recetasperuanas.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ads2.AdManager;
import app.home.fragments.TapListener;
import config.AppSettings;
import widgets.ListHolder;
import widgets.PasswordField;
import widgets.TextFieldHolder;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Joins every message logged under the "Ads" tag, one per line, so a test can check with
     * contains that an ad event happened at any point so far.
     */
    private static String adLogs() {
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            logs.append(item.msg).append('\n');
        }
        return logs.toString();
    }

    /**
     * The first two clicks expect ACTION_VIEW intents for the site and policy pages. Then
     * checkActivities(true) makes startActivity fail when no activity matches the intent, so the
     * same clicks test the no-browser path: the policy link must stay silent, while the website
     * link toasts.
     */
    @Test
    public void aboutLinksOpenTheBrowserAndWithoutOneTheWebsiteToasts() {
        MainActivity main = TestApp.start();
        open(main, R.id.nav_about);
        assertEquals("Acerca de", title(main));
        // The consent card is expected GONE on the about screen when the test has set no consent
        // state.
        assertEquals(View.GONE, main.findViewById(R.id.cv_consent).getVisibility());
        main.findViewById(R.id.website).performClick();
        Intent website = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://apps.example/studio", website.getDataString());
        main.findViewById(R.id.tos_title).performClick();
        assertEquals("https://apps.example/studio/policies", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.tos_title).performClick();
        // getLatestToast stays null, so no toast may follow the failed policy-link start.
        assertNull(ShadowToast.getLatestToast());
        main.findViewById(R.id.website).performClick();
        assertEquals("No se encontró un navegador", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnHomeAsksToExitWithTheBannerOrAQueuedNativeAd() {
        MainActivity main = TestApp.start();
        View exit = main.findViewById(R.id.confirmExitLayout);
        View banner = main.findViewById(R.id.adView);
        FrameLayout nativeFrame = main.findViewById(R.id.frame_exit_native_ad);
        main.onBackPressed();
        assertEquals(View.VISIBLE, exit.getVisibility());
        assertEquals(View.INVISIBLE, nativeFrame.getVisibility());
        main.findViewById(R.id.btnCancelExit).performClick();
        assertEquals(View.GONE, exit.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A queued ad with a headline and a 4.5 rating but no body is taken on the next back
        // press. Its frame replaces the banner, the body view stays INVISIBLE and the stars show.
        NativeAd ad = new NativeAd();
        ad.headline = "Ollas de barro";
        ad.starRating = 4.5;
        AdManager.nativeAdQueue.add(ad);
        main.onBackPressed();
        assertEquals(View.VISIBLE, nativeFrame.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals("Ollas de barro", ((TextView) nativeFrame.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, nativeFrame.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.VISIBLE, nativeFrame.findViewById(R.id.ad_stars).getVisibility());
    }

    @Test
    public void aConfigurationChangeRecreatesTheShownScreenAndKeepsTheProcess() {
        MainActivity main = TestApp.start();
        open(main, R.id.nav_radio);
        main.recreate();
        idle();
        assertTrue(main.isDestroyed());
        MainActivity again = null;
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed instanceof MainActivity) again = (MainActivity) resumed;
        }
        assertEquals("Radio", title(again));
        again.onBackPressed();
        idle();
        assertEquals("Inicio", title(again));
        again.onBackPressed();
        assertEquals(View.VISIBLE, again.findViewById(R.id.confirmExitLayout).getVisibility());
    }

    @Test
    public void theBannerLoadsOnStartAndEveryFifthScreenShowsTheInterstitial() {
        InterstitialAd ad = new InterstitialAd();
        InterstitialAd.handedIn = ad;
        MainActivity main = TestApp.start();
        assertTrue(adLogs().contains("Banner Failed To Load - Ad Unit Id: ca-app-pub-3940256099942544/6300978111"));
        int[] screens = {R.id.nav_categories, R.id.nav_radio, R.id.nav_favorites, R.id.nav_categories};
        for (int screen : screens) {
            open(main, screen);
        }
        assertEquals(4, AdManager.showCount);
        assertFalse(adLogs().contains("Interstitial Showed"));
        open(main, R.id.nav_about);
        open(main, R.id.nav_radio);
        assertEquals(0, AdManager.showCount);
        assertTrue(adLogs().contains("Interstitial Showed Full Screen Content"));
        assertTrue(adLogs().contains("Native Failed To Load"));
    }

    @Test
    public void theRadioMenuItemAndTheDrawerFollowTheShownScreen() {
        MainActivity main = TestApp.start();
        main.onOptionsItemSelected(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.radio));
        idle();
        assertEquals("Radio", title(main));
        open(main, R.id.nav_categories);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(drawer.findItem(R.id.nav_categories).isChecked());
        assertFalse(drawer.findItem(R.id.nav_home).isChecked());

        // With showRadio off, a fresh start drops the drawer's radio entry and leaves the toolbar
        // menu empty. The finally restores the flag because it is static and other tests open the
        // radio screen.
        AppSettings.showRadio = false;
        try {
            MainActivity withoutRadio = TestApp.start();
            assertNull(((NavigationView) withoutRadio.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_radio));
            assertEquals(0, ((Toolbar) withoutRadio.findViewById(R.id.toolbar)).getMenu().size());
        } finally {
            AppSettings.showRadio = true;
        }
    }

    @Test
    public void fieldTapsClearTheTextOpenTheDropdownAndToggleMaskingKeepingTheCursor() {
        MainActivity main = TestApp.start();
        ViewGroup container = main.findViewById(R.id.fragment_container);
        EditText field = new EditText(main);
        field.setText("abc");
        new TapListener(1, new TextFieldHolder(field)).onClick(field);
        assertEquals("", field.getText().toString());

        AutoCompleteTextView dropdown = new AutoCompleteTextView(main);
        dropdown.setAdapter(new ArrayAdapter<>(main, android.R.layout.simple_list_item_1, new String[]{"Entradas", "Postres"}));
        // The dropdown is added to the activity's container and idled so its popup has a window to
        // show in.
        container.addView(dropdown);
        idle();
        TapListener dropdownTap = new TapListener(2, new ListHolder(dropdown));
        dropdownTap.onClick(dropdown);
        assertTrue(dropdown.isPopupShowing());
        dropdownTap.onClick(dropdown);
        assertFalse(dropdown.isPopupShowing());

        EditText password = new EditText(main);
        password.setText("secreto");
        // The cursor is set at 3 so the test can check that both masking toggles leave the
        // selection end where it was.
        password.setSelection(3);
        TapListener toggle = new TapListener(3, new PasswordField(password));
        toggle.onClick(password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.getSelectionEnd());
        toggle.onClick(password);
        // The second toggle removes the transformation method (null) rather than setting a visible
        // one.
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
    }
}
