/*
 * Loads the current match day for the home screen. getPartidos shows the progress bar and starts
 * the interactor made in onInicialice, which holds this presenter as its callback. On success the
 * JornadaActualModel goes to the view; on failure its message does; both paths hide the bar first.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.HomeFragmentCallback;
import com.belretro.lmf.interactors.HomeFragmentInteractor;
import com.belretro.lmf.models.JornadaActualModel;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.HomeFragmentViewModel;

public class HomeFragmentPresenter extends BasePresenter implements HomeFragmentCallback {

    Activity activity;
    HomeFragmentViewModel homeFragmentViewModel;
    HomeFragmentInteractor homeFragmentInteractor;

    public HomeFragmentPresenter(Activity activity, HomeFragmentViewModel homeFragmentViewModel) {
        this.activity = activity;
        this.homeFragmentViewModel = homeFragmentViewModel;
    }

    @Override
    public void onInicialice() {
        homeFragmentInteractor = new HomeFragmentInteractor(activity, this);
    }

    @Override
    public void onResume() {
        // Counts a screen view under a fixed label on each resume.
        Utils.reportAnalitycs(activity, "Android - Home");
    }

    @Override
    public void onPause() {

    }

    @Override
    public void getPartidos() {
        homeFragmentViewModel.showProgressBar();
        // Calling this before onInicialice would dereference a null interactor.
        homeFragmentInteractor.executeJornada();
    }

    @Override
    public void onSuccessGetPartidos(JornadaActualModel jornadaActualModel) {
        homeFragmentViewModel.hideProgressBar();
        homeFragmentViewModel.setPartidos(jornadaActualModel);
    }

    @Override
    public void onFailGetPartidos(String message) {
        // The bar is hidden before the failure message, matching the success path.
        homeFragmentViewModel.hideProgressBar();
        homeFragmentViewModel.failGetPartidos(message);
    }
}
