/*
 * Holds the text fields, an is_current flag and a list of PartidoModel for one jornada; every
 * field is null or false until set.
 */
package com.belretro.lmf.models;

import java.util.ArrayList;

/**
 * Modelo para una jornada
 */
public class JornadaModel {
    String id;
    String m_name;
    String m_descr;
    String s_id;
    /**
     * A primitive boolean, so an unset flag reads as false rather than null, and a model built
     * without setIs_current counts as not current.
     */
    boolean is_current;
    ArrayList<PartidoModel> partidosList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public String getM_descr() {
        return m_descr;
    }

    public void setM_descr(String m_descr) {
        this.m_descr = m_descr;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public boolean is_current() {
        return is_current;
    }

    public void setIs_current(boolean is_current) {
        this.is_current = is_current;
    }

    /**
     * Returns the stored list, which may be null; changes made through it alter this model.
     */
    public ArrayList<PartidoModel> getPartidosList() {
        return partidosList;
    }

    public void setPartidosList(ArrayList<PartidoModel> partidosList) {
        this.partidosList = partidosList;
    }
}
