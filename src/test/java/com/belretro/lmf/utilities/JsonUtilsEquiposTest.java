/*
 * Each test feeds one parser a small JSON array, compares the first model's fields joined with
 * spaces against one expected string and checks the count. The same tests pin the failure rules:
 * the list parsers give an empty list for an empty array but null when any element lacks a key,
 * and the detail parsers read only the first element, giving null for an empty array or for a row
 * lacking the detail keys.
 */
package com.belretro.lmf.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.models.EstadioModel;
import com.belretro.lmf.models.JugadorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The parsers behind Equipos, Detalle equipo (with its squad), Estadios and Detalle estadio.
 * Input is written with single quotes, turned into double ones by json().
 */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsEquiposTest {

    /**
     * Exactly the keys parseEquipos needs; dropping division alone turns the whole answer into
     * null.
     */
    private static final String TEAM = "{'id':'t07','t_name':'Lagos','escudo':'e','escudo_3d':'e3','division':'Primera'}";
    /**
     * Names the team under 'equipo' where TEAM uses 't_name' and adds the detail keys, which a
     * plain TEAM row lacks.
     */
    private static final String DETAIL = "{'id':'t07','equipo':'Lagos','escudo':'e','escudo_3d':'e3','descripcion':'Historia',"
            + "'uniforme':'u','descripcion2':'Azul','foto_equipo':'f','url_gal':'g/'}";
    /**
     * Both position_id and numero_camiseta hold '1', so replace("'1'", "2") in the squad test
     * changes both to a bare JSON number, and the shirt number still reads back as "2".
     */
    private static final String PLAYER = "{'id':'j1','first_name':'Guillermo','last_name':'Delgado','nick':'Memo',"
            + "'position_id':'1','def_img':'j','complete_name':'Guillermo Delgado','numero_camiseta':'1'}";
    /**
     * Left without its closing brace, so callers close it with "}" for the list or with PHOTOS for
     * the detail.
     */
    private static final String STADIUM = "{'idEstadio':'s07','estadio':'Tres Lagos','descripcion':'Historia','propietario':'Club',"
            + "'superficie':'Cesped','medida':'105x68','capacidad':'14000','apertura':'1985','equipo':'Lagos',"
            + "'ubicacion':'Avenida','imagen':'i','img_esc_equipo':'e','division':'Primera'";
    private static final String PHOTOS = ",'portrait1':'p1','portrait2':'p2','land1':'l1','land2':'l2'}";
    /**
     * Same order as fields() joins the getters.
     */
    private static final String STADIUM_FIELDS = "s07 Tres Lagos Historia Club Cesped 105x68 14000 1985 Lagos i e";

    private static String json(String... elements) {
        // Quotes are swapped after joining, so every element is turned; no value may hold an
        // apostrophe.
        return ("[" + String.join(",", elements) + "]").replace('\'', '"');
    }

    private static String fields(EstadioModel s) {
        return String.join(" ", s.getIdEstadio(), s.getEstadio(), s.getDescripcion(), s.getPropietario(), s.getSuperficie(),
                s.getMedida(), s.getCapacidad(), s.getApertura(), s.getEquipo(), s.getImagen(), s.getImg_esc_equipo());
    }

    @Test
    public void parseEquiposReadsEveryTeamAndRejectsAnIncompleteOne() {
        ArrayList<EquipoModel> teams = JsonUtils.parseEquipos(json(TEAM, TEAM.replace("t07", "t08")));
        EquipoModel t = teams.get(0);
        assertEquals("t07 Lagos e e3 Primera", String.join(" ", t.getId(), t.getT_name(), t.getEscudo(), t.getEscudo_3d(), t.getDivision()));
        assertEquals(2, teams.size());

        assertTrue(JsonUtils.parseEquipos("[]").isEmpty());
        // One incomplete element makes the whole result null, not a list without it.
        assertNull(JsonUtils.parseEquipos(json(TEAM, TEAM.replace(",'division':'Primera'", ""))));
    }

    @Test
    public void parseDetalleEquipoReadsTheFirstTeamAndRejectsNoneOrAListRow() {
        // The second element, a plain team row, is ignored.
        EquipoModel t = JsonUtils.parseDetalleEquipo(json(DETAIL, TEAM.replace("t07", "t08")));
        assertEquals("t07 Lagos e e3 Historia u Azul f g/", String.join(" ", t.getId(), t.getT_name(), t.getEscudo(),
                t.getEscudo_3d(), t.getDescripcion(), t.getUniforme(), t.getDesc_uniforme(), t.getFoto_equipo(), t.getUrl_gal()));

        assertNull(JsonUtils.parseDetalleEquipo("[]"));
        // A list row without the detail keys gives null.
        assertNull(JsonUtils.parseDetalleEquipo(json(TEAM)));
    }

    @Test
    public void parseJugadoresReadsTheSquadAndRejectsAnIncompletePlayer() {
        ArrayList<JugadorModel> squad = JsonUtils.parseJugadores(json(PLAYER, PLAYER.replace("'1'", "2")));
        JugadorModel p = squad.get(0);
        assertEquals("Guillermo Delgado Guillermo Delgado j 1", String.join(" ", p.getFirst_name(), p.getLast_name(),
                p.getComplete_name(), p.getDef_img(), p.getNumero_camiseta()));
        assertEquals("2", squad.get(1).getNumero_camiseta());
        assertEquals(2, squad.size());

        assertTrue(JsonUtils.parseJugadores("[]").isEmpty());
        // nick is never read back, yet a player without it still makes the whole squad null.
        assertNull(JsonUtils.parseJugadores(json(PLAYER.replace("'nick':'Memo',", ""))));
    }

    @Test
    public void parseEstadiosReadsEveryStadiumAndRejectsAnIncompleteOne() {
        ArrayList<EstadioModel> stadiums = JsonUtils.parseEstadios(json(STADIUM + "}", STADIUM.replace("s07", "s08") + "}"));
        assertEquals(STADIUM_FIELDS, fields(stadiums.get(0)));
        assertEquals(2, stadiums.size());

        assertTrue(JsonUtils.parseEstadios("[]").isEmpty());
        // Dropping capacidad from the only element gives null, not an empty list.
        assertNull(JsonUtils.parseEstadios(json(STADIUM.replace("'capacidad':'14000',", "") + "}")));
    }

    @Test
    public void parseDetalleEstadioReadsTheFirstWithItsPhotosAndRejectsNoneOrAListRow() {
        // Only the first element is read; the photo keys appended by PHOTOS are required.
        EstadioModel s = JsonUtils.parseDetalleEstadio(json(STADIUM + PHOTOS, STADIUM.replace("s07", "s08") + PHOTOS));
        assertEquals(STADIUM_FIELDS, fields(s));
        assertEquals("p1 p2 l1 l2", String.join(" ", s.getPortrait1(), s.getPortrait2(), s.getLand1(), s.getLand2()));

        assertNull(JsonUtils.parseDetalleEstadio("[]"));
        // The same stadium without its photo keys gives null.
        assertNull(JsonUtils.parseDetalleEstadio(json(STADIUM + "}")));
    }
}
