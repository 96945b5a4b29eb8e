/*
 * Callback contract for a list of EquipoModel entries or a failure without a message, plus calls
 * to show and hide a progress bar.
 */
package com.belretro.lmf.viewmodels;

import com.belretro.lmf.models.EquipoModel;

import java.util.ArrayList;

public interface EquiposFragmentViewModel {
    void setEquipos(ArrayList<EquipoModel> equipos);
    void failGetEquipos();
    void showProgressBar();
    void hideProgressBar();
}
