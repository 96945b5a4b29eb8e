/*
 * Callback contract delivering one loaded EstadioModel, or an error message instead.
 */
package com.belretro.lmf.viewmodels;

import com.belretro.lmf.models.EstadioModel;

public interface DetalleEstadioViewModel {
    void initDetalleEstadio(EstadioModel estadio);
    void showError(String error);
}
