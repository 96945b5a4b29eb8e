/*
 * Plain data holder for one team: eleven String fields, a single tecnico and portero, and three
 * lists of JugadorModel. There is only the default constructor, so every field stays null until
 * its setter runs. Nothing here checks or copies what is stored.
 */
package com.belretro.lmf.models;

import java.util.ArrayList;

public class EquipoModel {

    /**
     * Fields are package-private, so other classes in com.belretro.lmf.models can read and write
     * them without the accessors.
     */
    String id;
    String t_name;
    String escudo;
    String escudo_3d;
    String division;
    String descripcion;
    String foto_equipo;
    String uniforme;
    String desc_uniforme;
    String url_gal;
    /**
     * alineacion is a separate String from the player fields below; setting one never changes the
     * others.
     */
    String alineacion;

    JugadorModel tecnico;
    JugadorModel portero;
    /**
     * The three lists are never created in this class and may be null, so callers must check
     * before iterating.
     */
    ArrayList<JugadorModel> defensas;
    ArrayList<JugadorModel> volantes;
    ArrayList<JugadorModel> delanteros;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getT_name() {
        return t_name;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }

    public String getEscudo() {
        return escudo;
    }

    public void setEscudo(String escudo) {
        this.escudo = escudo;
    }

    public String getEscudo_3d() {
        return escudo_3d;
    }

    public void setEscudo_3d(String escudo_3d) {
        this.escudo_3d = escudo_3d;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getFoto_equipo() {
        return foto_equipo;
    }

    public void setFoto_equipo(String foto_equipo) {
        this.foto_equipo = foto_equipo;
    }

    public String getUniforme() {
        return uniforme;
    }

    public void setUniforme(String uniforme) {
        this.uniforme = uniforme;
    }

    public String getDesc_uniforme() {
        return desc_uniforme;
    }

    public void setDesc_uniforme(String desc_uniforme) {
        this.desc_uniforme = desc_uniforme;
    }

    public String getUrl_gal() {
        return url_gal;
    }

    public void setUrl_gal(String url_gal) {
        this.url_gal = url_gal;
    }

    public String getAlineacion() {
        return alineacion;
    }

    public void setAlineacion(String alineacion) {
        this.alineacion = alineacion;
    }

    public JugadorModel getTecnico() {
        return tecnico;
    }

    public void setTecnico(JugadorModel tecnico) {
        this.tecnico = tecnico;
    }

    public JugadorModel getPortero() {
        return portero;
    }

    public void setPortero(JugadorModel portero) {
        this.portero = portero;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this model.
     */
    public ArrayList<JugadorModel> getDefensas() {
        return defensas;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show up here; volantes and
     * delanteros behave the same way.
     */
    public void setDefensas(ArrayList<JugadorModel> defensas) {
        this.defensas = defensas;
    }

    public ArrayList<JugadorModel> getVolantes() {
        return volantes;
    }

    public void setVolantes(ArrayList<JugadorModel> volantes) {
        this.volantes = volantes;
    }

    public ArrayList<JugadorModel> getDelanteros() {
        return delanteros;
    }

    public void setDelanteros(ArrayList<JugadorModel> delanteros) {
        this.delanteros = delanteros;
    }
}
