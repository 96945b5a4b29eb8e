/*
 * Declares the current matchday flow: getPartidos starts a fetch, answered by success with a
 * JornadaActualModel or by failure with an error message.
 */
package com.belretro.lmf.callbacks;

import com.belretro.lmf.models.JornadaActualModel;

public interface HomeFragmentCallback {

    public void getPartidos();
    public void onSuccessGetPartidos(JornadaActualModel jornadaActual);
    public void onFailGetPartidos(String error);
}
