package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Checks every catalogue code without reading it: the code of each constant, given to
 * PageFactory, must build the page meant for it. A code an earlier branch already takes fails here.
 */
class CatalogueTest {

	private final PageFactory factory = new PageFactory();
	private final List<String> failures = new ArrayList<>();

	/** The simple class name of the page built for code and option, "null", or the error thrown. */
	private String built(String code, String option) {
		try {
			SearchResultBuilder page = factory.createPage(code, option);
			return page == null ? "null" : page.getClass().getSimpleName();
		} catch (RuntimeException | LinkageError e) {
			return e.toString();
		}
	}

	/** Expects the page built for code and option to be one of the "|"-separated class names. */
	private void builds(String expected, String code, String option) {
		String got = built(code, option);
		if (!("|" + expected + "|").contains("|" + got + "|"))
			failures.add(code + " [" + option + "] -> " + got + ", expected " + expected);
	}

	private void builds(String expected, String code) {
		builds(expected, code, "");
	}

	private void check() {
		assertTrue(failures.isEmpty(), String.join("\n", failures));
	}

	@Test
	void directoryAndShoppingCodes() {
		builds("PagesJaunesReverseSearch", ParticulierSource.INVERSE.getCode());
		builds("LocalisateurNuSource|NuPageSource", ParticulierSource.NBUTILES.getCode());
		builds("PagesJaunesSearch", ParticulierSource.PAGESBLANCHES.getCode());
		builds("PagesJaunesSource", ParticulierSource.PAGESJAUNES.getCode());
		builds("PagesJaunesDetailPage", ParticulierSource.PAGESJAUNES_DETAIL.getCode());
		builds("Par118218SearchPage", ParticulierSource.PAR118218.getCode());
		builds("PersonSearch", ParticulierSource.PAR118712.getCode());
		builds("Pro118218Search", ParticulierSource.PRO118218.getCode());
		builds("BusinessProduct", ParticulierSource.PRO118712.getCode());
		builds("AmazonSearchPlugin", ShoppingSource.AMAZON.getCode());
		builds("AmazonDetailPlugin", ShoppingSource.AMAZON_DETAIL.getCode());
		builds("AudibleCategoryList", ShoppingSource.AUDIBLE_RAYON.getCode());
		builds("AudibleBookDetail", ShoppingSource.AUDIBLE_RAYON_DETAIL.getCode());
		builds("AudibleTreeSource", ShoppingSource.AUDIBLE_TREE.getCode());
		builds("AudibleCategoryList", ShoppingSource.AUDIBLE_TREE.getCode(), "1");
		builds("AudiolibCategoryList", ShoppingSource.AUDIOLIB_RAYON.getCode());
		builds("AudiolibBookDetail", ShoppingSource.AUDIOLIB_RAYON_DETAIL.getCode());
		builds("AudiolibTreeSource", ShoppingSource.AUDIOLIB_TREE.getCode());
		builds("FnacRayonPage", ShoppingSource.FNAC_RAYON.getCode());
		builds("FnacRayonDetailPage", ShoppingSource.FNAC_RAYON_DETAIL.getCode());
		builds("FnacTreePage", ShoppingSource.FNAC_TREE.getCode());
		builds("PicardTreePage", ShoppingSource.PICARDTREE.getCode());
		builds("PicardMenuPage", ShoppingSource.PICARDTREE.getCode(), "0");
		builds("PicardRayonPage", ShoppingSource.PICARDTREE.getCode(), "1");
		builds("PicardMenuPage", ShoppingSource.PICARD_MENU.getCode());
		builds("PicardRayonPage", ShoppingSource.PICARD_RAYON.getCode());
		builds("PicardRayonDetailPage", ShoppingSource.PICARD_RAYON_DETAIL.getCode());
		builds("PicardSearchPage", ShoppingSource.PICARD_RECHERCHE.getCode());
		builds("PicardSearchDetailPage", ShoppingSource.PICARD_RECHERCHE_DETAIL.getCode());
		builds("ThirietTreePage", ShoppingSource.THIRIETTREE.getCode());
		builds("ThirietRayonPage", ShoppingSource.THIRIET_RAYON.getCode());
		builds("ThirietRayonDetailPage", ShoppingSource.THIRIET_RAYON_DETAIL.getCode());
		builds("ToupargelCategoryMenu", ShoppingSource.TOUPARGEL.getCode());
		builds("ToupargelTreePage", ShoppingSource.TOUPARGELTREE.getCode());
		builds("ToupargelRayonPage", ShoppingSource.TOUPARGEL_RAYON.getCode());
		builds("ToupargelRayonDetailPage", ShoppingSource.TOUPARGEL_RAYON_DETAIL.getCode());
		check();
	}

