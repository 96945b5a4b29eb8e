package com.belretro.lmf.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belretro.lmf.models.JornadaActualModel;
import com.belretro.lmf.models.PartidoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.SAXException;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsHomeTest {

    /** A current-jornada match as the league API sends it, every value distinct. */
    private static String partido(String id) {
        return "{\"id_partido\":\"" + id + "\",\"jornada\":\"Jornada 3\",\"id_jornada\":\"j3\","
                + "\"goles_equi_1\":\"2\",\"goles_equi_2\":\"1\",\"fecha_juego\":\"2017-01-29T15:00:00\","
                + "\"hora_juego\":\"15:00\",\"lugar\":\"Tres Lagos\",\"estadio\":\"Estadio Tres Lagos\","
                + "\"en_vivo\":\"SI\",\"finalizado\":\"NO\",\"equipo1\":\"Independiente Lagos\","
                + "\"equipo2\":\"Atl\u00e9tico Ribera\",\"imagen_1_equ_1\":\"http://img/t07.png\","
                + "\"imagen_1_equ_2\":\"http://img/t02.png\",\"s_name\":\"Clausura 2017\"}";
    }

    @Test
    public void parsePartidosReadsTheTournamentAndEveryMatchInOrder() {
        JornadaActualModel jornada = JsonUtils.parsePartidos(
                "{\"Torneo\":\"Clausura 2017\",\"Jornadas\":[" + partido("p304") + "," + partido("p305") + "]}");

        assertEquals("Clausura 2017", jornada.getTorneo());
        assertEquals(2, jornada.getPartidosList().size());
        PartidoModel partido = jornada.getPartidosList().get(0);
        assertEquals("p304", partido.getId_partido());
        assertEquals("Jornada 3", partido.getJornada());
        assertEquals("j3", partido.getId_jornada());
        assertEquals("2", partido.getGoles_equi_1());
        assertEquals("1", partido.getGoles_equi_2());
        assertEquals("2017-01-29T15:00:00", partido.getFecha_juego());
        assertEquals("15:00", partido.getHora_juego());
        assertEquals("Tres Lagos", partido.getLugar());
        assertEquals("Estadio Tres Lagos", partido.getEstadio());
        assertEquals("SI", partido.getEn_vivo());
        assertEquals("NO", partido.getFinalizado());
        assertEquals("Independiente Lagos", partido.getEquipo1());
        assertEquals("Atl\u00e9tico Ribera", partido.getEquipo2());
        assertEquals("http://img/t07.png", partido.getImagen_1_equ_1());
        assertEquals("http://img/t02.png", partido.getImagen_1_equ_2());
        assertEquals("Clausura 2017", partido.getTorneo_name());
        assertEquals("p305", jornada.getPartidosList().get(1).getId_partido());

        assertTrue(JsonUtils.parsePartidos("{\"Torneo\":\"Clausura 2017\",\"Jornadas\":[]}").getPartidosList().isEmpty());
    }

    @Test
    public void parsePartidosGivesNullForAnUnusableAnswer() {
        String[] unusable = {
                "",
                "not found\n",
                "[" + partido("p304") + "]",
                "{\"Jornadas\":[" + partido("p304") + "]}",
                "{\"Torneo\":\"Clausura 2017\"}",
                "{\"Torneo\":\"Clausura 2017\",\"Jornadas\":[" + partido("p304") + ","
                        + partido("p305").replace("\"s_name\"", "\"name\"") + "]}",
        };
        for (String answer : unusable) {
            assertNull(answer, JsonUtils.parsePartidos(answer));
        }
    }

    @Test
    public void parseBannerReadsImageAndLinkOfTheFirstAd() throws Exception {
        ArrayList<HashMap<String, String>> banner = JsonUtils.parseBanner("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<Ads><Ad><adurl>http://img.league.example/banners/entradas.jpg</adurl>"
                + "<ClickThroughURL>http://www.league.example/entradas</ClickThroughURL></Ad>"
                + "<Ad><AdURL>http://img.league.example/banners/tienda.jpg</AdURL></Ad></Ads>");

        assertEquals(1, banner.size());
        assertEquals("http://img.league.example/banners/entradas.jpg", banner.get(0).get("Banner"));
        assertEquals("http://www.league.example/entradas", banner.get(0).get("UrlBanner"));
        assertTrue(JsonUtils.parseBanner("<Ads><Ad><Other>x</Other></Ad></Ads>").get(0).isEmpty());
    }

    @Test
    public void parseBannerRejectsBadXmlDoctypesAndAnswersWithoutAd() {
        assertThrows(SAXException.class, () -> JsonUtils.parseBanner("stand-in error\n"));
        assertThrows(SAXException.class, () -> JsonUtils.parseBanner("<Ads></Ads>"));
        assertThrows(SAXException.class, () -> JsonUtils.parseBanner("<Ads><Ad><AdURL>x</Ad></Ads>"));
        assertThrows(SAXException.class, () -> JsonUtils.parseBanner("<?xml version=\"1.0\"?>"
                + "<!DOCTYPE Ads [<!ENTITY x SYSTEM \"file:///etc/hostname\">]>"
                + "<Ads><Ad><AdURL>&x;</AdURL></Ad></Ads>"));
    }
}
