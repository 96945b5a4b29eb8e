/*
 * Tests of the home screen, which lists the current round of matches. The screen is built inside
 * each test, not in set-up, because the connection state and the kind of answer must be set before
 * the first screen is created. The shared body runs once with phone settings and once with the
 * xlarge-land qualifier, taking the expected orientation argument and row layout orientation as
 * parameters. Tapping a row's status opens either the preview or the minute-by-minute screen, and
 * the tests check the arguments those fragments receive.
 */
package com.belretro.lmf.fragments;

import static com.belretro.lmf.AppScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.activities.MainActivity;
import com.belretro.lmf.utilities.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private AppScreen screen;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    /** Scrolls the list to a match, as a user does, and returns its row. */
    private static View row(ListView list, int position) {
        // setSelection scrolls the list like a user would, and idle lays the rows out. getChildAt
        // counts only laid-out children, so the position is offset by the first visible one;
        // position 4 with first visible 2 gives child 2.
        list.setSelection(position);
        AppScreen.idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private Fragment tapStatus(View row) {
        // The status text is the tap target, and the fragment shown after the looper is drained is
        // returned.
        row.findViewById(R.id.textViewResultado).performClick();
        AppScreen.idle();
        return screen.shown();
    }

    private void homeShowsTheJornadaAndOpensPreviaOrMinToMin(int orientation, int rowOrientation) {
        screen = new AppScreen().waitForHome();
        MainActivity activity = screen.activity;
        final ListView list = screen.home();
        // Rows appear only after the load finishes, so the test waits for at least one child.
        StandIn.waitFor(() -> list.getChildCount() > 0);
        // After loading, the tournament name is found under the "torneo" key in the preferences.
        assertEquals("Clausura 2017", Utils.getPreferencesString(activity, "torneo"));

        View finished = row(list, 0);
        assertEquals(rowOrientation, ((LinearLayout) finished).getOrientation());
        assertEquals("Deportivo C\u00f3ndor", text(finished, R.id.textViewEquipo1));
        assertEquals("Racing Palmar", text(finished, R.id.textViewEquipo2));
        assertEquals("0 - 3", text(finished, R.id.textViewResultado));
        final ImageView crest = (ImageView) finished.findViewById(R.id.imagenEquipo2);
        // The crest is set asynchronously, so the test waits for a drawable and then checks that
        // it came from the placeholder resource.
        StandIn.waitFor(() -> crest.getDrawable() != null);
        assertEquals(R.drawable.placeholder, shadowOf(crest.getDrawable()).getCreatedFromResId());

        View live = row(list, 3);
        assertEquals("En vivo", text(live, R.id.textViewResultado));
        View coming = row(list, 4);
        assertEquals("Previa", text(coming, R.id.textViewResultado));
        assertEquals("29/01/2017 - 17:30 - Estadio Serrano", text(coming, R.id.textViewEstado));

        Fragment previa = tapStatus(coming);
        assertTrue(previa instanceof PreviaFragment);
        assertEquals("p305", previa.getArguments().getString("idPartido"));
        // The orientation argument is 1 for the phone run and 2 for the tablet run, as passed by
        // the two tests below.
        assertEquals(orientation, previa.getArguments().getInt("orientation"));
        // Going back to home comes before the live row is tapped, since the preview screen now
        // covers the list.
        screen.back();
        Fragment minToMin = tapStatus(live);
        assertTrue(minToMin instanceof MinToMinFragment);
        assertEquals("p304", minToMin.getArguments().getString("idPartido"));
    }

    @Test
    public void phoneHomeShowsTheJornadaAndOpensPreviaOrMinToMin() {
        homeShowsTheJornadaAndOpensPreviaOrMinToMin(1, LinearLayout.VERTICAL);
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletHomeShowsTheJornadaInLandRowsAndOpensPreviaOrMinToMin() {
        homeShowsTheJornadaAndOpensPreviaOrMinToMin(2, LinearLayout.HORIZONTAL);
    }

    @Test
    public void withoutConnectionHomeSaysSoAndAsksForNothing() throws InterruptedException {
        AppScreen.disconnect();
        // waitForHome is not called because home never loads without a connection; the toast is
        // already there once the screen is created.
        screen = new AppScreen();
        MainActivity activity = screen.activity;
        assertEquals(activity.getString(R.string.conexion), ShadowToast.getTextOfLatestToast());

        // One real second passes and the looper is drained, so any delayed work has a chance to
        // run; the list still has no adapter and the toast is unchanged.
        Thread.sleep(1000);
        AppScreen.idle();
        assertNull(screen.home().getAdapter());
        assertEquals(activity.getString(R.string.conexion), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unusableAnswerOrNoAnswerShowsJornadaNoDisponible() throws IOException {
        AppScreen.answerFromEmptyLeague();
        jornadaNoDisponible();

        // The first screen is closed before the answer is switched and a second screen is built.
        screen.close();
        AppScreen.answerNothing();
        jornadaNoDisponible();
    }

    private void jornadaNoDisponible() {
        screen = new AppScreen();
        // The message is awaited rather than read at once, because it comes only after the request
        // has failed.
        StandIn.waitFor(() -> "Jornada no disponible".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.activity.findViewById(R.id.progressBar).getVisibility());
        assertNull(screen.home().getAdapter());
    }
}