	@Test
	void cultureFinanceHobbyAndLanguageCodes() {
		builds("AccesCultureSearchPage", CultureSource.ACCESCULTURE.getCode());
		builds("AccesCultureDetailPage", CultureSource.ACCESCULTURE_DETAIL.getCode());
		builds("ConjugationPage", CultureSource.CONJUGAISON.getCode());
		builds("ConjugationDetailPage", CultureSource.CONJUGAISON_DETAIL.getCode());
		builds("BiographieDetailSource", CultureSource.HISTOIREBIOGRAPHIE_DETAIL.getCode());
		builds("BiographieSource", CultureSource.HISTOIRETREE.getCode(), "0");
		builds("SavantsList", CultureSource.HISTOIRETREE.getCode(), "1");
		builds("ChapitresSource", CultureSource.HISTOIRETREE.getCode());
		builds("DicoMotsCrosswordSearch", CultureSource.MOTSCROISES.getCode());
		builds("MusicologieBiographyIndex", CultureSource.MUSICIEN.getCode());
		builds("MusicologieBiographyDetail", CultureSource.MUSICIEN_DETAIL.getCode());
		builds("TerritoriesByContinent", CultureSource.PAYS.getCode());
		builds("CountryDetail", CultureSource.PAYS_DETAIL.getCode());
		builds("ReveDefinition", CultureSource.REVE.getCode());
		builds("ReversoDictionary", CultureSource.REVERSO.getCode());
		builds("SavantDetail", CultureSource.SAVANT_DETAIL.getCode());
		builds("SynonymSearch", CultureSource.SYNONYME.getCode());
		builds("WikipediaSearch", CultureSource.WIKIPEDIA.getCode());
		builds("WikipediaArticlePage", CultureSource.WIKIPEDIA_DETAIL.getCode());
		builds("WikipediaSectionPage", CultureSource.WIKIPEDIA_DETAIL_DETAIL.getCode());
		builds("WiktionaryArticlePage", CultureSource.WIKTIONNAIRE.getCode());
		builds("WiktionarySectionPage", CultureSource.WIKTIONNAIRE_DETAIL.getCode());
		builds("CacListPage", FinanceSource.CAC.getCode());
		builds("Cac40QuotePage", FinanceSource.CAC40.getCode());
		builds("InvestirQuotePage", FinanceSource.CAC_DETAIL.getCode());
		builds("BoursoramaIndicesPage", FinanceSource.INDICES.getCode());
		builds("GoldQuotePage|CporDevisesPage", FinanceSource.OR.getCode());
		builds("Sbf120PagePage1", FinanceSource.SBF1.getCode());
		builds("Sbf120DetailPage", FinanceSource.SBF1_DETAIL.getCode());
		builds("Sbf120PagePage2", FinanceSource.SBF2.getCode());
		builds("Sbf120PagePage3", FinanceSource.SBF3.getCode());
		builds("CuisineAzSearch", HobbySource.CUISINEAZ.getCode());
		builds("CuisineAzDetail", HobbySource.CUISINEAZ_DETAIL.getCode());
		builds("CuisineAzSection", HobbySource.CUISINEAZ_DETAIL_DETAIL.getCode());
		builds("CuisineazRecipeSource", HobbySource.CUISINEAZ_RAYONS.getCode());
		builds("CuisineazCategorySource", HobbySource.CUISINEAZ_TREE.getCode());
		builds("CuisineazRecipeSource", HobbySource.CUISINEAZ_TREE.getCode(), "2");
		builds("FdjResults", HobbySource.FDJ.getCode());
		builds("MarmitonRecipes", HobbySource.MARMITON.getCode());
		builds("MarmitonVideos", HobbySource.MARMITONVIDEO.getCode());
		builds("MarmitonRecipeDetail", HobbySource.MARMITON_DETAIL.getCode());
		builds("SearchRecipesPage", HobbySource.THERMOMIX.getCode());
		builds("RecipeDetailPage", HobbySource.THERMOMIX_DETAIL.getCode());
		builds("GoogleTranslatePage", LanguageSource.GOOGLETRANSLATE.getCode());
		builds("GoogleTranslatePage", LanguageSource.IGOOGLETRANSLATE.getCode());
		builds("ViaPage", LanguageSource.VIA.getCode());
		builds("WordReferenceEnFrPage", LanguageSource.WORDREFERENCE_EN_FR.getCode());
		builds("WordReferencePage", LanguageSource.WORDREFERENCE_FR_EN.getCode());
		builds("DoctissimoSearch", Site.DOCTISSIMO.getCode());
		builds("DoctissimoDetail", Site.DOCTISSIMO_DETAIL.getCode());
		check();
	}

