/*
 * Checks the Equipos grid through AppScreen: twelve teams with crest and name, and a tap on a cell
 * that opens that team's detail. When answers are empty, missing or cut short, or there is no
 * connection, a message is shown and the grid gets no adapter.
 */
package com.belretro.lmf.fragments;

import static com.belretro.lmf.AppScreen.image;
import static com.belretro.lmf.AppScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EquiposFragmentTest {

    /**
     * Toast text for each failed answer on this screen.
     */
    private static final String ERROR = "Ocurri\u00f3 un error, intente m\u00e1s tarde";

    private AppScreen screen;

    @Before
    public void setUp() {
        StandIn.start();
        screen = new AppScreen().waitForHome();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void gridShowsCrestsAndNamesAndTapOpensThatTeam() {
        screen.open(R.id.nav_equipos);
        assertTrue(screen.shown() instanceof EquiposFragment);
        GridView grid = screen.waitLoaded().view(R.id.gridViewEquipos);
        assertEquals(12, grid.getCount());
        // Only visible cells exist as children, so the grid is moved to 6 and the child is found
        // by subtracting the first visible position; if 4 is first, child 2 is team 6.
        grid.setSelection(6);
        AppScreen.idle();
        View lagos = grid.getChildAt(6 - grid.getFirstVisiblePosition());
        assertEquals("Independiente Lagos", text(lagos, R.id.textViewNombre));
        assertEquals("http://img.league.example/escudos/t07.png", image(lagos, R.id.imageViewEquipo));

        // Goes through the grid's item listener with position and id 6, as a tap on the cell
        // would.
        grid.performItemClick(lagos, 6, 6);
        AppScreen.idle();
        assertTrue(screen.shown() instanceof DetalleEquipoFragment);
        // Waits for the detail answer before reading the history.
        screen.waitLoaded();
        assertEquals("Fundado en 1971 en Tres Lagos; juega de azul marino.",
                text(screen.shown().getView(), R.id.textViewHistoria));
    }

    @Test
    public void emptyOrFailedAnswerShowsError() throws Exception {
        AppScreen.answerFromEmptyLeague();
        screen.open(R.id.nav_equipos);
        assertEquals(ERROR, AppScreen.toast());
        assertEquals(View.GONE, screen.view(R.id.progressBar).getVisibility());
        assertNull(((GridView) screen.view(R.id.gridViewEquipos)).getAdapter());

        // The same drawer item is opened again under each failing answer.
        AppScreen.answerNothing();
        screen.open(R.id.nav_equipos);
        assertEquals(ERROR, AppScreen.toast());

        AppScreen.answerCutShort();
        screen.open(R.id.nav_equipos);
        assertEquals(ERROR, AppScreen.toast());
    }

    @Test
    public void withoutConnectionSaysSoAndAsksNothing() {
        AppScreen.disconnect();
        screen.open(R.id.nav_equipos);
        assertEquals("Comprueba tu conexi\u00f3n a Internet.", AppScreen.toast());
        // Even after idling past the message, the grid still has no adapter.
        AppScreen.idle();
        assertNull(((GridView) screen.view(R.id.gridViewEquipos)).getAdapter());
    }
}
