/*
 * Receives live match results: an error message, the score model, or the minute-by-minute feed as
 * one String.
 */
package com.belretro.lmf.callbacks;

import com.belretro.lmf.models.ScoreModel;

public interface MinToMinCallback {
    public void onFindError(String error);
    public void onGetScore(ScoreModel score);
    public void onGetMinToMin(String minToMin);
}
