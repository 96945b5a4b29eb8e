/*
 * Holds the request URLs as static string constants; most are built by appending a path to the
 * private base DOMINIO, while the banner and video URLs are absolute. Entries with format
 * specifiers are templates that callers must fill with String.format before use, and the rest are
 * complete as they stand.
 */
package com.belretro.lmf.utilities;

public class Constants {

    /**
     * Ends in a slash, so each appended path starts without one; changing it moves every endpoint
     * built on it at once.
     */
    private static final String DOMINIO = "http://api-host.example/";

    public static final String ENDPT_URLBANNER = "http://ads.us.e-planning.net/eb/4/f98e/YOUR_EPLANNING_ID?o=f&rnd=$RANDOM&th=YOUR_EPLANNING_TH&ma=1";
    public static final String ENDPT_ESTADIOS = Constants.DOMINIO + "api/apis/GetEstadios/1";
    public static final String ENDPT_EQUIPOS = Constants.DOMINIO + "api/apis/GetEquipos/1";
    public static final String ENDPT_CALENDARIO = Constants.DOMINIO + "api/CmsAppData/Getpartidos/1/1";
    /**
     * The %1$S specifier takes one argument and, being the uppercase conversion, upper-cases its
     * text: String.format(ENDPT_DETALLE_ESTADIO, "ab3") ends in GetDetalleEstadio/AB3, while
     * numeric ids pass through unchanged.
     */
    public static final String ENDPT_DETALLE_ESTADIO = Constants.DOMINIO + "api/apis/GetDetalleEstadio/%1$S";
    public static final String ENDPT_DETALLE_EQUIPO = Constants.DOMINIO + "api/apis/GetDetalleEquipo/%1$S";
    public static final String ENDPT_JUGADORES = Constants.DOMINIO + "api/CmsAppData/GetJugadores/%1$S";
    public static final String ENDPT_GALERIA = Constants.DOMINIO + "equipos/galeria/index.php?equipo=%1$S";
    public static final String ENDPT_JORNADA = Constants.DOMINIO + "api/apis/GetJornadaActual/1";
    public static final String ENDPT_PREVIA = Constants.DOMINIO + "api/apis/GetPrevia/%1$S";
    public static final String ENDPT_SCORE = Constants.DOMINIO + "api/CmsAppData/GetFechasDetalle/%1$S";
    public static final String ENDPT_MIN_TO_MIN = Constants.DOMINIO + "widgetEG/minuto2.php?matchid=%1$S";
    public static final String ENDPT_ESTADISTICAS_TORNEO = Constants.DOMINIO + "api/CmsAppData/GetEstadisticaTorneo/1";
    public static final String ENDPT_ESTADISTICAS_LOCAL = Constants.DOMINIO + "api/CmsAppData/GetEstadisticaTorneoLocal/1";
    public static final String ENDPT_ESTADISTICAS_VISIT = Constants.DOMINIO + "api/CmsAppData/GetEstadisticaTorneoVisita/1";
    public static final String ENDPT_ESTADISTICAS_ACUMULADA = Constants.DOMINIO + "api/CmsAppData/GetEstadisticaTorneoAcumulado/1";
    public static final String ENDPT_ESTADISTICAS_GOLEADOR = Constants.DOMINIO + "api/CmsAppData/GetHombreGol/1";
    public static final String ENDPT_ESTADISTICAS_PORTERO = Constants.DOMINIO + "api/CmsAppData/GetGuanteOro/1";
    public static final String ENDPT_ESTADISTICAS_CAMPEONES = Constants.DOMINIO + "equipos/estadisticas/campeones.xml";
    /**
     * The fixed page_size 5 and page_number 0 return only the first five matches, newest first by
     * PUBLISH_DATE; the next constant differs only in its or_tags value.
     */
    public static final String ENDPT_ESTADISTICAS_VIDEO = "http://api.brightcove.com/services/library?command=find_videos_by_tags&page_size=5&from_date=21492000&filter=PLAYABLE&video_fields=FLVURL,thumbnailURL,videoStillURL,name&media_delivery=http&sort_by=PUBLISH_DATE&sort_order=DESC&page_number=0&get_item_count=true&or_tags=TOP3&token=YOUR_BRIGHTCOVE_TOKEN";
    public static final String ENDPT_MULTIMEDIA_VIDEOS = "http://api.brightcove.com/services/library?command=find_videos_by_tags&page_size=5&from_date=21492000&filter=PLAYABLE&video_fields=FLVURL,thumbnailURL,videoStillURL,name&media_delivery=http&sort_by=PUBLISH_DATE&sort_order=DESC&page_number=0&get_item_count=true&or_tags=egligamayor&token=YOUR_BRIGHTCOVE_TOKEN";
    /**
     * Needs three arguments in order, and lowercase %s keeps their case:
     * String.format(ENDPT_PREVIA_IMAGE, "a", "b", "c") ends in Previa/a_b-c.
     */
    public static final String ENDPT_PREVIA_IMAGE = "http://static-host.example/Previa/%1$s_%2$s-%3$s";

}
