/*
 * Catalog of portal entries, one enum constant each, built in declaration order when the enum
 * class initializes. Section-header constants take a title, a tag and a category number. The other
 * constants are built from a constant of a source enum, whose constructor copies that source's
 * fields into the shared fields declared below. Keyword, alternate-keyword, alternate-name and
 * alternate-url fields may hold segments separated by "!!", which the getters split per
 * application label. findSource scans the constants in order and returns a SourceRecord for the
 * first one whose url matches and whose flags contain the requested application letter.
 */
package unnamed;

public enum Portal {
	
	Favoris("a", "Mes Favoris", "custom", "", "", "", "", "0", "", "", ""),
	Recherches("a", "Mes recherches", "search", "", "", "", "", "0", "", "", ""),
	
	/**
	 * The SearchSource constructor sets flags "a", so findSource returns this entry only for the
	 * "a" application.
	 */
	SEARCH(2,"a",SearchSource.SEARCH),
    
    // Annuaires
	ANNUAIRE("Annuaires", "Annuaire", "13"),
	/**
	 * The ANNUAIRE header above uses the three-string constructor, so its url stays "" and its
	 * flags are "ah". The items below carry their own url, and "ahm" makes them visible for all
	 * three letters, while "ah" excludes "m".
	 */
	PARTICULIER("ahm", ParticulierSource.PAR118712),
	PROFESSIONNEL("ahm", ParticulierSource.PRO118712),
	INVERSE("ahm", ParticulierSource.INVERSE),
    NBUTILES("ah", ParticulierSource.NBUTILES),
	
	// Commerce
	COMMERCE("Commerce en ligne", "Commerce", "7"),
	AUDIBLETREE("ahm", ShoppingSource.AUDIBLE_TREE),
	AUDIOLIBTREE("ahm", ShoppingSource.AUDIOLIB_TREE),
	FNAC("ahm", ShoppingSource.FNAC_TREE),
	AMAZON("ah", ShoppingSource.AMAZON),
	PICARD("ah", ShoppingSource.PICARD_RECHERCHE),
	PICARDTREE("ahm", ShoppingSource.PICARDTREE),
	THIRIET("ahm", ShoppingSource.THIRIETTREE),
	TOUPARGEL("ahm", ShoppingSource.TOUPARGELTREE),
	
	// Culture 
	culture("Culture", "culture", "14"),
	ACCESCULTURE("ahm", CultureSource.ACCESCULTURE),
	CONJUGAISON("ahm", CultureSource.CONJUGAISON),
	MUSICIEN("ahm", CultureSource.MUSICIEN),
	MOTSCROISES("ah", CultureSource.MOTSCROISES),
	REVE("ahm", CultureSource.REVE),
	REVERSO("ahm", CultureSource.REVERSO),
	PAYS("ahm", CultureSource.PAYS),
	HISTOIRE("ahm", CultureSource.HISTOIRETREE),
	SYNONYME("ahm", CultureSource.SYNONYME),
	WIKIPEDIA("ahm", CultureSource.WIKIPEDIA),
	WIKTIONNAIRE("ahm", CultureSource.WIKTIONNAIRE),
	
	// Economie, finance
	FINANCE("Economie, finance", "finance", "5"),
	CAC("ahm", FinanceSource.CAC),
	CAC40("ahm", FinanceSource.CAC40),
	SBF1("ahm", FinanceSource.SBF1),
	SBF2("ahm", FinanceSource.SBF2),
	SBF3("ahm", FinanceSource.SBF3),
	OR("ahm", FinanceSource.OR),
	
	// Musique, audio vidéo
	MUSIC("Flux audio vidéo, musique", "rf", "6"),
	SRF("ahm", MusicSource.SRF),
	SRI("ahm", MusicSource.SRI),
	SRL("ahm", MusicSource.SRL),
	STF("ah", MusicSource.STF),
	/**
	 * Letter order does not matter: the flag checks and findSource use indexOf, so "ha" behaves
	 * exactly like "ah".
	 */
	STI("ha", MusicSource.STI),
	STL("ah", MusicSource.STL),
    DAILYMOTION("ah", MusicSource.DAILYMOTION),
    INA("ah", MusicSource.INA),
	PAROLESMUSIQUE("ahm", MusicSource.PAROLESCHANSONS),
	Youtube("ahm", MusicSource.YOUTUBE),
    /**
     * Built from a NewsSource, but that constructor overrides tag to "rf" (the MUSIC header's tag)
     * and category to MusicSource's, so this entry sits with the music items rather than the press
     * ones.
     */
    CHANNELYOUTUBE("ahm", NewsSource.YOUTUBE_CHANNEL),
    DEEZER("a", MusicSource.DEEZER),
	// Info
	INFO("Info", "c17", "17"),
	/**
	 * The InfoSource constructor hard-codes flags "m", so these three entries are found only for
	 * app "m", and hasFlagA is false for them.
	 */
	MOBILE_TV(InfoSource.TVSOIREE),
	INFO_AIDEGUIDAGE(InfoSource.AIDEGUIDAGE),
	INFO_TRANSPORT(InfoSource.TRANSPORT),
	
