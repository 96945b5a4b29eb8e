/*
 * Callback contract for statistics data: each result type, from tournament tables to scorers,
 * champions, goalkeepers and videos, has its own init call taking a list, and errors arrive as one
 * message.
 */
package com.belretro.lmf.viewmodels;

import com.belretro.lmf.models.CampeonModel;
import com.belretro.lmf.models.EstadisticaModel;
import com.belretro.lmf.models.GoleadorModel;
import com.belretro.lmf.models.GuanteOroModel;
import com.belretro.lmf.models.VideoModel;

import java.util.ArrayList;

public interface EstadisticasFragmentViewModel {
    void initEstadisticasTorneo(ArrayList<EstadisticaModel> estadisticas);
    void initGoleadoresList(ArrayList<GoleadorModel> goleadores);
    void initCampeonesList(ArrayList<CampeonModel> campeones);
    void initGuanteOro(ArrayList<GuanteOroModel> goles);
    void initVideo(ArrayList<VideoModel> videos);
    void showError(String error);
    /**
     * Spelled with a lowercase "bar", unlike the ProgressBar methods of the other contracts, so
     * implementations must match this exact name.
     */
    void hideProgressbar();
    void showProgressbar();
}
