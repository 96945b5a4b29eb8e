/*
 * Callback contract receiving a plain String, a PreviaModel, a ScoreModel or an error message,
 * each through its own call.
 */
package com.belretro.lmf.viewmodels;

import com.belretro.lmf.models.PreviaModel;
import com.belretro.lmf.models.ScoreModel;

public interface MinToMinViewModel {
    void initMinToMin(String minToMin);
    void initEquipos(PreviaModel previa);
    void initScore(ScoreModel score);
    void showError(String error);
}
