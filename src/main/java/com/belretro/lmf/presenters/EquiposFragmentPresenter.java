/*
 * Drives the team list screen. A request shows the progress bar, and the interactor loads the
 * teams; it is created in onInicialice with this presenter as its callback. Success or failure
 * then hides the bar before the view model shows the list or the failure state. The failure
 * callback carries no message.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.EquiposFragmentCallback;
import com.belretro.lmf.interactors.EquiposFragmentInteractor;
import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.EquiposFragmentViewModel;

import java.util.ArrayList;

public class EquiposFragmentPresenter extends BasePresenter implements EquiposFragmentCallback{

    Activity activity;

    private EquiposFragmentInteractor equiposFragmentInteractor;
    private EquiposFragmentViewModel equiposFragmentViewModel;

    public EquiposFragmentPresenter(Activity activity,
                                    EquiposFragmentViewModel equiposFragmentViewModel){

        this.activity = activity;
        this.equiposFragmentViewModel = equiposFragmentViewModel;

    }

    @Override
    public void onInicialice() {
        equiposFragmentInteractor = new EquiposFragmentInteractor(activity,this);
    }

    @Override
    public void onResume() {
        Utils.reportAnalitycs(activity,"Android - Equipos");
    }

    @Override
    public void onPause() {

    }

    @Override
    public void getEquipos() {
        // Shown before the request starts so the view looks busy while it runs; both outcome
        // callbacks below hide it again.
        equiposFragmentViewModel.showProgressBar();
        equiposFragmentInteractor.executeEquipos();
    }

    @Override
    public void onSuccessGetEquipos(ArrayList<EquipoModel> equipoModels) {
        equiposFragmentViewModel.hideProgressBar();
        equiposFragmentViewModel.setEquipos(equipoModels);
    }

    @Override
    public void onFailGetEquipos() {
        // Hidden first in either outcome, so the spinner does not stay on once a result arrives.
        equiposFragmentViewModel.hideProgressBar();
        equiposFragmentViewModel.failGetEquipos();
    }
}
