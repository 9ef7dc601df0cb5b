package unnamed;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/** 
 * 
 * Service de géolocalisation Google Maps avec une position GPS
 * Donne une adresse à partir d'un dispositif GPS (Global Position System)
 * Ce service utilise les services de Google.API_Maps pour obtenir la position GPS
 * ou l'adresse, si elle est disponible à la position GPS.
 *
 */
public final class GoogleGeolocation extends BasePage2 implements ProviderInfo
{
	private static final long serialVersionUID = 1L;
	
	private String geolocationUrl;
	/**
	 * Kept after loadPage because finalizeOutput puts it in the nearby-services link.
	 */
	private String id="";
	

	public GoogleGeolocation()
	{
		super.pageInfo.label=RatpRoute.GOOGLEMAPS_GEOLOCALISATION.code+"\n";
		
		// Description brève
		super.pageInfo.value=RatpRoute.GOOGLEMAPS_GEOLOCALISATION.description;
		// Feed to return
		super.pageInfo.type=String.valueOf(FeedType.JSON_GOOGLEMAP.ordinal());
		
		
		// Adresses de requêtes :
		
		String googleGeolocationUrl="https://maps.googleapis.com/maps/api/geocode/json?key=key.google&language=fr&latlng="; 

		//latitude,longitude ajoutées à la fin de l'url lors de la requête
		this.geolocationUrl = googleGeolocationUrl;
		this.listBlock.setUrl(this.geolocationUrl);
		
		this.listBlock.mode=0;
	}
	
	@Override
	public final void loadPage()
	{
		// arguments[0] is a lat,lng string, and an empty one means reuse the position stored for
		// the client IP. A second argument asks for the position to be stored.
		if (this.arguments != null && this.arguments.length>0) 
		{
			boolean geoll=false;
			id=this.arguments[0];
			if(this.arguments.length>=2)geoll = true;
			
			if(id.equals("")){					//position mémorisée pour l'ip du client
				try{
					// Index 1 of the stored entry is lat,lng. Any failure, including an unknown
					// IP, leaves id empty.
					id=(String)wrapLines(this.context.host).get(1);
				}catch(Exception e){
					id="";
				}
			}
			if(id.equals("")){	
				// getProperty and finalizeOutput match this exact text to show the error page, so
				// the three strings must stay identical.
				this.resultHtml = "GeoLocalisation error, no device available";	
				return;
			}
			
					
			// The position is appended after latlng=, which ends the URL.
			String url = this.geolocationUrl + id;
		
			this.saveStats();
			PageFetcher ptr = new PageFetcher();
			ptr.clientIp = this.context.host;
			
			ptr.process(url, null, this.listBlock.sourceId, this.getItems(),this.arguments,listBlock.encoding);
			this.resultHtml = ptr.result;
			
			if(geoll){									//on mémorise la position pour l'ip du client
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
			    Date d = new GregorianCalendar().getTime();
				String ip=this.context.host;
				String date = sdf.format(d);
				// Stored as lat,lng,,yyyyMMdd-HHmmss with an empty third field. wrapLines reads
				// fields 0, 1 and 3 of this layout.
				String des = id+",,"+date;
				storeProp(ip,des);
			}
		}
		
	}
	

	@Override
	public final String getProperty(String input)
	{
		if(input.equals("GeoLocalisation error, no device available")){
			return input;
		}
		
		String output="Erreur de géolocalisation";
			
			StringReader sr = new StringReader(input);				//Création d'un lecteur string input
			BufferedReader br = new BufferedReader(sr);				//buffer sur input
				
			ObjectMapper mapper = new ObjectMapper();
			
			try{
				// parcourir les données JSON, les stocker dans l'objet json
				JsonNode rootNode = mapper.readTree(br);
			
				JsonNode resultNode = rootNode.path("results");			//on obtient le noeud intéressant
			
				if(resultNode !=null){
					// findPath returns the first formatted_address it meets, which is the first
					// result's address.
					JsonNode addrNode = resultNode.findPath("formatted_address");	//adresse formatée
					
					String adresse =addrNode.toString().replace("\"", "");			//on supprime les doubles guillemets des strings
					
					return output="<p>"+adresse+"</p>";
				}
			}catch(Exception ex){}
		
		// Any parse failure falls back to the default error text.
		return output;
	}
	
	
	/** Retourne false. */
	@Override
	public final boolean isListOnly()
	{
		return false;
	}
	
