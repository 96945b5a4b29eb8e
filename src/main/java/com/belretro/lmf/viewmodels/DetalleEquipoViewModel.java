/*
 * Callback contract with separate calls for one EquipoModel's details and for its JugadorModel
 * list, plus an error message.
 */
package com.belretro.lmf.viewmodels;

import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.models.JugadorModel;

import java.util.ArrayList;

public interface DetalleEquipoViewModel {
    void initDetalle(EquipoModel equipo);
    void initPlantilla(ArrayList<JugadorModel> plantilla);
    void showError(String error);
}