	//cuisine, loisirs
	Hobby("Hobby, loisirs, jeux", "Hobby", "11"),
    CUISINEAZ_TREE("ahm", HobbySource.CUISINEAZ_TREE), 
	CUISINEAZ("ahm", HobbySource.CUISINEAZ),
	MARMITON("ahm", HobbySource.MARMITON),
	THERMOMIX("ahm", HobbySource.THERMOMIX),
	FDJ("ahm", HobbySource.FDJ),

	//langues
	LANGUE("Langue", "Langue", "15"),
	VIA("ah", LanguageSource.VIA),
	GOOGLETRANSLATE("a", LanguageSource.GOOGLETRANSLATE),
	IGOOGLETRANSLATE("h", LanguageSource.IGOOGLETRANSLATE),
	WORDREFERENCE_FR_EN("a", LanguageSource.WORDREFERENCE_FR_EN),
	WORDREFERENCE_EN_FR("a", LanguageSource.WORDREFERENCE_EN_FR), 

	// Ouvrages
	OUVRAGE("Ouvrage", "Ouvrage", "12"),
	AUDIOTHEQUES("ah", BookSource.AUDIOTHEQUES),
	IEOLEUSER("h", BookSource.IEOLEUSER),
	EOLEUSER("a", BookSource.EOLEUSER),
    EOLE("ahm", BookSource.EOLE),
    EOLENEWS("ah", BookSource.EOLENEWS),
    EOLEBRAILLE("ah", BookSource.EOLEBRAILLE),
    VESINETINSCRIPTION("ah", BookSource.VESINETINSCRIPTION),
    VESINETUSER("a", BookSource.VESINETUSER),
	VESINET("ah", BookSource.VESINET),
    VESINETALEATOIRE("ah", BookSource.VESINETALEATOIRE),
    VESINETJOURNAUX("ah", BookSource.VESINETJOURNAUX),
    VESINETNOUVEAUTES("ah", BookSource.VESINETNOUVEAUTES),
	IVESINETUSER("h", BookSource.IVESINETUSER),
    BSRINSCRIPTION("ah", BookSource.BSRINSCRIPTION),
	IBSRUSER("h", BookSource.IBSRUSER),
	BSRUSER("a", BookSource.BSRUSER),
	BSR("ah", BookSource.BSR),
	BSRNEWS("ah", BookSource.BSRNEWS),
	IBNFAUSER("h", BookSource.IBNFAUSER),
	BNFAUSER("a", BookSource.BNFAUSER),
	BNFA("ah", BookSource.BNFA),
	BNFANEWS("ah", BookSource.BNFANOUVEAUTES),
    CRITIQUESLIVRE("ah", BookSource.CRITIQUELIVRE),
    
