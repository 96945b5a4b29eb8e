/*
 * Loads the video list for the multimedia screen. getVideos starts the interactor created in
 * onInicialice with this presenter as its callback, and the result list or the error text goes to
 * the view model. No progress bar is handled here.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.MultimediaCallback;
import com.belretro.lmf.interactors.MultimediaInteractor;
import com.belretro.lmf.models.VideoModel;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.MultimediaViewmodel;

import java.util.ArrayList;

public class MultimediaFragmentPresenter extends BasePresenter implements MultimediaCallback {

    Activity activity;
    MultimediaViewmodel multimediaViewmodel;
    MultimediaInteractor multimediaInteractor;

    public MultimediaFragmentPresenter(Activity activity, MultimediaViewmodel multimediaViewmodel) {
        this.activity = activity;
        this.multimediaViewmodel = multimediaViewmodel;
    }

    @Override
    public void onInicialice() {
        multimediaInteractor = new MultimediaInteractor(activity, this);
    }

    @Override
    public void onResume() {
        Utils.reportAnalitycs(activity, "Android - Multimedia");
    }

    @Override
    public void onPause() {

    }

    /**
     * Requires onInicialice to have run first, since the interactor is created there.
     */
    public void getVideos() {
        multimediaInteractor.executeGetVideos();
    }

    @Override
    public void onGetVideos(ArrayList<VideoModel> videosList) {
        multimediaViewmodel.initVideos(videosList);
    }

    @Override
    public void onFindError(String error) {
        // The error text is forwarded unchanged to showMessage.
        multimediaViewmodel.showMessage(error);
    }
}
