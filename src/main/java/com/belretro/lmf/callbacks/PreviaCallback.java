/*
 * Receives match preview results: an error message or the PreviaModel for the match.
 */
package com.belretro.lmf.callbacks;

import com.belretro.lmf.models.PreviaModel;

public interface PreviaCallback {
    public void onFindError(String error);
    public void onGetPrevia(PreviaModel partido);
}
