/*
 * Click handler for a match row that builds one of two fragments for the stored match id and
 * orientation and hands it to a FragmentsListener.
 */
package com.belretro.lmf.listeners;

import android.view.View;

import com.belretro.lmf.fragments.MinToMinFragment;
import com.belretro.lmf.fragments.PreviaFragment;

/**
 * Evento click para partidos
 */
public class ClickPartidoListener implements View.OnClickListener {

    String idPartido;
    int orientation;
    FragmentsListener fragmentsListener;
    int opcion;

    /**
     * Constructor
     */
    public ClickPartidoListener(String idPartido, int orientation, FragmentsListener fragmentsListener, int opcion) {
        this.idPartido = idPartido;
        this.orientation = orientation;
        this.fragmentsListener = fragmentsListener;
        this.opcion = opcion;
    }

    @Override
    public void onClick(View v) {
        // Only opcion 1 builds a PreviaFragment; 0, 2 or any other value builds a
        // MinToMinFragment, and both go through onDetalleEquipo.
        if (opcion == 1) {
            fragmentsListener.onDetalleEquipo(PreviaFragment.newInstance(idPartido, orientation));
        } else {
            fragmentsListener.onDetalleEquipo(MinToMinFragment.newInstance(idPartido, orientation));
        }
    }
}
