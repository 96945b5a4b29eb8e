/*
 * Callback contract receiving one JornadaActualModel or an error message, with calls to show and
 * hide a progress bar.
 */
package com.belretro.lmf.viewmodels;

import com.belretro.lmf.models.JornadaActualModel;

public interface HomeFragmentViewModel {
    void setPartidos(JornadaActualModel jornadaActual);
    void failGetPartidos(String error);
    void showProgressBar();
    void hideProgressBar();
}