    // Presse
	News("Presse", "news", "1"),
	/**
	 * Every entry in this block goes through the NewsSource constructor, which assigns category
	 * "1" or "2" from the code prefix. Those are the category numbers of the News and news headers
	 * declared before each press block.
	 */
	AFP("ah", NewsSource.AFP),
	REUTERS("ah", NewsSource.REUTERS),
	ALTERNATIVES("ah", NewsSource.ALTERNATIVESECONOMIQUE),
	ATLANTICO("ah",NewsSource.ATLANTICO),
	AUTOJOURNAL("ah",NewsSource.AUTOJOURNAL),
	AVANTAGES("ah",NewsSource.AVANTAGES),
	LEBERRY("ah",NewsSource.LEBERRY),
	BIBA("ah",NewsSource.BIBA),
	LEBIENPUBLIC("ah",NewsSource.LEBIENPUBLIC),
	CAMINTERESSE("ah",NewsSource.CAMINTERESSE),
	CERVEAUPSYCHO("ah",NewsSource.CERVEAUPSYCHO),
	CAPITAL("ah",NewsSource.CAPITAL),
	CAUSEUR("ah",NewsSource.CAUSEUR),
	CENTREPRESSE("ah",NewsSource.CENTREPRESSE),
	CHALLANGES("ah",NewsSource.CHALLANGES),
	CHARENTELIBRE("ah",NewsSource.CHARENTELIBRE),
    COSMOPOLITAN("ah",NewsSource.COSMOPOLITAN),
	COURRIERINTERNATIONAL("ah",NewsSource.COURRIERINTERNATIONAL),
	COURRIEROUEST("ah",NewsSource.COURRIEROUEST),
	COURRIERPICARD("ah",NewsSource.COURRIERPICARD),
	LACROIX("ah",NewsSource.LACROIX),
	LEDAUPHINE("ah",NewsSource.LEDAUPHINE),
	LADEPECHE("ah",NewsSource.LADEPECHE),
	DNA("ah",NewsSource.DNA),
	LESECHOS("ah",NewsSource.LESECHOS),
	LECHOREP("ah",NewsSource.LECHOREPUBLICAIN),
	ELLE("ah",NewsSource.ELLE),
	LESTREPUBLICAIN("ah",NewsSource.LESTREPUBLICAIN),
	LEQUIPE("ah",NewsSource.LEQUIPE),
	FEMMEACTUELLE("ah",NewsSource.FEMMEACTUELLE),
	FIGARO("ah",NewsSource.LEFIGARO),
    FRANCEFOOTBALL("ah",NewsSource.FRANCEFOOTBALL),
	FUTURA("ah",NewsSource.FUTURA),
	HANDICAPFR("ah",NewsSource.HANDICAPFR),
	HUMANITE("ah",NewsSource.HUMANITE),
	IGENERATION("ah",NewsSource.IGENERATION),
	LINDEPENDANT("ah",NewsSource.LINDEPENDANT),
	LMI("ah",NewsSource.LMI),
	LEJDD("ah",NewsSource.LEJDD),
	LEJSL("ah",NewsSource.LEJSL),
	LEPERCHE("ah",NewsSource.LEPERCHE),
	LIBERATION("ah",NewsSource.LIBERATION),
	LIRE("ah", NewsSource.LIRE),
	MACGENERATION("ah", NewsSource.MACGENERATION),
	MARIECLAIRE("ah", NewsSource.MARIECLAIRE),
	LAMARNE("ah",NewsSource.LAMARNE),
	MIDILIBRE("ah", NewsSource.MIDILIBRE),
    LEMONDE("ah", NewsSource.LEMONDE),
    LEMONDEDIPLOMATIQUE("ah", NewsSource.LEMONDEDIPLOMATIQUE),
    LEMONITEUR("ah", NewsSource.LEMONITEUR),
	LAMONTAGNE("ah", NewsSource.LAMONTAGNE),
	NICEMATIN("ah", NewsSource.NICEMATIN),
    LENOUVELECONOMISTE("ah", NewsSource.LENOUVELECONOMISTE),
    LOBS("ah", NewsSource.LOBS),
	OUESTFRANCE("ah", NewsSource.OUESTFRANCE),
	LEPARISIEN("ah", NewsSource.LEPARISIEN),
    PARISMATCH("ah", NewsSource.PARISMATCH),
    PARISZIGZAG("ah", NewsSource.PARISZIGZAG),
	PELERIN("ah",NewsSource.PELERIN),
    PLEINEVIE("ah",NewsSource.PLEINEVIE),
	LEPOINT("ah",NewsSource.LEPOINT),
	PRESSEDARMOR("ah",NewsSource.PRESSEDARMOR),
	PRESSEOCEAN("ah",NewsSource.PRESSEOCEAN),
	LEPROGRES("ah",NewsSource.LEPROGRES),
	LAPROVENCE("ah",NewsSource.LAPROVENCE),
	REPUBLIQUECENTRE("ah",NewsSource.REPUBLIQUECENTRE),
	REPUBLIQUEPYRENEES("ah",NewsSource.REPUBLIQUEPYRENEES),
	REPUBLICAINLORRAIN("ah",NewsSource.REPUBLICAINLORRAIN),
    RUSTICA("ah",NewsSource.RUSTICA),
    SCIENCEAVENIRAVENIR("ah",NewsSource.SCIENCEAVENIR),
	SLATE("ah",NewsSource.SLATE),
	SUDOUEST("ah",NewsSource.SUDOUEST),
	LETELEGRAMME("ah",NewsSource.LETELEGRAMME),
	TELERAMA("ah",NewsSource.TELERAMA),
	TOPSANTE("ah",NewsSource.TOPSANTE),
	LUNION("ah",NewsSource.LUNION),
    VALEURSACTUELLES("ah", NewsSource.VALEURSACTUELLES),
	VARMATIN("ah",NewsSource.VARMATIN),
	VOILES("ah", NewsSource.VOILESETVOILIERS),
	VINGTMN("ah",NewsSource.VINGTMN),
	LAVOIXDUNORD("ah",NewsSource.LAVOIXDUNORD),
    LEXPRESS("ah",NewsSource.LEXPRESS),
    ZINFOS("ah",NewsSource.ZINFOS),
	RSS01NET("ah", NewsSource.RSS01NET),
    MAG60MC("ah", NewsSource.MAG60MC),

	// Presse Etrangere
	news("Presse étrangère", "news", "2"),
    /**
     * These share the tag "news" of the header above them; their category still comes only from
     * the code prefix test in the NewsSource constructor.
     */
    LEDEVOIR("ah", NewsSource.LEDEVOIR),
    PRESSECA("ah", NewsSource.PRESSECA),
    LESOIR("ah", NewsSource.LESOIR),
    LETEMPS("ah", NewsSource.LETEMPS),
    GOOGLEAFP("ah", NewsSource.GOOGLEAFP),
    WASHINGTONPOST("ah", NewsSource.WASHINGTONPOST),
	
