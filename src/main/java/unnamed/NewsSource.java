/*
 * Lists news outlets and a few service entries as enum constants, each carrying a distinct code
 * string, a one-character grouping letter, a display name and either a source type label or a
 * description text. Which of the last two gets filled depends on the constructor a constant uses:
 * the four-argument form sets sourceType and leaves description empty, while the form ending in a
 * byte sets description and leaves sourceType empty. Code, name and the static key accessors are
 * public; the letter, description and sourceType are visible only within the package.
 */
package unnamed;

public enum NewsSource 
{

	// Vives
	AFP						("0000","A","AFP", "Nationale"),
	REUTERS					("0001","A","Agence Reuters", "Nationale"),
	/**
	 * The letter here is a lowercase p, unlike the uppercase letters of most entries; it is stored
	 * exactly as given.
	 */
	PIANISTE				("0002","p","Pianiste", "Spécialisée"),
	LMI						("0003","I","Le Monde Informatique", "Spécialisée"),
	ATLANTICO				("0004","A","Atlantico", "Nationale"),
	AVANTAGES				("0005","A","Avantages", "Féminin, santé, loisir"),	
	LEBERRY					("0006","B","Le Berry Républicain", "Régionale"),
	CHALLANGES				("0007","C","Challenges", "Economique"),
	CHARENTELIBRE			("0008","C","Charente Libre", "Régionale"),
	COURRIERINTERNATIONAL	("0009","C","Courrier International", "Internationale"),
	LACROIX					("0010","C","La-Croix", "Nationale"),
	LEDAUPHINE				("0011","D","Le Dauphiné Libéré", "Régionale"),
	LADEPECHE				("0012","D","La Dépêche du Midi", "Régionale"),
	DNA						("0013","D","Les Dernières Nouvelles d'Alsace", "Régionale"),
	LESECHOS				("0014","E","Les Echos", "Economique"),
	ELLE					("0015","E","Elle", "Féminin, santé, loisir"),
	LEQUIPE					("0016","E","L'Equipe", "Sport"),
	FEMMEACTUELLE			("0017","F","Femme actuelle", "Féminin, santé, loisir"),
	LEFIGARO				("0018","F","Le Figaro", "Nationale"),
	FUTURA					("0019","F","Futura Sciences", "Spécialisée"),
	HANDICAPFR				("0020","H","Handicap.fr", "Spécialisée"),
	HUMANITE				("0021","H","L'Humanité", "Nationale"),
	LINDEPENDANT			("0022","I","L'Indépendant", "Régionale"),
	LEJDD					("0023","J","Le JDD", "Nationale"),
	LIBERATION				("0024","L","Libération", "Nationale"),
	MARIECLAIRE				("0025","M","Marie Claire", "Féminin, santé, loisir"),
	LEMONDE					("0026","M","Le Monde", "Nationale"),
	LEMONDEDIPLOMATIQUE		("0027","M","Le Monde Diplomatique", "Internationale"),
	LEMONITEUR				("0028","M","Le Moniteur", "Spécialisée"),
	LAMONTAGNE				("0029","M","La Montagne", "Régionale"),
	LENOUVELECONOMISTE		("0030","N","Le Nouvel Economiste", "Economique"),
	LOBS					("0031","O","L'Obs", "Nationale"),
	COURRIEROUEST			("0032","C","Courrier de l'Ouest", "Régionale"),
	OUESTFRANCE				("0033","O","Ouest-France", "Régionale"),
	LEPARISIEN				("0034","P","Le Parisien", "Régionale"),
	PARISMATCH				("0035","P","Paris Match", "Féminin, santé, loisir"),
	PELERIN					("0036","P","Pèlerin", "Spécialisée"),
	LEPOINT					("0037","P","Le Point", "Nationale"),
	LEPROGRES				("0038","P","Le Progrès", "Régionale"),
	NOUVELLEREPUBLIQUE		("0039","R","La Nouvelle République", "Régionale"),
	REPUBLIQUECENTRE		("0040","R","La République du Centre", "Régionale"),
	REPUBLIQUEPYRENEES		("0041","R","La République des Pyrénées", "Régionale"),
	REPUBLICAINLORRAIN		("0042","R","Le Républicain Lorrain", "Régionale"),
	RUSTICA					("0043","R","Rustica", "Féminin, santé, loisir"),
	SCIENCEAVENIR			("0044","S","Science et Avenir", "Spécialisée"),
	SLATE					("0045","S","Slate", "Internationale"),
	SUDOUEST				("0046","S","Sud-Ouest", "Régionale"),
	LETELEGRAMME			("0047","T","Le Télégramme, le quotidien de la Bretagne", "Régionale"),
	TELERAMA				("0048","T","Télérama", "Féminin, santé, loisir"),
	TOPSANTE				("0049","T","Top Santé", "Féminin, santé, loisir"),
	VINGTMN					("0050","V","20 minutes", "Régionale"),
	LAVOIXDUNORD			("0051","V","La Voix du Nord", "Régionale"),
	LEXPRESS				("0053","X","L'Express", "Nationale"),
	MAG60MC					("0054","6","60 millions de consommateurs", "Spécialisée"),
	BOURSIER				("0055","B","Boursier.com, Flux d'actualités sur la bourse", "Economique"),
	VALEURSACTUELLES		("0056","V","Valeurs actuelles","Nationale"),
	COURRIERPICARD			("0057","C","Courrier Picard", "Régionale"),
	NICEMATIN				("0058","N","Nice Matin", "Régionale"),
	VARMATIN				("0059","V","Var Matin", "Régionale"),
	LEBIENPUBLIC			("0060","B","Le Bien public", "Régionale"),
	LUNION					("0061","U","L'Union", "Régionale"),
	LESTREPUBLICAIN			("0062","E","L'Est Républicain", "Régionale"),
	PRESSEOCEAN				("0063","P","Presse océan", "Régionale"),
	LECHOREPUBLICAIN		("0064","E","L'Echo Républicain", "Régionale"),
	PRESSEDARMOR			("0065","P","Presse d'Armor", "Régionale"),
	ZINFOS					("0066","Z","ZInfos 974, l'info de l'ile de La Réunion", "Régionale"),
	FRANCEFOOTBALL			("0067","F","France Football", "Sport"),
	LIRE					("0068","L","Lire, magasine Culture L'Express", "Spécialisée"),
	LAGAZETTEDEMONTPELLIER	("0069","G","La Gazette de Montpellier", "Régionale"),
	AUTOJOURNAL				("0070","A","Autojournal", "Sport"),
	LAPROVENCE				("0071","P","La Provence", "Régionale"),
	CORSEMATIN				("0072","C","Corse matin", "Régionale"),
	CAUSEUR					("0073","C","Causeur", "Féminin, santé, loisir"),
	LEPERCHE				("0074","L","Le Perche", "Régionale"),
	BIBA					("0075","B","Biba", "Féminin, santé, loisir"),
	COSMOPOLITAN			("0076","C","Cosmopolitan", "Féminin, santé, loisir"),
	MACGENERATION			("0077","M","Mac Génération", "Spécialisée"),
	IGENERATION				("0078","I","iGénération", "Spécialisée"),
	MIDILIBRE				("0079","M","Midi Libre", "Régionale"),
	LAMARNE					("0080","M","La Marne", "Régionale"),
	RSS01NET				("0081","0","01NET", "Spécialisée"),
	MAG30MILLIONSAMIS		("0082","3","30 millions d'amis", "Spécialisée"),
	VOILESETVOILIERS		("0083","V","Voiles et voiliers", "Spécialisée"), 
	PLEINEVIE				("0084","P","Pleine vie", "Spécialisée"), 
	ALTERNATIVESECONOMIQUE	("0085","A","Alternatives economique", "Internationale"),
	CENTREPRESSE			("0086","C","Centre Presse", "Régionale"),
	LEJSL					("0087","J","Le journal de la Saône et Loires", "Régionale"),
	QUECHOISIR				("0088","Q","que choisir", "Régionale"),
	PARISZIGZAG				("0089","P","Paris Zigzag", "Régionale"),
	CAPITAL					("0090","C","Capital.fr", "Economique"),
	CAMINTERESSE			("0091","C","ça m'intéresse", "Féminin, santé, loisir"),
	CERVEAUPSYCHO			("0092","C","Cerveau et Psycho", "Féminin, santé, loisir"),
	/**
	 * Service entries whose codes start with 9 pass a trailing byte, so their text goes into
	 * description, which may contain HTML paragraph tags, and their sourceType stays empty.
	 */
	YOUTUBE_CHANNEL			("9199","Y","Youtube, les chaîne", "<p>Les chaînes Youtube.</p><p>Choisissez une chaîne puis valider pour lancer la localisation des émissions disponibles.</p>", (byte) 0),
	UGC						("9298","U","UGC, films en audiodescription", "Les films en audiodescription dans les salles UGC", (byte) 0),
	ALLOCINE				("9299","A","AlloCiné, les flux", "Les flux AlloCiné.- Vous pouvez localiser les films de la semaine ou encore à l'affiche ou à venir", (byte) 0),
	MARMITONRSS				("9499","M","Marmiton, les flux", "Les flux Marmiton.- Vous pouvez localiser le menu de la semaine ou les dernière recettes publiées.", (byte) 0),
	/**
	 * Uses a non-numeric code and the four-argument constructor, so its fourth argument is stored
	 * as sourceType and description stays empty.
	 */
	TVREPLAY				("tvr","T","Replay télévision et vidéo", "<p>Sélectionnez un replay.</p>"),

