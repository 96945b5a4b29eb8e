/*
 * Plain holder of four strings, each with a getter and setter. Nothing is checked or converted,
 * and a field that was never set reads back as null.
 */
package com.belretro.lmf.models;

/**
 * One past champion row from the champions XML: tournament, champion, final result and runner-up.
 */
public class CampeonModel {
    /**
     * The fields have package access, so code in this package can read or write them without going
     * through the accessors.
     */
    String torneo;
    String campeon;
    String resultado;
    String subcampeon;

    public String getTorneo() {
        return torneo;
    }

    public void setTorneo(String torneo) {
        this.torneo = torneo;
    }

    public String getCampeon() {
        return campeon;
    }

    public void setCampeon(String campeon) {
        this.campeon = campeon;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    public String getSubcampeon() {
        return subcampeon;
    }

    public void setSubcampeon(String subcampeon) {
        this.subcampeon = subcampeon;
    }
}
