/*
 * Callback contract for a list of EstadioModel entries or a failure without a message; it has only
 * a hide call for the progress bar.
 */
package com.belretro.lmf.viewmodels;

import com.belretro.lmf.models.EstadioModel;

import java.util.ArrayList;

public interface EstadiosFragmentViewModel {
    void setEstadios(ArrayList<EstadioModel> estadios);
    void failGetEstadios();
    void hideProgressBar();
}
