/*
 * Serves the statistics screen, which loads several kinds of tournament data through one
 * interactor. onInicialice creates that interactor with this presenter as its callback. Each
 * request method shows the shared progress bar and starts one interactor call. Each result
 * callback hides that bar and passes its list to a matching view model initializer. Videos skip
 * the progress bar, and onFindError both hides the bar and shows the message, so an error closes a
 * spinner opened by any request.
 */
package com.belretro.lmf.presenters;

import android.app.Activity;

import com.belretro.lmf.callbacks.EstadisticasFragmentCallback;
import com.belretro.lmf.interactors.EstadisticasFragmentInteractor;
import com.belretro.lmf.models.CampeonModel;
import com.belretro.lmf.models.EstadisticaModel;
import com.belretro.lmf.models.GoleadorModel;
import com.belretro.lmf.models.GuanteOroModel;
import com.belretro.lmf.models.VideoModel;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.EstadisticasFragmentViewModel;

import java.util.ArrayList;

public class EstadisticasFragmentPresenter extends BasePresenter implements EstadisticasFragmentCallback{

    Activity activity;
    EstadisticasFragmentInteractor estadisticasFragmentInteractor;
    EstadisticasFragmentViewModel estadisticasFragmentViewModel;

    public EstadisticasFragmentPresenter(Activity activity, EstadisticasFragmentViewModel estadisticasFragmentViewModel) {
        this.activity = activity;
        this.estadisticasFragmentViewModel = estadisticasFragmentViewModel;
    }

    @Override
    public void onInicialice() {
        estadisticasFragmentInteractor = new EstadisticasFragmentInteractor(activity, this);
    }

    @Override
    public void onResume() {
        Utils.reportAnalitycs(activity, "Android - Estadisticas");
    }

    @Override
    public void onPause() {

    }

    /**
     * The torneo, local, visit and acumulada requests follow the same shape: show the spinner,
     * then start the matching interactor call.
     */
    public void getEstasdisticasTorneo(){
        estadisticasFragmentViewModel.showProgressbar();
        estadisticasFragmentInteractor.executeGetEstadisticasTorneo();
    }

    public void getEstasdisticasLocal(){
        estadisticasFragmentViewModel.showProgressbar();
        estadisticasFragmentInteractor.executeGetEstadisticasLocal();
    }

    public void getEstasdisticasVisit(){
        estadisticasFragmentViewModel.showProgressbar();
        estadisticasFragmentInteractor.executeGetEstadisticasVisit();
    }

    public void getEstasdisticasAcumulada(){
        estadisticasFragmentViewModel.showProgressbar();
        estadisticasFragmentInteractor.executeGetEstadisticasAcumulada();
    }

    /**
     * Torneo results arrive here; the bar is hidden before the list is handed over, so the view
     * ends up showing the data rather than the spinner.
     */
    @Override
    public void onGetEstasTorneo(ArrayList<EstadisticaModel> estadisticasTorneo) {
        estadisticasFragmentViewModel.hideProgressbar();
        estadisticasFragmentViewModel.initEstadisticasTorneo(estadisticasTorneo);
    }

    /**
     * Champions, top scorers and golden glove each pair a request method with a callback in the
     * same show-then-hide shape.
     */
    public void getEstadisticasCampeones(){
        estadisticasFragmentViewModel.showProgressbar();
        estadisticasFragmentInteractor.executeGetCampeones();
    }

    @Override
    public void onGetCampeones(ArrayList<CampeonModel> campeonesList) {
        estadisticasFragmentViewModel.hideProgressbar();
        estadisticasFragmentViewModel.initCampeonesList(campeonesList);
    }

    public void getEstadisticasGoleadores(){
        estadisticasFragmentViewModel.showProgressbar();
        estadisticasFragmentInteractor.executeGetGoleadores();
    }

    @Override
    public void onGetGoleadores(ArrayList<GoleadorModel> goleadoresList) {
        estadisticasFragmentViewModel.hideProgressbar();
        estadisticasFragmentViewModel.initGoleadoresList(goleadoresList);
    }

    public void getEstadisticasGuanteOro(){
        estadisticasFragmentViewModel.showProgressbar();
        estadisticasFragmentInteractor.executeGetGuanteoro();
    }

    @Override
    public void onGetGuanteOro(ArrayList<GuanteOroModel> guanteOroList) {
        estadisticasFragmentViewModel.hideProgressbar();
        estadisticasFragmentViewModel.initGuanteOro(guanteOroList);
    }

    /**
     * No progress bar is shown for videos, and onGetVideos does not hide one.
     */
    public void getEstadisticaVideo(){
        estadisticasFragmentInteractor.executeGetVideo();
    }

    @Override
    public void onGetVideos(ArrayList<VideoModel> videosList) {
        estadisticasFragmentViewModel.initVideo(videosList);
    }

    @Override
    public void onFindError(String error) {
        // This is the single error path for every request, including the video one, which is why
        // the bar is hidden unconditionally.
        estadisticasFragmentViewModel.hideProgressbar();
        estadisticasFragmentViewModel.showError(error);
    }
}
