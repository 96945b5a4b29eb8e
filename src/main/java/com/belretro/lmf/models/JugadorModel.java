/*
 * Plain holder for one person's data, all strings, set field by field with no checking. A field
 * that was never set reads back as null.
 */
package com.belretro.lmf.models;

/**
 * A player or coach. The squad feed fills every field; the preview feed leaves nick, position_id
 * and complete_name unset.
 */
public class JugadorModel {
    /**
     * id, nick and position_id have setters but no getters, so code outside this package can write
     * them but not read them back.
     */
    String id;
    String first_name;
    String last_name;
    String nick;
    String position_id;
    String def_img;
    /**
     * complete_name is stored separately from first_name and last_name and is not built from them,
     * so it stays null unless it is set itself.
     */
    String complete_name;
    /**
     * The shirt number is kept as text; it is neither parsed nor checked.
     */
    String numero_camiseta;

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getDef_img() {
        return def_img;
    }

    public void setDef_img(String def_img) {
        this.def_img = def_img;
    }

    public String getComplete_name() {
        return complete_name;
    }

    public void setComplete_name(String complete_name) {
        this.complete_name = complete_name;
    }

    public String getNumero_camiseta() {
        return numero_camiseta;
    }

    public void setNumero_camiseta(String numero_camiseta) {
        this.numero_camiseta = numero_camiseta;
    }
}
