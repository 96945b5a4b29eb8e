package com.belretro.lmf.utilities;

import com.belretro.lmf.models.CampeonModel;
import com.belretro.lmf.models.EquipoModel;
import com.belretro.lmf.models.EstadioModel;
import com.belretro.lmf.models.EstadisticaModel;
import com.belretro.lmf.models.GoleadorModel;
import com.belretro.lmf.models.GuanteOroModel;
import com.belretro.lmf.models.JornadaActualModel;
import com.belretro.lmf.models.JornadaModel;
import com.belretro.lmf.models.JugadorModel;
import com.belretro.lmf.models.PartidoModel;
import com.belretro.lmf.models.PreviaModel;
import com.belretro.lmf.models.ScoreModel;
import com.belretro.lmf.models.VideoModel;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Convierte los JSON's obtenidos por parametro a una lista de ModelObjects
 */
public class JsonUtils {


	/**
	 * Turns a JSON array of jornadas, each with a nested "vw_fechas" array of matches, into
	 * JornadaModel objects in the same order. A missing key or wrong type anywhere, even in one
	 * match, makes the whole result null. An empty array yields an empty list, so callers must
	 * tell null (failure) from empty (no jornadas).
	 */
	public static ArrayList<JornadaModel> parseJornadas(String response){
		ArrayList<JornadaModel> jornadasList = new ArrayList<JornadaModel> ();

		try{

			//obtiene la lista de las jornadas
			JSONArray jornadasJSON = new JSONArray (response);
			//recorre la lista de jornadas
			for (int i = 0; i < jornadasJSON.length(); i++) {
				//obtiene el objeto actual
				JSONObject jornadaObj = jornadasJSON.getJSONObject(i);

				JornadaModel actual = new JornadaModel ();
				actual.setId(jornadaObj.getString("id"));
				// Must be a boolean or a value the library accepts as one. Anything else throws,
				// and the catch discards every jornada already read.
				actual.setIs_current(jornadaObj.getBoolean("is_current"));
				actual.setM_name(jornadaObj.getString("m_name"));
				actual.setM_descr(jornadaObj.getString("m_descr"));

				ArrayList<PartidoModel> partidosList = new ArrayList<PartidoModel>();

				//obtiene la lista de los partidos por jornada
				JSONArray partidosJSON = jornadaObj.getJSONArray("vw_fechas");
				//recorre la lista de partidos
				for (int j = 0; j < partidosJSON.length(); j++) {
					//obtiene el objeto actual
					JSONObject partidoObj = partidosJSON.getJSONObject(j);

					PartidoModel partidoModel= new PartidoModel();
					partidoModel.setId_partido (partidoObj.getString("id"));
					// The match's "m_id", not its "id", fills id_jornada. The match's own id goes
					// to id_partido on the line above.
					partidoModel.setId_jornada (partidoObj.getString("m_id"));
					// This feed names fields differently from the one read by parsePartidos:
					// "m_played" fills finalizado and "es_minuto" fills en_vivo. Both stay
					// strings.
					partidoModel.setFinalizado(partidoObj.getString("m_played"));
					partidoModel.setGoles_equi_1(partidoObj.getString("score1"));
					partidoModel.setGoles_equi_2(partidoObj.getString("score2"));
					partidoModel.setFecha_juego(partidoObj.getString("m_date"));
					partidoModel.setEn_vivo(partidoObj.getString("es_minuto"));
					partidoModel.setEquipo1(partidoObj.getString("team1_name"));
					partidoModel.setEquipo2(partidoObj.getString("team2_name"));
					
					partidosList.add(partidoModel);
				}
				//asigana la lista de partidos a la jornada actual
				actual.setPartidosList (partidosList);
				//agrega la jornada actual a la lista de jornadas
				jornadasList.add (actual);
			}
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			jornadasList = null;
		}
		return jornadasList;
	}

	/**
	 * Convierte el XML obtenido por parametro a un array de Banners
	 * @param response String de los datos en XML
	 * @return ArrayList con los datos de los Banners
	 */
	public static ArrayList <HashMap <String, String>> parseBanner(String response) throws ParserConfigurationException, SAXException, IOException {
		// Unlike the JSON parsers, the XML parsers never return null. Parser and IO failures reach
		// the caller as the declared exceptions.
		ArrayList <HashMap <String, String>> bannerObj = new ArrayList <HashMap <String, String>> (); 
		
		Node temp;
		HashMap<String, String> actual;
		actual = new HashMap<String, String>();
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); 
		//evita la resolucion de entidades externas
		try {
			// Rejecting any DOCTYPE means the document can declare no entities, so none is
			// resolved or fetched while the banner response is parsed.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException unsupported) {
			// Reached only when the parser does not recognise that feature name. Entity references
			// are then left unexpanded, and the parse still goes ahead.
			factory.setExpandEntityReferences(false);
		}
		DocumentBuilder db = factory.newDocumentBuilder();
		Document doc = db.parse(new InputSource(new StringReader(response)));
		// Merges adjacent text nodes, so getTextContent on each child returns its value in one
		// piece.
		doc.getDocumentElement().normalize();
		
