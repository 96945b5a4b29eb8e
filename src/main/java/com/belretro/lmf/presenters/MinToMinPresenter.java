/*
 * Runs the minute-by-minute screen for one match, whose id is fixed at construction. onInicialice
 * creates both interactors and fires the first score, minute-by-minute and preview requests, so no
 * separate load call is needed. The presenter implements both callback interfaces, so results from
 * both interactors land here. Score, event data and the preview's teams go to separate view model
 * methods, while errors from any of the three requests meet in one onFindError.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.MinToMinCallback;
import com.belretro.lmf.callbacks.PreviaCallback;
import com.belretro.lmf.interactors.MinToMinInteractor;
import com.belretro.lmf.interactors.PreviaInteractor;
import com.belretro.lmf.models.PreviaModel;
import com.belretro.lmf.models.ScoreModel;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.MinToMinViewModel;

public class MinToMinPresenter extends BasePresenter implements MinToMinCallback, PreviaCallback {

    Activity activity;
    MinToMinViewModel minToMinViewModel;
    MinToMinInteractor minToMinInteractor;
    PreviaInteractor previaInteractor;
    String idPartido;

    public MinToMinPresenter(Activity activity, MinToMinViewModel minToMinViewModel, String idPartido) {
        this.activity = activity;
        this.minToMinViewModel = minToMinViewModel;
        this.idPartido = idPartido;
    }

    @Override
    public void onInicialice() {
        minToMinInteractor = new MinToMinInteractor(activity, this);
        minToMinInteractor.executeGetScore(this.idPartido);
        minToMinInteractor.executeGetMinToMin(this.idPartido);

        // The preview interactor also reports here; only its team data is used, through
        // initEquipos.
        previaInteractor = new PreviaInteractor(activity, this);
        previaInteractor.executeGetPrevia(idPartido);
    }

    @Override
    public void onResume() {
        Utils.reportAnalitycs(activity, "Android - Minuto a minuto");
    }

    @Override
    public void onPause() {
    }

    /**
     * The refresh methods take the id as a parameter instead of the stored one, so a caller can
     * ask about a different match.
     */
    public void getScore(String idPartido) {
        minToMinInteractor.executeGetScore(idPartido);
    }

    @Override
    public void onGetScore(ScoreModel scoreModel) {
        minToMinViewModel.initScore(scoreModel);
    }

    public void getMinToMin(String idPartido) {
        minToMinInteractor.executeGetMinToMin(idPartido);
    }

    @Override
    public void onGetMinToMin(String data) {
        // The minute-by-minute data arrives as a plain string and is passed through without
        // parsing here.
        minToMinViewModel.initMinToMin(data);
    }

    @Override
    public void onGetPrevia(PreviaModel previaModel) {
        minToMinViewModel.initEquipos(previaModel);
    }

    @Override
    public void onFindError(String error) {
        minToMinViewModel.showError(error);
    }
}
