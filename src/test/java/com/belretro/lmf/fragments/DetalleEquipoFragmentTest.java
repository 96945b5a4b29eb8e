/*
 * Drives the team detail screen through AppScreen: each test reaches the loaded Equipos list after
 * StandIn.start, taps position 6 and checks crest, history and photo addresses. On a phone the
 * squad and uniform come from a menu as dialogs, the squad behind a ProgressDialog. On an xlarge
 * landscape screen both sit in the page beside a five-photo gallery that opens GaleriaFragment.
 * The failure tests check the toasts for unusable, missing and cut-short answers and for no
 * connection.
 */
package com.belretro.lmf.fragments;

import static com.belretro.lmf.AppScreen.image;
import static com.belretro.lmf.AppScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belretro.lmf.AppScreen;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetalleEquipoFragmentTest {

    /**
     * Prefix of every image address in the answers served.
     */
    private static final String IMG = "http://img.league.example/";

    private AppScreen screen;

    @Before
    public void setUp() {
        StandIn.start();
        // Every test starts on Equipos with its grid loaded, so tapTeam can reach position 6.
        screen = new AppScreen().waitForHome();
        screen.open(R.id.nav_equipos).waitLoaded();
    }

    @After
    public void tearDown() {
        screen.close();
    }

    private void bothMessagesShown() {
        // A failed detail shows two toasts, one for the team and one for the squad; waiting on the
        // count lets them arrive in either order.
        StandIn.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("Equipo no disponible"));
        assertTrue(ShadowToast.showedToast("Plantilla no disponible"));
    }

    @Test
    public void phoneShowsCrestHistoryPhotoAndMenuOfSquadAndUniform() {
        View detail = screen.tapTeam(6).waitLoaded().shown().getView();
        assertEquals(IMG + "escudos/t07.png", image(detail, R.id.imageViewEscudo));
        assertEquals("Fundado en 1971 en Tres Lagos; juega de azul marino.", text(detail, R.id.textViewHistoria));
        assertEquals(IMG + "equipos/t07.jpg", image(detail, R.id.imageViewEquipo));

        screen.view(R.id.imageViewMenu).performClick();
        AppScreen.choose("Plantilla");
        // The ProgressDialog must be up right after choosing Plantilla, and closed once the squad
        // dialog replaces it as the latest dialog.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != wait);
        assertFalse(wait.isShowing());
        MaterialDialog squad = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Plantilla", squad.getTitleView().getText().toString());
        ListView players = squad.getListView();
        assertEquals(11, players.getCount());
        // Row 0 is the first player, with number and name in separate views joined here by a
        // space.
        View first = players.getAdapter().getView(0, null, players);
        assertEquals("1 Guillermo Delgado", text(first, R.id.textViewNumero) + " " + text(first, R.id.textViewNombre));
        assertEquals(IMG + "j/j0701.png", image(first, R.id.imageViewJugador));
        squad.dismiss();

        screen.view(R.id.imageViewMenu).performClick();
        AppScreen.choose("Uniforme");
        View uniform = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        assertEquals(IMG + "uniformes/t07.png", image(uniform, R.id.imageViewUniforme));
        assertEquals("Camiseta azul marino, pantaloneta blanca.", text(uniform, R.id.textViewDesc));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletShowsTitleSquadUniformAndGalleryThatOpensGaleria() {
        View detail = screen.tapTeam(6).waitLoaded().shown().getView();
        assertEquals("Historia de Independiente Lagos", text(detail, R.id.textViewTitulo));
        assertEquals(IMG + "uniformes/t07.png", image(detail, R.id.imageViewUniforme));
        assertEquals("Camiseta azul marino, pantaloneta blanca.", text(detail, R.id.textViewUniDesc));
        int[] slots = {R.id.imageViewGal1, R.id.imageViewGal2, R.id.imageViewGal3, R.id.imageViewGal4, R.id.imageViewGal5};
        // The five slots show the photos in rotated order, gal3 first and gal2 last.
        String[] photos = {"gal3", "gal4", "gal5", "gal1", "gal2"};
        for (int i = 0; i < slots.length; i++) {
            assertEquals(IMG + "galeria/t07/" + photos[i] + ".jpg", image(detail, slots[i]));
        }
        final ListView players = screen.view(R.id.listviewPlantilla);
        StandIn.waitFor(() -> players.getAdapter() != null);
        assertEquals(11, players.getCount());
        View first = players.getAdapter().getView(0, null, players);
        assertEquals("Guillermo Delgado", text(first, R.id.textViewNombre));
        // On the tablet the squad list hides the player photo that the phone dialog shows.
        assertEquals(View.GONE, first.findViewById(R.id.imageViewJugador).getVisibility());

        screen.view(R.id.relativeGaleria).performClick();
        AppScreen.idle();
        assertTrue(screen.shown() instanceof GaleriaFragment);
        // The gallery page is loaded with the team code in its query, T07 for this team.
        assertTrue(shadowOf((WebView) screen.view(R.id.webViewGaleria)).getLastLoadedUrl().endsWith("equipo=T07"));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void unusableOrFailedAnswersShowTheirMessages() throws Exception {
        // Under an empty league, no answer and a cut-short answer, the detail still opens and both
        // messages appear each time.
        AppScreen.answerFromEmptyLeague();
        screen.tapTeam(6);
        assertTrue(screen.shown() instanceof DetalleEquipoFragment);
        bothMessagesShown();

        screen.back();
        AppScreen.answerNothing();
        screen.tapTeam(6);
        bothMessagesShown();

        screen.back();
        AppScreen.answerCutShort();
        screen.tapTeam(6);
        bothMessagesShown();
    }

    @Test
    public void phoneSquadThatFailsSaysSoAndClosesTheWait() throws Exception {
        // Only the squad fails here: the detail has loaded, then the menu choice shows the message
        // and must close the wait dialog.
        screen.tapTeam(6).waitLoaded();
        AppScreen.answerFromEmptyLeague();
        screen.view(R.id.imageViewMenu).performClick();
        AppScreen.choose("Plantilla");
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("Plantilla no disponible", AppScreen.toast());
        assertFalse(wait.isShowing());
    }

    @Test
    public void withoutConnectionSaysSo() {
        // The screen still switches to the detail when there is no connection, and only the
        // message tells of it.
        AppScreen.disconnect();
        screen.tapTeam(6);
        assertTrue(screen.shown() instanceof DetalleEquipoFragment);
        assertEquals("Comprueba tu conexi\u00f3n a Internet.", AppScreen.toast());
    }
}
