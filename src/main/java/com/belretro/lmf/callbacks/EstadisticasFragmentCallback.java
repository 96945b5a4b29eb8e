/*
 * Receives statistics results, each kind through its own method: tournament table rows, champions,
 * top scorers, goalkeeper standings and videos. A shared error method carries a message. The table
 * and goalkeeper list types are the ones the tournament and goalkeeper list adapters display.
 */
package com.belretro.lmf.callbacks;

import com.belretro.lmf.models.CampeonModel;
import com.belretro.lmf.models.EstadisticaModel;
import com.belretro.lmf.models.GoleadorModel;
import com.belretro.lmf.models.GuanteOroModel;
import com.belretro.lmf.models.VideoModel;

import java.util.ArrayList;

public interface EstadisticasFragmentCallback {

    public void onFindError(String error);
    public void onGetEstasTorneo(ArrayList<EstadisticaModel> estaTorneo);
    public void onGetCampeones(ArrayList<CampeonModel> campeones);
    public void onGetGoleadores(ArrayList<GoleadorModel> goleadores);
    public void onGetGuanteOro(ArrayList<GuanteOroModel> guanteOro);
    public void onGetVideos(ArrayList<VideoModel> videos);
}
