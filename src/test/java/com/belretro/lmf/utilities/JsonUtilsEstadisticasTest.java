/*
 * Tests the standings, champions, top scorer, goalkeeper and video parsers of JsonUtils on small
 * inline inputs. The three standings parsers share one fixture from standings(), which renames
 * every figure key by a suffix, so each is shown to read only its own key set. parseCampeones
 * reads XML and throws SAXException on input it cannot take, while every JSON parser gives null
 * instead of throwing and an empty list for an empty array.
 */
package com.belretro.lmf.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belretro.lmf.models.CampeonModel;
import com.belretro.lmf.models.EstadisticaModel;
import com.belretro.lmf.models.GoleadorModel;
import com.belretro.lmf.models.GuanteOroModel;
import com.belretro.lmf.models.VideoModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.SAXException;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsEstadisticasTest {

    /** JSON written with single quotes. */
    private static String q(String json) {
        // Only usable while no value holds an apostrophe.
        return json.replace('\'', '"');
    }

    /** One standings row whose figure keys carry the suffix. */
    private static String standings(String suffix) {
        // Only the keys end in x right before a quote, so suffix "L" turns "PJx" into "PJL", ""
        // gives "PJ", and "Equipo" and the values stay as they are.
        return q("[{'Equipo':'Racing Palmar','PJx':'3','PGx':'2','PEx':'1','PPx':'0','GAx':'7','GCx':'3','DIFx':'4','PTSx':'7'}]")
                .replace("x\"", suffix + "\"");
    }

    private static String row(ArrayList<EstadisticaModel> table) {
        EstadisticaModel m = table.get(0);
        // The nine standings fields of the first row joined with "|", in the order the expected
        // string lists them.
        return String.join("|", m.getEquipo(), m.getPJ(), m.getPG(), m.getPE(), m.getPP(), m.getGA(), m.getGC(), m.getDIF(), m.getPTS());
    }

    @Test
    public void standingsParsersEachReadTheirOwnKeys() {
        String expected = "Racing Palmar|3|2|1|0|7|3|4|7";
        assertEquals(expected, row(JsonUtils.parseEstadisticasTorneo(standings(""))));
        assertEquals(expected, row(JsonUtils.parseEstadisticasLocal(standings("L"))));
        assertEquals(expected, row(JsonUtils.parseEstadisticasVisit(standings("V"))));
        // Another table's keys, a missing key or no JSON array make the whole answer unusable.
        assertNull(JsonUtils.parseEstadisticasTorneo(standings("L")));
        assertNull(JsonUtils.parseEstadisticasLocal(standings("V")));
        assertNull(JsonUtils.parseEstadisticasVisit(standings("")));
        // standings("") holds "PTS":"7" last, so removing it leaves a row without PTS.
        assertNull(JsonUtils.parseEstadisticasTorneo(standings("").replace(",\"PTS\":\"7\"", "")));
        assertNull(JsonUtils.parseEstadisticasTorneo("stand-in error"));
        assertTrue(JsonUtils.parseEstadisticasTorneo("[]").isEmpty());
    }

    @Test
    public void parseCampeonesReadsEveryAdInOrderAndRejectsBrokenXml() throws Exception {
        // The second Ad sits inside an extra element, has no resultado and spells SUBCAMPEON in
        // capitals.
        ArrayList<CampeonModel> campeones = JsonUtils.parseCampeones("<?xml version=\"1.0\"?><campeones><Ad><torneo>Apertura 2016</torneo>"
                + "<campeon>Club Halcones</campeon><resultado>2-1</resultado><subcampeon>Deportivo Cóndor</subcampeon></Ad>"
                + "<x><Ad><SUBCAMPEON>Club Halcones</SUBCAMPEON><torneo>Apertura 2015</torneo><campeon>Fénix Central</campeon></Ad></x></campeones>");
        // Two results show Ad elements are found at any depth below the root.
        assertEquals(2, campeones.size());
        // The second row reads "null" for the missing resultado and takes its runner-up from
        // SUBCAMPEON, so that child name is matched whatever its case.
        for (String expected : new String[] {"Apertura 2016|Club Halcones|2-1|Deportivo Cóndor", "Apertura 2015|Fénix Central|null|Club Halcones"}) {
            // remove(0) walks the results in document order.
            CampeonModel c = campeones.remove(0);
            assertEquals(expected, c.getTorneo() + "|" + c.getCampeon() + "|" + c.getResultado() + "|" + c.getSubcampeon());
        }
        assertTrue(JsonUtils.parseCampeones("<campeones/>").isEmpty());
        // Broken XML and any DOCTYPE throw; the interactor then shows "Campeones no disponibles".
        String[] bad = {"stand-in error", "<campeones><Ad></campeones>",
                "<!DOCTYPE c [<!ENTITY e SYSTEM \"file:///etc/hostname\">]><c><Ad><torneo>&e;</torneo></Ad></c>"};
        for (String xml : bad) {
            try {
                // Only SAXException is caught, so any other exception fails the test as well as a
                // return.
                JsonUtils.parseCampeones(xml);
                fail(xml);
            } catch (SAXException expected) {
            }
        }
    }

    @Test
    public void parseGoleadoresAndGuanteOroKeepTheAnswersOrderOrGiveNull() {
        ArrayList<GoleadorModel> goleadores = JsonUtils.parseGoleadores(q("[{'jugador':'Alejandro Medina','equipo':'Independiente Lagos',"
                + "'goles':'3'},{'jugador':'Rafael López','equipo':'Racing Palmar','goles':'10'}]"));
        GoleadorModel g = goleadores.get(0);
        assertEquals("Alejandro Medina|Independiente Lagos|3", String.join("|", g.getJugador(), g.getEquipo(), g.getGoles()));
        assertEquals("Rafael López", goleadores.get(1).getJugador());
        // A scorer without goles gives null for the whole answer.
        assertNull(JsonUtils.parseGoleadores(q("[{'jugador':'Alejandro Medina','equipo':'Independiente Lagos'}]")));

        GuanteOroModel p = JsonUtils.parseGuanteOro(q("[{'portero':'Ricardo Ramírez','equipo':'Estrella del Sur','jj':'3','promedio':'0.67'}]")).get(0);
        assertEquals("Ricardo Ramírez|Estrella del Sur|3|0.67", String.join("|", p.getPortero(), p.getEquipo(), p.getJj(), p.getPromedio()));
        // A goalkeeper without jj gives null.
        assertNull(JsonUtils.parseGuanteOro(q("[{'portero':'Ricardo Ramírez','equipo':'Estrella del Sur','promedio':'0.67'}]")));
    }

    @Test
    public void parseVideosReadsTheItemsOrGivesNull() {
        String item = q("{'name':'Top 3','videoStillURL':'http://img.league.example/stills/v7.jpg',"
                + "'thumbnailURL':'http://img.league.example/thumbs/v7.jpg','FLVURL':'http://video.league.example/v7.mp4'}");
        // The videos are read from the array under "items" in a JSON object.
        ArrayList<VideoModel> videos = JsonUtils.parseVideos("{\"items\":[" + item + "]}");
        assertEquals(1, videos.size());
        assertEquals("http://img.league.example/thumbs/v7.jpg", videos.get(0).getThumbnailURL());
        assertEquals("http://video.league.example/v7.mp4", videos.get(0).getFLVURL());
        assertTrue(JsonUtils.parseVideos("{\"items\":[]}").isEmpty());
        // A bare array, another key or an item without FLVURL each give null rather than a partial
        // list.
        assertNull(JsonUtils.parseVideos("[" + item + "]"));
        assertNull(JsonUtils.parseVideos("{\"videos\":[" + item + "]}"));
        assertNull(JsonUtils.parseVideos("{\"items\":[" + item.replace("FLVURL", "url") + "]}"));
    }
}
