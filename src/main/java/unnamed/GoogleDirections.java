/*
 * Builds route requests for a directions JSON web service and turns the reply into HTML-like text.
 * checkArguments picks the travel mode from the arguments, rewrites the request URL held by
 * listBlock and the page label, then passes the origin and destination to the base class.
 * getProperty later receives the raw JSON reply and formats the first route's addresses, total
 * distance, duration and each step.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.StringReader;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/** Service d'itinéraire Google Maps. */
public class GoogleDirections extends BasePage2 implements ProviderInfo
{
	private static final long serialVersionUID = 1L;
	
	private String directionUrlDriving, directionUrlTransit;
	/**
	 * Placeholders that listBlock fills from the arguments; %o and %d match the origin and
	 * destination slots in both URL templates.
	 */
	private String[] queryParams = new String[]{"%o","%d","%3"};

	/**
	 * Parallel to modesLabel: indexes 0 to 2 are values for the mode parameter, and 3 to 5 are
	 * values for transit_mode on the transit URL.
	 */
	private String[] modesCode = new String[]{"walking","driving","transit","bus","subway","tram"};
	private String[] modesLabel= new String[]{"mode piéton","mode voiture","mode transport en commun","en bus","en métro","en tram"}; 
	private UrlCodec filtre = new UrlCodec();
	
	public GoogleDirections()
	{
		super.pageInfo.label=RatpRoute.GOOGLEMAP_ITINERAIRE.code;
		super.pageInfo.value=RatpRoute.GOOGLEMAP_ITINERAIRE.description;
		super.pageInfo.type=String.valueOf(FeedType.JSON_GOOGLEMAP.ordinal());		
		
		
		this.directionUrlDriving = "https://maps.googleapis.com/maps/api/directions/json?language=fr&sensor=false&origin=%o&destination=%d&key=key.google&mode=" ; 
		
		this.directionUrlTransit = "https://maps.googleapis.com/maps/api/directions/json?language=fr&sensor=false&origin=%o&destination=%d&mode=transit&key=key.google&transit_mode=" ; 
		
		
		
		
		// Dans le constructeur, le champ this.listBlock est déjà rempli
		this.listBlock.setUrl(this.directionUrlDriving);	
		this.listBlock.setParams(this.queryParams);
		this.listBlock.mode=0;
	}
	
	
	@Override
	public final String getProperty(String input)
	{
		// When the base class handles the request as a command, its prepared resultHtml is
		// returned and the JSON is not read.
		if (super.applyCommands()== true)
		{
			return this.resultHtml;
		}
		
		if (input.indexOf("available_travel_modes")!=-1) return "Ce mode de transport n'est pas disponible";
		String trajet = "";
		
		StringReader sr = new StringReader(input);			
		BufferedReader br = new BufferedReader(sr);			
			
		ObjectMapper mapper = new ObjectMapper();
		
		try{
			
			JsonNode rootNode = mapper.readTree(br);	
			JsonNode bigNode = rootNode.path("routes");	
			// Only the first route is used, and any alternative routes are ignored.
			if(bigNode.getPath("routes")!=null) bigNode = bigNode.get(0);		//premier itinéraire
			else bigNode = null;
				
			if(bigNode!=null){
				bigNode = bigNode.findPath("legs");		//les infos pertinentes sont ici, on les parse
				
				
				/*parsing*/
				
				
				JsonNode legNodeTime = bigNode.findPath("duration");
				JsonNode legNodeDist = bigNode.findPath("distance");
				JsonNode steps = bigNode.findPath("steps");
				
				String departure = bigNode.findPath("start_address").asText();			//départ
				String arrival = bigNode.findPath("end_address").asText();			//arrivée
				String distance = legNodeDist.findPath("text").asText();					//distance
				String duration = legNodeTime.findPath("text").asText();					//durée
				
				/*formatage*/
				
				trajet+="#*<p>Départ, "+departure+"</p>"
						+"\n<p>Arrivée, "+arrival+"</p>"
						+"\n<p>Environ "+distance+", "+duration+"</p>";
				
				
				// Step i is fetched until get returns null past the last array element, so an
				// empty steps array gives an empty list.
				JsonNode step = steps.get(0);		//on commence à l'étape 0
				int i=0;
				trajet+="<ul>";
				
				while(step != null){
						trajet+="\n<li>"+(i+1)+" "+step.findPath("html_instructions")+", "+step.findPath("distance").findPath("text")+" "+step.findPath("type")+" "+step.findPath("short_name")+"</li>";
						
						//transit details
						String time1 = step.findPath("transit_details").findPath("departure_time").findPath("text").toString();
						// Departure and arrival lines are added only for steps whose transit
						// details carry a time text.
						if(!time1.equals(""))
							trajet+="\n<li>"+time1+" "+step.findPath("transit_details").findPath("departure_stop").findPath("name") ;
						String time2 = step.findPath("transit_details").findPath("arrival_time").findPath("text").toString();
						if(!time2.equals(""))
							trajet+="\n<li>"+time2+" "+step.findPath("transit_details").findPath("arrival_stop").findPath("name") ;
						
						i++;
						step = steps.get(i);								//etape suivante
			}
				trajet+="</ul>";
				
				// Nodes appended above are JSON-serialized with their quotes, and this strips
				// every double quote from the whole text.
				trajet = trajet.replace("\"", "");
				trajet = trajet.replace("SUBWAY","Métro ligne");
				trajet = trajet.replace("COMMUNITER_TRAIN","");
				return trajet;
			}
		}catch(Exception ex){ex.printStackTrace();}
		
		return trajet;
	}
	