	@Test
	void musicAndPodcastCodesIncludingHiddenOnes() {
		builds("DailymotionSearch", MusicSource.DAILYMOTION.getCode());
		builds("DeezerSearch", MusicSource.DEEZER.getCode());
		builds("DeezerDetail", MusicSource.DEEZER_DETAIL.getCode());
		builds("InaSearch", MusicSource.INA.getCode());
		builds("LyricsSearch", MusicSource.PAROLESCHANSONS.getCode());
		builds("PublicationPage", MusicSource.PAROLESCHANSONS.getCode() + "d");
		builds("SrfService", MusicSource.SRF.getCode());
		builds("SriService", MusicSource.SRI.getCode());
		builds("SrlService", MusicSource.SRL.getCode());
		builds("StfService", MusicSource.STF.getCode());
		builds("StiService", MusicSource.STI.getCode());
		builds("StlService", MusicSource.STL.getCode());
		builds("YoutubeSearch", MusicSource.YOUTUBE.getCode());
		builds("YoutubeStreamPage", MusicSource.YOUTUBE_DETAIL.getCode());
		builds("BankAddSource", PodcastSource.PCADD.getCode());
		builds("AddDetailSource", PodcastSource.PCADD_DETAIL.getCode());
		builds("PodcastBankPage", PodcastSource.PCBANK.getCode());
		builds("PodcastBankListPage", PodcastSource.PCBANKLIST.getCode());
		builds("PodcastBankListDetailPage", PodcastSource.PCBANKLIST_DETAIL.getCode());
		builds("PodcastImporter", PodcastSource.PCBANKTOFILE.getCode());
		builds("DownloadPage2", PodcastSource.PCDOWNLOAD.getCode());
		builds("SearchPage3", PodcastSource.PCSEARCH.getCode());
		builds("UserEntriesPage", PodcastSource.PCUSERENTRIES.getCode());
		builds("UserListPage", PodcastSource.PCUSERLIST.getCode());
		builds("PodcastListPage", PodcastSource.PCUSERLISTLIST.getCode());
		builds("UserListDetailPage", PodcastSource.PCUSERLISTLIST_DETAIL.getCode());
		builds("ReplayFranceCulturePlugin", PodcastSource.REPLAY_FRANCECULTURE.getCode());
		builds("FranceCultureProgramPlugin", PodcastSource.REPLAY_FRANCECULTURE_DETAIL.getCode());
		builds("FranceCulturePodcastPlugin", PodcastSource.REPLAY_FRANCECULTURE_PLAYER.getCode());
		builds("ReplayFranceInterPlugin", PodcastSource.REPLAY_FRANCEINTER.getCode());
		builds("FranceInterPlayer", PodcastSource.REPLAY_FRANCEINTER_PLAYER.getCode());
		// Podcast sites: the list page for the code, the detail page for the code + "d".
		String[][] sites = {
			{"PCAR", "ArPodcastPage", "ValueHolderOne"}, {"PCBFM", "BfmPodcastPage", "ValueHolderTwo"},
			{"PCCA", "CaPodcastPage", "ValueHolderThree"}, {"PCCAP", "CapPodcastPage", "PcCapSite"},
			{"PCCF", "PcCfSite", "HexCodeSiteOne"}, {"PCEUR", "PcEurSite", "HexCodeSiteTwo"},
			{"PCFB", "PcFbSite", "HexCodeSiteThree"}, {"PCFC", "PcFcSite", "HexCodeSiteFour"},
			{"PCFI", "PcFiSite", "HexCodeSiteFive"}, {"PCFM", "PcFmSite", "HexCodeSiteSix"},
			{"PCFO", "PcFoSite", "HexCodeSiteSeven"}, {"PCLA", "PcLaSite", "PcLadSite"},
			{"PCLNG", "PcLngSite", "HexCodeSiteEight"}, {"PCLOC", "PcLocSite", "HexCodeSiteNine"},
			{"PCRC", "PcRcSite", "HexCodeSiteTen"}, {"PCRCF", "PcRcfSite", "HexCodeSiteEleven"},
			{"PCREC", "PcRecSite", "PcrecdPlugin"}, {"PCRFI", "PcrfiPlugin", "PcrIdPlugin"},
			{"PCRMC", "PcrmcPlugin", "PcrIdAltPlugin"}, {"PCRN", "PcrnPlugin", "PcrndPlugin"},
			{"PCRTL", "PcrtlPlugin", "PcrIdInterPlugin"}, {"PCRUS", "PcrusPlugin", "PcrusNamePlugin"},
			{"PCSR", "PcsrPlugin", "PcrIdHexPlugin"}, {"PCTEFR", "PctefrPlugin", "PcrIdHexAltPlugin"},
			{"PCVFM", "PcvfmPlugin", "PcrIdQPlugin"}};
		for (String[] s : sites) {
			String code = PodcastSource.valueOf(s[0]).getCode();
			builds(s[1], code, "2");
			builds(s[2], code + "d");
		}
		builds("PodcastBankPage0", PodcastSource.PCEUR.getCode(), "0");
		builds("ReplayFranceCulturePlugin", PodcastSource.PCFC.getCode(), "0");
		builds("PodcastBankPage1", PodcastSource.PCFC.getCode(), "1");
		builds("ReplayFranceInterPlugin", PodcastSource.PCFI.getCode(), "0");
		builds("PodcastBankPage3", PodcastSource.PCFI.getCode(), "1");
		builds("PodcastBankPage4", PodcastSource.PCFM.getCode(), "0");
		builds("PodcastBankPage2", PodcastSource.PCFO.getCode(), "0");
		builds("PodcastBankPage7", PodcastSource.PCRCF.getCode(), "0");
		builds("PodcastBankPage9", PodcastSource.PCRMC.getCode(), "0");
		builds("PodcastBankPage6", PodcastSource.PCRN.getCode(), "0");
		builds("PodcastBankPage10", PodcastSource.PCRTL.getCode(), "0");
		check();
	}

