/*
 * Receives calendar loading results: either an error message or the list of matchdays.
 */
package com.belretro.lmf.callbacks;

import com.belretro.lmf.models.JornadaModel;

import java.util.ArrayList;

public interface CalendarioFragmentCallback {
    public void onFindError(String error);
    public void onGetCalendario(ArrayList<JornadaModel> jornadas);
}
