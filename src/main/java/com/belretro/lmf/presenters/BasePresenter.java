/*
 * Declares the setup, resume and pause hooks that every screen presenter implements.
 */
package com.belretro.lmf.presenters;

public abstract class BasePresenter {
    public abstract void onInicialice();

    public abstract void onResume();

    public abstract void onPause();
}
