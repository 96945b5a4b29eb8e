/*
 * Fetches one stadium by id for the stadium detail screen. getDetalleEstadio asks the interactor,
 * which holds this presenter as its callback, and the resulting model or error text is passed
 * straight to the view model. The interactor exists only after onInicialice, so that call has to
 * come before any request.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.DetalleEstadioCallback;
import com.belretro.lmf.interactors.DetalleEstadioInteractor;
import com.belretro.lmf.models.EstadioModel;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.DetalleEstadioViewModel;

public class DetalleEstadioPresenter extends BasePresenter implements DetalleEstadioCallback {

    Activity activity;
    DetalleEstadioViewModel detalleEstadioViewModel;
    DetalleEstadioInteractor detalleEstadioInteractor;

    public DetalleEstadioPresenter(Activity activity, DetalleEstadioViewModel detalleEstadioViewModel) {
        this.activity = activity;
        this.detalleEstadioViewModel = detalleEstadioViewModel;
    }

    @Override
    public void onInicialice() {
        detalleEstadioInteractor = new DetalleEstadioInteractor(activity, this);
    }

    @Override
    public void onResume() {
        // Records the screen view under a fixed label on every resume.
        Utils.reportAnalitycs(activity, "Android - Estadios Detalle");
    }

    @Override
    public void onPause() {
    }

    /**
     * The id is forwarded unchanged; no check is made here.
     */
    public void getDetalleEstadio(String idEstadio) {
        detalleEstadioInteractor.executeGetDetalle(idEstadio);
    }

    @Override
    public void onGetDetalle(EstadioModel estadioModel) {
        detalleEstadioViewModel.initDetalleEstadio(estadioModel);
    }

    @Override
    public void onFindError(String error) {
        detalleEstadioViewModel.showError(error);
    }
}
