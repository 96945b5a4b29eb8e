/*
 * Drives the stadium detail screen through AppScreen, starting each test on the loaded Estadios
 * list. The phone test reads eight fields and two portrait photos from the nested content view.
 * The tablet test, on an xlarge landscape screen, reaches the same stadium from position 4 and
 * finds the linear content view with landscape photos. Failure tests check the message for
 * unusable, missing and cut-short answers and for no connection.
 */
package com.belretro.lmf.fragments;

import static com.belretro.lmf.AppScreen.image;
import static com.belretro.lmf.AppScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DetalleEstadioFragmentTest {

    private static final String PHOTOS = "http://img.league.example/estadios/";

    private AppScreen screen;

    @Before
    public void setUp() {
        StandIn.start();
        screen = new AppScreen().waitForHome();
        screen.open(R.id.nav_estadios).waitLoaded();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void phoneShowsTheStadiumWithItsPortraitPhotos() {
        // Position 6 on a phone is Estadio Tres Lagos; fields and expected values pair up by
        // index.
        View detail = screen.tapStadium(6).waitLoaded().shown().getView();
        assertEquals(View.VISIBLE, screen.view(R.id.nestedContent).getVisibility());
        int[] fields = {R.id.textViewEstadio, R.id.textViewHistoria, R.id.textViewPropietario, R.id.textViewSuperficie,
                R.id.textViewMedidas, R.id.textViewCapacidad, R.id.textViewApertura, R.id.textViewEquipos};
        String[] values = {"Estadio Tres Lagos", "Casa de Independiente Lagos desde 1985.", "Club Independiente Lagos",
                "C\u00e9sped natural", "105 x 68 m", "14000", "1985", "Independiente Lagos"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], text(detail, fields[i]));
        }
        assertEquals(PHOTOS + "s07_p1.jpg", image(detail, R.id.imageViewEstadio1));
        assertEquals(PHOTOS + "s07_p2.jpg", image(detail, R.id.imageViewEstadio2));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletShowsTheStadiumWithItsLandscapePhotos() {
        // On the tablet, position 4 leads to the same stadium that position 6 does on the phone.
        View detail = screen.tapStadium(4).waitLoaded().shown().getView();
        assertEquals(View.VISIBLE, screen.view(R.id.linearContent).getVisibility());
        assertEquals("Estadio Tres Lagos", text(detail, R.id.textViewEstadio));
        assertEquals("Independiente Lagos", text(detail, R.id.textViewEquipos));
        assertEquals(PHOTOS + "s07_l1.jpg", image(detail, R.id.imageViewEstadio1));
        assertEquals(PHOTOS + "s07_l2.jpg", image(detail, R.id.imageViewEstadio2));
    }

    @Test
    public void unusableOrFailedAnswerShowsError() throws Exception {
        AppScreen.answerFromEmptyLeague();
        screen.tapStadium(6);
        // A failed stadium answer shows Equipo no disponible and hides both the progress bar and
        // the content.
        assertEquals("Equipo no disponible", AppScreen.toast());
        assertEquals(View.GONE, screen.view(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, screen.view(R.id.nestedContent).getVisibility());

        screen.back();
        // After going back, the same stadium is tapped again under each failing answer.
        AppScreen.answerNothing();
        screen.tapStadium(6);
        assertEquals("Equipo no disponible", AppScreen.toast());

        screen.back();
        AppScreen.answerCutShort();
        screen.tapStadium(6);
        assertEquals("Equipo no disponible", AppScreen.toast());
    }

    @Test
    public void withoutConnectionSaysSo() {
        AppScreen.disconnect();
        screen.tapStadium(6);
        // The screen still switches to the stadium detail with no connection, and only the message
        // tells of it.
        assertTrue(screen.shown() instanceof DetalleEstadioFragment);
        assertEquals("Comprueba tu conexi\u00f3n a Internet.", AppScreen.toast());
    }
}
