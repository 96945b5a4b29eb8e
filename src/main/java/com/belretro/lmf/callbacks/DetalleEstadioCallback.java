/*
 * Receives stadium detail results: an error message or the stadium's model.
 */
package com.belretro.lmf.callbacks;

import com.belretro.lmf.models.EstadioModel;

public interface DetalleEstadioCallback {
    public void onFindError(String error);
    public void onGetDetalle(EstadioModel detalleEstadio);
}
