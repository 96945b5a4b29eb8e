/*
 * Holds five String values for one row, each null until its setter runs, with no constructor or
 * validation.
 */
package com.belretro.lmf.models;

public class GuanteOroModel {
    String portero;
    String equipo;
    String jj;
    String promedio;
    String t_id;

    public String getPortero() {
        return portero;
    }

    public void setPortero(String portero) {
        this.portero = portero;
    }

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    /**
     * promedio is text, so comparing two rows needs parsing first; comparing the strings directly
     * would order "10" before "9".
     */
    public String getPromedio() {
        return promedio;
    }

    public void setPromedio(String promedio) {
        this.promedio = promedio;
    }

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }
}
