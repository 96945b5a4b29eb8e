/*
 * Receives team detail loading results through separate methods: an error message, the team's
 * details, or its squad list.
 */
package com.belretro.lmf.callbacks;

import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.models.JugadorModel;

import java.util.ArrayList;

public interface DetalleEquipoCallback {
    public void onFindError(String error);
    public void onGetDetalle(EquipoModel detalleEquipo);
    public void onGetPlantilla(ArrayList<JugadorModel> plantillaEquipo);
}
