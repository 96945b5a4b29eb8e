/*
 * Loads a team's detail and its squad for the team detail screen. Two independent requests, each
 * keyed by a team id string, go through one interactor that was given this presenter as its
 * callback. Each result goes to its own view model method, and errors from either request share
 * onFindError. onInicialice must come first, since it creates the interactor.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.DetalleEquipoCallback;
import com.belretro.lmf.interactors.DetalleEquipoInteractor;
import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.models.JugadorModel;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.DetalleEquipoViewModel;

import java.util.ArrayList;

public class DetalleEquipoPresenter extends BasePresenter implements DetalleEquipoCallback{

    Activity activity;
    DetalleEquipoViewModel detalleEquipoViewModel;
    DetalleEquipoInteractor detalleEquipoInteractor;

    public DetalleEquipoPresenter(Activity activity, DetalleEquipoViewModel detalleEquipoViewModel) {
        this.activity = activity;
        this.detalleEquipoViewModel = detalleEquipoViewModel;
    }

    @Override
    public void onInicialice() {
        detalleEquipoInteractor = new DetalleEquipoInteractor(activity, this);
    }

    @Override
    public void onResume() {
        // Records a screen view under a fixed label on every resume.
        Utils.reportAnalitycs(activity, "Android - Equipos Detalle");
    }

    @Override
    public void onPause() {

    }

    /**
     * Requests only the team record; the squad is fetched separately through getPlantilla.
     */
    public void getDetalleEquipo(String idEquipo){
        detalleEquipoInteractor.executeGetDetalle(idEquipo);
    }

    @Override
    public void onGetDetalle(EquipoModel equipoModel) {
        detalleEquipoViewModel.initDetalle(equipoModel);
    }

    public void getPlantilla(String idEquipo){
        detalleEquipoInteractor.executeGetPlantilla(idEquipo);
    }

    @Override
    public void onGetPlantilla(ArrayList<JugadorModel> plantilla) {
        detalleEquipoViewModel.initPlantilla(plantilla);
    }

    @Override
    public void onFindError(String error) {
        // Receives failures of both the detail and the squad requests, and passes on only the
        // error text, not which request failed.
        detalleEquipoViewModel.showError(error);
    }
}