	@Test
	void bookAndServiceCodes() {
		builds("AudiothequeSearch", BookSource.AUDIOTHEQUES.getCode());
		builds("OuvrageTableParser", BookSource.AVHDVD.getCode());
		builds("BnfaSearch", BookSource.BNFA.getCode());
		builds("BnfaDownload", BookSource.BNFADOWNLOAD.getCode());
		builds("BnfaNewArrivals", BookSource.BNFANOUVEAUTES.getCode());
		builds("BnfaUserAccount", BookSource.BNFAUSER.getCode());
		builds("BnfaDetail", BookSource.BNFA_DETAIL.getCode());
		builds("BsrSearch", BookSource.BSR.getCode());
		builds("SearchPage2", BookSource.BSRAUTHOR.getCode());
		builds("DownloadPage", BookSource.BSRDETAIL.getCode());
		builds("BsrDownload|LoginPage", BookSource.BSRDOWNLOAD.getCode());
		builds("BsrRegistration", BookSource.BSRINSCRIPTION.getCode());
		builds("NewBooksPage", BookSource.BSRNEWS.getCode());
		builds("AccountPage", BookSource.BSRUSER.getCode());
		builds("ReviewSearchPage", BookSource.CRITIQUELIVRE.getCode());
		builds("ReviewPage", BookSource.CRITIQUELIVRE_DETAIL.getCode());
		builds("EoleAudioSearch", BookSource.EOLE.getCode());
		builds("EoleAuthorPage", BookSource.EOLEAUTHOR.getCode());
		builds("EoleBrailleSearch", BookSource.EOLEBRAILLE.getCode());
		builds("EoleBrailleDetail", BookSource.EOLEBRAILLE_DETAIL.getCode());
		builds("EoleDownloadPage|EoleDetailPage", BookSource.EOLEDETAIL.getCode());
		builds("EoleDetailPage|EoleDownloadPage", BookSource.EOLEDOWNLOAD.getCode());
		builds("EoleBrailleDownloadPage", BookSource.EOLEDOWNLOADBRAILLE.getCode());
		builds("EoleRegistration", BookSource.EOLEINSCRIPTION.getCode());
		builds("EoleNewsListPage", BookSource.EOLENEWS.getCode());
		builds("EoleNewsDetailPage", BookSource.EOLENEWS_DETAIL.getCode());
		builds("EoleUserPage", BookSource.EOLEUSER.getCode());
		builds("BnfaUserPage", BookSource.IBNFAUSER.getCode());
		builds("BsrDownloadPage", BookSource.IBSRDOWNLOAD.getCode());
		builds("BsrAuditeurAccount", BookSource.IBSRUSER.getCode());
		builds("EoleDownload", BookSource.IEOLEDOWNLOAD.getCode());
		builds("EoleUserLogin", BookSource.IEOLEUSER.getCode());
		builds("VesinetDownload", BookSource.IVESINETDOWNLOAD.getCode());
		builds("LoginSource", BookSource.IVESINETUSER.getCode());
		builds("SearchSource2", BookSource.VESINET.getCode());
		builds("RandomSource", BookSource.VESINETALEATOIRE.getCode());
		builds("VesinetRegistration", BookSource.VESINETINSCRIPTION.getCode());
		builds("NewspaperSource", BookSource.VESINETJOURNAUX.getCode());
		builds("NewsSource2", BookSource.VESINETNOUVEAUTES.getCode());
		builds("UserSource", BookSource.VESINETUSER.getCode());
		builds("DownloadSource", BookSource.VESINET_DETAIL.getCode());
		builds("AuthSource", BookSource.VESINET_DOWNLOAD.getCode());
		builds("CalcPage", ServiceSource.CALC.getCode());
		builds("CommuneSearch", ServiceSource.COMMUNE.getCode());
		builds("CommuneDetail", ServiceSource.COMMUNE_DETAIL.getCode());
		builds("Calendar2019Page", ServiceSource.CS.getCode());
		builds("Calendar2020Page", ServiceSource.CS1.getCode());
		builds("GoogleSearch", ServiceSource.GOOGLESEARCH.getCode());
		builds("CalculatorPage", ServiceSource.ICALC.getCode());
		builds("NvdaAddonSearch", ServiceSource.NVDA.getCode());
		builds("NvdaFrPage", ServiceSource.NVDA_DETAIL.getCode());
		builds("NvdaPresentationPage", ServiceSource.NVDA_PRESENTATION.getCode());
		builds("OcrFileConverter", ServiceSource.OCR.getCode());
		builds("ProgAccessListPage", ServiceSource.PROGACCESS.getCode());
		builds("ProgAccessPage", ServiceSource.PROGACCESS_DETAIL.getCode());
		builds("ProgAccessPresentation", ServiceSource.PROGACCESS_PRESENTATION.getCode());
		builds("CalendarSaint", ServiceSource.QUELJOUR.getCode());
		builds("ColissimoRates", ServiceSource.TARIFSPOSTAUXCOLISSIMO.getCode());
		builds("FranceRates", ServiceSource.TARIFSPOSTAUXFRANCE.getCode());
		builds("TreeRates", ServiceSource.TARIFSPOSTAUXTREE.getCode());
		builds("InternationalRates", ServiceSource.TARIFSPOSTAUXTREE.getCode(), "1");
		builds("ColissimoRates", ServiceSource.TARIFSPOSTAUXTREE.getCode(), "2");
		builds("FranceRates", ServiceSource.TARIFSPOSTAUXTREE.getCode(), "3");
		check();
	}

