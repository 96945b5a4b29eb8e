/*
 * Fetches banner data for the main screen and passes it to the view model as a list of
 * string-to-string maps. The interactor is created in onInicialice with this presenter as its
 * callback.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.MainCallback;
import com.belretro.lmf.interactors.MainInteractor;
import com.belretro.lmf.viewmodels.MainViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MainPresenter extends BasePresenter implements MainCallback {

    Activity activity;
    MainViewModel mainViewModel;
    MainInteractor mainInteractor;

    public MainPresenter(Activity activity, MainViewModel mainViewModel) {
        this.activity = activity;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public void onInicialice() {
        mainInteractor = new MainInteractor(activity, this);
    }

    /**
     * This presenter reports no analytics event on resume.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public void getBanner() {
        // The result comes back unchanged through onGetBanner.
        mainInteractor.executeGetBanner();
    }

    @Override
    public void onGetBanner(ArrayList<HashMap<String, String>> banner) {
        mainViewModel.initBanner(banner);
    }
}
