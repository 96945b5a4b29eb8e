/*
 * Connects the calendar screen to its data source. The presenter builds an interactor that
 * receives this presenter as its callback, and forwards either the list of match days or an error
 * text to the view model. onInicialice must run before getCalendario, because the interactor field
 * stays null until then.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.CalendarioFragmentCallback;
import com.belretro.lmf.interactors.CalendarioFragmentInteractor;
import com.belretro.lmf.models.JornadaModel;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.CalendarioViewModel;

import java.util.ArrayList;

public class CalendarioFragmentPresenter extends BasePresenter implements CalendarioFragmentCallback {

    Activity activity;
    CalendarioViewModel calendarioViewModel;
    CalendarioFragmentInteractor calendarioFragmentInteractor;

    public CalendarioFragmentPresenter(Activity activity, CalendarioViewModel calendarioViewModel) {
        this.activity = activity;
        this.calendarioViewModel = calendarioViewModel;
    }

    @Override
    public void onInicialice() {
        calendarioFragmentInteractor = new CalendarioFragmentInteractor(activity, this);
    }

    @Override
    public void onResume() {
        // Logs a screen view under a fixed label each time the screen resumes.
        Utils.reportAnalitycs(activity, "Android - Calendario");
    }

    @Override
    public void onPause() {

    }

    /**
     * Starts the fetch only; the list reaches the view later through onGetCalendario.
     */
    public void getCalendario(){
        calendarioFragmentInteractor.executeGetCalendario();
    }

    @Override
    public void onGetCalendario(ArrayList<JornadaModel> jornadasList) {
        calendarioViewModel.initCalendario(jornadasList);
    }

    @Override
    public void onFindError(String error) {
        // Only the error text is passed on; the view model decides how to present it.
        calendarioViewModel.showError(error);
    }
}