	@Test
	void transportCodes() {
		builds("ReverseGeocoder", RatpRoute.ADRESSEDATA.getCode());
		builds("GuidageMenuTask", RatpRoute.AIDEGUIDAGE_MENU.getCode());
		builds("GuidageOusuisjeTask", RatpRoute.AIDEGUIDAGE_OUSUISJE.getCode());
		builds("GuidageToutesAnnoncesTask", RatpRoute.AIDEGUIDAGE_TOUTES_ANNONCES.getCode());
		builds("BlablacarTripSearch", RatpRoute.BLABLACAR.getCode());
		builds("RatpRerWidget", RatpRoute.BUSRATP.getCode(), "a");
		builds("BusLineRatp", RatpRoute.BUSRATP.getCode());
		builds("BusDetailRatp", RatpRoute.BUSRATP_DETAIL.getCode());
		builds("GoogleGeolocation", RatpRoute.GOOGLEMAPS_GEOLOCALISATION.getCode());
		builds("GoogleAddress", RatpRoute.GOOGLEMAP_ADDRESS.getCode());
		builds("GoogleDirections", RatpRoute.GOOGLEMAP_ITINERAIRE.getCode());
		builds("GoogleDirections", RatpRoute.IGOOGLEMAP_ITINERAIRE.getCode());
		builds("SncfJourneyPlanner", RatpRoute.IOD_SNCF_TRAJET.getCode());
		builds("TrainSchedule", RatpRoute.ISNCFVOYAGES.getCode());
		builds("KeolisPassages", RatpRoute.KEOLISPASSAGE.getCode());
		builds("KeolisStations", RatpRoute.KEOLISSTATION.getCode());
		builds("MetroConnexion", RatpRoute.METROCONNEXION.getCode());
		builds("MetroConnexionSource", RatpRoute.METROCONNEXION_DETAIL.getCode());
		builds("SncfInseeSearch", RatpRoute.OD_SNCF_INSEE.getCode());
		builds("SncfJourneyPlanner", RatpRoute.OD_SNCF_TRAJET.getCode());
		builds("SncfJourney", RatpRoute.OD_SNCF_TRAJET_DETAIL.getCode());
		builds("AixNetwork", RatpRoute.PASSAGETREE.getCode(), "0");
		builds("AngersNetwork", RatpRoute.PASSAGETREE.getCode(), "1");
		builds("NetworkList", RatpRoute.PASSAGETREE.getCode());
		builds("ProximityPlacesAction", RatpRoute.PROXIMITE_GOOGLEPLACE.getCode());
		builds("ProximityRouteAction", RatpRoute.PROXIMITE_GOOGLEPLACE_DETAIL.getCode());
		builds("StationScheduleAction", RatpRoute.PROXIMITE_HORAIRESTATION.getCode());
		builds("TransportScheduleAction", RatpRoute.PROXIMITE_HORAIRETRANSPORT.getCode());
		builds("ProximityScheduleService", RatpRoute.PROXIMITE_HORAIRETRANSPORT_DETAIL.getCode());
		builds("ProximityMenuService", RatpRoute.PROXIMITE_MENU.getCode());
		builds("ProximityStationService", RatpRoute.PROXIMITE_STATION.getCode());
		builds("ProximityStationDetailService", RatpRoute.PROXIMITE_STATION_DETAIL.getCode());
		builds("RatpRerWidget", RatpRoute.RERRATP.getCode(), "b");
		builds("RerNextTrains", RatpRoute.RERRATP_DETAIL.getCode());
		builds("MarseilleNetwork", RatpRoute.RTM.getCode());
		builds("RtmStation", RatpRoute.RTM_DETAIL.getCode());
		builds("RueDeParisSearch", RatpRoute.RUEDEPARIS.getCode());
		builds("RueDeParisDetail", RatpRoute.RUEDEPARIS_DETAIL.getCode());
		builds("ScheduleQuery", RatpRoute.SNCFVOYAGES.getCode());
		builds("ScheduleDetailQuery|TrainSchedule", RatpRoute.SNCFVOYAGES_DETAIL.getCode());
		// Each city network has its own page, named after the city.
		String[][] networks = {{"AIX", "Aix"}, {"ANGERS", "Angers"}, {"ANNECY", "Annecy"}, {"AVIGNON", "Avignon"},
			{"BESANCON", "Besancon"}, {"BORDEAUX", "Bordeaux"}, {"CAEN", "Caen"}, {"CHAMBERY", "Chambery"},
			{"DIJON", "Dijon"}, {"GRENOBLE", "Grenoble"}, {"LAROCHELLE", "LaRochelle"}, {"LEMANS", "LeMans"},
			{"LILLE", "Lille"}, {"LORIENT", "Lorient"}, {"LYON", "Lyon"}, {"METZ", "Metz"},
			{"MONTPELLIER", "Montpellier"}, {"NANCY", "Nancy"}, {"NANTES", "Nantes"}, {"NICE", "Nice"},
			{"NIMES", "Nimes"}, {"ORLEANS", "Orleans"}, {"QUIMPER", "Quimper"}, {"RATP", "Ratp"},
			{"Rennes", "Rennes"}, {"SETE", "Sete"}, {"STETIENNE", "SaintEtienne|StEtienne"},
			{"STRASBOURG", "Strasbourg"}, {"TIBUS", "Tibus"}, {"TOULOUSE", "Toulouse"}, {"TOURS", "Tours"},
			{"TRANSILIEN_IDF", "Transilien|TransilienIdf"}, {"VANNES", "Vannes"}};
		for (String[] n : networks)
			builds(n[1].replace("|", "Network|") + "Network", RatpRoute.valueOf(n[0]).getCode());
		check();
	}

