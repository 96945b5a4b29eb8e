package com.belretro.lmf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.fragments.CalendarioFragment;
import com.belretro.lmf.fragments.DetalleEquipoFragment;
import com.belretro.lmf.fragments.EquiposFragment;
import com.belretro.lmf.fragments.EstadiosFragment;
import com.belretro.lmf.fragments.EstadisticasFragment;
import com.belretro.lmf.fragments.HomeFragment;
import com.belretro.lmf.fragments.MultimediaFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set only by startShowsToolbarDrawerAndHome. A test that skipped that helper would hit a null
     * screen in tearDown.
     */
    private AppScreen screen;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    /**
     * Builds a fresh activity and checks the toolbar logo, the five drawer titles in order, and
     * Home as the first screen with its six matches. Returns the activity for the caller's further
     * steps.
     */
    private MainActivity startShowsToolbarDrawerAndHome() {
        screen = new AppScreen();
        MainActivity activity = screen.activity;

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getLogo());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        String[] sections = {"Calendario", "Estad\u00edsticas", "Equipos", "Multimedia", "Estadios"};
        // Comparing the size to the array length rules out extra drawer items beyond the five
        // titles.
        assertEquals(sections.length, drawer.size());
        for (int i = 0; i < sections.length; i++) {
            assertEquals(sections[i], drawer.getItem(i).getTitle().toString());
        }
        assertTrue(screen.shown() instanceof HomeFragment);
        // waitForHome runs the main looper until the match list has an adapter. Only then can the
        // row count be read.
        assertEquals(6, screen.waitForHome().home().getAdapter().getCount());
        return activity;
    }

    /**
     * Home sits on the back stack itself, so 1 means only Home is there and 2 means Home plus one
     * section.
     */
    private int stack(MainActivity activity) {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    @Test
    public void phoneStartsInPortraitWithToolbarDrawerAndHome() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, startShowsToolbarDrawerAndHome().getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletStartsInLandscapeWithToolbarDrawerAndHome() {
        // The xlarge-land qualifiers give a large landscape configuration, and here the activity
        // must request landscape instead of portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, startShowsToolbarDrawerAndHome().getRequestedOrientation());
    }

    @Test
    public void backOverSectionReturnsHomeAndBackOnHomeAsksToExit() {
        MainActivity activity = startShowsToolbarDrawerAndHome();
        screen.open(R.id.nav_equipos);
        assertTrue(screen.shown() instanceof EquiposFragment);

        // back() idles the looper, so the fragment pop is finished before the shown fragment is
        // checked.
        screen.back();
        assertTrue(screen.shown() instanceof HomeFragment);
        assertEquals(1, stack(activity));

        // Home's own back-stack entry is not popped; back on Home opens the exit dialog instead.
        activity.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("\u00bfDeseas salir de la Aplicaci\u00f3n?", dialog.getContentView().getText().toString());
        assertEquals("No", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        // The negative button only dismisses the dialog, so the activity keeps running with Home
        // shown.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        AppScreen.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(screen.shown() instanceof HomeFragment);

        activity.onBackPressed();
        // A second back builds a new dialog, and getLatestDialog returns that one rather than the
        // dismissed one.
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Si", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppScreen.idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsAfterStartAndOpensTheAdLink() {
        MainActivity activity = startShowsToolbarDrawerAndHome();
        final ImageView banner = (ImageView) activity.findViewById(R.id.imageViewBanner);
        // The banner loads asynchronously. waitFor idles the main looper for up to 15 seconds
        // until a drawable appears.
        StandIn.waitFor(() -> banner.getDrawable() != null);
        assertEquals(R.drawable.placeholder, shadowOf(banner.getDrawable()).getCreatedFromResId());

        banner.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        List<String> links = Arrays.asList("http://www.league.example/entradas", "http://www.league.example/tienda");
        // The test accepts either of two ad addresses, and the failure message shows the address
        // that was actually opened.
        assertTrue(link.getDataString(), links.contains(link.getDataString()));
    }

    @Test
    public void linksPopupOpensFacebookTwitterAndMagazine() {
        MainActivity activity = startShowsToolbarDrawerAndHome();
        String[] urls = {"https://www.facebook.com/examplesports", "https://twitter.com/examplesports",
                "http://www.sports-magazine.example/"};
        // Item i of the popup must open urls[i], so the array order has to follow the popup's item
        // order.
        for (int i = 0; i < urls.length; i++) {
            // The popup is opened anew for each item, and AppScreen.popup picks the list from the
            // last window opened.
            View item = activity.findViewById(R.id.itemLinks);
            item.performClick();
            AppScreen.idle();
            ListView list = AppScreen.popup();
            assertEquals(3, list.getAdapter().getCount());
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.icon)).getDrawable());
            list.performItemClick(list.getChildAt(i), i, 0);
            AppScreen.idle();
            // getNextStartedActivity consumes the intent, so each pass reads only the one its own
            // tap started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    /**
     * Shared by the phone and tablet tests. Each section opened from the drawer replaces the
     * previous one, so the stack stays at 2 instead of growing.
     */
    private void drawerOpensEachSectionOverHome() {
        MainActivity activity = startShowsToolbarDrawerAndHome();
        int[] items = {R.id.nav_calendario, R.id.nav_estadisticas, R.id.nav_equipos, R.id.nav_multimedia, R.id.nav_estadios};
        Class<?>[] screens = {CalendarioFragment.class, EstadisticasFragment.class, EquiposFragment.class,
                MultimediaFragment.class, EstadiosFragment.class};
        for (int i = 0; i < items.length; i++) {
            screen.open(items[i]);
            assertEquals(screens[i], screen.shown().getClass());
            assertEquals(2, stack(activity));
        }
    }

    @Test
    public void phoneDrawerOpensEachSectionOverHome() {
        drawerOpensEachSectionOverHome();
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletDrawerOpensEachSectionOverHome() {
        drawerOpensEachSectionOverHome();
    }

    @Test
    public void backStackKeepsHomePlusOneSection() {
        MainActivity activity = startShowsToolbarDrawerAndHome();
        screen.open(R.id.nav_equipos);
        // Calls the activity's team-detail callback directly, with no tap. The detail goes on top
        // of Equipos, making the stack 3.
        activity.onDetalleEquipo(DetalleEquipoFragment.newInstance(Configuration.ORIENTATION_PORTRAIT, "t07"));
        AppScreen.idle();
        assertEquals(3, stack(activity));

        // Opening a drawer section from the detail drops both the detail and Equipos, bringing the
        // stack back to 2.
        screen.open(R.id.nav_estadios);
        assertTrue(screen.shown() instanceof EstadiosFragment);
        assertEquals(2, stack(activity));
        // The fragment list may hold null entries, hence the null check. A count of 2 means only
        // Home and Estadios are still added, and the earlier screens are removed rather than kept.
        int added = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            added += fragment != null && fragment.isAdded() ? 1 : 0;
        }
        assertEquals(2, added);
    }

    @Test
    public void recreatedActivityKeepsHomeAndTheSectionOverIt() {
        startShowsToolbarDrawerAndHome();
        screen.open(R.id.nav_equipos);
        // recreate rebuilds the activity from its saved state. screen.activity still points at the
        // old instance, so the new one is read from the controller.
        screen.controller.recreate();
        AppScreen.idle();
        MainActivity recreated = screen.controller.get();
        assertEquals(2, stack(recreated));
        assertTrue(recreated.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof EquiposFragment);

        // Back on the recreated activity must pop the restored section and leave Home's entry in
        // place.
        recreated.onBackPressed();
        AppScreen.idle();
        assertEquals(1, stack(recreated));
        assertTrue(recreated.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment);
    }
}
