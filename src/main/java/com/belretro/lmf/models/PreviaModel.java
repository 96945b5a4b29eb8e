/*
 * Plain holder for a match preview: six strings plus one EquipoModel per side, set field by field
 * with no checking. A field that was never set reads back as null.
 */
package com.belretro.lmf.models;

/**
 * Preview of one match: date, time, stadium, referee and both teams with coach and lineup.
 */
public class PreviaModel {
    /**
     * id and estadio_id have setters but no getters, so code outside this package can only write
     * them.
     */
    String id;
    String m_date;
    String m_time;
    String estadio_id;
    /**
     * The stadium name is stored separately from estadio_id, and nothing here keeps the two
     * consistent.
     */
    String estadio;
    String arbitro;
    /**
     * The setters keep the EquipoModel reference they are given, so later changes to that object
     * show through this preview.
     */
    EquipoModel equipo1;
    EquipoModel equipo2;

    public void setId(String id) {
        this.id = id;
    }

    public String getM_date() {
        return m_date;
    }

    public void setM_date(String m_date) {
        this.m_date = m_date;
    }

    public String getM_time() {
        return m_time;
    }

    public void setM_time(String m_time) {
        this.m_time = m_time;
    }

    public void setEstadio_id(String estadio_id) {
        this.estadio_id = estadio_id;
    }

    public String getEstadio() {
        return estadio;
    }

    public void setEstadio(String estadio) {
        this.estadio = estadio;
    }

    public String getArbitro() {
        return arbitro;
    }

    public void setArbitro(String arbitro) {
        this.arbitro = arbitro;
    }

    public EquipoModel getEquipo1() {
        return equipo1;
    }

    public void setEquipo1(EquipoModel equipo1) {
        this.equipo1 = equipo1;
    }

    public EquipoModel getEquipo2() {
        return equipo2;
    }

    public void setEquipo2(EquipoModel equipo2) {
        this.equipo2 = equipo2;
    }
}