	// Podcast
	PODCAST("Réécoute, podcast et télévision de rattrapage", "podcast", "9"),
	PCUSERLIST("ahm", PodcastSource.PCUSERLIST),
	PCUSER("ah", PodcastSource.PCADD),
	PCBFM("ahm", PodcastSource.PCBFM),
	PCFB("ahm", PodcastSource.PCFB),
	PCCA("ahm", PodcastSource.PCCA),
	PCCF("ahm", PodcastSource.PCCF),
	PCFC("ahm", PodcastSource.PCFC),
	PCEUR("ahm", PodcastSource.PCEUR),
	PCFO("ahm", PodcastSource.PCFO),
	PCFI("ahm", PodcastSource.PCFI),
	PCLNG("ahm", PodcastSource.PCLNG),
	PCLA("ahm", PodcastSource.PCLA),
	PCLOC("ahm", PodcastSource.PCLOC),
	PCFM("ahm", PodcastSource.PCFM),
	PCRC("ahm", PodcastSource.PCRC),
	PCRN("ahm", PodcastSource.PCRN),
	PCRCF("ahm", PodcastSource.PCRCF),
	PCRFI("ahm", PodcastSource.PCRFI),
	PCREC("ahm", PodcastSource.PCREC),
	PCRMC("ahm", PodcastSource.PCRMC),
	PCRTL("ahm", PodcastSource.PCRTL),
	PCTEFR("ahm", PodcastSource.PCTEFR),
	PCVFM("ahm", PodcastSource.PCVFM),
	/**
	 * Although it comes from NewsSource, the code match in that constructor retags it "podcast"
	 * with PodcastSource's category, placing it with this section.
	 */
	TVR("ah", NewsSource.TVREPLAY),
	
	// Services
	SERVICES("Services", "service", "8"),
	/**
	 * CALC and ICALC come from different ServiceSource constants with disjoint flags ("am" versus
	 * "h"). Which one a lookup returns depends on the app letter as well as the url.
	 */
	CALC("am", ServiceSource.CALC),
	ICALC("h", ServiceSource.ICALC),
	GoogleSearch("a", ServiceSource.GOOGLESEARCH),
	COMMUNE("amh", ServiceSource.COMMUNE),
	NVDA("a", ServiceSource.NVDA),
	PROGACCESS("a", ServiceSource.PROGACCESS),
	QUELJOUR("ahm", ServiceSource.QUELJOUR),
	CS("ahm", ServiceSource.CS),
	CS1("ahm", ServiceSource.CS1),
	TARIFSPOSTAUXTREE("ah", ServiceSource.TARIFSPOSTAUXTREE),
	OCR("a", ServiceSource.OCR),
	
	// Transport
	TRANSPORT("Transport, déplacement", "Transport", "4"),
	PROXIMITE_MENU("ahm", RatpRoute.PROXIMITE_MENU), 
	BLABLACAR("a", RatpRoute.BLABLACAR),
	GMI("a", RatpRoute.GOOGLEMAP_ITINERAIRE),
	IGMI("h", RatpRoute.IGOOGLEMAP_ITINERAIRE),
	OPENDATA_SNCF("a", RatpRoute.OD_SNCF_TRAJET),
	IOPENDATA_SNCF("hm", RatpRoute.IOD_SNCF_TRAJET),
	METROCONNEXION("a", RatpRoute.METROCONNEXION),
	RUEPARISParis("ahm", RatpRoute.RUEDEPARIS),
	PASSAGETREE("ahm", RatpRoute.PASSAGETREE),
	ANGERS("ahm", RatpRoute.ANGERS),
	ANNECY("ahm", RatpRoute.ANNECY),
	AVIGNON("ahm", RatpRoute.AVIGNON),
	BESANCON("ahm", RatpRoute.BESANCON),
	BORDEAUX("ahm", RatpRoute.BORDEAUX),
	CAEN("ahm", RatpRoute.CAEN),
	CHAMBERY("ahm", RatpRoute.CHAMBERY),
	DIJON("ahm", RatpRoute.DIJON),
	GRENOBLE("ahm", RatpRoute.GRENOBLE),
	LAROCHELLE("ahm", RatpRoute.LAROCHELLE),
	LEMANS("ahm", RatpRoute.LEMANS),
	LILLE("ahm", RatpRoute.LILLE),
	LORIENT("ahm", RatpRoute.LORIENT),
	LYON("ahm", RatpRoute.LYON),
	RTM("ah", RatpRoute.RTM),
	METZ("ahm", RatpRoute.METZ),
	MONTPELLIER("ahm", RatpRoute.MONTPELLIER),
	NANCY("ahm", RatpRoute.NANCY),
	NANTES("ahm", RatpRoute.NANTES),
	NICE("ahm", RatpRoute.NICE),
	NIMES("ahm", RatpRoute.NIMES),
	ORLEANS("ahm", RatpRoute.ORLEANS),
	QUIMPER("ahm", RatpRoute.QUIMPER),
	RATP_IDF("ahm", RatpRoute.RATP),
	RENNES("ahm", RatpRoute.Rennes),
	STETIENNE("ahm", RatpRoute.STETIENNE),
	SETE("ahm", RatpRoute.SETE),
	STRASBOURG("ahm", RatpRoute.STRASBOURG),
	TIBUS("ahm", RatpRoute.TIBUS),
	TOULOUSE("ahm", RatpRoute.TOULOUSE),
	TOURS("ahm", RatpRoute.TOURS),
	VANNES("ahm", RatpRoute.VANNES),
	
