/*
 * Checks ListAdapterPartidos by binding four matches into one recycled row, one for each pair of
 * finished and live flags, and reading back the result text, the status line and the result
 * background colour. Taps on the result cell reach the callback given to the adapter, which is
 * handed the fragment each tap opens. The test then checks each fragment's class and its idPartido
 * and orientation arguments.
 */
package com.belretro.lmf.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belretro.lmf.R;
import com.belretro.lmf.fragments.MinToMinFragment;
import com.belretro.lmf.fragments.PreviaFragment;
import com.belretro.lmf.models.PartidoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterPartidosTest {

    /**
     * Fixes date, time, stadium and crests and varies only the id, the two flags and the scores;
     * team names carry the id so a recycled row shows which match it holds.
     */
    private static PartidoModel partido(String id, String finalizado, String enVivo, String goles1, String goles2) {
        PartidoModel partido = new PartidoModel();
        partido.setId_partido(id);
        partido.setFinalizado(finalizado);
        partido.setEn_vivo(enVivo);
        partido.setGoles_equi_1(goles1);
        partido.setGoles_equi_2(goles2);
        partido.setFecha_juego("2017-01-29T17:30:00");
        partido.setHora_juego("17:30");
        partido.setEstadio("Estadio Serrano");
        partido.setEquipo1("Local " + id);
        partido.setEquipo2("Visita " + id);
        partido.setImagen_1_equ_1("http://img.league.example/escudos/t03.png");
        partido.setImagen_1_equ_2("http://img.league.example/escudos/t06.png");
        return partido;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Assumes the result cell's background is a ColorDrawable; any other drawable makes the cast
     * fail.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.textViewResultado).getBackground()).getColor();
    }

    /** One recycled row goes through every status: its texts, colour and badge follow the match bound last. */
    @Test
    public void recycledRowFollowsEachMatchStatus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ArrayList<Fragment> opened = new ArrayList<>();
        // The 1 passed here is the orientation every opened fragment must carry, and opened::add
        // records the fragments in tap order.
        ListAdapterPartidos adapter = new ListAdapterPartidos(activity, new ArrayList<>(Arrays.asList(
                partido("p305", "NO", "NO", "", ""),
                partido("p301", "SI", "NO", "0", "3"),
                partido("p304", "NO", "SI", "2", "2"),
                partido("p309", "SI", "SI", "1", "0"))), 1, opened::add);
        FrameLayout parent = new FrameLayout(activity);
        int vivo = ContextCompat.getColor(activity, R.color.colorPartidoVivo);

        // p305 is neither finished nor live, so the row shows Previa, and the status line turns
        // 2017-01-29T17:30:00 into 29/01/2017 followed by time and stadium.
        View row = adapter.getView(0, null, parent);
        assertEquals("Previa", text(row, R.id.textViewResultado));
        assertEquals("29/01/2017 - 17:30 - Estadio Serrano", text(row, R.id.textViewEstado));
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrevia), background(row));

        // Passing the row back as convertView must return that same view, so one row is rebound
        // from here on; a finished match joins the scores as 0 - 3 on the live colour.
        assertEquals(row, adapter.getView(1, row, parent));
        assertEquals("Local p301", text(row, R.id.textViewEquipo1));
        assertEquals("0 - 3", text(row, R.id.textViewResultado));
        assertEquals("Finalizado", text(row, R.id.textViewEstado));
        assertEquals(vivo, background(row));
        row.findViewById(R.id.textViewResultado).performClick();

        // A live match shows En vivo but keeps the date line, unlike a finished one.
        adapter.getView(2, row, parent);
        assertEquals("En vivo", text(row, R.id.textViewResultado));
        assertEquals("29/01/2017 - 17:30 - Estadio Serrano", text(row, R.id.textViewEstado));
        assertEquals(vivo, background(row));
        row.findViewById(R.id.textViewResultado).performClick();

        // Finalizado wins over en_vivo.
        adapter.getView(3, row, parent);
        assertEquals("1 - 0", text(row, R.id.textViewResultado));

        // Rebinding the coming match must replace the listener left by the live match, so this tap
        // opens a preview for p305.
        adapter.getView(0, row, parent);
        row.findViewById(R.id.textViewResultado).performClick();

        // Three taps were made, on p301, p304 and p305 in that order; the finished and live
        // matches open MinToMinFragment, the coming one PreviaFragment.
        assertEquals(3, opened.size());
        String[] ids = {"p301", "p304", "p305"};
        Class<?>[] screens = {MinToMinFragment.class, MinToMinFragment.class, PreviaFragment.class};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(screens[i].isInstance(opened.get(i)));
            assertEquals(ids[i], opened.get(i).getArguments().getString("idPartido"));
            assertEquals(1, opened.get(i).getArguments().getInt("orientation"));
        }
    }
}