	// Etrangères
	GOOGLEAFP				("0100","A","Google AFP, USA", "Internationale"),
	THEGUARDIAN				("0101","G","The Guardian, UK", "Internationale"),
	THEINDEPEDENT			("0102","I","The Independent, UK", "Internationale"),
	LESOIR					("0103","S","Le Soir, Belgique", "Internationale"),
	WASHINGTONPOST			("0104","W","The Washington Post, USA", "Internationale"),
	LETEMPS					("0105","T","Le Temps, Suisse", "Internationale"),
	LEDEVOIR				("0106","L","Le Devoir, Canada", "Internationale"),
	PRESSECA				("0107","p","La Presse, Canada", "Internationale"),
	AGENCESCIENCEPRESSE		("0108","A","Agence Science-Presse, Canada", "Internationale"),

	/**
	 * The lone semicolon closes the constant list, which Java requires before the fields and
	 * constructors that follow.
	 */
	;

	// MEMBERS OF ENUM NewsSource
	public final String code;
	/**
	 * Receives the second constructor argument, the one-character letter; unlike code and name, it
	 * has no public access.
	 */
	final String category; 
	public final String name; 
	/**
	 * Both default to an empty string, and each constructor assigns only one of them, so the other
	 * keeps that default instead of being null.
	 */
	String 	description	= "",
			sourceType	= "";

	// CONSTRUCTOR
	NewsSource(String code, String category, String name, String sourceType) { 	
		this.code	 			= code;
		this.category 			= category; 
		this.name 				= name;
		this.sourceType			= sourceType;
	}

	// CONSTRUCTOR avec description
	NewsSource(String code, String category, String name, String description, byte b) { 	
		this.code	 			= code;
		this.category 			= category; 
		this.name 				= name;
		this.description		= description;
	}

	// ACCESSORS
	public final String			getCode			()	{	return code;				}
	/**
	 * These static keys return fixed strings that do not depend on any constant; the page key
	 * starts with an uppercase letter while the other two are lowercase.
	 */
	static public String		getNewsKey		() 	{ 	return "news"; 				}
	static public String		getTreeKey		()	{	return "tree"; 				}
	static public String 		getPageKey	()	{	return "Page"; 				}

}
