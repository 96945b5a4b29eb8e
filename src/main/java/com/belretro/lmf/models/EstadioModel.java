/*
 * Plain holder for a stadium's data, all of it strings set one field at a time with no checking or
 * conversion. A field that was never set reads back as null. That is what the four photo getters
 * return for a stadium filled only from the list feed.
 */
package com.belretro.lmf.models;

/**
 * One stadium. The list feed fills the first thirteen fields; the detail feed also fills the
 * portrait and landscape photo pairs.
 */
public class EstadioModel {
    /**
     * The fields have package access, so code in this package can read or write them directly and
     * bypass the setters.
     */
    String idEstadio;
    String estadio;
    String descripcion;
    String propietario;
    String superficie;
    String medida;
    /**
     * Capacity is kept as text, and so are size and opening. Any numeric comparison or sort needs
     * parsing first: compared as strings, "9000" comes after "45000" because '9' is greater than
     * '4'.
     */
    String capacidad;
    String apertura;
    String equipo;
    /**
     * ubicacion has a setter but no getter, so code outside this package can only write it.
     */
    String ubicacion;
    String imagen;
    String img_esc_equipo;
    /**
     * division also has only a setter here, so outside this package it is write-only.
     */
    String division;
    /**
     * Two portrait and two landscape photo addresses, numbered 1 and 2. Each pair is stored as
     * given, and nothing checks that both halves are set.
     */
    String portrait1;
    String portrait2;
    String land1;
    String land2;

    public String getIdEstadio() {
        return idEstadio;
    }

    public void setIdEstadio(String idEstadio) {
        this.idEstadio = idEstadio;
    }

    public String getEstadio() {
        return estadio;
    }

    public void setEstadio(String estadio) {
        this.estadio = estadio;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getPropietario() {
        return propietario;
    }

    public void setPropietario(String propietario) {
        this.propietario = propietario;
    }

    public String getSuperficie() {
        return superficie;
    }

    public void setSuperficie(String superficie) {
        this.superficie = superficie;
    }

    public String getMedida() {
        return medida;
    }

    public void setMedida(String medida) {
        this.medida = medida;
    }

    public String getCapacidad() {
        return capacidad;
    }

    public void setCapacidad(String capacidad) {
        this.capacidad = capacidad;
    }

    public String getApertura() {
        return apertura;
    }

    public void setApertura(String apertura) {
        this.apertura = apertura;
    }

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getImg_esc_equipo() {
        return img_esc_equipo;
    }

    public void setImg_esc_equipo(String img_esc_equipo) {
        this.img_esc_equipo = img_esc_equipo;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getPortrait1() {
        return portrait1;
    }

    public void setPortrait1(String portrait1) {
        this.portrait1 = portrait1;
    }

    public String getPortrait2() {
        return portrait2;
    }

    public void setPortrait2(String portrait2) {
        this.portrait2 = portrait2;
    }

    public String getLand1() {
        return land1;
    }

    public void setLand1(String land1) {
        this.land1 = land1;
    }

    public String getLand2() {
        return land2;
    }

    public void setLand2(String land2) {
        this.land2 = land2;
    }
}
