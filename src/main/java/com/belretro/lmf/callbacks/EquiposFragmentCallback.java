/*
 * Declares the team list flow: getEquipos starts a fetch, and then success delivers the list while
 * failure carries no details.
 */
package com.belretro.lmf.callbacks;

import com.belretro.lmf.models.EquipoModel;

import java.util.ArrayList;

public interface EquiposFragmentCallback {
    public void getEquipos();
    public void onSuccessGetEquipos(ArrayList<EquipoModel> equiposList);
    public void onFailGetEquipos();
}
