/*
 * Plain holder of three strings with getters and setters. Goals stay as text, so ranking scorers
 * by number needs parsing: compared as strings, "9" comes after "12".
 */
package com.belretro.lmf.models;

/**
 * One top scorer row: player, team and goals, kept as received.
 */
public class GoleadorModel {
    String jugador;
    String equipo;
    String goles;

    public String getJugador() {
        return jugador;
    }

    public void setJugador(String jugador) {
        this.jugador = jugador;
    }

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public String getGoles() {
        return goles;
    }

    public void setGoles(String goles) {
        this.goles = goles;
    }
}
