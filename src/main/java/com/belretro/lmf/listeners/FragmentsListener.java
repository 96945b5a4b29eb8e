package com.belretro.lmf.listeners;

import android.support.v4.app.Fragment;

/**
 * Evento de click para fragments
 */
public interface FragmentsListener {

    /**
     * Callback para lanzar el detalle del equipo
     */
    void onDetalleEquipo(Fragment itemFragment);
}
