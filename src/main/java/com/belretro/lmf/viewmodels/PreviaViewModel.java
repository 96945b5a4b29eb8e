/*
 * Callback contract delivering one loaded PreviaModel, or an error message instead.
 */
package com.belretro.lmf.viewmodels;

import com.belretro.lmf.models.PreviaModel;

public interface PreviaViewModel {
    void initPrevia(PreviaModel previa);
    void showError(String error);
}
