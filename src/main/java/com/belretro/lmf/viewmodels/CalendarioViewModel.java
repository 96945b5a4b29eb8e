/*
 * Callback contract for receiving a loaded list of JornadaModel entries, or an error message
 * instead.
 */
package com.belretro.lmf.viewmodels;

import com.belretro.lmf.models.JornadaModel;

import java.util.ArrayList;

public interface CalendarioViewModel {
    void initCalendario(ArrayList<JornadaModel> jornadas);
    void showError(String error);
}