	@Test
	void dailyLifeAndHelpCodes() {
		builds("MedicamentSearchSource", Channel.BPM.getCode());
		builds("MedicamentDetailSource", Channel.BPM_DETAIL.getCode());
		builds("PageDetailSource", Channel.BPM_DETAIL_DETAIL.getCode());
		builds("ElleHoroscopePage", Channel.HOROSCOPE.getCode());
		builds("ElleChineseHoroscopePage", Channel.HOROSCOPECHINOIS.getCode());
		builds("ContentMenuService", Channel.JOUR.getCode());
		builds("EphemerideFeedService", Channel.JOUR.getCode(), "0");
		builds("RtlHoroscopePodcast", Channel.JOUR.getCode(), "1");
		builds("RtlWeatherPodcast", Channel.JOUR.getCode(), "2");
		builds("null", Channel.JOUR.getCode(), "3");
		builds("MeteoFrancePage", Channel.METEOFRANCE.getCode());
		builds("MeteoFranceSearch", Channel.METEOMONDE.getCode());
		builds("CommuneSearch2", Channel.METEO_OPENWEATHER.getCode());
		builds("WeatherForecast", Channel.METEO_OPENWEATHER_DETAIL.getCode());
		builds("PlurimediaGuide", Channel.TV.getCode());
		builds("AudioDescriptionDays", Channel.TVAUDIODESCRIPTION.getCode());
		builds("AudioDescriptionPrograms", Channel.TVAUDIODESCRIPTION_DETAIL.getCode());
		builds("CableTvChannelList", Channel.TVCABLE_CHOISIRHEURE.getCode());
		builds("CableTvRequest", Channel.TVCABLE_DETAIL.getCode());
		builds("CableTvProgramChooser", Channel.TVCABLE_LIST.getCode());
		builds("CanalTvChannelList", Channel.TVCANAL_CHOISIRHEURE.getCode());
		builds("CanalPage", Channel.TVCANAL_DETAIL.getCode());
		builds("CanalTvProgramChooser", Channel.TVCANAL_LIST.getCode());
		builds("CineShowtimePage", Channel.TVCINE_CHOISIRHEURE.getCode());
		builds("CineSitePage", Channel.TVCINE_DETAIL.getCode());
		builds("CineProgramPage", Channel.TVCINE_LIST.getCode());
		builds("TvEndPage", Channel.TVENCEMOMENT.getCode());
		builds("TvocsListProgram", Channel.TVOCS_CHOISIRHEURE.getCode());
		builds("TvocsProgram", Channel.TVOCS_DETAIL.getCode());
		builds("TvocsDetailProgram", Channel.TVOCS_LIST.getCode());
		builds("TvSoireeMobileDayPage", Channel.TVSOIREEMOBILE_DETAIL.getCode());
		builds("TvLocalisateurPage", Channel.TVSOIREE_MAIL.getCode());
		builds("TvSportListPage", Channel.TVSPORT_CHOISIRHEURE.getCode());
		builds("TvSportDayPage", Channel.TVSPORT_DETAIL.getCode());
		builds("TvSportDetailPage", Channel.TVSPORT_LIST.getCode());
		builds("TvTntChoicePage", Channel.TVTNT.getCode());
		builds("TvTntListPage", Channel.TVTNT_CHOISIRHEURE.getCode());
		builds("TvSportChoicePage", Channel.TVSPORT.getCode());
		builds("OcsHourPage", Channel.TVOCS.getCode());
		builds("CableTvTimeChoice", Channel.TVCABLE.getCode());
		builds("CanalTvTimeChoice", Channel.TVCANAL.getCode());
		builds("CineHourPage", Channel.TVCINE.getCode());
		builds("TvSoireePage", Channel.TVSOIREE.getCode());
		builds("TvSoireeTitrePage", Channel.TVSOIREETITRE.getCode());
		builds("TvSoireeMobilePage", Channel.TVSOIREEMOBILE.getCode());
		builds("TvProgramPage", Channel.TVSOIREE_DETAIL.getCode());
		builds("TvTreePage", Channel.TVTREE.getCode());
		builds("TvSoireePage", Channel.TVTREE.getCode(), "0");
		builds("TvSportChoicePage", Channel.TVTREE.getCode(), "4");
		builds("OcsHourPage", Channel.TVTREE.getCode(), "8");
		builds("OcsHourPage", Channel.TVTREEMOBILE.getCode(), "7");
		builds("TvTreeMobilePage", Channel.TVTREEMOBILE.getCode());
		// The mobile Info entry "programme télé de la soirée" shares this code and opens with "0".
		builds("TvSoireeMobilePage", InfoSource.TVSOIREE.getCode(), "0");
		builds("TvProgramPage", Channel.TV_DETAIL.getCode());
		builds("UgcCinemaPage", Channel.UGC.getCode());
		builds("GuidanceHelpPage", InfoSource.AIDEGUIDAGE.getCode());
		builds("TransportProximityPage", InfoSource.TRANSPORT.getCode());
		check();
	}

