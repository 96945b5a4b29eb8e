/*
 * Tests of the statistics screen, whose tables are chosen from a popup menu on a phone and from a
 * seven-row side list on a tablet. The pick and tapSide helpers make the choice. The shows helper
 * then checks that exactly one of four table containers is visible, waits for its list, checks
 * that the progress bar is gone and counts the rows, and returns one row's cells joined by "|".
 * The legend and side helpers turn the visible legends and a side row's styling into short
 * strings, so each assertion compares a single string. The constant strings are expected rows in
 * that same pipe format.
 */
package com.belretro.lmf.fragments;

import static com.belretro.lmf.AppScreen.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EstadisticasFragmentTest {

    /**
     * The four standings tables (tournament, home, away and accumulated) all use this one
     * container and list; only the header, the rows and the legend change between them.
     */
    private static final int GENERAL = R.id.relativeTablaGeneral, TABLA = R.id.listViewEstadistica;
    /**
     * The shows helper walks these four ids and requires that the given one is visible and the
     * other three are not.
     */
    private static final int[] CONTAINERS = {GENERAL, R.id.relativeTablaCampeones, R.id.relativeTablaGoleador, R.id.relativeTablaPortero};
    /**
     * Column ids in the order their texts appear in the expected strings; for CLAUSURA, POS is the
     * first field, 1, and PTS is the last, 7.
     */
    private static final int[] TORNEO = {R.id.textViewPOS, R.id.textViewTitulo, R.id.textViewPJ, R.id.textViewPG, R.id.textViewPE,
            R.id.textViewPP, R.id.textViewGA, R.id.textViewGC, R.id.textViewDIF, R.id.textViewPTS};
    private static final int[] CAMPEON = {R.id.textViewTorneo, R.id.textViewCampeon, R.id.textViewResultado, R.id.textViewSubcampeon};
    private static final int[] GOLEADOR = {R.id.textViewPOS, R.id.textViewJugador, R.id.textViewEquipo, R.id.textViewGoles};
    private static final int[] PORTERO = {R.id.textViewPOS, R.id.textViewPortero, R.id.textViewEquipo, R.id.textViewJJ, R.id.textViewPromedio};
    /**
     * VISITA starts with position 4 because it is read from adapter row 3, while the others come
     * from row 0.
     */
    private static final String CLAUSURA = "1|Racing Palmar|3|2|1|0|7|3|4|7", LOCAL = "1|Independiente Lagos|2|2|0|0|6|4|2|6",
            VISITA = "4|Fénix Central|1|1|0|0|2|1|1|3", ACUMULADA = "1|Atlético Ribera|4|3|1|0|7|3|4|10",
            GOLEADOR_1 = "1|Alejandro Medina|Independiente Lagos|3";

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

    private ListView openMenu() {
        // The looper is drained after the click so that the popup exists before it is looked up.
        screen.activity.findViewById(R.id.imageViewMenu).performClick();
        AppScreen.idle();
        return AppScreen.popup();
    }

    private void pick(String title) {
        openMenu();
        // Each pick opens the menu afresh, because a choice made in the popup dismisses it.
        AppScreen.choose(title);
        AppScreen.idle();
    }

    /**
     * A null view is passed, and the position doubles as the row id.
     */
    private void tapSide(int position) {
        ((ListView) screen.activity.findViewById(R.id.listViewLateral)).performItemClick(null, position, position);
    }

    /** Checks that only the container shows, waits for its list, and gives the cells of one row. */
    private String shows(int container, int listId, int rows, int row, int... cells) {
        // The check is an equality, so a container that is visible by mistake fails as well as the
        // expected one being hidden.
        for (int id : CONTAINERS) {
            assertEquals(id == container, screen.activity.findViewById(id).getVisibility() == View.VISIBLE);
        }
        final ListView list = (ListView) screen.activity.findViewById(listId);
        // The list only becomes visible after its data arrives, so the test waits for that before
        // reading the adapter.
        StandIn.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(rows, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row; calls with no cell ids get back
        // an empty string and only use the checks above.
        return cells(list.getAdapter().getView(row, null, list), cells);
    }

    private static String cells(View row, int... ids) {
        // The separator is added only once the builder holds text, so with ids A and B the result
        // is "A|B".
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
        }
        return text.toString();
    }

    private String header() {
        return ((TextView) screen.activity.findViewById(R.id.textViewEncabezado)).getText().toString();
    }

    /** The legends shown: S for the Semis pair, D for the Desc pair. */
    private String legend() {
        // The first two ids belong to the Semis legend and the last two to the Desc legend; each
        // visible one adds its letter, so "SS" is the full Semis legend, "DD" the full Desc legend
        // and "" no legend.
        int[] ids = {R.id.textViewSemis, R.id.RelativeColorSemis, R.id.textViewDesc, R.id.RelativeColorDesc};
        String shown = "";
        for (int i = 0; i < ids.length; i++) {
            shown += screen.activity.findViewById(ids[i]).getVisibility() == View.VISIBLE ? (i < 2 ? "S" : "D") : "";
        }
        return shown;
    }

    /** A side-list row as shown: "_" before an underlined title, then background and text colours. */
    private String side(int position) {
        ListView list = (ListView) screen.activity.findViewById(R.id.listViewLateral);
        // The row is rebuilt from the adapter rather than taken from the screen, so it reflects
        // the adapter's current state for that position.
        View row = list.getAdapter().getView(position, null, list);
        TextView title = (TextView) row.findViewById(R.id.textViewTitulo);
        // The cast requires the adapter to set Spanned text on the title; the "_" prefix appears
        // only if an UnderlineSpan covers part of it.
        Spanned text = (Spanned) title.getText();
        // The colours print as hex ARGB, for example ff000000 for opaque black and ffffffff for
        // opaque white.
        return (text.getSpans(0, text.length(), UnderlineSpan.class).length > 0 ? "_" : "") + text + " "
                + Integer.toHexString(background(row)) + " " + Integer.toHexString(title.getCurrentTextColor());
    }

    private static int background(View view) {
        // Only a plain colour background can be read this way; any other drawable fails the cast.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void phoneShowsTheTournamentUnderItsNameAndTheMenuPicksAnotherTable() {
        screen.open(R.id.nav_estadisticas);
        // Before any choice the header shows the default tournament, the same title as the menu's
        // first item.
        assertEquals("Clausura 2017", header());
        assertEquals(CLAUSURA, shows(GENERAL, TABLA, 12, 0, TORNEO));
        assertEquals("SS", legend());
        // The menu's first item carries the same title as the header, so the default table is also
        // the first choice.
        assertEquals("Clausura 2017", ((MenuItem) openMenu().getAdapter().getItem(0)).getTitle().toString());
        pick("Hombre gol");
        assertEquals("Hombre gol", header());
        assertEquals(GOLEADOR_1, shows(R.id.relativeTablaGoleador, R.id.listViewGoleador, 31, 0, GOLEADOR));
    }

    @Test
    public void standingsMarkTheTopEightPositionsOnly() {
        screen.open(R.id.nav_estadisticas);
        // The call is made without cell ids only to wait for the table and check its row count
        // before the rows are inspected.
        shows(GENERAL, TABLA, 12, 0);
        ListView list = (ListView) screen.activity.findViewById(TABLA);
        View first = list.getAdapter().getView(0, null, list);
        // Positions 0 and 7, the first and eighth rows, both get the light mark colour.
        assertEquals(0xfff0f4ff, background(first.findViewById(R.id.textViewPOS)));
        assertEquals(0xfff0f4ff, background(list.getAdapter().getView(7, null, list).findViewById(R.id.textViewPOS)));
        // A recycled top-eight row loses the mark.
        View ninth = list.getAdapter().getView(8, first, list);
        // Row 8 is built into the view that row 0 used, so the white background shows that the
        // adapter resets the mark rather than only setting it.
        assertEquals("9|Unión Serrana", cells(ninth, R.id.textViewPOS, R.id.textViewTitulo));
        assertEquals(0xffffffff, background(ninth.findViewById(R.id.textViewPOS)));
    }

    @Test
    public void phoneMenuShowsEachTableInItsOwnContainer() {
        screen.open(R.id.nav_estadisticas);
        pick("Local");
        assertEquals("Local", header());
        assertEquals(LOCAL, shows(GENERAL, TABLA, 12, 0, TORNEO));
        // The home and away tables show no legend, while the tournament table shows the Semis
        // legend and the accumulated table the Desc legend.
        assertEquals("", legend());
        pick("Visitante");
        assertEquals("Visitante", header());
        assertEquals(VISITA, shows(GENERAL, TABLA, 12, 3, TORNEO));
        pick("Acumulada 2016 - 2017");
        assertEquals("Acumulada 2016 - 2017", header());
        assertEquals(ACUMULADA, shows(GENERAL, TABLA, 12, 0, TORNEO));
        assertEquals("DD", legend());
        pick("Todos los campeones");
        assertEquals("Todos los campeones", header());
        assertEquals("Clausura 2016|Deportivo Cóndor|1-1 (4-3 penales)|Estrella del Sur",
                shows(R.id.relativeTablaCampeones, R.id.listViewCampeones, 3, 1, CAMPEON));
        assertEquals("", legend());
        pick("Guante de oro");
        assertEquals("Guante de oro", header());
        assertEquals("2|Ricardo Ramírez|Estrella del Sur|3|0.67", shows(R.id.relativeTablaPortero, R.id.listViewPortero, 12, 1, PORTERO));
        // Going back to the first table brings back its rows and its Semis legend, so the earlier
        // choices leave nothing behind.
        pick("Clausura 2017");
        assertEquals("Clausura 2017", header());
        assertEquals(CLAUSURA, shows(GENERAL, TABLA, 12, 0, TORNEO));
        assertEquals("SS", legend());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletSideListPicksATableAndHighlightsIt() {
        screen.open(R.id.nav_estadisticas);
        // The side panel width is 20% of the display width, truncated to an int; a 1280-pixel-wide
        // display would give 256.
        assertEquals((int) (screen.activity.getResources().getDisplayMetrics().widthPixels * 0.20),
                screen.activity.findViewById(R.id.RelativeLateral).getLayoutParams().width);
        assertEquals(CLAUSURA, shows(GENERAL, TABLA, 12, 0, TORNEO));
        // Before any tap, row 0 shows a black background with white text and no underline.
        assertEquals("Clausura 2017 ff000000 ffffffff", side(0));
        tapSide(5);
        assertEquals(GOLEADOR_1, shows(R.id.relativeTablaGoleador, R.id.listViewGoleador, 31, 0, GOLEADOR));
        // The picked row turns white with black text, while row 6, not picked, keeps a grey
        // background with white text.
        assertEquals("Hombre gol ffffffff ff000000", side(5));
        assertEquals("Guante de oro ffaaaaaa ffffffff", side(6));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletSideListRestoresTheLastRowWhenAnotherIsPicked() {
        screen.open(R.id.nav_estadisticas);
        tapSide(4);
        // Picking row 4 first sets up the grey-to-white change that the next pick must undo.
        assertEquals("Todos los campeones ffffffff ff000000", side(4));
        assertEquals("Apertura 2016|Club Halcones|2-1|Deportivo Cóndor", shows(R.id.relativeTablaCampeones, R.id.listViewCampeones, 3, 0, CAMPEON));
        tapSide(1);
        // After another pick, row 4 returns to its grey background with white text.
        assertEquals("Todos los campeones ffaaaaaa ffffffff", side(4));
        // The picked home row stays black on white text but gains an underline; the side list
        // spells this row's title without the spaces used in the menu title.
        assertEquals("_Local ff000000 ffffffff", side(1));
        assertEquals(LOCAL, shows(GENERAL, TABLA, 12, 0, TORNEO));
        tapSide(2);
        // The previous row loses its underline as soon as the next one is picked, so only one row
        // is underlined at a time.
        assertEquals("Local ff000000 ffffffff", side(1));
        assertEquals("_Visitante ff000000 ffffffff", side(2));
        assertEquals(VISITA, shows(GENERAL, TABLA, 12, 3, TORNEO));
        tapSide(3);
        assertEquals("Visitante ff000000 ffffffff", side(2));
        assertEquals("_Acumulada 2016-2017 ff000000 ffffffff", side(3));
        assertEquals(ACUMULADA, shows(GENERAL, TABLA, 12, 0, TORNEO));
        assertEquals("DD", legend());
        tapSide(6);
        assertEquals("Acumulada 2016-2017 ff000000 ffffffff", side(3));
        assertEquals("Guante de oro ffffffff ff000000", side(6));
        // Row 0 of the goalkeeper table is the first of its 12 rows; the fields run POS, name,
        // team, games and average.
        assertEquals("1|Sebastián Navarro|Atlético Ribera|2|0.00", shows(R.id.relativeTablaPortero, R.id.listViewPortero, 12, 0, PORTERO));
        tapSide(0);
        // When the tournament row is picked again, the goalkeeper row goes back to grey, like the
        // other rows in the lower group.
        assertEquals("Guante de oro ffaaaaaa ffffffff", side(6));
        assertEquals(CLAUSURA, shows(GENERAL, TABLA, 12, 0, TORNEO));
        assertEquals("SS", legend());
    }

    @Test
    public void phoneMenuVideoOpensThePlayerWithTheFirstTop3Video() {
        screen.open(R.id.nav_estadisticas);
        pick("Video");
        // The player is started asynchronously, so the test waits until an activity has been
        // started before reading which video it plays.
        StandIn.waitFor(() -> shadowOf(screen.activity).peekNextStartedActivity() != null);
        assertEquals("http://video.league.example/v7.mp4", screen.startedVideo());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletShowsTheTop3ThumbnailAndATapPlaysIt() {
        screen.open(R.id.nav_estadisticas);
        final ImageView video = (ImageView) screen.activity.findViewById(R.id.imageViewVideo);
        // The click listener is set only when the video data has arrived, so the test waits for it
        // before reading the thumbnail.
        StandIn.waitFor(video::hasOnClickListeners);
        assertEquals("http://img.league.example/thumbs/v7.jpg", image(screen.shown().getView(), R.id.imageViewVideo));
        // No activity is started until the thumbnail is tapped.
        assertNull(shadowOf(screen.activity).peekNextStartedActivity());
        video.performClick();
        assertEquals("http://video.league.example/v7.mp4", screen.startedVideo());
    }

    @Test
    public void unusableAnswersShowEachTablesMessage() throws Exception {
        screen.open(R.id.nav_estadisticas);
        // The first table is loaded with a good answer before the answer is switched, so each
        // later pick makes its own request.
        shows(GENERAL, TABLA, 12, 0);
        AppScreen.answerFromEmptyLeague();
        String[][] messages = {{"Clausura 2017", "Estadisticas no disponibles"}, {"Local", "Estadisticas no disponibles"},
                {"Visitante", "Estadisticas no disponibles"}, {"Acumulada 2016 - 2017", "Estadisticas no disponibles"},
                {"Todos los campeones", "Campeones no disponibles"}, {"Hombre gol", "Goleadores no disponibles"},
                {"Guante de oro", "Guante de oro no disponibles"}, {"Video", "Video no disponible"}};
        for (String[] choice : messages) {
            // The toast count is taken before each pick, so the wait only ends on a toast produced
            // by that pick.
            final int toasts = ShadowToast.shownToastCount();
            pick(choice[0]);
            StandIn.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            // The title is passed as the failure message, so a mismatch names the menu entry that
            // failed.
            assertEquals(choice[0], choice[1], ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, screen.activity.findViewById(R.id.progressBar).getVisibility());
        }
        // Even the Video entry starts no player when its answer is unusable.
        assertNull(shadowOf(screen.activity).peekNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletFailedRequestsShowTheTableAndVideoMessages() throws Exception {
        AppScreen.answerNothing();
        screen.open(R.id.nav_estadisticas);
        // On a tablet the table and the video thumbnail both load when the screen opens, so both
        // messages are expected without any pick.
        StandIn.waitFor(() -> ShadowToast.showedToast("Estadisticas no disponibles") && ShadowToast.showedToast("Video no disponible"));
        // The failed video request leaves the thumbnail without a tap action.
        assertFalse(screen.activity.findViewById(R.id.imageViewVideo).hasOnClickListeners());
    }

    private void openWithoutConnection() {
        AppScreen.disconnect();
        screen.open(R.id.nav_estadisticas);
        assertEquals("Comprueba tu conexión a Internet.", ShadowToast.getTextOfLatestToast());
        // With no connection the default table never gets an adapter; both the phone and the
        // tablet test share this check.
        assertNull(((ListView) screen.activity.findViewById(TABLA)).getAdapter());
    }

    @Test
    public void phoneWithoutConnectionSaysSoUnderTheHeader() {
        openWithoutConnection();
        // The header still shows the default tournament title.
        assertEquals("Clausura 2017", header());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletWithoutConnectionSaysSoBesideTheSideList() {
        openWithoutConnection();
        // The side list still has its 7 rows, since it is filled without a request.
        assertEquals(7, ((ListView) screen.activity.findViewById(R.id.listViewLateral)).getAdapter().getCount());
    }
}