	// Quotidien
	QUOTIDIEN("Vie pratique", "Quotidien", "3"),
    CINE("ahm", NewsSource.ALLOCINE),
	HOROSCOPE("ahm", Channel.HOROSCOPE),
	HOROSCOPECHINOIS("ahm", Channel.HOROSCOPECHINOIS),
	JOUR("ahm", Channel.JOUR),
    METEO("ahm", Channel.METEO_OPENWEATHER),
	BPM("ahm", Channel.BPM),
	TV("ah", Channel.TVTREE),
	/**
	 * Flags "m" only, while TV above has "ah", so the two tree variants never overlap for one
	 * application letter.
	 */
	TVMOBILE("m", Channel.TVTREEMOBILE),
	UGC("ahm", Channel.UGC),
    
    // Localisateur informations
    LOCALISATEUR("Le Localisateur informations", "localisateur", "0"),
    NOUVEAUTESWINDOWS("a", Section.NOUVEAUTESWINDOWS),
    DOC("a", Section.DOCWINDOWS),
    IDOC("h", Section.IDOC),
    TUTORIEL("ah", Section.TUTORIEL),
    LOCALISATEURORG("a", Section.LOCALISATEURORG),
    COPYRIGHT("ah", Section.COPYRIGHT),
    /**
     * The semicolon ends the constant list. The field initializers below run before each
     * constructor body, so any field a constructor leaves alone keeps "" or null.
     */
    STAT("ah", Section.STAT);
	
	// Source common data
	public String flags;
	/**
	 * For items this is the source's letter (or prefix, category or type) followed by ". " and the
	 * source title. The bare title goes to code.
	 */
	public String title;
	public String tag;
	/**
	 * Lookup key compared with equals in findSource. It stays "" for the section headers, which
	 * share that value with Favoris and Recherches.
	 */
	public String url = "";
	/**
	 * Up to three "!!"-separated segments, read only through getKeyword.
	 */
	private String keywords = "";
	private String altKeywords = "";
	private String altNames = "";
	/**
	 * Only the RatpRoute constructor assigns it; every other entry keeps "".
	 */
	private String altUrls = "";
	public String sourceId;
	public String description = "";
	public String searchUrl = "";
	public String baseUrl = "";
    /**
     * Stays null unless the BookSource, RatpRoute, ServiceSource or LanguageSource constructor
     * copies it. RatpRoute sets subIds but leaves subNames null. Arrays are assigned by reference,
     * so the entry and its source share the same array.
     */
    public String[] subIds = null;
    public String[] subNames = null;
    /**
     * Header entries store their own section number here. Item entries take a value from their
     * source class, and NewsSource entries get "1" or "2".
     */
    public String category = "";
    /**
     * The bare source title without the letter prefix; findSource passes this, not title, into the
     * SourceRecord.
     */
    public String code = "";
    
	private Portal(int id, String flags, SearchSource source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = SearchSource.getSearchKey();
		url = source.code;
		keywords = source.label;
		// Data
		sourceId = source.level;
		description = (source.description==null)?"@h"+source.code:source.description;
		category = SearchSource.getVersionTag();
	}
	
	private Portal(String title, String tag, String category) {
		// Content
		flags = "ah";
		this.title = title;
		this.tag = tag;
		this.category = category;
		// Data
		sourceId = "0";
		description = "@h"+category;
	}
	
	/**
	 * Copies every keyword and name field plus both sub arrays, and takes tag and category from
	 * static BookSource getters shared by all book entries.
	 */
	private Portal(String flags, BookSource source) {
		this.flags = flags;
		title = source.letter+". "+source.title;
		code = source.title;
		tag = BookSource.getTag();
		url = source.code;
		keywords = source.keywords;
		altKeywords = source.altKeywords;
		altNames = source.altNames;
		sourceId = source.sourceId;
		description = source.getDescription();
		category = BookSource.getCategory();
        subIds = source.subIds;
        subNames = source.subNames;
	}
	