		//asigna al nodo temporal el nodo con el nombre indicado
		Node node = doc.getElementsByTagName("Ad").item(0);
		if (node == null)
			throw new SAXException("No Ad element");
		//recorre los hijos del nodo temporal
		for(int i=0; i<node.getChildNodes().getLength();i++){
			//obtiene el hijo actual
			temp = node.getChildNodes().item(i);
						
			//asigna el dato dependiendo del nombre del nodo
			if(temp.getNodeName().equalsIgnoreCase("AdURL"))
				actual.put("Banner", temp.getTextContent());
			else if(temp.getNodeName().equalsIgnoreCase("ClickThroughURL"))
				actual.put("UrlBanner", temp.getTextContent());
			
		}
		// Only the first Ad element is read, so the list always holds exactly one map. If neither
		// AdURL nor ClickThroughURL is a child, that map is empty. Names match ignoring case, and
		// a repeated child overwrites the earlier value under the same key.
		bannerObj.add(actual);	
		return bannerObj;
	}
	
	/**
	 * Convierte el JSON obtenido por parametro a un array de Partidos
	 * @param response String de los datos JSON
	 * @return JornadaActualModel con los datos de la jornada actual
	 */
	public static JornadaActualModel parsePartidos(String response){
		
		JornadaActualModel jornadaActualModel = new JornadaActualModel ();
		PartidoModel actual;
		
		ArrayList<PartidoModel> PartidosList = new ArrayList<PartidoModel>();

		try{

			//obtiene el objeto de la jornada actual con la respuesta pasada
			JSONObject jornadaActualObj = new JSONObject (response);
			// Torneo is read before the list, but the model is only returned if every match
			// parses. A missing "Jornadas" or any bad element gives null, never a half-filled
			// model.
			jornadaActualModel.setTorneo (jornadaActualObj.getString("Torneo"));
			//obtiene la lista de partidos del objeto
			JSONArray partidoJSON = jornadaActualObj.getJSONArray("Jornadas");
			//recorre la lista de partidos
			for (int i = 0; i < partidoJSON.length(); i++) {
				//obtiene el objeto actual
				JSONObject obj = partidoJSON.getJSONObject(i);
				//crea un objeto partido
				actual = new PartidoModel ();
				//asigna los datos al objeto desde el JSON
				actual.setId_partido (obj.getString("id_partido"));
				// Each element of "Jornadas" is one match. Its own "jornada" and "id_jornada" are
				// copied onto it.
				actual.setJornada (obj.getString("jornada"));
				actual.setId_jornada (obj.getString("id_jornada"));
				actual.setGoles_equi_1(obj.getString("goles_equi_1"));
				actual.setGoles_equi_2(obj.getString("goles_equi_2"));
				actual.setFecha_juego(obj.getString("fecha_juego"));
				actual.setHora_juego(obj.getString("hora_juego"));
				actual.setLugar(obj.getString("lugar"));
				actual.setEstadio(obj.getString("estadio"));
				actual.setEn_vivo(obj.getString("en_vivo"));
				actual.setFinalizado(obj.getString("finalizado"));
				actual.setEquipo1(obj.getString("equipo1"));
				actual.setEquipo2(obj.getString("equipo2"));
				actual.setImagen_1_equ_1(obj.getString("imagen_1_equ_1"));
				actual.setImagen_1_equ_2(obj.getString("imagen_1_equ_2"));
				// The top-level "Torneo" and each match's "s_name" are stored separately. Nothing
				// here checks that they agree.
				actual.setTorneo_name(obj.getString("s_name"));
				
				PartidosList.add(actual);
			}
			jornadaActualModel.setPartidosList (PartidosList);
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			jornadaActualModel = null;
		}
		return jornadaActualModel;
	}
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un array de EquipoModel
	 * @param response String de los datos JSON
	 * @return Arraylist con los datos de los equipos
	 */
	public static ArrayList<EquipoModel> parseEquipos(String response){
		// An empty array gives an empty list. Any element missing one of the five keys discards
		// the whole list and returns null.
		ArrayList<EquipoModel> EquiposList = new ArrayList<EquipoModel>();

		try{
			//obtiene la lista de equipos
			JSONArray equipoJSON = new JSONArray (response);
			//recorre la lista
			for (int i = 0; i < equipoJSON.length(); i++) {
				//obtiene el objeto actual
				JSONObject obj = equipoJSON.getJSONObject(i);
				//crea un objeto de tipo equipo
				EquipoModel actual = new EquipoModel ();
				//asigna los datos al objeto desde el JSON obtenido
				actual.setId(obj.getString("id"));
				actual.setT_name(obj.getString("t_name"));
				actual.setEscudo(obj.getString("escudo"));
				actual.setEscudo_3d(obj.getString("escudo_3d"));
				actual.setDivision(obj.getString("division"));
			
				
				EquiposList.add(actual);
			}
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			EquiposList = null;
		}
		
		return EquiposList;
		
	}
	
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un objeto EquipoModel
	 * @param response String de los datos JSON
	 * @return EquipoModel con los datos del equipo
	 */
	public static EquipoModel parseDetalleEquipo(String response) {

		// Only element 0 is read and any further elements are ignored. An empty array throws
		// inside the try and gives null.
		EquipoModel equipoModel = new EquipoModel();

		try{
			//obtiene la lista de equipos
			JSONArray equipoJSON = new JSONArray (response);
			//obtiene el objeto actual
			JSONObject obj = equipoJSON.getJSONObject(0);
			
			//asigna los datos al objeto desde el JSON obtenido
			equipoModel.setId(obj.getString("id"));
			// The name comes from "equipo" here, while parseEquipos reads it from "t_name".
			// "descripcion2" fills desc_uniforme.
			equipoModel.setT_name(obj.getString("equipo"));
			equipoModel.setEscudo(obj.getString("escudo"));
			equipoModel.setEscudo_3d(obj.getString("escudo_3d"));
			equipoModel.setDescripcion(obj.getString("descripcion"));
			equipoModel.setUniforme(obj.getString("uniforme"));
			equipoModel.setDesc_uniforme(obj.getString("descripcion2"));
			equipoModel.setFoto_equipo(obj.getString("foto_equipo"));
			equipoModel.setUrl_gal(obj.getString("url_gal"));
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			equipoModel = null;
		}
		
		return equipoModel;	
	}
	
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un array de EstadioModel
	 * @param response String de los datos JSON
	 * @return Arraylist con los datos de los estadios
	 */
	public static ArrayList<EstadioModel> parseEstadios(String response){
		// All thirteen keys are required in every element. One element lacking any of them turns
		// the whole result into null.
		ArrayList<EstadioModel> EstadiosList = new ArrayList<EstadioModel>();

		try{
			//obtiene la lista de estadios
			JSONArray estadioJSON = new JSONArray (response);
			//recorre la lista
			for (int i = 0; i < estadioJSON.length(); i++) {
				//obtiene el objeto actual
				JSONObject obj = estadioJSON.getJSONObject(i);
				//crea un objeto de tipo estadio
				EstadioModel actual = new EstadioModel ();
				//asigna los datos al objeto desde el JSON obtenido
				actual.setIdEstadio(obj.getString("idEstadio"));
				actual.setEstadio(obj.getString("estadio"));
				actual.setDescripcion(obj.getString("descripcion"));
				actual.setPropietario(obj.getString("propietario"));
				actual.setSuperficie(obj.getString("superficie"));
				actual.setMedida(obj.getString("medida"));
				actual.setCapacidad(obj.getString("capacidad"));
				actual.setApertura(obj.getString("apertura"));
				actual.setEquipo(obj.getString("equipo"));
				actual.setUbicacion(obj.getString("ubicacion"));
				actual.setImagen(obj.getString("imagen"));
				actual.setImg_esc_equipo(obj.getString("img_esc_equipo"));
				actual.setDivision(obj.getString("division"));
							
				EstadiosList.add(actual);
			}
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			EstadiosList = null;
		}
		return EstadiosList;
	}
	
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un objeto EstadioModel
	 * @param response String de los datos JSON
	 * @return EstadioModel con los datos del estadio
	 */
	public static EstadioModel parseDetalleEstadio(String response) {
		// Same single-element rule as parseDetalleEquipo: element 0 only, with null on an empty
		// array or any missing key. That includes portrait1, portrait2, land1 and land2, which
		// parseEstadios does not read.
		EstadioModel estadioModel = new EstadioModel ();
		
		try{
			//obtiene la lista de estadios
			JSONArray equipoJSON = new JSONArray (response);
			//obtiene el objeto actual
			JSONObject obj = equipoJSON.getJSONObject(0);
			
			//asigna los datos al objeto desde el JSON obtenido
			estadioModel.setIdEstadio(obj.getString("idEstadio"));
			estadioModel.setEstadio(obj.getString("estadio"));
			estadioModel.setDescripcion(obj.getString("descripcion"));
			estadioModel.setPropietario(obj.getString("propietario"));
			estadioModel.setSuperficie(obj.getString("superficie"));
			estadioModel.setMedida(obj.getString("medida"));
			estadioModel.setCapacidad(obj.getString("capacidad"));
			estadioModel.setApertura(obj.getString("apertura"));
			estadioModel.setEquipo(obj.getString("equipo"));
			estadioModel.setUbicacion(obj.getString("ubicacion"));
			estadioModel.setImagen(obj.getString("imagen"));
			estadioModel.setImg_esc_equipo(obj.getString("img_esc_equipo"));
			estadioModel.setDivision(obj.getString("division"));
			estadioModel.setPortrait1(obj.getString("portrait1"));
			estadioModel.setPortrait2(obj.getString("portrait2"));
			estadioModel.setLand1(obj.getString("land1"));
			estadioModel.setLand2(obj.getString("land2"));
					
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			estadioModel = null;
		}
		return estadioModel;
	}
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un array de EstadisticaModel
	 * @param response String de los datos JSON
	 * @return Arraylist con las estadisticas del torneo
	 */
	public static ArrayList<EstadisticaModel> parseEstadisticasTorneo (String response) {
		// Every figure, PTS and DIF included, is kept as the string received. No totals are
		// computed or cross-checked here.
		ArrayList<EstadisticaModel> estadisticas = new ArrayList<EstadisticaModel>();

		try{
			//obtiene la lista de estadisticas
			JSONArray estadisticaJSON = new JSONArray (response);
			//recorre la lista
			for (int i = 0; i < estadisticaJSON.length(); i++) {
				//obtiene el objeto actual
				JSONObject obj = estadisticaJSON.getJSONObject(i);
				//crea un objeto de tipo estadistica
				EstadisticaModel actual = new EstadisticaModel ();
				//asigna los datos al objeto desde el JSON obtenido
				actual.setDIF(obj.getString("DIF"));
				actual.setEquipo(obj.getString("Equipo"));
				actual.setGA(obj.getString("GA"));
				actual.setGC(obj.getString("GC"));
				actual.setPE(obj.getString("PE"));
				actual.setPG(obj.getString("PG"));
				actual.setPJ(obj.getString("PJ"));
				actual.setPP(obj.getString("PP"));
				actual.setPTS(obj.getString("PTS"));
							
				estadisticas.add(actual);
			}
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			estadisticas = null;
		}
		return estadisticas;
		
	}
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un array de EstadisticaModel
	 * @param response String de los datos JSON
	 * @return Arraylist con los resultados del equipo de locales
	 */
	public static ArrayList<EstadisticaModel> parseEstadisticasLocal (String response) {
		// Fills the same EstadisticaModel fields as parseEstadisticasTorneo, but from L-suffixed
		// keys, for example "GAL" into GA and "PTSL" into PTS. Only "Equipo" has no suffix.
		ArrayList<EstadisticaModel> estadisticas = new ArrayList<EstadisticaModel>();

		try{
			//obtiene la lista de estadisticas
			JSONArray estadisticaJSON = new JSONArray (response);
			//recorre la lista
			for (int i = 0; i < estadisticaJSON.length(); i++) {
				//obtiene el objeto actual
				JSONObject obj = estadisticaJSON.getJSONObject(i);
				//crea un objeto de tipo estadistica
				EstadisticaModel actual = new EstadisticaModel ();
				//asigna los datos al objeto desde el JSON obtenido
				actual.setDIF(obj.getString("DIFL"));
				actual.setEquipo(obj.getString("Equipo"));
				actual.setGA(obj.getString("GAL"));
				actual.setGC(obj.getString("GCL"));
				actual.setPE(obj.getString("PEL"));
				actual.setPG(obj.getString("PGL"));
				actual.setPJ(obj.getString("PJL"));
				actual.setPP(obj.getString("PPL"));
				actual.setPTS(obj.getString("PTSL"));
							
				estadisticas.add(actual);
			}
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			estadisticas = null;
		}
		return estadisticas;
		
	}
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un array de EstadisticaModel
	 * @param response String de los datos JSON
	 * @return Arraylist con los resultados del equipo de visitantes
	 */
	public static ArrayList<EstadisticaModel> parseEstadisticasVisit (String response) {
		// Mirror of parseEstadisticasLocal with a V suffix, for example "DIFV" into DIF and "PJV"
		// into PJ. "Equipo" again has no suffix.
		ArrayList<EstadisticaModel> estadisticas = new ArrayList<EstadisticaModel>();

		try{
			//obtiene la lista de estadisticas
			JSONArray estadisticaJSON = new JSONArray (response);
			//recorre la lista
			for (int i = 0; i < estadisticaJSON.length(); i++) {
				//obtiene el objeto actual
				JSONObject obj = estadisticaJSON.getJSONObject(i);
				//crea un objeto de tipo estadistica
				EstadisticaModel actual = new EstadisticaModel ();
				//asigna los datos al objeto desde el JSON obtenido
				actual.setDIF(obj.getString("DIFV"));
				actual.setEquipo(obj.getString("Equipo"));
				actual.setGA(obj.getString("GAV"));
				actual.setGC(obj.getString("GCV"));
				actual.setPE(obj.getString("PEV"));
				actual.setPG(obj.getString("PGV"));
				actual.setPJ(obj.getString("PJV"));
				actual.setPP(obj.getString("PPV"));
				actual.setPTS(obj.getString("PTSV"));
							
				estadisticas.add(actual);
			}
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			estadisticas = null;
		}
		return estadisticas;
		
	}


	
	/**
	 * Convierte el XML obtenido por parametro a un array de CampeonModel
	 * @param response String de los datos en XML
	 * @return ArrayList con los datos de los campeones
	 */
	public static ArrayList <CampeonModel> parseCampeones(String response) throws ParserConfigurationException, SAXException, IOException { 
		ArrayList <CampeonModel> CampeonesObj = new ArrayList <CampeonModel> (); //crea un objeto contenedor de los campeones
		Node temp; 
		CampeonModel actual;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); //preparar el factory del parser
		//evita la resolucion de entidades externas
		try {
			// Same guard as in parseBanner: any DOCTYPE is rejected, so no entity is declared or
			// fetched.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException unsupported) {
			// Fallback for parsers without that feature: references are kept as nodes rather than
			// expanded into text.
			factory.setExpandEntityReferences(false);
		}
		DocumentBuilder db = factory.newDocumentBuilder();
		// getElementsByTagName below finds Ad elements at any depth in document order. Each one
		// becomes one CampeonModel, in that order.
		Document doc = db.parse(new InputSource(new StringReader(response))); //crea el elemento principal por medio del factory
		doc.getDocumentElement().normalize();
		
		//obtiene la lista de todos los nodos con el nombre indicado
		NodeList nodeList = doc.getElementsByTagName("Ad"); 

		//recorre la lista
		for(int j=0;j<nodeList.getLength();j++){ 
			//asigna al nodo temporal cada uno de los nodos
			Node node = nodeList.item(j);	
			//crea un objeto de tipo campeon
			actual = new CampeonModel(); 
			//recorre los hijos del nodo temporal
			for(int i=0; i<node.getChildNodes().getLength();i++){
				//obtiene el hijo actual
				temp = node.getChildNodes().item(i);
							
				//asigna el dato dependiendo del nombre del nodo
				if(temp.getNodeName().equalsIgnoreCase("torneo"))
					actual.setTorneo(temp.getTextContent());
				else if(temp.getNodeName().equalsIgnoreCase("campeon"))
					actual.setCampeon(temp.getTextContent());
				else if(temp.getNodeName().equalsIgnoreCase("resultado"))
					actual.setResultado(temp.getTextContent());
				else if(temp.getNodeName().equalsIgnoreCase("subcampeon"))
					actual.setSubcampeon(temp.getTextContent());
				
			}
			// A champion is added even when none of its four children matched. Fields with no
			// matching child keep whatever the CampeonModel constructor left. If a child is
			// repeated, the last one read wins.
			CampeonesObj.add(actual);
		}
		
		return CampeonesObj;
	}
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un array de GoleadorModel
	 * @param response String de los datos JSON
	 * @return ArrayList con los datos de los goleadores utilizando GoleadorModel
	 */
	public static ArrayList<GoleadorModel> parseGoleadores(String response){
		// The list keeps the order of the response. Nothing is sorted by goles, which stays a
		// string.
		ArrayList<GoleadorModel> listGoleadores = new ArrayList<GoleadorModel>();

		try{
			//obtiene la lista de goleadores
			JSONArray goleadoresJson = new JSONArray (response);
			//recorre la lista
			for (int i = 0; i < goleadoresJson.length(); i++) {
				//obtiene el objeto actual
				JSONObject obj = goleadoresJson.getJSONObject(i);
				//crea un objeto de tipo goleador
				GoleadorModel actual = new GoleadorModel ();
				//asigna los datos al objeto desde el JSON obtenido
				actual.setJugador(obj.getString("jugador"));
				actual.setEquipo(obj.getString("equipo"));
				actual.setGoles(obj.getString("goles"));
			
				
				listGoleadores.add(actual);
			}
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			listGoleadores = null;
		}
		
		return listGoleadores;
		
	}
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un array de GuanteOroModel
	 * @param response String de los datos JSON
	 * @return ArrayList con los datos de los porteros de guante de oro utilizando GuanteOroModel
	 */
	public static ArrayList<GuanteOroModel> parseGuanteOro(String response){
		
		// Order follows the response. promedio and jj stay strings, so any ranking or arithmetic
		// needs a conversion first.
		ArrayList<GuanteOroModel> listPorteros = new ArrayList<GuanteOroModel>();

		try{
			//obtiene la lista de porteros
			JSONArray porterosJson = new JSONArray (response);
			//recorre la lista
			for (int i = 0; i < porterosJson.length(); i++) {
				//obtiene el objeto actual
				JSONObject obj = porterosJson.getJSONObject(i);
				//crea un objeto de tipo guante de oro
				GuanteOroModel actual = new GuanteOroModel ();
				//asigna los datos al objeto desde el JSON obtenido
				actual.setPortero(obj.getString("portero"));
				actual.setEquipo(obj.getString("equipo"));
				actual.setJj(obj.getString("jj"));
				actual.setPromedio(obj.getString("promedio"));
			
				
				listPorteros.add(actual);
			}
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			listPorteros = null;
		}
		
		return listPorteros;
		
	}
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un array de VideoModel
	 * @param response String de los datos JSON
	 * @return Arraylist con los datos de la lista de video
	 */
	public static ArrayList<VideoModel> parseVideos (String response) {
		ArrayList<VideoModel> listVideo = new ArrayList<VideoModel> ();

		try{
			//obtiene el objeto con la lista de videos del JSON obtenido
			JSONObject listVideoObj = new JSONObject (response);
			//obtiene la lista de videos
			JSONArray videoJSON = listVideoObj.getJSONArray("items");
			
			//recorre la lista
			for (int i = 0; i < videoJSON.length(); i++) {
				//obtiene el objeto actual
				JSONObject obj = videoJSON.getJSONObject(i);
				//crea un objeto de tipo VideoModel
				VideoModel actual = new VideoModel ();
				//asigna los datos al objeto desde el JSON
				actual.setName(obj.getString("name"));
				actual.setVideoStillURL(obj.getString("videoStillURL"));
				actual.setThumbnailURL(obj.getString("thumbnailURL"));
				actual.setFLVURL(obj.getString("FLVURL"));
				
				listVideo.add(actual);
			}
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			listVideo = null;
		}
		return listVideo;
	}
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un array de Jugador
	 * @param response String de los datos JSON
	 * @return ArrayList con los datos de los jugadores utilizando JugadorModel
	 */
	public static ArrayList<JugadorModel> parseJugadores(String response){
		// position_id and numero_camiseta stay strings exactly as received. Every element needs
		// all eight keys, nick included.
		ArrayList<JugadorModel> jugadoresList = new ArrayList<JugadorModel>();

		try{
			//obtiene la lista de jugadores
			JSONArray porterosJson = new JSONArray (response);
			//recorre la lista
			for (int i = 0; i < porterosJson.length(); i++) {
				//obtiene el objeto actual
				JSONObject obj = porterosJson.getJSONObject(i);
				//crea un objeto de tipo jugador
				JugadorModel actual = new JugadorModel ();
				//asigna los datos al objeto desde el JSON obtenido
				actual.setId(obj.getString("id"));
				actual.setFirst_name(obj.getString("first_name"));
				actual.setLast_name(obj.getString("last_name"));
				actual.setNick(obj.getString("nick"));
				actual.setPosition_id(obj.getString("position_id"));
				actual.setDef_img(obj.getString("def_img"));
				actual.setComplete_name(obj.getString("complete_name"));
				actual.setNumero_camiseta(obj.getString("numero_camiseta"));
			
				
				jugadoresList.add(actual);
			}
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			jugadoresList = null;
		}
		
		return jugadoresList;
		
	}
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un objeto PreviaModel
	 * @param response String de los datos JSON
	 * @return PreviaModel con los datos de la previa del partido, utilizando EquipoModel y JugadorModel
	 */
	public static PreviaModel parsePrevia(String response){
		
		// All or nothing: a missing key in either team, its coach, its goalkeeper or any line
		// player makes the method return null. This holds even after equipo1 was already set on
		// the model.
		PreviaModel previaModel = new PreviaModel ();

		try{
			//obtiene el objeto de la previa
			JSONObject previaJSON = new JSONObject (response);
			//asigna los datos al objeto desde el JSON obtenido
			previaModel.setId(previaJSON.getString("id"));
			previaModel.setM_date(previaJSON.getString("m_date"));
			previaModel.setM_time(previaJSON.getString("m_time"));
			previaModel.setEstadio_id(previaJSON.getString("estadio_id"));
			previaModel.setEstadio(previaJSON.getString("estadio"));
			previaModel.setArbitro(previaJSON.getString("arbitro"));		
			
			//obtiene los datos del equipo1
			EquipoModel equipo1 = new EquipoModel ();
			JSONObject equipo1Obj = previaJSON.getJSONObject("equipo1");
			equipo1.setId(equipo1Obj.getString("id"));
			equipo1.setT_name(equipo1Obj.getString("t_name"));
			// The crest arrives as "imagen" in this feed and is stored as escudo.
			equipo1.setEscudo(equipo1Obj.getString("imagen"));
			equipo1.setUniforme(equipo1Obj.getString("uniforme"));
			equipo1.setAlineacion(equipo1Obj.getString("alineacion"));
			
			//obtiene los datos del tecnico del equipo1
			JugadorModel tecnicoEqui1 = new JugadorModel ();
			JSONObject tecnico1Obj = equipo1Obj.getJSONObject("tecnico");
			// Coach and players share JugadorModel and take their id from "id_jugador", not "id".
			// nick, position_id and complete_name are not read here and stay unset.
			tecnicoEqui1.setId(tecnico1Obj.getString("id_jugador"));
			tecnicoEqui1.setFirst_name(tecnico1Obj.getString("first_name"));
			tecnicoEqui1.setLast_name(tecnico1Obj.getString("last_name"));
			tecnicoEqui1.setDef_img(tecnico1Obj.getString("def_img"));
			tecnicoEqui1.setNumero_camiseta(tecnico1Obj.getString("numero_camiseta"));
			equipo1.setTecnico(tecnicoEqui1);
			
			//obtiene los datos del portero del equipo1
			JugadorModel porteroEqui1 = new JugadorModel ();
			JSONObject portero1Obj = equipo1Obj.getJSONObject("portero");
			porteroEqui1.setId(portero1Obj.getString("id_jugador"));
			porteroEqui1.setFirst_name(portero1Obj.getString("first_name"));
			porteroEqui1.setLast_name(portero1Obj.getString("last_name"));
			porteroEqui1.setDef_img(portero1Obj.getString("def_img"));
			porteroEqui1.setNumero_camiseta(portero1Obj.getString("numero_camiseta"));
			equipo1.setPortero(porteroEqui1);
			
			//obtiene los datos de la lista de defensas del equipo1
			ArrayList<JugadorModel> defensasEqui1 = new ArrayList<JugadorModel> ();
			JugadorModel defensa;
			// An empty array for a line is accepted and gives an empty list. A missing key for the
			// line is not accepted.
			JSONArray defensas1Array = equipo1Obj.getJSONArray("defensas");
			for (int i = 0; i < defensas1Array.length(); i++) {
				defensa = new JugadorModel();
				JSONObject defensaobj = defensas1Array.getJSONObject(i);
				defensa.setId(defensaobj.getString("id_jugador"));
				defensa.setFirst_name(defensaobj.getString("first_name"));
				defensa.setLast_name(defensaobj.getString("last_name"));
				defensa.setDef_img(defensaobj.getString("def_img"));
				defensa.setNumero_camiseta(defensaobj.getString("numero_camiseta"));
				
				defensasEqui1.add(defensa);
			}
			equipo1.setDefensas(defensasEqui1);
			
			//obtiene los datos de la lista de volantes del equipo1
			ArrayList<JugadorModel> volantesEqui1 = new ArrayList<JugadorModel> ();
			JugadorModel volante;
			JSONArray volantes1Array = equipo1Obj.getJSONArray("volantes");	
			for (int i = 0; i < volantes1Array.length(); i++) {
				volante = new JugadorModel();
				JSONObject volanteobj = volantes1Array.getJSONObject(i);
				volante.setId(volanteobj.getString("id_jugador"));
				volante.setFirst_name(volanteobj.getString("first_name"));
				volante.setLast_name(volanteobj.getString("last_name"));
				volante.setDef_img(volanteobj.getString("def_img"));
				volante.setNumero_camiseta(volanteobj.getString("numero_camiseta"));
				
				volantesEqui1.add(volante);
			}
			
			equipo1.setVolantes(volantesEqui1);
			
			//obtiene los datos de la lista de delanteros del equipo1
			ArrayList<JugadorModel> delanterosEqui1 = new ArrayList<JugadorModel> ();
			JugadorModel delantero;
			JSONArray delanteros1Array = equipo1Obj.getJSONArray("delanteros");
			for (int i = 0; i < delanteros1Array.length(); i++) {
				delantero = new JugadorModel();
				JSONObject delanteroobj = delanteros1Array.getJSONObject(i);
				delantero.setId(delanteroobj.getString("id_jugador"));
				delantero.setFirst_name(delanteroobj.getString("first_name"));
				delantero.setLast_name(delanteroobj.getString("last_name"));
				delantero.setDef_img(delanteroobj.getString("def_img"));
				delantero.setNumero_camiseta(delanteroobj.getString("numero_camiseta"));
				
				delanterosEqui1.add(delantero);
			}
			equipo1.setDelanteros(delanterosEqui1);
			
			//asigna el equipo1 a la previa
			previaModel.setEquipo1(equipo1);
			

			//obtiene los datos del equipo2
			EquipoModel equipo2 = new EquipoModel ();
			// Parsed exactly like equipo1 with the same keys, so a change to one block has to be
			// repeated in the other.
			JSONObject equipo2Obj = previaJSON.getJSONObject("equipo2");
			equipo2.setId(equipo2Obj.getString("id"));
			equipo2.setT_name(equipo2Obj.getString("t_name"));
			equipo2.setEscudo(equipo2Obj.getString("imagen"));
			equipo2.setUniforme(equipo2Obj.getString("uniforme"));
			equipo2.setAlineacion(equipo2Obj.getString("alineacion"));
			
			//obtiene los datos del tecnico del equipo2
			JugadorModel tecnicoEqui2 = new JugadorModel ();
			JSONObject tecnico2Obj = equipo2Obj.getJSONObject("tecnico");
			tecnicoEqui2.setId(tecnico2Obj.getString("id_jugador"));
			tecnicoEqui2.setFirst_name(tecnico2Obj.getString("first_name"));
			tecnicoEqui2.setLast_name(tecnico2Obj.getString("last_name"));
			tecnicoEqui2.setDef_img(tecnico2Obj.getString("def_img"));
			tecnicoEqui2.setNumero_camiseta(tecnico2Obj.getString("numero_camiseta"));
			equipo2.setTecnico(tecnicoEqui2);
			
			//obtiene los datos del portero del equipo2
			JugadorModel porteroEqui2 = new JugadorModel ();
			JSONObject portero2Obj = equipo2Obj.getJSONObject("portero");
			porteroEqui2.setId(portero2Obj.getString("id_jugador"));
			porteroEqui2.setFirst_name(portero2Obj.getString("first_name"));
			porteroEqui2.setLast_name(portero2Obj.getString("last_name"));
			porteroEqui2.setDef_img(portero2Obj.getString("def_img"));
			porteroEqui2.setNumero_camiseta(portero2Obj.getString("numero_camiseta"));
			equipo2.setPortero(porteroEqui2);
			
			//obtiene los datos de la lista de defensas del equipo2
			ArrayList<JugadorModel> defensasEqui2 = new ArrayList<JugadorModel> ();
			JugadorModel defensa2;
			JSONArray defensas2Array = equipo2Obj.getJSONArray("defensas");
			for (int i = 0; i < defensas2Array.length(); i++) {
				defensa2 = new JugadorModel();
				JSONObject defensaobj = defensas2Array.getJSONObject(i);
				defensa2.setId(defensaobj.getString("id_jugador"));
				defensa2.setFirst_name(defensaobj.getString("first_name"));
				defensa2.setLast_name(defensaobj.getString("last_name"));
				defensa2.setDef_img(defensaobj.getString("def_img"));
				defensa2.setNumero_camiseta(defensaobj.getString("numero_camiseta"));
				
				defensasEqui2.add(defensa2);
			}
			equipo2.setDefensas(defensasEqui2);
			
			//obtiene los datos de la lista de volantes del equipo2
			ArrayList<JugadorModel> volantesEqui2 = new ArrayList<JugadorModel> ();
			JugadorModel volante2;
			JSONArray volantes2Array = equipo2Obj.getJSONArray("volantes");
			for (int i = 0; i < volantes2Array.length(); i++) {
				volante2 = new JugadorModel();
				JSONObject volanteobj = volantes2Array.getJSONObject(i);
				volante2.setId(volanteobj.getString("id_jugador"));
				volante2.setFirst_name(volanteobj.getString("first_name"));
				volante2.setLast_name(volanteobj.getString("last_name"));
				volante2.setDef_img(volanteobj.getString("def_img"));
				volante2.setNumero_camiseta(volanteobj.getString("numero_camiseta"));
				
				volantesEqui2.add(volante2);
			}
			equipo2.setVolantes(volantesEqui2);
			
			//obtiene los datos de la lista de delanteros del equipo2
			ArrayList<JugadorModel> delanterosEqui2 = new ArrayList<JugadorModel> ();
			JugadorModel delantero2;
			JSONArray delanteros2Array = equipo2Obj.getJSONArray("delanteros");
			for (int i = 0; i < delanteros2Array.length(); i++) {
				delantero2 = new JugadorModel();
				JSONObject delanteroobj = delanteros2Array.getJSONObject(i);
				delantero2.setId(delanteroobj.getString("id_jugador"));
				delantero2.setFirst_name(delanteroobj.getString("first_name"));
				delantero2.setLast_name(delanteroobj.getString("last_name"));
				delantero2.setDef_img(delanteroobj.getString("def_img"));
				delantero2.setNumero_camiseta(delanteroobj.getString("numero_camiseta"));
				
				delanterosEqui2.add(delantero2);
			}
			equipo2.setDelanteros(delanterosEqui2);
			
			//asigna el equipo2 a la previa
			previaModel.setEquipo2(equipo2);
			
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			previaModel = null;
		}
		
		return previaModel;	
	}
	
	
	/**
	 * Convierte el JSON obtenido por parametro a un objeto ScoreModel
	 * @param response String de los datos JSON
	 * @return ScoreModel con los datos del resultado
	 */
	public static ScoreModel parseScore(String response) {

		// Only element 0 of the array is read. "imagen1" and "imagen2" fill the crest fields, and
		// the scores stay strings.
		ScoreModel scoreModel = new ScoreModel();

		try{
			//obtiene la lista de resultados
			JSONArray scoreJSON = new JSONArray (response);
			//obtiene el objeto actual
			JSONObject obj = scoreJSON.getJSONObject(0);
			
			//asigna los datos al objeto desde el JSON obtenido
			scoreModel.setEquipo1(obj.getString("equipo1"));
			scoreModel.setEquipo2(obj.getString("equipo2"));
			scoreModel.setEscudo1(obj.getString("imagen1"));
			scoreModel.setEscudo2(obj.getString("imagen2"));
			scoreModel.setScore1(obj.getString("score1"));
			scoreModel.setScore2(obj.getString("score2"));
		
		}catch(Exception error){
			//si ocurre un error al parsear, se devuelve null
			scoreModel = null;
		}
		
		return scoreModel;	
	}
}
