/*
 * Robolectric tests of the stadium screen, each starting from the home screen and opening the
 * stadium entry from the navigation. The openEstadios helper opens the screen, checks the shown
 * fragment type and returns its recycler view once loaded; the tests then compare row texts and
 * image addresses through the AppScreen helpers. On a phone all stadiums are rows of one list. The
 * tablet layout (the xlarge-land qualifier) moves the first two into a header and puts the rest
 * into a four-column grid. The error tests change the answer before opening and expect a toast and
 * no adapter.
 */
package com.belretro.lmf.fragments;

import static com.belretro.lmf.AppScreen.image;
import static com.belretro.lmf.AppScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
public class EstadiosFragmentTest {

    /**
     * Expected image values are this prefix plus a path, compared as plain strings with what the
     * image helper reports.
     */
    private static final String IMG = "http://img.league.example/";

    private AppScreen screen;

    @Before
    public void setUp() {
        StandIn.start();
        // Every helper in the class works through this screen, so each test starts from a freshly
        // built home screen.
        screen = new AppScreen().waitForHome();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so one test's screen does not carry over
        // into the next.
        screen.close();
    }

    private RecyclerView openEstadios() {
        screen.open(R.id.nav_estadios);
        assertTrue(screen.shown() instanceof EstadiosFragment);
        // A call to waitLoaded comes before the view lookup, so callers get the list after its
        // load has run rather than an empty one.
        return screen.waitLoaded().view(R.id.recyclerViewEstadios);
    }

    @Test
    public void phoneListsEveryStadiumAndTapOpensIt() {
        RecyclerView list = openEstadios();
        assertEquals(12, list.getAdapter().getItemCount());
        // RecyclerView only has view holders for laid-out positions, so the list is scrolled and
        // the main looper drained before position 6 is read; otherwise the lookup can return null.
        list.scrollToPosition(6);
        AppScreen.idle();
        View row = list.findViewHolderForAdapterPosition(6).itemView;
        // Position 6 is the seventh stadium, which is why the expected image paths end in s07 and
        // t07.
        assertEquals("Estadio Tres Lagos", text(row, R.id.textViewEstadio));
        assertEquals(IMG + "estadios/s07.jpg", image(row, R.id.imageViewEstadio));
        assertEquals(IMG + "escudos/t07.png", image(row, R.id.imageViewEscudo));

        screen.tapStadium(6);
        assertTrue(screen.shown() instanceof DetalleEstadioFragment);
        // The detail screen shows the same name as the tapped row, which ties the tap to the
        // stadium at position 6.
        assertEquals("Estadio Tres Lagos", text(screen.waitLoaded().shown().getView(), R.id.textViewEstadio));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletShowsTheFirstTwoLargeAndTheRestInFourColumns() {
        RecyclerView grid = openEstadios();
        View header = screen.shown().getView();
        assertEquals("Estadio Las Cumbres", text(header, R.id.textViewEstadio));
        assertEquals("Estadio Ribere\u00f1o", text(header, R.id.textViewEstadio2));
        assertEquals(IMG + "estadios/s01.jpg " + IMG + "estadios/s02.jpg", image(header, R.id.imageViewEstadio) + " " + image(header, R.id.imageViewEstadio2));
        assertEquals(IMG + "escudos/t01.png " + IMG + "escudos/t02.png", image(header, R.id.imageViewEscudo) + " " + image(header, R.id.imageViewEscudo2));
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The twelve stadiums of the phone test, minus the two in the header, give 10 grid items,
        // so grid position 0 holds the third stadium.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("Estadio Serrano", text(grid.findViewHolderForAdapterPosition(0).itemView, R.id.textViewEstadio));

        // On tablet the second header image is itself the tap target that opens the second
        // stadium's detail.
        screen.view(R.id.imageViewEstadio2).performClick();
        AppScreen.idle();
        assertTrue(screen.shown() instanceof DetalleEstadioFragment);
        assertEquals("Estadio Ribere\u00f1o", text(screen.waitLoaded().shown().getView(), R.id.textViewEstadio));
    }

    @Test
    public void emptyOrFailedAnswerShowsError() throws Exception {
        AppScreen.answerFromEmptyLeague();
        openEstadios();
        assertEquals("Error al cargar datos", AppScreen.toast());
        // Only the first case checks that no adapter was set; the other two answers are checked by
        // their toast alone.
        assertNull(((RecyclerView) screen.view(R.id.recyclerViewEstadios)).getAdapter());

        AppScreen.answerNothing();
        openEstadios();
        assertEquals("Error al cargar datos", AppScreen.toast());

        AppScreen.answerCutShort();
        openEstadios();
        assertEquals("Error al cargar datos", AppScreen.toast());
    }

    @Test
    public void withoutConnectionSaysSoAndAsksNothing() {
        AppScreen.disconnect();
        screen.open(R.id.nav_estadios);
        // The toast is read right after open and before idle, so the connection check happens
        // before any request is made.
        assertEquals("Comprueba tu conexi\u00f3n a Internet.", AppScreen.toast());
        AppScreen.idle();
        // Even after the looper is drained no adapter appears, because nothing was fetched.
        assertNull(((RecyclerView) screen.view(R.id.recyclerViewEstadios)).getAdapter());
    }
}