	/**
	 * The only constructor that fills altUrls, so getAltUrl can return a non-empty value only for
	 * entries built here. Only subIds is copied; subNames stays null.
	 */
	private Portal(String flags, RatpRoute source) {
		this.flags = flags;
		title = source.letter+". "+source.title;
		code = source.title;
		tag = RatpRoute.getTag();
		url = source.code;
		keywords = source.keywords;
		altKeywords = source.altKeywords;
		altNames = source.altNames;
		altUrls = source.altUrls;
        subIds = source.subIds;
		searchUrl = source.searchUrl;
		sourceId = source.sourceId;
		description = source.getDescription();
		baseUrl = source.baseUrl;
		category = RatpRoute.getCategory();
	}


	/**
	 * The three keyword fields are forced to "", so the keyword getters return "" for finance
	 * entries. baseUrl reuses sourceId instead of a URL field of the source.
	 */
	private Portal(String flags, FinanceSource source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = FinanceSource.getTag();
		url = source.code;
		keywords = "";
		altKeywords = "";
		altNames = "";
		// Search and navigation
		searchUrl = source.searchUrl;
		// Data
		sourceId = source.sourceId;
		description = (source.description==null)?"@h" + source.code:source.description;
		baseUrl = source.sourceId;
		category = FinanceSource.getCategory();
	}
	
    /**
     * Title prefix, tag, category and description all come from static InfoSource getters, so the
     * three Info entries share them and differ only by label, code and sourceId. sourceId takes
     * the source's description field.
     */
    private Portal(InfoSource source) {
        flags = "m";
        // Content
        title = InfoSource.getPrefix()+". "+source.label;
        code = source.label;
        tag = InfoSource.getVersionCode();
        url = source.code;
        keywords = "";
        altKeywords = "";
        altNames = "";
        sourceId = source.description;
        category = InfoSource.getSuffix();
        description = InfoSource.getBuild();
    }

	/**
	 * The title prefix is the source's category rather than a letter. searchUrl and baseUrl are
	 * static NewsSource keys common to all press entries.
	 */
	private Portal(String flags, NewsSource source) {
		this.flags = flags;
		// Content
		title = source.category+". "+source.name;
		code = source.name;
		tag =NewsSource.getNewsKey();
		url = source.code;
		keywords = "";
		altKeywords = "";
		altNames = "";
		searchUrl = NewsSource.getTreeKey();
		// Data
		sourceId = source.sourceType;
		// An empty source description is replaced by a fixed two-paragraph HTML help text.
		description = source.description.equals("")?"<p>Lecture de la presse</p><p>Sélectionnez votre page puis un article</p>":source.description;
		baseUrl = NewsSource.getPageKey();
		// A code beginning with "00" gives "1" and any other gives "2". For example, a code
		// "00abc" gives "1".
		category = source.code.startsWith("00")?"1":"2";
        // The special cases run after the defaults so they replace tag and category. Each match
        // returns at once; the last check needs no return because nothing follows it.
        if (source.code.equals(NewsSource.YOUTUBE_CHANNEL.code)) {
            this.tag = "rf";
            this.category = MusicSource.getCategory();
            return;
        } if (source.code.equals(NewsSource.MARMITONRSS.code)) {
            this.tag = "Hobby";
            this.category = HobbySource.getCategory();
            return;
        }
        if (source.code.equals(NewsSource.TVREPLAY.code)) {
            this.tag = "podcast";
            this.category = PodcastSource.getCategory();
        }
	}

	private Portal(String flags, PodcastSource source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = PodcastSource.getTag();
		url = source.code;
		keywords = source.keywords;
		altKeywords = "";
		altNames = "";
		searchUrl = source.searchUrl;
		// Data
		sourceId = source.sourceId;
		// Checked in order: exact matches on PCADD, PCSEARCH and PCUSERLIST codes, then any code
		// starting with "pcreplay", otherwise the generic two-paragraph text.
		description = source.code.equals(PodcastSource.PCADD.code)?"<p>Saisissez l\'url de votre podcast</p>":
			source.code.equals(PodcastSource.PCSEARCH.code)?"<p>Saisissez quelques lettres pour retrouver un podcast</p>":
			source.code.equals(PodcastSource.PCUSERLIST.code)?"<p>Retrouvez la liste de vos podcasts":
			source.code.startsWith("pcreplay")?"<p>Le programme et le replay des émissions</p>":
			"<p>Podcast, écoute en ligne et téléchargement</p><p>Sélectionnez votre média, puis choisissez votre émission pour afficher les podcasts disponibles</p>";
		// baseUrl mirrors sourceId, as in the finance constructor.
		baseUrl = source.sourceId;
		category = PodcastSource.getCategory();
	}
	
	private Portal(String flags, MusicSource source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = MusicSource.getTag();
		url = source.code;
		keywords = source.keywords;
		altKeywords = "";
		altNames = "";
		searchUrl = source.searchUrl;
		// Data
		sourceId = source.sourceId;
		description = source.description;
		baseUrl = source.baseUrl;
		category = MusicSource.getCategory();
	}
	
