package com.belretro.lmf.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belretro.lmf.models.JornadaModel;
import com.belretro.lmf.models.PreviaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** parseJornadas (Calendario) and parsePrevia (Previa, lineups of Minuto a minuto). */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsPartidoTest {

    private static final String FECHA = "{'id':'p304','m_id':'j3','m_played':'false','score1':'2','score2':'1',"
            + "'m_date':'2017-01-29T15:00:00','es_minuto':'true','team1_name':'Local','team2_name':'Visita'}";

    private static String jornadas(String fecha) {
        return ("[{'id':'j3','is_current':true,'m_name':'Jornada 3','m_descr':'28 y 29','vw_fechas':[" + fecha + "]},"
                + "{'id':'j4','is_current':false,'m_name':'Jornada 4','m_descr':'4 y 5','vw_fechas':[]}]").replace('\'', '"');
    }

    @Test
    public void parseJornadasKeepsAJornadaWithoutMatches() {
        ArrayList<JornadaModel> jornadas = JsonUtils.parseJornadas(jornadas(FECHA));
        assertEquals(2, jornadas.size());
        assertTrue(jornadas.get(0).is_current());
        assertEquals("p304", jornadas.get(0).getPartidosList().get(0).getId_partido());
        assertEquals("Jornada 4", jornadas.get(1).getM_name());
        assertFalse(jornadas.get(1).is_current());
        assertTrue(jornadas.get(1).getPartidosList().isEmpty());
        assertTrue(JsonUtils.parseJornadas("[]").isEmpty());
    }

    @Test
    public void parseJornadasGivesNullForAnUnusableAnswer() {
        assertNull(JsonUtils.parseJornadas("stand-in error"));
        assertNull(JsonUtils.parseJornadas("{\"id\":\"j3\"}"));
        // One match without its live flag, or a jornada whose flag is no boolean, spoils the whole calendar.
        assertNull(JsonUtils.parseJornadas(jornadas(FECHA.replace("'es_minuto'", "'minuto'"))));
        assertNull(JsonUtils.parseJornadas(jornadas(FECHA).replace("true,", "\"si\",")));
    }

    private static String persona(String name) {
        return "{'id_jugador':'x','first_name':'" + name + "','last_name':'L" + name + "','def_img':'f" + name
                + "','numero_camiseta':'n" + name + "'}";
    }

    private static String equipo(String id, String defensas) {
        return "{'id':'" + id + "','t_name':'T" + id + "','imagen':'e" + id + "','uniforme':'u" + id + "','alineacion':'4-3-3',"
                + "'tecnico':" + persona("DT") + ",'portero':" + persona("P") + ",'defensas':[" + defensas + "],"
                + "'volantes':[" + persona("V1") + "," + persona("V2") + "],'delanteros':[" + persona("D") + "]}";
    }

    private static String previa(String equipo2) {
        return ("{'id':'p305','m_date':'2017-01-29T17:30:00','m_time':'17:30','estadio_id':'s03','estadio':'Serrano',"
                + "'arbitro':'Walter','equipo1':" + equipo("t03", persona("F1") + "," + persona("F2"))
                + ",'equipo2':" + equipo2 + "}").replace('\'', '"');
    }

    @Test
    public void parsePreviaReadsBothTeamsAndKeepsAnEmptyLine() {
        PreviaModel previa = JsonUtils.parsePrevia(previa(equipo("t06", "")));
        assertEquals("et03", previa.getEquipo1().getEscudo());
        assertEquals("fP nP", previa.getEquipo1().getPortero().getDef_img() + " " + previa.getEquipo1().getPortero().getNumero_camiseta());
        assertEquals("LF2", previa.getEquipo1().getDefensas().get(1).getLast_name());
        assertEquals("t06", previa.getEquipo2().getId());
        assertTrue(previa.getEquipo2().getDefensas().isEmpty());
        assertEquals("V2", previa.getEquipo2().getVolantes().get(1).getFirst_name());
    }

    @Test
    public void parsePreviaGivesNullForAnUnusableAnswer() {
        assertNull(JsonUtils.parsePrevia("not found"));
        assertNull(JsonUtils.parsePrevia("[]"));
        // Any missing part of the second team spoils the whole preview.
        assertNull(JsonUtils.parsePrevia(previa(equipo("t06", "").replace("'tecnico'", "'coach'"))));
        assertNull(JsonUtils.parsePrevia(previa(equipo("t06", "").replace("'delanteros'", "'forwards'"))));
        assertNull(JsonUtils.parsePrevia(previa(equipo("t06", "{'id_jugador':'x'}"))));
    }
}
