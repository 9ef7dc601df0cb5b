package unnamed;

/**
 * The other name under which some pages read {@link RatpRoute} constants; each field is that constant.
 */
public final class Endpoint {

	public static final RatpRoute ADRESSEDATA = RatpRoute.ADRESSEDATA;
	public static final RatpRoute AIDEGUIDAGE_MENU = RatpRoute.AIDEGUIDAGE_MENU;
	public static final RatpRoute AIDEGUIDAGE_OUSUISJE = RatpRoute.AIDEGUIDAGE_OUSUISJE;
	public static final RatpRoute AIDEGUIDAGE_TOUTES_ANNONCES = RatpRoute.AIDEGUIDAGE_TOUTES_ANNONCES;
	public static final RatpRoute BLABLACAR = RatpRoute.BLABLACAR;
	public static final RatpRoute GOOGLEMAPS_GEOLOCALISATION = RatpRoute.GOOGLEMAPS_GEOLOCALISATION;
	public static final RatpRoute GOOGLEMAP_ADDRESS = RatpRoute.GOOGLEMAP_ADDRESS;
	public static final RatpRoute GOOGLEMAP_ITINERAIRE = RatpRoute.GOOGLEMAP_ITINERAIRE;
	public static final String[] MENU_LABELS = RatpRoute.MENU_LABELS;
	public static final RatpRoute METROCONNEXION = RatpRoute.METROCONNEXION;
	public static final RatpRoute METROCONNEXION_DETAIL = RatpRoute.METROCONNEXION_DETAIL;
	public static final RatpRoute OD_SNCF_INSEE = RatpRoute.OD_SNCF_INSEE;
	public static final RatpRoute OD_SNCF_TRAJET = RatpRoute.OD_SNCF_TRAJET;
	public static final RatpRoute OD_SNCF_TRAJET_DETAIL = RatpRoute.OD_SNCF_TRAJET_DETAIL;
	public static final RatpRoute PROXIMITE_GOOGLEPLACE = RatpRoute.PROXIMITE_GOOGLEPLACE;
	public static final RatpRoute PROXIMITE_GOOGLEPLACE_DETAIL = RatpRoute.PROXIMITE_GOOGLEPLACE_DETAIL;
	public static final RatpRoute PROXIMITE_HORAIRESTATION = RatpRoute.PROXIMITE_HORAIRESTATION;
	public static final RatpRoute PROXIMITE_HORAIRETRANSPORT = RatpRoute.PROXIMITE_HORAIRETRANSPORT;
	public static final RatpRoute PROXIMITE_HORAIRETRANSPORT_DETAIL = RatpRoute.PROXIMITE_HORAIRETRANSPORT_DETAIL;
	public static final RatpRoute PROXIMITE_MENU = RatpRoute.PROXIMITE_MENU;
	public static final RatpRoute PROXIMITE_STATION = RatpRoute.PROXIMITE_STATION;
	public static final RatpRoute PROXIMITE_STATION_DETAIL = RatpRoute.PROXIMITE_STATION_DETAIL;
	public static final RatpRoute SNCFVOYAGES = RatpRoute.SNCFVOYAGES;
	public static final RatpRoute SNCFVOYAGES_DETAIL = RatpRoute.SNCFVOYAGES_DETAIL;

	private Endpoint() {
	}

}
