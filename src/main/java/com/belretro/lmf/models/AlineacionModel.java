/*
 * One row of a list that is either a header holding only text or an entry holding only a
 * JugadorModel, told apart by isEncabezado.
 */
package com.belretro.lmf.models;

public class AlineacionModel {
    String encabezado;
    boolean isEncabezado;
    JugadorModel jugadorModel;

    /**
     * This constructor leaves encabezado null and the other leaves jugadorModel null, so read the
     * field that matches isEncabezado.
     */
    public AlineacionModel(boolean isEncabezado, JugadorModel jugadorModel) {
        this.isEncabezado = isEncabezado;
        this.jugadorModel = jugadorModel;
    }

    public AlineacionModel(String encabezado, boolean isEncabezado) {
        this.encabezado = encabezado;
        this.isEncabezado = isEncabezado;
    }

    public String getEncabezado() {
        return encabezado;
    }

    public void setEncabezado(String encabezado) {
        this.encabezado = encabezado;
    }

    public boolean isEncabezado() {
        return isEncabezado;
    }

    /**
     * Overloads setEncabezado(String): this boolean version changes the flag, not the header text.
     */
    public void setEncabezado(boolean encabezado) {
        isEncabezado = encabezado;
    }

    public JugadorModel getJugadorModel() {
        return jugadorModel;
    }

    public void setJugadorModel(JugadorModel jugadorModel) {
        this.jugadorModel = jugadorModel;
    }
}
