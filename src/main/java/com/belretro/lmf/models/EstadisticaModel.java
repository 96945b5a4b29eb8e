/*
 * Holds one row of figures plus an id_torneo, all as Strings. There is no constructor, so each
 * field stays null until its setter is called.
 */
package com.belretro.lmf.models;

public class EstadisticaModel {

    String Equipo;
    String PG;
    String PE;
    String PP;
    String PJ;
    /**
     * Being strings, these values need parsing before summing or sorting; an empty value would
     * make Integer.parseInt throw NumberFormatException.
     */
    String GA;
    String GC;
    String DIF;
    String PTS;
    String id_torneo;

    public String getDIF() {
        return DIF;
    }

    public void setDIF(String DIF) {
        this.DIF = DIF;
    }

    public String getEquipo() {
        return Equipo;
    }

    /**
     * The parameter is lower-case equipo, so the plain assignment reaches the field Equipo without
     * this.
     */
    public void setEquipo(String equipo) {
        Equipo = equipo;
    }

    public String getGA() {
        return GA;
    }

    public void setGA(String GA) {
        this.GA = GA;
    }

    public String getGC() {
        return GC;
    }

    public void setGC(String GC) {
        this.GC = GC;
    }

    public String getPE() {
        return PE;
    }

    public void setPE(String PE) {
        this.PE = PE;
    }

    public String getPG() {
        return PG;
    }

    public void setPG(String PG) {
        this.PG = PG;
    }

    public String getPJ() {
        return PJ;
    }

    public void setPJ(String PJ) {
        this.PJ = PJ;
    }

    public String getPP() {
        return PP;
    }

    public void setPP(String PP) {
        this.PP = PP;
    }

    public String getPTS() {
        return PTS;
    }

    public void setPTS(String PTS) {
        this.PTS = PTS;
    }

    public String getId_torneo() {
        return id_torneo;
    }

    public void setId_torneo(String id_torneo) {
        this.id_torneo = id_torneo;
    }
}
