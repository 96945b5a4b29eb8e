/*
 * Tests the Calendario screen two ways. The first half drives the app through AppScreen after
 * StandIn.start: it opens Calendario from the drawer, checks the jornada list against the answers
 * served, taps match cells to open the minute-by-minute and preview screens, and checks the
 * messages for unusable answers and no connection. The second half builds
 * RecyclerAdapaterCalendario directly from hand-made jornadas and rebinds one holder again and
 * again. It checks which match slots are visible, the status text each shows, and which fragment a
 * tap hands to the callback stored in opened.
 */
package com.belretro.lmf.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.adapters.RecyclerAdapaterCalendario;
import com.belretro.lmf.models.JornadaModel;
import com.belretro.lmf.models.PartidoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CalendarioFragmentTest {

    /**
     * Set by startOnHome and closed after the test; it stays null in the adapter-only tests.
     */
    private AppScreen screen;
    /**
     * Last fragment handed to the adapter's callback in the adapter-only tests; each tap
     * overwrites it.
     */
    private Fragment opened;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        // Adapter-only tests never open the app, so screen can be null here.
        if (screen != null) {
            screen.close();
        }
    }

    private void startOnHome() {
        // Six items in the home list show that the first answers arrived before any test step
        // runs.
        screen = new AppScreen().waitForHome();
        assertEquals(6, screen.home().getAdapter().getCount());
    }

    /** Opens Calendario from the drawer and returns its list. */
    private RecyclerView openCalendario() {
        screen.open(R.id.nav_calendario);
        assertTrue(screen.shown() instanceof CalendarioFragment);
        return screen.view(R.id.recyclerViewCalendario);
    }

    private RecyclerAdapaterCalendario.ViewHolder row(RecyclerView recycler, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled into view and AppScreen.idle runs before asking for it.
        recycler.scrollToPosition(position);
        AppScreen.idle();
        return (RecyclerAdapaterCalendario.ViewHolder) recycler.findViewHolderForAdapterPosition(position);
    }

    /**
     * Shared body for the phone and tablet tests: five jornadas either way, counted as one column
     * for any layout that is not a grid, and a three-column grid on an xlarge landscape screen.
     */
    private void calendarioShowsEveryJornadaAndOpensMatches(boolean tablet) {
        startOnHome();
        final RecyclerView recycler = openCalendario();
        // The adapter appears only once the answer is in, so the count is read after it exists.
        StandIn.waitFor(() -> recycler.getAdapter() != null);
        assertEquals(5, recycler.getAdapter().getItemCount());
        assertEquals(tablet ? 3 : 1, recycler.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount() : 1);
        // Position 2 is Jornada 3, which holds every status: match 1 finished 0 - 3, match 4 live,
        // match 5 coming; the first slot at position 3 shows - - instead.
        RecyclerAdapaterCalendario.ViewHolder j3 = row(recycler, 2);
        assertEquals("Jornada 3", j3.textViewJornada.getText().toString());
        assertEquals("Deportivo C\u00f3ndor", j3.textViewEquipo1Par1.getText().toString());
        assertEquals("Racing Palmar", j3.textViewEquipo2Par1.getText().toString());
        assertEquals("28/01/2017", j3.textViewFechaPar1.getText().toString());
        assertEquals("0 - 3", j3.textViewScorePar1.getText().toString());
        assertEquals("En vivo", j3.textViewScorePar4.getText().toString());
        assertEquals("Previa", j3.textViewScorePar5.getText().toString());
        assertEquals("- -", row(recycler, 3).textViewScorePar1.getText().toString());

        // The live match opens MinToMinFragment, ready once its MinToMinTimer is set; going back
        // returns to the list, where the coming match opens PreviaFragment, ready once its scroll
        // view is visible.
        row(recycler, 2).textViewScorePar4.performClick();
        AppScreen.idle();
        final MinToMinFragment minToMin = (MinToMinFragment) screen.shown();
        StandIn.waitFor(() -> minToMin.MinToMinTimer != null);
        screen.back();
        row(recycler, 2).textViewScorePar5.performClick();
        AppScreen.idle();
        final View previa = ((PreviaFragment) screen.shown()).getView();
        StandIn.waitFor(() -> previa.findViewById(R.id.scrollPrevia).getVisibility() == View.VISIBLE);
    }

    @Test
    public void phoneCalendarioListsJornadasInOneColumnAndOpensMatches() {
        calendarioShowsEveryJornadaAndOpensMatches(false);
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletCalendarioListsJornadasInThreeColumnsAndOpensMatches() {
        calendarioShowsEveryJornadaAndOpensMatches(true);
    }

    @Test
    public void unusableAnswersAndNoConnectionSaySo() throws Exception {
        // Goes through each failure in turn: an empty league and a cut-short answer each leave the
        // list without an adapter and show Calendario no disponible. Previa opened from home badge
        // 4 under the empty league shows its own message and hides both progress and content.
        startOnHome();
        AppScreen.answerFromEmptyLeague();
        RecyclerView recycler = openCalendario();
        StandIn.waitFor(() -> "Calendario no disponible".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(recycler.getAdapter());
        assertEquals(View.GONE, screen.view(R.id.progressBar).getVisibility());

        screen.back();
        screen.badge(4).performClick();
        AppScreen.idle();
        View previa = ((PreviaFragment) screen.shown()).getView();
        StandIn.waitFor(() -> "Previa no disponible".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, previa.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, previa.findViewById(R.id.scrollPrevia).getVisibility());

        AppScreen.answerCutShort();
        recycler = openCalendario();
        StandIn.waitFor(() -> "Calendario no disponible".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(recycler.getAdapter());

        AppScreen.disconnect();
        recycler = openCalendario();
        // Checked without waiting, so the message must already be up once the drawer item has
        // opened; idling afterwards still sets no adapter.
        assertEquals("Comprueba tu conexi\u00f3n a Internet.", ShadowToast.getTextOfLatestToast());
        AppScreen.idle();
        assertNull(recycler.getAdapter());
    }

    // ---------------------------------------------------------------- the rows' rules

    private static PartidoModel partido(String id, String idJornada, String enVivo, String finalizado,
                                        String goles1, String goles2, String fecha) {
        // Sets only the fields these row tests vary; flags and scores are strings so padded values
        // and a literal null can be tried.
        PartidoModel partido = new PartidoModel();
        partido.setId_partido(id);
        partido.setId_jornada(idJornada);
        partido.setEn_vivo(enVivo);
        partido.setFinalizado(finalizado);
        partido.setGoles_equi_1(goles1);
        partido.setGoles_equi_2(goles2);
        partido.setFecha_juego(fecha);
        partido.setEquipo1("Local " + id);
        return partido;
    }

    private static JornadaModel jornada(String id, boolean current, PartidoModel... partidos) {
        // Wraps the matches in a jornada with its id and its current flag.
        JornadaModel jornada = new JornadaModel();
        jornada.setId(id);
        jornada.setIs_current(current);
        jornada.setPartidosList(new ArrayList<>(Arrays.asList(partidos)));
        return jornada;
    }

    /** Binds one jornada into the holder, or into a new holder if it is null. */
    private RecyclerAdapaterCalendario.ViewHolder bind(RecyclerAdapaterCalendario.ViewHolder holder, JornadaModel jornada) {
        // A fresh adapter over a one-item list is built for each call while the holder is reused,
        // so every bind must overwrite all that the previous one set.
        Context app = RuntimeEnvironment.getApplication();
        RecyclerAdapaterCalendario adapter = new RecyclerAdapaterCalendario(app,
                new ArrayList<>(Arrays.asList(jornada)), 1, fragment -> opened = fragment);
        if (holder == null) {
            holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        }
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /** V for each shown view and - for each hidden one, match by match: teams, status and date. */
    private static String shown(RecyclerAdapaterCalendario.ViewHolder holder) {
        // Looks views up by name, textView + Equipo1, Score, Equipo2 or Fecha + Par + 1 to 6,
        // giving 24 characters; two matches read VVVVVVVV and then sixteen dashes.
        StringBuilder shown = new StringBuilder();
        for (int n = 1; n <= 6; n++) {
            for (String view : new String[]{"Equipo1", "Score", "Equipo2", "Fecha"}) {
                int id = holder.itemView.getResources().getIdentifier("textView" + view + "Par" + n, "id", "com.belretro.lmf");
                shown.append(holder.itemView.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : '-');
            }
        }
        return shown.toString();
    }

    @Test
    public void rowsShowOneTwoFourOrSixMatchesAndNoneForOtherCounts() {
        RecyclerAdapaterCalendario.ViewHolder holder = null;
        // One holder for every count, as the list recycles it.
        for (int count : new int[]{6, 2, 3, 4, 5, 1, 0, 7, 6}) {
            PartidoModel[] partidos = new PartidoModel[count];
            for (int i = 0; i < count; i++) {
                // Every match is finished at 1 - 0, so only visibility changes between counts; ids
                // such as 6-1 tell which bind a slot shows.
                partidos[i] = partido(count + "-" + (i + 1), "x", "false", "true", "1", "0", "");
            }
            holder = bind(holder, jornada("j", false, partidos));
            // Only 1, 2, 4 and 6 matches have a layout; 0, 3, 5 and 7 hide all six slots, so count
            // 3 gives 24 dashes.
            int n = count == 1 || count == 2 || count == 4 || count == 6 ? count : 0;
            assertEquals("count " + count, "VVVV".repeat(n) + "----".repeat(6 - n), shown(holder));
        }
        // The last bind was six matches again, so slots 1 and 6 must show the newest data and
        // nothing left over from the seven-match bind.
        assertEquals("Local 6-1", holder.textViewEquipo1Par1.getText().toString());
        assertEquals("Local 6-6", holder.textViewEquipo1Par6.getText().toString());
    }

    @Test
    public void statusIsLiveThenScoreThenPreviaOfTheCurrentJornadaElseDashes() {
        // In current jornada j3: p1 is live and finished and shows En vivo; p2's padded flag and
        // scores trim to 2 - 1; p3's literal null score and non-ISO date give - - and an empty
        // date; p4 is coming and gives Previa; p5 names j2, giving - - and no listener.
        RecyclerAdapaterCalendario.ViewHolder h = bind(null, jornada("j3", true,
                partido("p1", "j3", "true", "true", "1", "0", "2017-01-29T15:00:00"),
                partido("p2", "j3", "false", " true ", " 2", "1 ", "2017-01-28T19:30:00"),
                partido("p3", "j3", "false", "true", "null", "1", "28/01/2017"),
                partido("p4", "j3", "false", "false", "", "", ""),
                partido("p5", "j2", "false", "false", "", "", ""),
                partido("p6", "j3", "false", "false", "", "", "")));
        assertEquals("En vivo", h.textViewScorePar1.getText().toString());
        assertEquals("29/01/2017", h.textViewFechaPar1.getText().toString());
        assertEquals("2 - 1", h.textViewScorePar2.getText().toString());
        assertEquals("- -", h.textViewScorePar3.getText().toString());
        assertEquals("", h.textViewFechaPar3.getText().toString());
        assertEquals("Previa", h.textViewScorePar4.getText().toString());
        assertEquals("- -", h.textViewScorePar5.getText().toString());
        assertFalse(h.textViewScorePar5.hasOnClickListeners());

        // The first four slots open MinToMinFragment for the three played or live matches and
        // PreviaFragment for the coming one, with idPartido p1 to p4.
        TextView[] opens = {h.textViewScorePar1, h.textViewScorePar2, h.textViewScorePar3, h.textViewScorePar4};
        for (int i = 0; i < opens.length; i++) {
            opens[i].performClick();
            assertEquals(i < 3 ? MinToMinFragment.class : PreviaFragment.class, opened.getClass());
            assertEquals("p" + (i + 1), opened.getArguments().getString("idPartido"));
        }
        // A coming match of a jornada that is not the current one, in the same holder recycled.
        h = bind(h, jornada("j4", false, partido("p7", "j4", "false", "false", "", "", "")));
        // The listener slot 1 had for p1 must be cleared on rebind, or the dashed slot would still
        // open a screen.
        assertEquals("- -", h.textViewScorePar1.getText().toString());
        assertFalse(h.textViewScorePar1.hasOnClickListeners());
    }
}