	@Test
	void everyCategoryMenuListsItsMobileServices() {
		for (Category c : Category.values()) {
			if (c == Category.RECHERCHER || c == Category.RATPTEMPSREEL || c == Category.ANNONCES) continue;
			SearchResultBuilder menu = factory.createPage(c.code, "");
			menu.setDisplayMode("m");
			menu.checkArguments(new String[0]);
			String xml = menu.getResult();
			// the menu's own title, then links to services (or to the menu's own entries), none empty
			if (!xml.contains("<title>" + c.label + "</title>") || !xml.contains("<link>") || xml.contains("<desc></desc>"))
				failures.add(c.code + " " + c.label + ":\n" + xml);
		}
		check();
	}

	@Test
	void codesAreUniqueExceptDeliberateTwins() {
		Map<String, String> seen = new HashMap<>();
		for (Class<? extends Enum<?>> c : List.<Class<? extends Enum<?>>>of(NewsSource.class, Section.class,
				SearchSource.class, Category.class, InfoSource.class))
			for (Enum<?> e : c.getEnumConstants())
				seen.put(code(e), c.getSimpleName() + "." + e.name());
		List<Enum<?>> all = new ArrayList<>();
		for (Class<? extends Enum<?>> c : List.<Class<? extends Enum<?>>>of(ParticulierSource.class, ShoppingSource.class,
				CultureSource.class, FinanceSource.class, MusicSource.class, HobbySource.class, LanguageSource.class,
				BookSource.class, PodcastSource.class, ServiceSource.class, RatpRoute.class, Channel.class, Site.class))
			all.addAll(List.of(c.getEnumConstants()));
		// Twins share a code on purpose: the "h" entries reach the "a" entry's page, RERRATP is
		// reached through BUSRATP's widget options, the UGC cinema page keeps the news source's code,
		// the mobile TV tree is the Info entry "programme télé de la soirée", the France Culture
		// replay is the Info entry of that name.
		List<String> twins = List.of("RatpRoute.IGOOGLEMAP_ITINERAIRE", "RatpRoute.IOD_SNCF_TRAJET", "RatpRoute.RERRATP",
				"Channel.UGC", "Channel.TVTREEMOBILE", "PodcastSource.REPLAY_FRANCECULTURE");
		for (Enum<?> e : all) {
			String name = e.getDeclaringClass().getSimpleName() + "." + e.name();
			if (twins.contains(name) || e.name().startsWith("RAYONS_")) continue;
			String before = seen.put(code(e), name);
			if (before != null) failures.add(code(e) + ": " + before + " and " + name);
		}
		check();
	}

	@Test
	void everyPortalEntryLeadsToAPage() {
		int entries = 0;
		for (Portal p : Portal.values()) {
			if (p.url.equals("")) continue;
			entries++;
			String got = built(p.url, p.url.equals(InfoSource.TVSOIREE.getCode()) ? "0" : "");
			if (got.equals("null") || got.contains("."))
				failures.add(p.name() + " (" + p.url + ") builds no page: " + got);
		}
		assertTrue(entries > 250, "Portal entries with a code: " + entries);
		check();
	}

	private static String code(Enum<?> e) {
		try {
			return (String) e.getClass().getMethod("getCode").invoke(e);
		} catch (ReflectiveOperationException x) {
			throw new IllegalStateException(x);
		}
	}
}
