/*
 * Holds one partido as sixteen private String fields, each with a getter and a setter, and has no
 * constructor or checks, so any field not set stays null. Even fields such as goles_equi_1 or
 * fecha_juego are kept as text, and any parsing or formatting is left to the caller.
 */
package com.belretro.lmf.models;

/**
 * Modelo de un partido
 */
public class PartidoModel {

    private String id_partido;
    private String jornada;
    private String id_jornada;
    private String torneo_name;
    /**
     * Scores are Strings, so comparing them needs parsing first; compared as text, "10" sorts
     * before "9".
     */
    private String goles_equi_1;
    private String goles_equi_2;
    /**
     * fecha_juego and hora_juego are separate strings with no format enforced here; building a
     * date from them needs a parser chosen by the caller.
     */
    private String fecha_juego;
    private String hora_juego;
    private String lugar;
    private String estadio;
    /**
     * en_vivo and finalizado are Strings, not booleans, so callers must compare them with whatever
     * values are stored; null means the setter was never called.
     */
    private String en_vivo;
    private String finalizado;
    /**
     * Fields paired by the suffixes 1 and 2, such as equipo1 and equipo2, are set independently;
     * nothing keeps a pair consistent.
     */
    private String equipo1;
    private String equipo2;
    private String imagen_1_equ_1;
    private String imagen_1_equ_2;

    public String getId_partido() {
        return id_partido;
    }

    public void setId_partido(String id_partido) {
        this.id_partido = id_partido;
    }

    public String getJornada() {
        return jornada;
    }

    public void setJornada(String jornada) {
        this.jornada = jornada;
    }

    public String getId_jornada() {
        return id_jornada;
    }

    public void setId_jornada(String id_jornada) {
        this.id_jornada = id_jornada;
    }

    public String getGoles_equi_1() {
        return goles_equi_1;
    }

    public void setGoles_equi_1(String goles_equi_1) {
        this.goles_equi_1 = goles_equi_1;
    }

    public String getGoles_equi_2() {
        return goles_equi_2;
    }

    public void setGoles_equi_2(String goles_equi_2) {
        this.goles_equi_2 = goles_equi_2;
    }

    public String getFecha_juego() {
        return fecha_juego;
    }

    public void setFecha_juego(String fecha_juego) {
        this.fecha_juego = fecha_juego;
    }

    public String getHora_juego() {
        return hora_juego;
    }

    public void setHora_juego(String hora_juego) {
        this.hora_juego = hora_juego;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public String getEstadio() {
        return estadio;
    }

    public void setEstadio(String estadio) {
        this.estadio = estadio;
    }

    public String getEn_vivo() {
        return en_vivo;
    }

    public void setEn_vivo(String en_vivo) {
        this.en_vivo = en_vivo;
    }

    public String getFinalizado() {
        return finalizado;
    }

    public void setFinalizado(String finalizado) {
        this.finalizado = finalizado;
    }

    public String getEquipo1() {
        return equipo1;
    }

    public void setEquipo1(String equipo1) {
        this.equipo1 = equipo1;
    }

    public String getEquipo2() {
        return equipo2;
    }

    public void setEquipo2(String equipo2) {
        this.equipo2 = equipo2;
    }

    public String getImagen_1_equ_1() {
        return imagen_1_equ_1;
    }

    public void setImagen_1_equ_1(String imagen_1_equ_1) {
        this.imagen_1_equ_1 = imagen_1_equ_1;
    }

    public String getImagen_1_equ_2() {
        return imagen_1_equ_2;
    }

    public void setImagen_1_equ_2(String imagen_1_equ_2) {
        this.imagen_1_equ_2 = imagen_1_equ_2;
    }

    /**
     * These accessors sit out of field order; their position has no effect on behaviour.
     */
    public String getTorneo_name() {
        return torneo_name;
    }

    public void setTorneo_name(String torneo_name) {
        this.torneo_name = torneo_name;
    }
}