	private Portal(String flags, CultureSource source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = CultureSource.getTag();
		url = source.code;
		keywords = source.keywords;
		altKeywords = "";
		altNames = "";
		// Data
		sourceId = source.sourceId;
		baseUrl = source.baseUrl;
		searchUrl = source.searchUrl;
		description = (source.description==null)?"@h"+source.code:source.description;
		category = CultureSource.getCategory();
	}
	
	private Portal(String flags, Channel source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = Channel.getTag();
		url = source.code;
		keywords = source.keywords;
		altKeywords = "";
		altNames = "";
		// Data
		sourceId = source.sourceId;
		baseUrl = source.baseUrl;
		searchUrl = source.searchUrl;
		// A null Channel description throws here because of equals, unlike the null checks in
		// sibling constructors.
		description = source.description.equals("")?"@h"+source.code:source.description;
		category = Channel.getCategory();
	}

	private Portal(String flags, HobbySource source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = HobbySource.getTag();
		url = source.code;
		keywords = source.keywords;
		altKeywords = "";
		altNames = "";
		// Data
		sourceId = source.sourceId;
		description = (source.description==null)?"@h"+source.code:source.description;
		baseUrl = source.baseUrl;
		searchUrl = source.searchUrl;
		category = HobbySource.getCategory();
	}
	
	private Portal(String flags, ShoppingSource source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = ShoppingSource.getTag();
		url = source.code;
		keywords = source.keywords;
		altKeywords = "";
		altNames = "";
		// Data
		sourceId = source.sourceId;
		description = (source.description==null)?"@h"+source.code:source.description;
		category = ShoppingSource.getCategory();
		baseUrl = source.searchUrl;
		searchUrl = source.baseUrl;
	}
	
	/**
	 * Copies altKeywords but not altNames.
	 */
	private Portal(String flags, ParticulierSource source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = ParticulierSource.getTag();
		url = source.code;
		keywords = source.keywords;
		altKeywords = source.altKeywords;
		altNames = "";
		// Data
		sourceId = source.sourceId;
		description = source.description;
		// The marker "x" gives an empty baseUrl; any other sourceId is reused unchanged, so "x"
		// yields "" and "abc" yields "abc".
		baseUrl = source.sourceId.equals("x")?"":source.sourceId;
		category = ParticulierSource.getCategory();
	}
	
	/**
	 * Copies both sub arrays and altKeywords; altNames stays "".
	 */
	private Portal(String flags, ServiceSource source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = ServiceSource.getTag();
		url = source.code;
		keywords = source.keywords;
		altKeywords = source.altKeywords;
		altNames = "";
		// Data
		sourceId = source.sourceId;
		description = source.description;
		category = ServiceSource.getCategory();
		baseUrl = source.baseUrl;
		searchUrl = source.searchUrl;
        subIds = source.subIds;
        subNames = source.subNames;
	}
	
	private Portal(String flags, Section source) {
		this.flags = flags;
		// Content
		title = source.type+". "+source.title;
		code = source.title;
		tag = Section.getAppName();
		url = source.code;
		keywords = "";
		altKeywords = "";
		altNames = "";
		// Data
		searchUrl = source.mode;
		sourceId = source.param;
		description = (source.help==null)?"@h"+source.code:source.help;
		// Same "x" marker rule as the particulier constructor, applied to param.
		baseUrl = source.param.equals("x")?"":source.param;
		category = Section.getDefaultVersion();
	}
	
	/**
	 * searchUrl and baseUrl are forced to "", and altKeywords, altNames and altUrls keep "", so
	 * only getKeyword can return content for these entries.
	 */
	private Portal(String flags, LanguageSource source) {
		this.flags = flags;
		// Content
		title = source.letter+". "+source.title;
		code = source.title;
		tag = LanguageSource.getTag();
		category = LanguageSource.getCategory();
		url = source.code;
		keywords = source.keywords;
		subIds = source.subIds;
		subNames  =source.subNames;
		searchUrl = "";
        sourceId = source.sourceId;
		description = source.getDescription();
		baseUrl = "";
	}
	
	/*###########################################
	###################  ALL #####################
	#############################################*/
	private Portal(String flags, String title, String tag, String url, String keywords, String altKeywords, String altNames,
			String sourceId, String description, String searchUrl, String baseUrl) {
		
		this.flags = flags;
		// Content
		this.title = title;
		this.tag = tag;
		this.url = url;
		this.keywords = keywords;
		this.altKeywords = altKeywords;
		this.altNames = altNames;
		// Data
		this.sourceId = sourceId;
		this.description = description;
		// Only the exact value "@h" is completed, so "@h" with url "xyz" becomes "@hxyz". An empty
		// or longer description is kept as given. code and category are not set here and stay "".
		if (this.description.equals("@h")) this.description+=url;
		// Search and navigation
		this.searchUrl = searchUrl;
		this.baseUrl = baseUrl;
	}
	
