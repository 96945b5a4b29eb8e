package com.belretro.lmf.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belretro.lmf.R;
import com.belretro.lmf.StandIn;
import com.belretro.lmf.activities.MainActivity;
import com.belretro.lmf.adapters.ListAdapterAlineacion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviaFragmentTest {

    /** Unión Serrana's eleven as the lineup dialog lists it; its lines start at 0, 2, 7 and 11. */
    private static final List<String> ONCE = Arrays.asList("Portero", "Rafael Cabrera",
            "Defensas", "Antonio Herrera", "Enrique Morales", "Santiago Salazar", "Guillermo Calder\u00f3n",
            "Volantes", "Roberto Fuentes", "Daniel Medina", "Francisco Ram\u00edrez",
            "Delanteros", "Manuel Reyes", "Sebasti\u00e1n Cruz", "Eduardo Ju\u00e1rez");

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        final ListView partidos = (ListView) activity.findViewById(R.id.listviewPartidos);
        StandIn.waitFor(() -> partidos.getAdapter() != null && partidos.getAdapter().getCount() == 6);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Taps the status badge of p305 (coming: "Previa") in the Home list. */
    private void tapPreviaOnHome() {
        ListView partidos = (ListView) activity.findViewById(R.id.listviewPartidos);
        TextView badge = (TextView) partidos.getAdapter().getView(4, null, partidos).findViewById(R.id.textViewResultado);
        assertEquals("Previa", badge.getText().toString());
        badge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof PreviaFragment);
    }

    /** A view of the screen on top (Home's rows below it share some ids). */
    private View view(int id) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The URL Glide was asked to load into the image view. */
    private Object image(int id) throws Exception {
        Object request = view(id).getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** Taps the view and returns the rows of the lineup dialog it opens. */
    private List<String> dialogRows(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListAdapter adapter = dialog.getListView().getAdapter();
        assertTrue(adapter instanceof ListAdapterAlineacion);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, dialog.getListView());
            rows.add(((TextView) row.findViewById(R.id.textViewNombre)).getText().toString());
        }
        dialog.dismiss();
        return rows;
    }

    private void previaShowsTheMatch() throws Exception {
        tapPreviaOnHome();
        StandIn.waitFor(() -> view(R.id.scrollPrevia).getVisibility() == View.VISIBLE);
        assertEquals("29/01/2017", text(R.id.textViewFecha));
        assertEquals("17:30", text(R.id.textViewHora));
        assertEquals("Uni\u00f3n Serrana", text(R.id.textViewEquipo1));
        assertEquals("Sporting Ca\u00f1averal", text(R.id.textViewEquipo2));
        assertEquals("Hugo Ar\u00e9valo", text(R.id.textViewTecnico1));
        assertEquals("Julio Amaya", text(R.id.textViewTecnico2));
        assertEquals("4-3-3", text(R.id.textViewAlineacion1));
        assertEquals("4-4-2", text(R.id.textViewAlineacion2));
        assertEquals("Estadio Serrano", text(R.id.textViewEstadio));
        assertEquals("Walter L\u00f3pez", text(R.id.textViewArbitro));
        assertEquals("http://img.league.example/escudos/t03.png", image(R.id.imageViewEscudo1));
        assertEquals("http://img.league.example/escudos/t06.png", image(R.id.imageViewEscudo2));
    }

    @Test
    public void phonePreviaShowsTheMatchUniformsAndEachElevenInADialog() throws Exception {
        previaShowsTheMatch();
        assertEquals("http://img.league.example/uniformes/t03.png", image(R.id.imageViewUniforme1));
        assertEquals("http://img.league.example/uniformes/t06.png", image(R.id.imageViewUniforme2));
        assertEquals(ONCE, dialogRows(R.id.imageViewTitular1));
        List<String> visitante = dialogRows(R.id.imageViewTitular2);
        assertEquals(Arrays.asList("Portero", "Ignacio Portillo", "Defensas", "Volantes", "Delanteros", "Santiago Campos"),
                Arrays.asList(visitante.get(0), visitante.get(1), visitante.get(2), visitante.get(7), visitante.get(12), visitante.get(14)));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletPreviaShowsTheMatchFormationsAndOneDialogPerLine() throws Exception {
        previaShowsTheMatch();
        assertEquals("http://static.sample-host.example/Previa/t03_4-3-3-L.png", image(R.id.imageViewAlineacion1));
        assertEquals("http://static.sample-host.example/Previa/t06_4-4-2-V.png", image(R.id.imageViewAlineacion2));
        int[] local = {R.id.buttonPorteroLocal, R.id.buttonDefensasLocal, R.id.buttonVolantesLocal, R.id.buttonDelanterosLocal};
        int[] visitante = {R.id.buttonPorteroVis, R.id.buttonDefensasVis, R.id.buttonVolantesVis, R.id.buttonDelanterosVis};
        int[] start = {0, 2, 7, 11, 15};
        int[] visitanteRows = {2, 5, 5, 3};
        for (int line = 0; line < 4; line++) {
            assertEquals(ONCE.subList(start[line], start[line + 1]), dialogRows(local[line]));
            List<String> rows = dialogRows(visitante[line]);
            assertEquals(ONCE.get(start[line]), rows.get(0));
            assertEquals(visitanteRows[line], rows.size());
        }
    }
}
