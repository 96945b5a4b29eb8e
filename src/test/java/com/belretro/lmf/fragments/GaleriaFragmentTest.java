/*
 * Tests of the gallery screen, reached from one team's page. Set-up opens the teams list, taps
 * team 6 and waits for its page; openGaleria then chooses the gallery entry from the menu and
 * returns the web view. The tests read the last loaded address through Robolectric's WebView
 * shadow.
 */
package com.belretro.lmf.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GaleriaFragmentTest {

    private AppScreen screen;

    @Before
    public void setUp() {
        StandIn.start();
        screen = new AppScreen().waitForHome();
        // Each waitLoaded makes the next step act on a loaded screen; position 6 corresponds to
        // the T07 team code expected in the gallery address.
        screen.open(R.id.nav_equipos).waitLoaded().tapTeam(6).waitLoaded();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    private WebView openGaleria() {
        screen.view(R.id.imageViewMenu).performClick();
        AppScreen.choose("Galer\u00eda");
        // The looper is drained so that the fragment switch has happened before the shown fragment
        // is checked.
        AppScreen.idle();
        assertTrue(screen.shown() instanceof GaleriaFragment);
        return screen.view(R.id.webViewGaleria);
    }

    @Test
    public void menuGaleriaLoadsTheTeamsGalleryPage() {
        assertEquals("https://gallery.example/equipos/galeria/index.php?equipo=T07", shadowOf(openGaleria()).getLastLoadedUrl());
    }

    @Test
    public void withoutConnectionSaysSoAndLoadsNothing() {
        AppScreen.disconnect();
        WebView page = openGaleria();
        assertEquals("Comprueba tu conexi\u00f3n a Internet.", AppScreen.toast());
        // A null last loaded URL means loadUrl was never called on the web view.
        assertNull(shadowOf(page).getLastLoadedUrl());
    }
}