	/** Vérifie et initialise le paramètre. Chaque service peut avoir un argument en paramètre, par exemple une adresse ou un nom de ville.
	 *  Ce paramètre est passé à l'initialisation. */
	@Override
	public final void checkArguments(String[] args)
	{

		// Valeurs par défaut
		String label = super.pageInfo.getValue();
		// Mode 3 is the default for any argument shape not handled below.
		this.listBlock.mode = 3;
		
		if(args.length == 3){
			
			
			
			String idMode = args[2];	//0=piéton/1=voiture/2=transports en commun/3=bus/4=métro/5=tram
			
			int id;
			try{
				id = Integer.valueOf(idMode);
			}catch (NumberFormatException e){								//si mauvais mode, mode piéton
				id=0;
			}
			// Non-numeric or out-of-range ids fall back to 0, walking; for example, "9" gives
			// walking.
			if(id>5 || id<0) id=0;
			
			// For example, id 1 appends "driving" after mode=, and id 4 uses the transit URL
			// ending in transit_mode=subway, with ", en métro" added to the label.
			if(id<=2){
				directionUrlDriving+=modesCode[id];
				
				listBlock.setUrl(directionUrlDriving);
				super.pageInfo.value = label + ", " + modesLabel[id] + "\n";
			}
			else{
				directionUrlDriving = directionUrlTransit + modesCode[id];
				listBlock.setUrl(directionUrlDriving);
				super.pageInfo.value = label + ", " + modesLabel[id] + "\n";
			}
			
		}
		
		else if(args.length ==1){
			// A single argument that decodes to four comma-separated values is read as origin
			// lat,lng and destination lat,lng. For example, "48.8,2.3,48.9,2.4" becomes
			// {"48.8,2.3","48.9,2.4"} and is routed on foot with mode 2.
			String params[]=this.filtre.decodeText(args[0]).split(",");
			if(params.length==4){
				listBlock.mode=2;
				directionUrlDriving+=modesCode[0];
				listBlock.setUrl(directionUrlDriving);
				
				super.pageInfo.value = label + ", " + modesLabel[0] + "\n";
				String args2[]={params[0]+","+params[1],params[2]+","+params[3]};
				
				super.checkArguments(args2);
				return;
			}
		}
	
		// Other argument shapes keep mode 3 unless the menu is displayed.
		if(isMenuDisplay()) this.listBlock.mode = 0;			//menu d'accueil par défaut
		super.checkArguments(args);
		return;

	}
	
	/** Retourne false. */
	@Override
	public final boolean isListOnly()
	{
		return false;
	}
		
	
	/** Retourne true si le resultat peut être inclus dans le cache. */
	@Override
	public final boolean isCaching()
	{
		return true;
	}
	
}
