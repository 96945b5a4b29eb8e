/*
 * Checks the match preview reached from Home by tapping a coming match's "Previa" badge, against
 * the league data StandIn serves. setUp starts the server and waits for Home's six matches; each
 * test then opens the preview through previaShowsTheMatch, which checks the header fields and
 * crest addresses shared by both layouts. On a phone each side's eleven opens in one dialog from
 * its starter image; under the xlarge-land qualifier formation images are checked and four buttons
 * per side open one dialog per line. dialogRows reads a dialog's rows through its
 * ListAdapterAlineacion and closes it before returning.
 */
package com.belretro.lmf.fragments;

import static com.belretro.lmf.AppScreen.image;
import static com.belretro.lmf.AppScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.adapters.ListAdapterAlineacion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Robolectric runs MainActivity, its fragments and the dialogs on the JVM, with the main looper
 * driven by hand through AppScreen.idle and StandIn.waitFor.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviaFragmentTest {

    /** Unión Serrana's eleven as the lineup dialog lists it; its lines start at 0, 2, 7 and 11. */
    private static final List<String> ONCE = Arrays.asList("Portero", "Rafael Cabrera",
            "Defensas", "Antonio Herrera", "Enrique Morales", "Santiago Salazar", "Guillermo Calder\u00f3n",
            "Volantes", "Roberto Fuentes", "Daniel Medina", "Francisco Ram\u00edrez",
            "Delanteros", "Manuel Reyes", "Sebasti\u00e1n Cruz", "Eduardo Ju\u00e1rez");

    private AppScreen screen;

    @Before
    public void setUp() {
        // The server is started only once per JVM; later calls just point the proxy at it again,
        // so every test reads the same league data.
        StandIn.start();
        screen = new AppScreen().waitForHome();
        // Home must show the fixture's six matches in their usual order, since tapPreviaOnHome
        // picks its match by position.
        assertEquals(6, screen.home().getAdapter().getCount());
    }

    @After
    public void tearDown() {
        screen.close();
    }

    /** Taps the status badge of p305 (coming: "Previa") in the Home list. */
    private void tapPreviaOnHome() {
        TextView badge = screen.badge(4);
        // Checking the badge text first makes a shifted match order fail here rather than at a
        // later assertion.
        assertEquals("Previa", badge.getText().toString());
        badge.performClick();
        // The tap posts the screen change; running the looper lets the fragment transaction commit
        // before shown() is read.
        AppScreen.idle();
        assertTrue(screen.shown() instanceof PreviaFragment);
    }

    /** Taps the view and returns the rows of the lineup dialog it opens. */
    private List<String> dialogRows(int id) {
        screen.view(id).performClick();
        AppScreen.idle();
        // The latest dialog is the one this tap opened, because each earlier one was dismissed
        // before dialogRows returned.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListAdapter adapter = dialog.getListView().getAdapter();
        assertTrue(adapter instanceof ListAdapterAlineacion);
        List<String> rows = new ArrayList<>();
        // Headings such as "Portero" and player names both come through textViewNombre, so the
        // list interleaves them as in ONCE.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, dialog.getListView());
            rows.add(text(row, R.id.textViewNombre));
        }
        dialog.dismiss();
        return rows;
    }

    /** Opens Previa from Home, checks the match and returns the screen. */
    private View previaShowsTheMatch() {
        tapPreviaOnHome();
        // The scroll view only turns visible once the preview answer is bound; waitFor runs the
        // looper meanwhile and fails after 15 seconds.
        StandIn.waitFor(() -> screen.view(R.id.scrollPrevia).getVisibility() == View.VISIBLE);
        View previa = screen.shown().getView();
        assertEquals("29/01/2017", text(previa, R.id.textViewFecha));
        assertEquals("17:30", text(previa, R.id.textViewHora));
        assertEquals("Uni\u00f3n Serrana", text(previa, R.id.textViewEquipo1));
        assertEquals("Sporting Ca\u00f1averal", text(previa, R.id.textViewEquipo2));
        assertEquals("Hugo Ar\u00e9valo", text(previa, R.id.textViewTecnico1));
        assertEquals("Julio Amaya", text(previa, R.id.textViewTecnico2));
        assertEquals("4-3-3", text(previa, R.id.textViewAlineacion1));
        assertEquals("4-4-2", text(previa, R.id.textViewAlineacion2));
        assertEquals("Estadio Serrano", text(previa, R.id.textViewEstadio));
        assertEquals("Walter L\u00f3pez", text(previa, R.id.textViewArbitro));
        // image() reads the model Glide was given, so these check the requested address, not a
        // loaded picture.
        assertEquals("http://img.league.example/escudos/t03.png", image(previa, R.id.imageViewEscudo1));
        assertEquals("http://img.league.example/escudos/t06.png", image(previa, R.id.imageViewEscudo2));
        return previa;
    }

    @Test
    public void phonePreviaShowsTheMatchUniformsAndEachElevenInADialog() {
        View previa = previaShowsTheMatch();
        assertEquals("http://img.league.example/uniformes/t03.png", image(previa, R.id.imageViewUniforme1));
        assertEquals("http://img.league.example/uniformes/t06.png", image(previa, R.id.imageViewUniforme2));
        // ONCE is 15 rows for a 4-3-3: heading and keeper, heading and four defenders, heading and
        // three midfielders, heading and three forwards.
        assertEquals(ONCE, dialogRows(R.id.imageViewTitular1));
        // A rebuilt view fetches the preview again; each player is still listed once.
        screen.rebuildShown();
        // The rebuilt view fetches again, so the scroll view has to turn visible once more before
        // the dialogs are opened.
        StandIn.waitFor(() -> screen.view(R.id.scrollPrevia).getVisibility() == View.VISIBLE);
        assertEquals(ONCE, dialogRows(R.id.imageViewTitular1));
        List<String> visitante = dialogRows(R.id.imageViewTitular2);
        // The away side plays 4-4-2: headings sit at 0, 2, 7 and 12, so row 1 is the keeper and
        // row 14 the second of two forwards.
        assertEquals(Arrays.asList("Portero", "Ignacio Portillo", "Defensas", "Volantes", "Delanteros", "Santiago Campos"),
                Arrays.asList(visitante.get(0), visitante.get(1), visitante.get(2), visitante.get(7), visitante.get(12), visitante.get(14)));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletPreviaShowsTheMatchFormationsAndOneDialogPerLine() {
        View previa = previaShowsTheMatch();
        // Both addresses carry the team id, its formation and L or V for the side, as the asserted
        // values show.
        assertEquals("http://static.sample-host.example/Previa/t03_4-3-3-L.png", image(previa, R.id.imageViewAlineacion1));
        assertEquals("http://static.sample-host.example/Previa/t06_4-4-2-V.png", image(previa, R.id.imageViewAlineacion2));
        int[] local = {R.id.buttonPorteroLocal, R.id.buttonDefensasLocal, R.id.buttonVolantesLocal, R.id.buttonDelanterosLocal};
        int[] visitante = {R.id.buttonPorteroVis, R.id.buttonDefensasVis, R.id.buttonVolantesVis, R.id.buttonDelanterosVis};
        int[] start = {0, 2, 7, 11, 15};
        // Away line sizes with their heading: keeper 1+1, defenders 4+1, midfielders 4+1, forwards
        // 2+1.
        int[] visitanteRows = {2, 5, 5, 3};
        for (int line = 0; line < 4; line++) {
            assertEquals(ONCE.subList(start[line], start[line + 1]), dialogRows(local[line]));
            List<String> rows = dialogRows(visitante[line]);
            // Only the away heading is compared, since both sides share the same heading texts
            // while their players differ.
            assertEquals(ONCE.get(start[line]), rows.get(0));
            assertEquals(visitanteRows[line], rows.size());
        }
    }
}