	/*#################################################
	### methods with substring handling (!!)  ########
	###################################################*/
	public final String getKeyword(int app, String label) {
		// Splits keywords on "!!". For label "a", the first two segments are joined with ", " and
		// a third is dropped. For other labels, a two- or three-segment value yields segment 1
		// when app is 2, segment 2 (or "" if absent) when app is 3, and the raw string otherwise.
		// Example: "x!!y!!z" gives "x, y" for label "a", "y" for app 2, "z" for app 3, and
		// "x!!y!!z" for app 0, which findSource passes.
		if (keywords==null) return "";
		String kw[] = keywords.split("!!");
		if (label.equals("a")) {
			// An empty or single-segment value comes back unchanged, since "" splits into one
			// empty segment.
			if (kw.length!=1) return kw[0]+", "+kw[1];
			else return kw[0];
		} else {
			if (kw.length==2 || kw.length==3) {
				String kwA = kw[1];
				String kwM = kw.length==3?kw[2]:"";
				if (app==2) return kwA;
				else if (app==3) return kwM;
				else return keywords;
			} else return keywords;
		}
	}
	
	/**
	 * Same splitting and selection rules as getKeyword, applied to altKeywords.
	 */
	public final String getAltKeyword(int app, String label) {
		if (altKeywords==null) return "";
		String kw[] = altKeywords.split("!!");
		if (label.equals("a")) {
			if (kw.length!=1) return kw[0]+", "+kw[1];
			else return kw[0];
		} else {
			if (kw.length==2 || kw.length==3) {
				String kwA = kw[1];
				String kwM = kw.length==3?kw[2]:"";
				if (app==2) return kwA;
				else if (app==3) return kwM;
				else return altKeywords;
			} else return altKeywords;
		}

	}
	
	/**
	 * Same rules again, applied to altNames.
	 */
	public final String getAltName(int app, String label) {
		if (altNames==null) return "";
		String n[] = altNames.split("!!");
		if (label.equals("a")) {
			if (n.length!=1) return n[0]+", "+n[1];
			else return n[0];
		} else {
			if (n.length==2 || n.length==3) {
				String nA = n[1];
				String nM = n.length==3?n[2]:"";
				if (app==2) return nA;
				else if (app==3) return nM;
				else return altNames;
			} else return altNames;
		}
	}
	
	/**
	 * For label "a", the first two segments are joined with ", " like the other getters; no
	 * app-based segment selection applies here.
	 */
	public final String getAltUrl(int app, String label) {
		if (altUrls==null) return "";
		String u[] = altUrls.split("!!");
		if (label.equals("a")) {
			if (u.length!=1) return u[0]+", "+u[1];
			else return u[0];
		} else {
			// the full value is returned whatever the app
			return altUrls;
		}
	}
	
	/*#################################################
	### methods on flags
	###################################################*/
	public final boolean hasFlagA() {
		// indexOf makes the test independent of letter order: "ha", "ah" and "amh" all contain
		// "a".
		if (flags.indexOf("a")!=-1) return true;
		else return false;
	}
	
	public final boolean hasFlagH() {
		if (flags.indexOf("h")!=-1) return true;
		else return false;
	}
	
	public final boolean hasFlagM() {
		// True for the Info entries, whose flags are fixed to "m", and for TVMOBILE and
		// IOPENDATA_SNCF among others.
		if (flags.indexOf("m")!=-1) return true;
		else return false;
	}

	/** Entries shown in the service tree of the GUI, which is the "a" application. */
	public final boolean isListed() {
		// Section headers always pass, since their constructor sets flags "ah".
		return hasFlagA();
	}

	/*#################################################
	### static search 
	###################################################*/
	public static SourceRecord findSource(String url, String app) {
		// Linear scan in declaration order. An entry with the right url but without the app letter
		// is skipped and the scan goes on, so constants sharing a url can be told apart by their
		// flags.
		Portal[] catalog = Portal.values();
        for (Portal item : catalog) {
			// Section headers, Favoris and Recherches all have url "", so a lookup of "" for app
			// "a" returns Favoris, the first constant.
			if (url.equals(item.url)) {
				// app is also passed as the getters' label, with app number 0. So "a" gets the
				// first two segments joined, and any other letter gets the raw "!!"-separated
				// string.
				if (item.flags.indexOf(app)!=-1)
					return new SourceRecord(item.flags, item.code, item.tag, item.url, item.getKeyword(0,app), item.getAltKeyword(0,app),
						item.getAltName(0,app),item.getAltUrl(0,app),item.sourceId, item.subIds, item.subNames, item.description, item.searchUrl, item.category, item.baseUrl);
			}
		}
        // Reached only when no entry matches both url and flags; callers must handle null.
        return null;
	}

}