	/**
	 * Ajoute à l'adresse les liens vers les services proches,
	 * ou retourne la page d'erreur si aucun dispositif n'est disponible.
	 */
	@Override
	protected final String finalizeOutput(String input)
	{
		// id comes from the request or the positions file and ends up inside an href, so it is
		// escaped.
		if(!input.equals("GeoLocalisation error, no device available"))			//on affiche l'adresse + les services à 500m
			return input+"<p><a href=\"/ilocalisateur/rest/service/9508."+escapeHtml(id)+"\">Mes services a moins de 500 mètres</a></p><p><a href=\"http://geoservice.example/gp.html\">Me localiser de nouveau</a></p>";
		else					//erreur
			return "<h1>Aucun dispositif de géolocalisation disponible</h1><p>Si vous utilisez un mobile, installez la version pour mobile</p>"
        			+"<p>Si vous êtes un ordinateur</p><a href=\"http://geoservice.example/gp.html\">Je peux vous localiser !</a>"; 
	}
	
	/** Encode les caractères spéciaux HTML d'un texte. */
	private static String escapeHtml(String s)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/** Retourne true car le résultat final peut etre stocké dans le cache. */
	@Override
	public final boolean isCaching()
	{
		return true;
	}
	
	/** Retourne true. */
	@Override
	public final boolean isHtmlMode()
	{
		return true;
	}
	
	
	/**
	 * Retourne l'ip, la position "lat,lng" et la date mémorisées
	 * pour l'ip du client ; lève une exception si elle est absente
	 * @param clientIp
	 * @return
	 */
	private static synchronized List wrapLines(String clientIp) throws Exception
	{
		// The result is [ip, "lat,lng", date]. An unreadable file is only logged and then ends in
		// the exception for an absent IP. A value with fewer than four comma fields throws when
		// indexed.
		List liste = new ArrayList(3);		//stockage des valeurs séparées par des ,
		int trouve=0;
		Properties propres = new Properties();
					
		FileInputStream in = null;
		try{
			//chemin du fichier contenant les positions
			if(true)		//chemin Linux
				in = new FileInputStream("/home/localisateur/protect/gps.txt");
			else 					//chemin Windows
				in = new FileInputStream("c:/localisateur/protect/gps.txt");
			propres.load(in);
			Enumeration keys = propres.propertyNames();			//ensemble d'ips
			while(trouve==0 && keys.hasMoreElements()){			
				String key =(String)keys.nextElement();
				if(key.equals(clientIp)){					//ip concernée
					liste.add(key);
					trouve=1;
					String val = propres.getProperty(key);		//lat,lng,,date
					String[] infos = val.split(",");
					liste.add(infos[0]+","+infos[1]);
					liste.add(infos[3]);
				}
			}
			
		}catch (IOException ex){
			ex.printStackTrace();
		} finally {
		    if (in !=null){
		        try {
		        	in.close();
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
		    	}
		}
		
		if (trouve == 0)
		{
			throw new Exception();
		}
		
		return liste;
	}
		
		
		//ajouter une propriété au fichier
		private static synchronized void storeProp(String key, String value){
			
			// The method loads the whole file, sets one key and rewrites the file. If the load
			// fails, the rewrite holds only the new entry. Both file methods synchronize on the
			// class, so a read never overlaps a rewrite within this JVM.
			Properties props = new Properties();
			
			FileInputStream in = null;
			try{
				if(true)		//chemin Linux
					in = new FileInputStream("/home/localisateur/protect/gps.txt");
				else 					//chemin Windows
					in = new FileInputStream("c:/localisateur/protect/gps.txt");
				props.load(in);
			}
			catch (IOException ex){
				ex.printStackTrace();
				}finally {
				    if (in !=null){
				        try {
				        	in.close();
				        } catch (IOException e) {
				            e.printStackTrace();
				        }
				    	}}
			
			// Opening the output truncates the file, so this must follow the completed load.
			FileOutputStream out = null;
			
			try{
				
				if(true)		//chemin Linux
					out = new FileOutputStream("/home/localisateur/protect/gps.txt");
				else 					//chemin Windows
					out = new FileOutputStream("c:/localisateur/protect/gps.txt");
				props.setProperty(key, value);
			    props.store(out, null);
			}
			catch (IOException ex){
				ex.printStackTrace();
				}finally {
				    if (out !=null){
				        try {
				        	out.close();
				        } catch (IOException e) {
				            e.printStackTrace();
				        }
				    	}}

		}
		
}
