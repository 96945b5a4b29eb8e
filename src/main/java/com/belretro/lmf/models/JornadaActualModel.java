/*
 * Pairs a Torneo string with a list of PartidoModel; both stay null until set, and the list is
 * stored and returned by reference.
 */
package com.belretro.lmf.models;

import java.util.ArrayList;

/**
 * Modelo de la jornada actual
 */
public class JornadaActualModel {
    private String Torneo;
    private ArrayList<PartidoModel> partidosList;

    public String getTorneo() {
        return Torneo;
    }

    public void setTorneo(String torneo) {
        Torneo = torneo;
    }

    public ArrayList<PartidoModel> getPartidosList() {
        return partidosList;
    }

    public void setPartidosList(ArrayList<PartidoModel> partidosList) {
        this.partidosList = partidosList;
    }
}
