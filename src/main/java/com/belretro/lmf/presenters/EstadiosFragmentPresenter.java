/*
 * Drives the stadium list screen. getEstadios starts the interactor that onInicialice built with
 * this presenter as its callback. The success or failure callback hides the view's progress bar
 * before it hands over the list or signals the failure.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.EstadiosFragmentCallback;
import com.belretro.lmf.interactors.EstadiosFragmentInteractor;
import com.belretro.lmf.models.EstadioModel;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.EstadiosFragmentViewModel;

import java.util.ArrayList;

public class EstadiosFragmentPresenter extends BasePresenter implements EstadiosFragmentCallback{

    Activity activity;
    EstadiosFragmentViewModel estadiosFragmentViewModel;
    EstadiosFragmentInteractor estadiosFragmentInteractor;

    public EstadiosFragmentPresenter(Activity activity, EstadiosFragmentViewModel estadiosFragmentViewModel) {
        this.activity = activity;
        this.estadiosFragmentViewModel = estadiosFragmentViewModel;
    }

    @Override
    public void onInicialice() {
        estadiosFragmentInteractor = new EstadiosFragmentInteractor(activity,this);
    }

    @Override
    public void onResume() {
        Utils.reportAnalitycs(activity,"Android - Estadios");
    }

    @Override
    public void onPause() {

    }

    @Override
    public void getEstadios() {
        // No progress bar is shown here, but both callbacks still hide it.
        estadiosFragmentInteractor.executeEstadios();

    }

    @Override
    public void onSuccessGetEstadios(ArrayList<EstadioModel> estadioModels) {
        estadiosFragmentViewModel.hideProgressBar();
        estadiosFragmentViewModel.setEstadios(estadioModels);
    }

    @Override
    public void onFailGetEstadios() {
        // The failure has no payload, so the view model chooses what to display.
        estadiosFragmentViewModel.hideProgressBar();
        estadiosFragmentViewModel.failGetEstadios();
    }
}
