/*
 * Loads a match preview by id for the preview screen. getPrevia forwards the id to the interactor
 * built in onInicialice with this presenter as its callback, and the resulting PreviaModel or
 * error text reaches the view model.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.PreviaCallback;
import com.belretro.lmf.interactors.PreviaInteractor;
import com.belretro.lmf.models.PreviaModel;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.PreviaViewModel;

public class PreviaPresenter extends BasePresenter implements PreviaCallback {

    Activity activity;
    PreviaViewModel previaViewModel;
    PreviaInteractor previaInteractor;

    public PreviaPresenter(Activity activity, PreviaViewModel previaViewModel) {
        this.activity = activity;
        this.previaViewModel = previaViewModel;
    }

    @Override
    public void onInicialice() {
        previaInteractor = new PreviaInteractor(activity, this);
    }

    @Override
    public void onResume() {
        // Reports a screen view under a fixed label on each resume.
        Utils.reportAnalitycs(activity, "Android - Previa");
    }

    @Override
    public void onPause() {
    }

    /**
     * The minute-by-minute presenter issues the same preview request but sends the result to a
     * different view model method.
     */
    public void getPrevia(String idPartido) {
        previaInteractor.executeGetPrevia(idPartido);
    }

    @Override
    public void onGetPrevia(PreviaModel previaModel) {
        previaViewModel.initPrevia(previaModel);
    }

    @Override
    public void onFindError(String error) {
        previaViewModel.showError(error);
    }
}
