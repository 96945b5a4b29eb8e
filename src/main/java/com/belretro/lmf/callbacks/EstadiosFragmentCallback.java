/*
 * Declares the stadium list flow: getEstadios starts a fetch, and the outcome arrives as
 * onSuccessGetEstadios with the list or as onFailGetEstadios with no details.
 */
package com.belretro.lmf.callbacks;

import com.belretro.lmf.models.EstadioModel;

import java.util.ArrayList;

public interface EstadiosFragmentCallback {

    public void getEstadios();
    public void onSuccessGetEstadios(ArrayList<EstadioModel> equiposList);
    public void onFailGetEstadios();
}
