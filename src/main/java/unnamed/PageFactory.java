/*
 * Turns a string key, plus a sub-page selector, into a newly built SearchResultBuilder page by
 * running one long if/else-if chain over the key. The constructor creates a UrlCodec that
 * createPage uses to produce comparison strings from hex literals. The other keys come from
 * getCode() on enum constants such as PodcastSource, NewsSource, Category, BookSource,
 * ShoppingSource, Channel and Section, or from plain string literals. Tests run top to bottom and
 * the first equal key wins, so the order of branches decides the page whenever two tests could
 * match. Most branches ignore option, while tree-style keys read it to choose among several pages,
 * and a key that matches no test yields null.
 */
package unnamed;

/**
 * Declared final, so no subclass can change the order in which createPage tests keys. The only
 * instance state this class adds is the decoder field, which makes createPage depend only on its
 * two arguments and on what decodeText returns.
 */
public final class PageFactory extends ChannelCatalog {
	
	/**
	 * Codec used only inside createPage to produce, from each hex literal, the string a key is
	 * compared with. It is created once per instance and shared by every createPage call on that
	 * instance, so a hex-literal key keeps mapping to the same page only as long as decodeText
	 * returns the same string for the same literal on each call.
	 */
	private UrlCodec decoder;
    /**
     * Runs the ChannelCatalog constructor first and then builds the codec. createPage dereferences
     * decoder in its first hex-literal test, and any key that gets past the enum tests at the top
     * reaches that test, so the field has to be assigned here before the instance is used.
     */
    public PageFactory() {
	    super();
	    this.decoder = new UrlCodec();
    }

	// Returns the page for the given key; option picks the sub-page of tree keys. Unknown keys give null.
	public SearchResultBuilder createPage(String key, String option) {
		// Starts as null and is assigned by whichever branch matches. The final else returns null
		// directly instead of going through this variable. The only branch that can leave p null
		// and still reach the return is the Channel.JOUR branch, when option matches none of its
		// cases.
		SearchResultBuilder p=null;
	
	// Comparison uses String.equals, so matching is exact and case-sensitive against whatever
	// PodcastSource's getCode() returns. A key with a trailing space or different case falls
	// through every branch to the null result. Because getCode() is called at test time, changing
	// an enum code changes the accepted key without touching this chain.
	if (key.equals(PodcastSource.PCADD.getCode())) {
		p = new BankAddSource();
	}else if (key.equals(PodcastSource.PCADD_DETAIL.getCode())) {
		p = new AddDetailSource();
	}else if (key.equals(PodcastSource.PCSEARCH.getCode())) {
		p = new SearchPage3();
	}else if(key.equals(PodcastSource.PCBANK.getCode())) {
		p = new PodcastBankPage();
	}else if(key.equals(PodcastSource.PCBANKTOFILE.getCode())) {
		p = new PodcastImporter();
	}else if(key.equals(PodcastSource.PCUSERLIST.getCode())) {
		p = new UserListPage();
	}else if(key.equals(PodcastSource.PCUSERLISTLIST.getCode())) {
		p = new PodcastListPage();
	}else if(key.equals(PodcastSource.PCUSERLISTLIST_DETAIL.getCode())) {
		p = new UserListDetailPage();
	}else if(key.equals(PodcastSource.PCBANKLIST.getCode())) {
		p = new PodcastBankListPage();
	}else if(key.equals(PodcastSource.PCBANKLIST_DETAIL.getCode())) {
		p = new PodcastBankListDetailPage();
	}else if(key.equals(PodcastSource.PCUSERENTRIES.getCode())) {
		p = new UserEntriesPage();
	
	}else if(key.equals(this.decoder.decodeText("0xF90E2E51"))) {
		p = new ArPodcastPage();
	}else if(key.equals(this.decoder.decodeText("0x1B20407387"))) {
		p = new ValueHolderOne();
	}else if(key.equals(this.decoder.decodeText("0x1B20416780"))) {
		p = new BfmPodcastPage();
	}else if(key.equals(this.decoder.decodeText("0x3D426389A2CB"))) {
		p = new ValueHolderTwo();
	}else if(key.equals(this.decoder.decodeText("0xF90E2040"))) {
		p = new CaPodcastPage();
	}else if(key.equals(this.decoder.decodeText("0x1B20426287"))) {
		p = new ValueHolderThree();
	}else if(key.equals(this.decoder.decodeText("0xF90E2045"))) {
		p = new PcCfSite();
	}else if(key.equals(this.decoder.decodeText("0x1B20426787"))) {
		p = new HexCodeSiteOne();
	}else if(key.equals(this.decoder.decodeText("0x1B20447695"))) {
		// Exact two-way split on option. "0" selects PodcastBankPage0, while every other value,
		// such as "", "1" or " 0" with a leading space, selects PcEurSite. A null option here
		// throws NullPointerException, because equals is invoked on option itself.
		if(option.equals("0")){
			p = new PodcastBankPage0();
		}else{
			p = new PcEurSite();
		}
	}else if(key.equals(this.decoder.decodeText("0x3D426698B7CB"))) {
		p = new HexCodeSiteTwo();
	}else if(key.equals(this.decoder.decodeText("0xF90E2341"))) {
		p = new PcFbSite();
	}else if(key.equals(this.decoder.decodeText("0x1B20456387"))) {
		p = new HexCodeSiteThree();
	}else if(key.equals(PodcastSource.PCLA.getCode())) {
		p = new PcLaSite();
	}else if(key.equals(PodcastSource.PCLA.getCode()+"d")) {
		p = new PcLadSite();
	}else if(key.equals(PodcastSource.PCRN.getCode())) {
		// Same "0"-versus-anything-else split as the earlier tree key. "0" gives PodcastBankPage6,
		// and any other option, "" included, gives PcrnPlugin. The plain code with the "d" suffix
		// is handled separately by the next branch.
		if(option.equals("0")){
			p = new PodcastBankPage6();
		}else{
			p = new PcrnPlugin();
		}
	}else if(key.equals(PodcastSource.PCRN.getCode()+"d")) {
		p = new PcrndPlugin();
	}else if(key.equals(PodcastSource.PCREC.getCode())) {
		p = new PcRecSite();
	}else if(key.equals(PodcastSource.PCREC.getCode()+"d")) {
		p = new PcrecdPlugin();
	}else if(key.equals(this.decoder.decodeText("0xF90E2342"))) {
		// Three-way split on option. "0" returns the replay plugin, "1" returns PodcastBankPage1,
		// and every other value, such as "" or "2", returns PcFcSite. The same replay plugin class
		// is also reachable without an option through PodcastSource.REPLAY_FRANCECULTURE further
		// down, so the two routes build the same class.
		if(option.equals("0")){
			p = new ReplayFranceCulturePlugin();
		} else if(option.equals("1")){
			p = new PodcastBankPage1();
		}else{
			p = new PcFcSite();
		}
	}else if(key.equals(this.decoder.decodeText("0x1B20456487"))) {
		p = new HexCodeSiteFour();
	}else if(key.equals(this.decoder.decodeText("0xF90E2348"))) {
		// Mirrors the three-way split above. "0" gives the replay plugin, which is also returned
		// for PodcastSource.REPLAY_FRANCEINTER further down, "1" gives PodcastBankPage3, and any
		// other value gives PcFiSite.
		if(option.equals("0")){
			p = new ReplayFranceInterPlugin();
		} else if(option.equals("1")){
			p = new PodcastBankPage3();
		}else{
			p = new PcFiSite();
		}
	}else if(key.equals(this.decoder.decodeText("0x1B20456A87"))) {
		p = new HexCodeSiteFive();
	}else if(key.equals(PodcastSource.PCCAP.getCode())) {
		p = new CapPodcastPage();
	}else if(key.equals(PodcastSource.PCCAP.getCode()+"d")) {
		p = new PcCapSite();
	}else if(key.equals(this.decoder.decodeText("0xF90E234C"))) {
		// Two-way split. Only the exact string "0" picks PodcastBankPage4, and anything else falls
		// to PcFmSite. The next two-way branch uses the same rule with PodcastBankPage2 and
		// PcFoSite.
		if(option.equals("0")){
			p = new PodcastBankPage4();
		} else{
			p = new PcFmSite();
		}
	}else if(key.equals(this.decoder.decodeText("0x1B20456E87"))) {
		p = new HexCodeSiteSix();
	}else if(key.equals(this.decoder.decodeText("0xF90E234E"))) {
		if(option.equals("0")){
			p = new PodcastBankPage2();
		} else{
			p = new PcFoSite();
		}
	}else if(key.equals(this.decoder.decodeText("0x1B20456087"))) {
		p = new HexCodeSiteSeven();
	}else if(key.equals(this.decoder.decodeText("0x1B204B6F8A"))) {
		p = new PcLngSite();
	}else if(key.equals(this.decoder.decodeText("0x3D426D81ACCB"))) {
		p = new HexCodeSiteEight();
	}else if(key.equals(this.decoder.decodeText("0x1B204B6086"))) {
		p = new PcLocSite();
	}else if(key.equals(this.decoder.decodeText("0x3D426D82A8CB"))) {
		p = new HexCodeSiteNine();
	}else if(key.equals(PodcastSource.PCRUS.getCode())) {
		p = new PcrusPlugin();
	}else if(key.equals(PodcastSource.PCRUS.getCode()+"d")) {
		p = new PcrusNamePlugin();
	}else if(key.equals(this.decoder.decodeText("0xF90E3F42"))) {
		p = new PcRcSite();
	}else if(key.equals(this.decoder.decodeText("0x1B20516487"))) {
		p = new HexCodeSiteTen();
	}else if(key.equals(this.decoder.decodeText("0x1B20516489"))) {
		// Same "0"-or-else split. The PodcastBankPage number is chosen per key and does not follow
		// the test order, for example 7 here, then 9 and 10 in the next two tree branches. This
		// means a new tree key needs its own explicit pairing rather than a computed index.
		if(option.equals("0")){
			p = new PodcastBankPage7();
		} else{
			p = new PcRcfSite();
		}
	}else if(key.equals(this.decoder.decodeText("0x3D427386ABCB"))) {
		p = new HexCodeSiteEleven();
	}else if(key.equals(this.decoder.decodeText("0x1B2051678C"))) {
		p = new PcrfiPlugin();
	}else if(key.equals(this.decoder.decodeText("0x3D427389AECB"))) {
		p = new PcrIdPlugin();
	}else if(key.equals(this.decoder.decodeText("0x1B20516E86"))) {
		// Option "0" returns PodcastBankPage9, and every other value, including "", returns
		// PcrmcPlugin. The branch two tests below applies the same rule with PodcastBankPage10 and
		// PcrtlPlugin.
		if(option.equals("0")){
			p = new PodcastBankPage9();
		}else{
			p = new PcrmcPlugin();
		}
	}else if(key.equals(this.decoder.decodeText("0x3D427380A8CB"))) {
		p = new PcrIdAltPlugin();
	}else if(key.equals(this.decoder.decodeText("0x1B2051758F"))) {
		if(option.equals("0")){
			p = new PodcastBankPage10();
		}else{
			p = new PcrtlPlugin();
		}
	}else if(key.equals(this.decoder.decodeText("0x3D427397A1CB"))) {
		p = new PcrIdInterPlugin();
	}else if(key.equals(this.decoder.decodeText("0xF90E3051"))) {
		p = new PcsrPlugin();
	}else if(key.equals(this.decoder.decodeText("0x1B20527387"))) {
		p = new PcrIdHexPlugin();
	}else if(key.equals(this.decoder.decodeText("0x3D427588ABD9"))) {
		p = new PctefrPlugin();
	}else if(key.equals(this.decoder.decodeText("0x5F6497AACDFB0F"))) {
		p = new PcrIdHexAltPlugin();
	}else if(key.equals(this.decoder.decodeText("0x1B20556780"))) {
		p = new PcvfmPlugin();
	}else if(key.equals(this.decoder.decodeText("0x3D427789A2CB"))) {
		p = new PcrIdQPlugin();
		}else if(key.equals(this.decoder.decodeText("0xDAFB01"))) {
			p = new SrfService();
		}else if(key.equals(this.decoder.decodeText("0xDAFB04"))) {
			p = new SriService();
		}else if(key.equals(this.decoder.decodeText("0xDAFB07"))) {
			p = new SrlService();
		}else if(key.equals(this.decoder.decodeText("0xDAFD01"))) {
			p = new StfService();
		}else if(key.equals(this.decoder.decodeText("0xDAFD04"))) {
			p = new StiService();
		}else if(key.equals(this.decoder.decodeText("0xDAFD07"))) {
			p = new StlService();
		}else if(key.equals(NewsSource.TVREPLAY.getCode())) {
			p = new TvReplaySource();
		}else if(key.equals(this.decoder.decodeText("0xFD113F43"))) {
			p = new TvReplayAltSource();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFE1F"))) {
			p = new LacroixOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD103187"))) {
			p = new LacroixSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFE18"))) {
			p = new FuturaFeed();
		}else if(key.equals(this.decoder.decodeText("0xDBFD103A87"))) {
			p = new FuturaMobile();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFE11"))) {
			p = new DepecheOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD103387"))) {
			p = new DepecheSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFE15"))) {
			p = new EquipeOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD103787"))) {
			p = new EquipeSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFE10"))) {
			p = new DauphineOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD103287"))) {
			p = new DauphineSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBF214"))) {
			p = new BoursierFeed();
		}else if(key.equals(this.decoder.decodeText("0xDBFD143687"))) {
			p = new BoursierMobile();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFD16"))) {
			p = new ChallengesFeed();
		}else if(key.equals(this.decoder.decodeText("0xDBFD1F3887"))) {
			p = new ChallengesMobile();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFE13"))) {
			p = new EchosOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD103587"))) {
			p = new EchosSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBF116"))) {
			p = new TelegrammeOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD133887"))) {
			p = new TelegrammeSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBF112"))) {
			p = new RusticaFeedAlt();
		}else if(key.equals(this.decoder.decodeText("0xDBFD133487"))) {
			p = new RusticaFeed();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFD12"))) {
			p = new LmiOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD1F3487"))) {
			p = new LmiSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBF115"))) {
			p = new SudOuestFeedAlt();
		}else if(key.equals(this.decoder.decodeText("0xDBFD133787"))) {
			p = new SudOuestFeed();
		}else if(key.equals(NewsSource.PARISZIGZAG.getCode())) {
			p = new ParisZigzagOffer();
		}else if(key.equals(NewsSource.PARISZIGZAG.getCode()+"d")) {
			p = new ParisZigzagSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBF013"))) {
			p = new ParisienOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD123587"))) {
			p = new ParisienSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFD17"))) {
			p = new CharenteLibreFeed();
		}else if(key.equals(this.decoder.decodeText("0xDBFD1F3987"))) {
			p = new CharenteLibreMobile();
		}else if(key.equals(this.decoder.decodeText("0xB9DBF010"))) {
			p = new ObsOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD123287"))) {
			p = new ObsSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBF011"))) {
			p = new CourrierOuestFeed();
		}else if(key.equals(this.decoder.decodeText("0xDBFD123387"))) {
			p = new CourrierOuestMobile();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFD18"))) {
			p = new CourrierInternationalFeed();
		}else if(key.equals(this.decoder.decodeText("0xDBFD1F3A87"))) {
			p = new CourrierInternationalMobile();
		}else if(key.equals(this.decoder.decodeText("0xB9DBF213"))) {
			p = new Mag60MCOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD143587"))) {
			p = new Mag60MCSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBF511"))) {
			p = new Mag30MillionsAmisOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD173387"))) {
			p = new Mag30MillionsAmisSubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFE16"))) {
			p = new FemmeActuelleFeed();
		}else if(key.equals(this.decoder.decodeText("0xDBFD103887"))) {
			p = new FemmeActuelleMobile();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFF1F"))) {
			p = new HandicapFrFeed();
		}else if(key.equals(this.decoder.decodeText("0xDBFD113187"))) {
			p = new HandicapFrMobile();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFD15"))) {
			p = new BerryOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD1F3787"))) {
			p = new BerrySubscription();
		}else if(key.equals(this.decoder.decodeText("0xB9DBFE17"))) {
			p = new FigaroOffer();
		}else if(key.equals(this.decoder.decodeText("0xDBFD103987"))) {
			p = new LeFigaroMobile();
		}else if(key.equals(NewsSource.CAPITAL.getCode())) {
			p = new CapitalFeed();
		}else if(key.equals(NewsSource.CAPITAL.getCode()+"d")) {
			p = new CapitalMobile();
		}else if(key.equals(NewsSource.CAMINTERESSE.getCode())) {
			p = new CamInteresseFeed();
		}else if(key.equals(NewsSource.CAMINTERESSE.getCode()+"d")) {
			p = new CamInteresseMobile();
			}else if(key.equals(NewsSource.CERVEAUPSYCHO.getCode())) {
				p = new CerveauPsychoFeed();
			}else if(key.equals(NewsSource.CERVEAUPSYCHO.getCode()+"d")) {
				p = new CerveauPsychoMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFD13"))) {
				p = new AtlanticoFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD1F3587"))) {
				p = new AtlanticoMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF015"))) {
				p = new PelerinOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD123787"))) {
				p = new PelerinSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFE14"))) {
				p = new ElleFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD103687"))) {
				p = new ElleMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF212"))) {
				p = new ExpressOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD143487"))) {
				p = new ExpressSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF014"))) {
				p = new ParisMatchOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD123687"))) {
				p = new ParisMatchSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF215"))) {
				p = new ValeursActuellesSource();
			}else if(key.equals(this.decoder.decodeText("0xDBFD143787"))) {
				p = new ValeursActuellesAltSource();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF216"))) {
				p = new CourrierPicardFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD143887"))) {
				p = new CourrierPicardMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF31F"))) {
				p = new BienPublicOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD153187"))) {
				p = new BienPublicSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DCFD14"))) {
				p = new TempsOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFE1F3687"))) {
				p = new TempsSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF217"))) {
				p = new NiceMatinOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD143987"))) {
				p = new NiceMatinSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF218"))) {
				p = new VarMatinSource();
			}else if(key.equals(this.decoder.decodeText("0xDBFD143A87"))) {
				p = new VarMatinAltSource();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF017"))) {
				p = new ProgresOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD123987"))) {
				p = new ProgresSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFF14"))) {
				p = new MarieClaireOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD113687"))) {
				p = new MarieClaireSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFF10"))) {
				p = new HumaniteFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD113287"))) {
				p = new HumaniteSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF21F"))) {
				p = new VingtMinutesSource();
			}else if(key.equals(this.decoder.decodeText("0xDBFD143187"))) {
				p = new VingtMinutesAltSource();
			}else if(key.equals(this.decoder.decodeText("0xB9DCFD1F"))) {
				p = new GoogleAfpFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFE1F3187"))) {
				p = new GoogleAfpMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFD1F"))) {
				p = new AfpNewsSource();
			}else if(key.equals(this.decoder.decodeText("0xDBFD1F3187"))) {
				p = new AfpNewsSourceList();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF018"))) {
				p = new NouvelleRepubliqueOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD123A87"))) {
				p = new NouvelleRepubliqueSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF310"))) {
				p = new UnionOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD153287"))) {
				p = new UnionSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF311"))) {
				p = new EstRepublicainOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD153387"))) {
				p = new EstRepublicainSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF312"))) {
				p = new PresseOceanFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFD153487"))) {
				p = new PresseOceanFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF11F"))) {
				p = new RepubliqueCentreFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFD133187"))) {
				p = new RepubliqueCentreFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF113"))) {
				p = new ScienceAvenirFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFD133587"))) {
				p = new ScienceAvenirFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF313"))) {
				p = new ChoRepublicainOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD153587"))) {
				p = new ChoRepublicainSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF315"))) {
				p = new ZinfosSource();
			}else if(key.equals(this.decoder.decodeText("0xDBFD153787"))) {
				p = new ZinfosAltSource();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF118"))) {
				p = new TopSanteFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFD133A87"))) {
				p = new TopSanteSource();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFF18"))) {
				p = new MontagneOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD113A87"))) {
				p = new MontagneSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFF11"))) {
				p = new IndependantOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD113387"))) {
				p = new IndependantSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF314"))) {
				p = new PresseDarmorOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD153687"))) {
				p = new PressedArmorFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFE12"))) {
				p = new DnaFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD103487"))) {
				p = new DnaMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFF15"))) {
				p = new LeMondeFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD113787"))) {
				p = new LeMondeMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF012"))) {
				p = new OuestFranceOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD123487"))) {
				p = new OuestFranceSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF111"))) {
				p = new RepublicainLorraineFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFD133387"))) {
				p = new RepublicainLorraineFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF117"))) {
				p = new TeleramaFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFD133987"))) {
				p = new TeleramaFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF01F"))) {
				p = new NouvelEconomisteFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD123187"))) {
				p = new NouvelEconomisteSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFF16"))) {
				p = new LeMondeDiplomatiqueFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD113887"))) {
				p = new LeMondeDiplomatiqueMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF114"))) {
				p = new SlateFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFD133687"))) {
				p = new SlateFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF110"))) {
				p = new RepubliquePyreneesFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFD133287"))) {
				p = new RepubliquePyreneesFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DCFD13"))) {
				p = new WashingtonPostSource();
			}else if(key.equals(this.decoder.decodeText("0xDBFE1F3587"))) {
				p = new WashingtonPostAltSource();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFF12"))) {
				p = new LeJddFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD113487"))) {
				p = new LeJddMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF210"))) {
				p = new VoixDuNordOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD143287"))) {
				p = new VoixDuNordSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DCFD12"))) {
				p = new SoirOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFE1F3487"))) {
				p = new SoirSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFF13"))) {
				p = new LiberationOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD113587"))) {
				p = new LiberationSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFD14"))) {
				p = new AvantagesFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD1F3687"))) {
				p = new AvantagesMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DCFD10"))) {
				p = new TheGuardianFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFE1F3287"))) {
				p = new TheGuardianFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFF17"))) {
				p = new LeMoniteurFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD113987"))) {
				p = new LeMoniteurMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF016"))) {
				p = new PointOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD123887"))) {
				p = new PointSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFD11"))) {
				p = new PianisteOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD1F3387"))) {
				p = new PianisteSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB2DCF618"))) {
				p = new SortedYoutubeChannelSource();
			}else if(key.equals(this.decoder.decodeText("0xD4FE183A87"))) {
				p = new YoutubeChannelSource();
			}else if(key.equals(this.decoder.decodeText("0xB2DFF618"))) {
				p = new MarmitonRssOffer();
			}else if(key.equals(this.decoder.decodeText("0xD4F1183A87"))) {
				p = new MarmitonRssSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB2DDF618"))) {
				p = new AllocineSource();
			}else if(key.equals(this.decoder.decodeText("0xD4FF183A87"))) {
				p = new AllocineMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DCFD15"))) {
				p = new DevoirOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFE1F3787"))) {
				p = new DevoirSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF316"))) {
				p = new FranceFootballFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD153887"))) {
				p = new FranceFootballMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF317"))) {
				p = new LireOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD153987"))) {
				p = new LireSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF41F"))) {
				p = new AutoJournalFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD163187"))) {
				p = new AutoJournalMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF410"))) {
				p = new ProvenceOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD163287"))) {
				p = new ProvenceSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF411"))) {
				p = new CorseMatinFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD163387"))) {
				p = new CorseMatinMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF412"))) {
				p = new CauseurFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD163487"))) {
				p = new CauseurMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF413"))) {
				p = new PercheOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD163587"))) {
				p = new PercheSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF415"))) {
				p = new CosmopolitanFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD163787"))) {
				p = new CosmopolitanMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF416"))) {
				p = new MacGenerationOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD163887"))) {
				p = new MacGenerationSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF417"))) {
				p = new IGenerationOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD163987"))) {
				p = new IGenerationSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DCFD16"))) {
				p = new PresseCaOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFE1F3887"))) {
				p = new PresseCaSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF418"))) {
				p = new MidiLibreOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD163A87"))) {
				p = new MidiLibreSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF51F"))) {
				p = new SecondaryPressOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD173187"))) {
				p = new SecondaryPressSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF414"))) {
				p = new BibaFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD163687"))) {
				p = new BibaMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DCFD17"))) {
				p = new SciencePressSource();
			}else if(key.equals(this.decoder.decodeText("0xDBFE1F3987"))) {
				p = new SciencePressSourceList();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFD1F"))) {
				p = new AfpNewsSource();
			}else if(key.equals(this.decoder.decodeText("0xDBFD1F3187"))) {
				p = new AfpNewsSourceList();
			}else if(key.equals(this.decoder.decodeText("0xB9DBFD10"))) {
				p = new ReutersFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFD1F3287"))) {
				p = new ReutersFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF510"))) {
				p = new Rss01NetFeedAlt();
			}else if(key.equals(this.decoder.decodeText("0xDBFD173287"))) {
				p = new Rss01NetFeed();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF512"))) {
				p = new VoilesEtVoiliersSource();
			}else if(key.equals(this.decoder.decodeText("0xDBFD173487"))) {
				p = new VoilesEtVoiliersAltSource();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF513"))) {
				p = new PleineVieOffer();
			}else if(key.equals(this.decoder.decodeText("0xDBFD173587"))) {
				p = new PleineVieSubscription();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF514"))) {
				p = new AlternativesEconomiquesFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD173687"))) {
				p = new AlternativesEconomiquesMobile();
			}else if(key.equals(this.decoder.decodeText("0xB9DBF515"))) {
				p = new CentrePresseFeed();
			}else if(key.equals(this.decoder.decodeText("0xDBFD173787"))) {
				p = new CentrePresseMobile();
			}else if(key.equals(NewsSource.LEJSL.getCode())) {
				p = new LeJslFeed();
			}else if(key.equals(NewsSource.LEJSL.getCode()+"d")) {
				p = new LeJslMobile();
			}else if(key.equals(Category.PRESSE.getCode())) {
				p = new PressPage();
			}else if(key.equals(Category.ANNONCES.getCode())) {
				p = new AnnoncesPage();
			}else if(key.equals(Category.PODCAST.getCode())) {
				p = new PodcastPage();
			}else if(key.equals(Category.VIEPRATIQUE.getCode())) {
				p = new DailyPage();
			}else if(key.equals(Category.CULTURE.getCode())) {
				p = new CulturePage();
			}else if(key.equals(Category.ECONOMIE.getCode())) {
				p = new FinancePage();
			}else if(key.equals(Category.COMMERCE.getCode())) {
				p = new CommercePage();
			}else if(key.equals(Category.OUVRAGES.getCode())) {
				p = new BookPage();
			}else if(key.equals(Category.TRANSPORT.getCode())) {
				p = new TransportPage();
			}else if(key.equals(Category.MUSIC.getCode())) {
				p = new MusicPage();
			}else if(key.equals(Category.ACCUEIL.getCode())) {
				p = new HomePage();
			}else if(key.equals(Category.HOBBY.getCode())) {
				p = new HobbyCategory();
			}else if(key.equals(InfoSource.AIDEGUIDAGE.getCode())) {
				p = new GuidanceHelpPage();
			}else if(key.equals(InfoSource.TRANSPORT.getCode())) {
				p = new TransportProximityPage();
			}else if(key.equals(Category.INFO.getCode())) {
				p = new InfoCategory();
			}else if(key.equals(Category.SERVICE.getCode())) {
				p = new ServicePage();
			}else if(key.equals(Category.ANNUAIRES.getCode())) {
				p = new DirectoryPage();
			}else if(key.equals(Category.RATPTEMPSREEL.getCode())) {
				p = new RealtimePage();
			}else if(key.equals(ServiceSource.CALC.getCode())) {
				p = new CalcPage();
			}else if(key.equals(ServiceSource.ICALC.getCode())) {
				p = new CalculatorPage();
			}else if(key.equals(SearchSource.SEARCH.getCode())) {
				p = new SearchResultsPage();
			}else if(key.equals(SearchSource.MOBILE_SEARCH.getCode())) {
				p = new SearchPage();
			}else if(key.equals("sa")) {
				p = new ProgramSource();
			}else if(key.equals(LanguageSource.GOOGLETRANSLATE.getCode()) || key.equals(LanguageSource.IGOOGLETRANSLATE.getCode())) {
				p = new GoogleTranslatePage();
			}else if(key.equals(ParticulierSource.NBUTILES.getCode())) {
				p = new NuPageSource();
			}else if(key.equals(ParticulierSource.PRO118218.getCode())) {
				p = new Pro118218Search();
			}else if(key.equals(ParticulierSource.PAR118218.getCode())) {
				p = new Par118218SearchPage();
			}else if(key.equals(ParticulierSource.PAGESJAUNES.getCode())) {
				p = new PagesJaunesSource();
			}else if(key.equals(ParticulierSource.PAGESJAUNES_DETAIL.getCode())) {
				p = new PagesJaunesDetailPage();
			}else if(key.equals(ParticulierSource.PAR118712.getCode())) {
				p = new PersonSearch();
			}else if(key.equals(ParticulierSource.PRO118712.getCode())) {
				p = new BusinessProduct();
			}else if(key.equals(ParticulierSource.PAGESBLANCHES.getCode())) {
				p = new PagesJaunesSearch();
			}else if(key.equals(Channel.BPM.getCode())) {
				p = new MedicamentSearchSource();
			}else if(key.equals(Channel.BPM_DETAIL.getCode())) {
				p = new MedicamentDetailSource();
			}else if(key.equals(Channel.BPM_DETAIL_DETAIL.getCode())) {
				p = new PageDetailSource();
			}else if(key.equals(Site.DOCTISSIMO.getCode())) {
				p = new DoctissimoSearch();
			}else if(key.equals(Site.DOCTISSIMO_DETAIL.getCode())) {
				p = new DoctissimoDetail();
			}else if(key.equals(ParticulierSource.INVERSE.getCode())) {
				p = new PagesJaunesReverseSearch();
			}else if(key.equals(RatpRoute.BLABLACAR.getCode())) {
				p = new BlablacarTripSearch();
			}else if(key.equals(RatpRoute.SNCFVOYAGES.getCode())) {
				p = new ScheduleQuery();
			}else if(key.equals(RatpRoute.BESANCON.getCode())) {
				p = new BesanconNetwork();
			}else if(key.equals(RatpRoute.GOOGLEMAP_ADDRESS.getCode())) {
				p = new GoogleAddress();
			}else if(key.equals(RatpRoute.ADRESSEDATA.getCode())) {
				p = new ReverseGeocoder();
			}else if(key.equals(RatpRoute.AIDEGUIDAGE_MENU.getCode())) {
				p = new GuidageMenuTask();
			}else if(key.equals(RatpRoute.AIDEGUIDAGE_OUSUISJE.getCode())) {
				p = new GuidageOusuisjeTask();
			}else if(key.equals(RatpRoute.AIDEGUIDAGE_TOUTES_ANNONCES.getCode())) {
				p = new GuidageToutesAnnoncesTask();
			}else if(key.equals(RatpRoute.PROXIMITE_MENU.getCode())) {
				p = new ProximityMenuService();
			}else if(key.equals(RatpRoute.PROXIMITE_GOOGLEPLACE.getCode())) {
				p = new ProximityPlacesAction();
			}else if(key.equals(RatpRoute.PROXIMITE_GOOGLEPLACE_DETAIL.getCode())) {
				p = new ProximityRouteAction();
			}else if(key.equals(RatpRoute.PROXIMITE_STATION.getCode())) {
				p = new ProximityStationService();
			}else if(key.equals(RatpRoute.PROXIMITE_STATION_DETAIL.getCode())) {
				p = new ProximityStationDetailService();
			}else if(key.equals(RatpRoute.PROXIMITE_HORAIRETRANSPORT.getCode())) {
				p = new TransportScheduleAction();
			}else if(key.equals(RatpRoute.PROXIMITE_HORAIRETRANSPORT_DETAIL.getCode())) {
				p = new ProximityScheduleService();
			}else if(key.equals(RatpRoute.PROXIMITE_HORAIRESTATION.getCode())) {
				p = new StationScheduleAction();
			}else if(key.equals(RatpRoute.PASSAGETREE.getCode())) {
				if(option.equals("0")){
					p = new AixNetwork();
				}else if(option.equals("1")){
					p = new AngersNetwork();
				}else{
					p = new NetworkList();
				}
			}else if(key.equals(RatpRoute.DIJON.getCode())) {
				p = new DijonNetwork();
			}else if(key.equals(RatpRoute.AIX.getCode())) {
				p = new AixNetwork();
			}else if(key.equals(RatpRoute.CAEN.getCode())) {
				p = new CaenNetwork();
			}else if(key.equals(RatpRoute.STETIENNE.getCode())) {
				p = new SaintEtienneNetwork();
			}else if(key.equals(RatpRoute.LORIENT.getCode())) {
				p = new LorientNetwork();
			}else if(key.equals(RatpRoute.TIBUS.getCode())) {
				p = new TibusNetwork();
			}else if(key.equals(RatpRoute.VANNES.getCode())) {
				p = new VannesNetwork();
			}else if(key.equals(RatpRoute.NICE.getCode())) {
				p = new NiceNetwork();
			}else if(key.equals(RatpRoute.NIMES.getCode())) {
				p = new NimesNetwork();
			}else if(key.equals(RatpRoute.ANNECY.getCode())) {
				p = new AnnecyNetwork();
			}else if(key.equals(RatpRoute.MONTPELLIER.getCode())) {
				p = new MontpellierNetwork();
			}else if(key.equals(RatpRoute.STRASBOURG.getCode())) {
				p = new StrasbourgNetwork();
			}else if(key.equals(RatpRoute.GRENOBLE.getCode())) {
				p = new GrenobleNetwork();
			}else if(key.equals(RatpRoute.BORDEAUX.getCode())) {
				p = new BordeauxNetwork();
			}else if(key.equals(RatpRoute.CHAMBERY.getCode())) {
				p = new ChamberyNetwork();
			}else if(key.equals(RatpRoute.SETE.getCode())) {
				p = new SeteNetwork();
			}else if(key.equals(RatpRoute.LAROCHELLE.getCode())) {
				p = new LaRochelleNetwork();
			}else if(key.equals(RatpRoute.TRANSILIEN_IDF.getCode())) {
				p = new TransilienIdfNetwork();
			}else if(key.equals(RatpRoute.Rennes.getCode())) {
				p = new RennesNetwork();
			}else if(key.equals(RatpRoute.TOULOUSE.getCode())) {
				p = new ToulouseNetwork();
			}else if(key.equals(RatpRoute.ANGERS.getCode())) {
				p = new AngersNetwork();
			}else if(key.equals(RatpRoute.LYON.getCode())) {
				p = new LyonNetwork();
			}else if(key.equals(RatpRoute.ORLEANS.getCode())) {
				p = new OrleansNetwork();
			}else if(key.equals(RatpRoute.LILLE.getCode())) {
				p = new LilleNetwork();
			}else if(key.equals(RatpRoute.NANTES.getCode())) {
				p = new NantesNetwork();
			}else if(key.equals(RatpRoute.NANCY.getCode())) {
				p = new NancyNetwork();
			}else if(key.equals(RatpRoute.METZ.getCode())) {
				p = new MetzNetwork();
			}else if(key.equals(RatpRoute.LEMANS.getCode())) {
				p = new LeMansNetwork();
			}else if(key.equals(RatpRoute.AVIGNON.getCode())) {
				p = new AvignonNetwork();
			}else if(key.equals(RatpRoute.QUIMPER.getCode())) {
				p = new QuimperNetwork();
			}else if(key.equals(RatpRoute.TOURS.getCode())) {
				p = new ToursNetwork();
			}else if(key.equals(RatpRoute.RATP.getCode())) {
				p = new RatpNetwork();
			}else if(key.equals(RatpRoute.KEOLISSTATION.getCode())) {
				p = new KeolisStations();
			}else if(key.equals(RatpRoute.KEOLISPASSAGE.getCode())) {
				p = new KeolisPassages();
			}else if(key.equals(RatpRoute.SNCFVOYAGES_DETAIL.getCode()) || key.equals(RatpRoute.ISNCFVOYAGES.getCode())) {
				p = new TrainSchedule();
			}else if(key.equals(RatpRoute.OD_SNCF_INSEE.getCode())) {
				p = new SncfInseeSearch();
			}else if(key.equals(RatpRoute.OD_SNCF_TRAJET.getCode())) {
				p = new SncfJourneyPlanner();
			}else if(key.equals(RatpRoute.OD_SNCF_TRAJET_DETAIL.getCode())) {
				p = new SncfJourney();
			}else if(key.equals(BookSource.AVHDVD.getCode())) {
				p = new OuvrageTableParser();
			}else if(key.equals(BookSource.EOLEAUTHOR.getCode())||key.equals("eole2")) {
				p = new EoleAuthorPage();
			}else if(key.equals(BookSource.EOLE.getCode())||key.equals("eole")) {
				p = new EoleAudioSearch();
			}else if(key.equals(BookSource.EOLEBRAILLE.getCode())) {
				p = new EoleBrailleSearch();
			}else if(key.equals(BookSource.EOLEBRAILLE_DETAIL.getCode())) {
				p = new EoleBrailleDetail();
			}else if(key.equals(BookSource.EOLENEWS.getCode())) {
				p = new EoleNewsListPage();
			}else if(key.equals(BookSource.EOLENEWS_DETAIL.getCode())) {
				p = new EoleNewsDetailPage();
			}else if(key.equals("9613")||key.equals(BookSource.IEOLEDOWNLOAD.getCode())) {
				p = new EoleDownload();
			}else if(key.equals("eoled")||key.equals(BookSource.EOLEDETAIL.getCode())) {
				p = new EoleDetailPage();
			}else if(key.equals("eole0")||key.equals(BookSource.EOLEDOWNLOAD.getCode())) {
				p = new EoleDownloadPage();
			}else if(key.equals(BookSource.EOLEDOWNLOADBRAILLE.getCode())) {
				p = new EoleBrailleDownloadPage();
			}else if(key.equals("eole1")||key.equals(BookSource.EOLEUSER.getCode())) {
				p = new EoleUserPage();
			}else if(key.equals(BookSource.IEOLEUSER.getCode())) {
				p = new EoleUserLogin();
			}else if(key.equals(BookSource.AUDIOTHEQUES.getCode())) {
				p = new AudiothequeSearch();
			}else if(key.equals(BookSource.VESINETINSCRIPTION.getCode())) {
				p = new VesinetRegistration();
			}else if(key.equals(BookSource.EOLEINSCRIPTION.getCode())) {
				p = new EoleRegistration();
			}else if(key.equals(BookSource.BSRINSCRIPTION.getCode())) {
				p = new BsrRegistration();
			}else if(key.equals(BookSource.VESINETUSER.getCode())) {
				p = new UserSource();
			}else if(key.equals(BookSource.IVESINETUSER.getCode())) {
				p = new LoginSource();
			}else if(key.equals(BookSource.IVESINETDOWNLOAD.getCode())) {
				p = new VesinetDownload();
			}else if(key.equals(BookSource.VESINET_DOWNLOAD.getCode())) {
				p = new AuthSource();
			}else if(key.equals(BookSource.VESINET.getCode())) {
				p = new SearchSource2();
			}else if(key.equals(BookSource.VESINET_DETAIL.getCode())) {
				p = new DownloadSource();
			}else if(key.equals(BookSource.VESINETNOUVEAUTES.getCode())) {
				p = new NewsSource2();
			}else if(key.equals(BookSource.VESINETALEATOIRE.getCode())) {
				p = new RandomSource();
			}else if(key.equals(BookSource.VESINETJOURNAUX.getCode())) {
				p = new NewspaperSource();
			}else if(key.equals(BookSource.BSRNEWS.getCode())) {
				p = new NewBooksPage();
			}else if(key.equals(BookSource.BSR.getCode())) {
				p = new BsrSearch();
			}else if(key.equals(BookSource.BSRDOWNLOAD.getCode())) {
				p = new LoginPage();
			}else if(key.equals(BookSource.IBSRDOWNLOAD.getCode())) {
				p = new BsrDownloadPage();
			}else if(key.equals(BookSource.BSRAUTHOR.getCode())) {
				p = new SearchPage2();
			}else if(key.equals(BookSource.BSRDETAIL.getCode())) {
				p = new DownloadPage();
			}else if(key.equals(BookSource.BSRUSER.getCode())) {
				p = new AccountPage();
			}else if(key.equals(BookSource.IBSRUSER.getCode())) {
				p = new BsrAuditeurAccount();
			}else if(key.equals(CultureSource.SYNONYME.getCode())) {
				p = new SynonymSearch();
			}else if(key.equals(CultureSource.REVE.getCode())) {
				p = new ReveDefinition();
			}else if(key.equals(CultureSource.CONJUGAISON.getCode())) {
				p = new ConjugationPage();
			}else if(key.equals(CultureSource.CONJUGAISON_DETAIL.getCode())) {
				p = new ConjugationDetailPage();
			}else if(key.equals(CultureSource.REVERSO.getCode())) {
				p = new ReversoDictionary();
			}else if(key.equals(CultureSource.WIKIPEDIA.getCode())) {
				p = new WikipediaSearch();
			}else if(key.equals(CultureSource.WIKIPEDIA_DETAIL.getCode())) {
				p = new WikipediaArticlePage();
			}else if(key.equals(CultureSource.WIKIPEDIA_DETAIL_DETAIL.getCode())) {
				p = new WikipediaSectionPage();
			}else if(key.equals(CultureSource.WIKTIONNAIRE.getCode())) {
				p = new WiktionaryArticlePage();
			}else if(key.equals(CultureSource.WIKTIONNAIRE_DETAIL.getCode())) {
				p = new WiktionarySectionPage();
			}else if(key.equals(Channel.METEO_OPENWEATHER.getCode())) {
				p = new CommuneSearch2();
			}else if(key.equals(Channel.METEO_OPENWEATHER_DETAIL.getCode())) {
				p = new WeatherForecast();
			}else if(key.equals(Channel.METEOFRANCE.getCode())) {
				p = new MeteoFrancePage();
			}else if(key.equals(Channel.METEOMONDE.getCode())) {
				p = new MeteoFranceSearch();
			}else if(key.equals(Section.GUI.getCode())) {
				p = new GuiTreeService();
			}else if(key.equals(Section.TEST.getCode())) {
				p = new UnitTestRunner();
			}else if(key.equals(MusicSource.DEEZER.getCode())) {
				p = new DeezerSearch();
			}else if(key.equals(MusicSource.DEEZER_DETAIL.getCode())) {
				p = new DeezerDetail();
			}else if(key.equals(NewsSource.YOUTUBE_CHANNEL.getCode())) {
				p = new SortedYoutubeChannelSource();
			}else if(key.equals(MusicSource.DAILYMOTION.getCode())) {
				p = new DailymotionSearch();
			}else if(key.equals(MusicSource.INA.getCode())) {
				p = new InaSearch();
			}else if(key.equals(MusicSource.YOUTUBE.getCode())) {
				p = new YoutubeSearch();
			}else if(key.equals(MusicSource.YOUTUBE_DETAIL.getCode())) {
				p = new YoutubeStreamPage();
			}else if(key.equals(MusicSource.PAROLESCHANSONS.getCode())) {
				p = new LyricsSearch();
			}else if(key.equals(MusicSource.PAROLESCHANSONS.getCode()+"d")) {
				p = new PublicationPage();
			}else if(key.equals(BookSource.CRITIQUELIVRE.getCode())) {
				p = new ReviewSearchPage();
			}else if(key.equals(ShoppingSource.PICARD_RECHERCHE.getCode())) {
				p = new PicardSearchPage();
			}else if(key.equals(ShoppingSource.AMAZON.getCode())) {
				p = new AmazonSearchPlugin();
			}else if(key.equals(ShoppingSource.AMAZON_DETAIL.getCode())) {
				p = new AmazonDetailPlugin();
			}else if(key.equals(ShoppingSource.FNAC_RAYON.getCode())) {
				p = new FnacRayonPage();
			}else if(key.equals(ShoppingSource.FNAC_RAYON_DETAIL.getCode())) {
				p = new FnacRayonDetailPage();
			}else if(key.equals(ShoppingSource.FNAC_TREE.getCode())) {
				// Empty option gives the tree page, and any non-empty value, for example "3",
				// gives the shelf page, which is the same class the FNAC_RAYON key returns
				// directly. A tree key thus acts as the root when option is "" and as a shortcut
				// to a shelf otherwise.
				if(option.equals("")){
					p = new FnacTreePage();
				} else{
					p = new FnacRayonPage();
				}
			}else if(key.equals(ShoppingSource.AUDIOLIB_RAYON.getCode())) {
				p = new AudiolibCategoryList();
			}else if(key.equals(ShoppingSource.AUDIOLIB_RAYON_DETAIL.getCode())) {
				p = new AudiolibBookDetail();
			}else if(key.equals(ShoppingSource.AUDIOLIB_TREE.getCode())) {
				// Same empty-versus-non-empty rule as the tree key above. "" yields the tree
				// source and anything else yields the category list that the matching _RAYON code
				// also returns. The next tree branch repeats this for another source.
				if(option.equals("")){
					p = new AudiolibTreeSource();
				} else{
					p = new AudiolibCategoryList();
				}
			}else if(key.equals(ShoppingSource.AUDIBLE_RAYON.getCode())) {
				p = new AudibleCategoryList();
			}else if(key.equals(ShoppingSource.AUDIBLE_RAYON_DETAIL.getCode())) {
				p = new AudibleBookDetail();
			}else if(key.equals(ShoppingSource.AUDIBLE_TREE.getCode())) {
				if(option.equals("")){
					p = new AudibleTreeSource();
				} else{
					p = new AudibleCategoryList();
				}
			}else if(key.equals(ShoppingSource.PICARDTREE.getCode())) {
				// Three-way split. "" gives the tree page, "0" the menu page, and any other value
				// such as "1" the shelf page. The menu and shelf classes can also be reached
				// directly through PICARD_MENU and PICARD_RAYON below.
				if(option.equals("")){
					p = new PicardTreePage();
				}else if(option.equals("0")){
					p = new PicardMenuPage();
				}else{
					p = new PicardRayonPage();
				}
			}else if(key.equals(ShoppingSource.PICARD_RECHERCHE_DETAIL.getCode())) {
				p = new PicardSearchDetailPage();
			}else if(key.equals(ShoppingSource.PICARD_RAYON.getCode())) {
				p = new PicardRayonPage();
			}else if(key.equals(ShoppingSource.PICARD_MENU.getCode())) {
				p = new PicardMenuPage();
			}else if(key.equals(ShoppingSource.PICARD_RAYON_DETAIL.getCode())) {
				p = new PicardRayonDetailPage();
			}else if(key.equals(BookSource.CRITIQUELIVRE_DETAIL.getCode())) {
				p = new ReviewPage();
			}else if(key.equals(BookSource.BNFANOUVEAUTES.getCode())) {
				p = new BnfaNewArrivals();
			}else if(key.equals(BookSource.BNFA.getCode())) {
				p = new BnfaSearch();
			}else if(key.equals(BookSource.BNFADOWNLOAD.getCode())) {
				p = new BnfaDownload();
			}else if(key.equals(BookSource.BNFAUSER.getCode())) {
				p = new BnfaUserAccount();
			}else if(key.equals(BookSource.IBNFAUSER.getCode())) {
				p = new BnfaUserPage();
			}else if(key.equals(BookSource.BNFA_DETAIL.getCode())) {
				p = new BnfaDetail();
			}else if(key.equals(LanguageSource.VIA.getCode())) {
				p = new ViaPage();
			}else if(key.equals(LanguageSource.WORDREFERENCE_FR_EN.getCode())) {
				p = new WordReferencePage();
			}else if(key.equals(LanguageSource.WORDREFERENCE_EN_FR.getCode())) {
				p = new WordReferenceEnFrPage();
			}else if(key.equals(HobbySource.FDJ.getCode())) {
				p = new FdjResults();
			}else if(key.equals(CultureSource.MOTSCROISES.getCode())) {
				p = new DicoMotsCrosswordSearch();
	
			}else if(key.equals(ServiceSource.QUELJOUR.getCode())) {
				// ServiceSource keys for calendar, software listings and add-on searches, each
				// mapped to one class. The _PRESENTATION codes give their own pages, separate from
				// the _DETAIL ones.
				p = new CalendarSaint();
			}else if(key.equals(ServiceSource.PROGACCESS.getCode())) {
				p = new ProgAccessListPage();
			}else if(key.equals(ServiceSource.PROGACCESS_DETAIL.getCode())) {
				p = new ProgAccessPage();
			}else if(key.equals(ServiceSource.NVDA.getCode())) {
				p = new NvdaAddonSearch();
			}else if(key.equals(ServiceSource.NVDA_DETAIL.getCode())) {
				p = new NvdaFrPage();
			}else if(key.equals(ServiceSource.NVDA_PRESENTATION.getCode())) {
				p = new NvdaPresentationPage();
			}else if(key.equals(ServiceSource.PROGACCESS_PRESENTATION.getCode())) {
				p = new ProgAccessPresentation();
			}else if(key.equals(PodcastSource.PCDOWNLOAD.getCode())) {
				// A PodcastSource code tested this late shows that the chain is not grouped
				// strictly by enum. Where a key lands depends only on the first equal test, not on
				// which enum supplied it.
				p = new DownloadPage2();
			}else if(key.equals(ServiceSource.CS.getCode())) {
				p = new Calendar2019Page();
			}else if(key.equals(ServiceSource.CS1.getCode())) {
				p = new Calendar2020Page();
			}else if(key.equals(ServiceSource.COMMUNE.getCode())) {
				p = new CommuneSearch();
			}else if(key.equals(ServiceSource.COMMUNE_DETAIL.getCode())) {
				p = new CommuneDetail();
			}else if(key.equals(ServiceSource.TARIFSPOSTAUXFRANCE.getCode())) {
				p = new FranceRates();
			}else if(key.equals(ServiceSource.TARIFSPOSTAUXCOLISSIMO.getCode())) {
				p = new ColissimoRates();
			}else if(key.equals(ServiceSource.TARIFSPOSTAUXTREE.getCode())) {
				// Four-way split. "" gives the tree page, "1" the international rates page, "2"
				// the same class as the TARIFSPOSTAUXCOLISSIMO key two branches above, and any
				// other value, such as "0" or "3", the same class as the TARIFSPOSTAUXFRANCE key.
				if(option.equals("")){
					p = new TreeRates();
				}else if(option.equals("1")){
					p = new InternationalRates();
				} else if(option.equals("2")){
					p = new ColissimoRates();
				}else{
					p = new FranceRates();
				}
			}else if(key.equals(HobbySource.THERMOMIX.getCode())) {
				// Recipe search and its detail page, each on its own HobbySource code.
				p = new SearchRecipesPage();
			}else if(key.equals(HobbySource.THERMOMIX_DETAIL.getCode())) {
				p = new RecipeDetailPage();
			}else if(key.equals(ShoppingSource.TOUPARGEL.getCode())) {
				p = new ToupargelCategoryMenu();
			}else if(key.equals(ShoppingSource.TOUPARGELTREE.getCode())) {
				// "" opens the tree page, and any other option opens the category menu that the
				// plain TOUPARGEL key also returns. The THIRIETTREE branch below follows the same
				// rule with its own tree and shelf classes.
				if(option.equals("")){
					p = new ToupargelTreePage();
				}else{
					p = new ToupargelCategoryMenu();
				}
			}else if(key.equals(ShoppingSource.TOUPARGEL_RAYON.getCode())) {
				p = new ToupargelRayonPage();
			}else if(key.equals(ShoppingSource.TOUPARGEL_RAYON_DETAIL.getCode())) {
				p = new ToupargelRayonDetailPage();
			}else if(key.equals(ShoppingSource.THIRIETTREE.getCode())) {
				if(option.equals("")){
					p = new ThirietTreePage();
				}else {
					p = new ThirietRayonPage();
				}
			}else if(key.equals(ShoppingSource.THIRIET_RAYON.getCode())) {
				p = new ThirietRayonPage();
			}else if(key.equals(ShoppingSource.THIRIET_RAYON_DETAIL.getCode())) {
				p = new ThirietRayonDetailPage();
			}else if(key.equals(HobbySource.CUISINEAZ_DETAIL_DETAIL.getCode())) {
				p = new CuisineAzSection();
			}else if(key.equals(HobbySource.CUISINEAZ_RAYONS.getCode())) {
				p = new CuisineazRecipeSource();
			}else if(key.equals(HobbySource.CUISINEAZ_TREE.getCode())) {
				// Empty option gives the category source, and anything else gives the recipe
				// source that the CUISINEAZ_RAYONS key above also returns.
				if(option.equals("")){
					p = new CuisineazCategorySource();
				}else {
					p = new CuisineazRecipeSource();
				}	
			}else if(key.equals(HobbySource.CUISINEAZ.getCode())) {
				p = new CuisineAzSearch();
			}else if(key.equals(HobbySource.CUISINEAZ_DETAIL.getCode())) {
				p = new CuisineAzDetail();
			}else if(key.equals(HobbySource.MARMITON.getCode())) {
				p = new MarmitonRecipes();
			}else if(key.equals(HobbySource.MARMITON_DETAIL.getCode())) {
				p = new MarmitonRecipeDetail();
			}else if(key.equals(HobbySource.MARMITONVIDEO.getCode())) {
				p = new MarmitonVideos();
			}else if(key.equals(RatpRoute.RUEDEPARIS.getCode())) {
				p = new RueDeParisSearch();
			}else if(key.equals(RatpRoute.RUEDEPARIS_DETAIL.getCode())) {
				p = new RueDeParisDetail();
			}else if(key.equals(RatpRoute.METROCONNEXION.getCode())) {
				p = new MetroConnexion();
			}else if(key.equals(RatpRoute.METROCONNEXION_DETAIL.getCode())) {
				p = new MetroConnexionSource();
			}else if(key.equals("sb")) {
				p = new SbPage();
			}else if(key.equals(Channel.UGC.getCode())) {
				p = new UgcCinemaPage();
			}else if(key.equals(NewsSource.UGC.code + "d")) {
				p = new UgcCinemaMobile();
			}else if(key.equals(CultureSource.ACCESCULTURE.getCode())) {
				p = new AccesCultureSearchPage();
			}else if(key.equals(CultureSource.PAYS.getCode())) {
				p = new TerritoriesByContinent();
			}else if(key.equals(CultureSource.PAYS_DETAIL.getCode())) {
				p = new CountryDetail();
			}else if(key.equals(CultureSource.HISTOIRETREE.getCode())) {
				// Three-way split. "0" gives the biography source, "1" the scholars list, and any
				// other value, "" included, the chapters source. The matching detail keys follow
				// as separate codes.
				if(option.equals("0")){
					p = new BiographieSource();
				} else if(option.equals("1")){
					p = new SavantsList();
				}else{
					p = new ChapitresSource();
				}
			}else if(key.equals(CultureSource.SAVANT_DETAIL.getCode())) {
				p = new SavantDetail();
			}else if(key.equals(CultureSource.HISTOIREBIOGRAPHIE_DETAIL.getCode())) {
				p = new BiographieDetailSource();
			}else if(key.equals(CultureSource.MUSICIEN.getCode())) {
				p = new MusicologieBiographyIndex();
			}else if(key.equals(CultureSource.MUSICIEN_DETAIL.getCode())) {
				p = new MusicologieBiographyDetail();
			}else if(key.equals(CultureSource.ACCESCULTURE_DETAIL.getCode())) {
				p = new AccesCultureDetailPage();
			}else if(key.equals(Channel.HOROSCOPE.getCode())) {
				p = new ElleHoroscopePage();
			}else if(key.equals(Channel.HOROSCOPECHINOIS.getCode())) {
				p = new ElleChineseHoroscopePage();
			}else if(key.equals(FinanceSource.OR.getCode())) {
				p = new CporDevisesPage();
			}else if(key.equals(FinanceSource.CAC40.getCode())) {
				p = new Cac40QuotePage();
			}else if(key.equals(FinanceSource.INDICES.getCode())) {
				p = new BoursoramaIndicesPage();
			}else if(key.equals(FinanceSource.CAC.getCode())) {
				p = new CacListPage();
			}else if(key.equals(FinanceSource.CAC_DETAIL.getCode())) {
				p = new InvestirQuotePage();
			}else if(key.equals(FinanceSource.SBF1.getCode())) {
				p = new Sbf120PagePage1();
			}else if(key.equals(FinanceSource.SBF1_DETAIL.getCode())) {
				p = new Sbf120DetailPage();
			}else if(key.equals(FinanceSource.SBF2.getCode())) {
				p = new Sbf120PagePage2();
			}else if(key.equals(FinanceSource.SBF3.getCode())) {
				p = new Sbf120PagePage3();
			}else if(key.equals(Section.WS.getCode())) {
				p = new WebSourcePage();
			}else if(key.equals(Section.SENDMAIL.getCode())) {
				p = new MailPage();
			}else if(key.equals(Section.DOWNLOADGTFS.getCode())) {
				p = new SourceRefreshTask();
			}else if(key.equals(Section.DOWNLOADLITTERATUREAUDIO.getCode())) {
				p = new AudioBookLoader();
			}else if(key.equals(Section.COPYRIGHT.getCode())) {
				p = new CopyrightPage();
			}else if(key.equals(Section.MOBILE_AIDE.getCode())) {
				p = new CopyrightPage2();
			}else if(key.equals(Section.MOBILE_COPYRIGHT.getCode())) {
				p = new CopyrightPage3();
			}else if(key.equals(Section.FLASH.getCode())) {
				p = new FlashPage();
			}else if(key.equals(Section.SONDAGE.getCode())) {
				p = new SurveyPage2();
			}else if(key.equals(Section.ADD_COOKIE.getCode())) {
				p = new AddPodcastPlugin();
			}else if(key.equals(Section.REMOVE_COOKIE.getCode())) {
				p = new RemovePodcastPlugin();
			}else if(key.equals(Section.NOUVEAUTES.getCode())) {
				p = new NewsPage();
			}else if(key.equals(Section.IFLASH.getCode())) {
				p = new IflashPage();
			}else if(key.equals(Section.STAT.getCode())) {
				p = new StatsPage();
			}else if(key.equals(Section.STATFONDATION.getCode())) {
				p = new VisitStatsPage();
			}else if(key.equals(Section.DOCWINDOWS.getCode())) {
				p = new WindowsDocPage();
			}else if(key.equals(Section.DOCWINDOWS_DETAIL.getCode())) {
				p = new WindowsDocLinkPage();
			}else if(key.equals(Section.DOCWINDOWS_DETAIL_DETAIL.getCode())) {
				p = new WindowsDocDownloadPage();
			}else if(key.equals(Section.NOUVEAUTESWINDOWS.getCode())) {
				p = new WindowsNewsPage();
			}else if(key.equals(Section.NOUVEAUTESWINDOWS_DETAIL.getCode())) {
				p = new WindowsNewsTextPage();
			}else if(key.equals(Section.NOUVEAUTESWINDOWS_DETAIL_DETAIL.getCode())) {
				p = new WindowsNewsFilePage();
			}else if(key.equals(Section.TUTORIEL.getCode())) {
				p = new TutorialPage();
			}else if(key.equals(Section.LOCALISATEURORG.getCode())) {
				p = new LocalisateurOrgPage();
			}else if(key.equals(Section.ENQUETE.getCode())) {
				p = new SurveyPage();
			}else if(key.equals(Section.IDOC.getCode())) {
				p = new IdocPage();
			}else if(key.equals(Section.TRACKER.getCode())||key.equals("st")) {
				p = new TrackerPage();
			}else if(key.equals("lversion")) {
				p = new UpdateVersionCheck();
			}else if(key.equals(Section.JAVA_INFO.getCode())) {
				p = new JavaInfoPage();
			}else if(key.equals(ServiceSource.GOOGLESEARCH.getCode())) {
				p = new GoogleSearch();
			}else if(key.equals(ServiceSource.OCR.getCode())) {
				p = new OcrFileConverter();
			}else if(key.equals("unzip")) {
				p = new UnzipTask();
			}else if(key.equals(RatpRoute.GOOGLEMAP_ITINERAIRE.getCode())||key.equals("gmi")) {
				p = new GoogleDirections();
			}else if(key.equals(RatpRoute.GOOGLEMAPS_GEOLOCALISATION.getCode())) {
				p = new GoogleGeolocation();
			}else if(key.equals(RatpRoute.RTM.getCode())) {
				p = new MarseilleNetwork();
			}else if(key.equals(RatpRoute.RTM_DETAIL.getCode())) {
				p = new RtmStation();
			}else if(key.equals(RatpRoute.BUSRATP.getCode())) {
				// The only case-insensitive option test in the chain. "a", "A", "b" and "B" give
				// the widget page, and every other value, such as "c", "1" or "", gives the bus
				// line page.
				if(option.equalsIgnoreCase("a")||option.equalsIgnoreCase("b")){
					p = new RatpRerWidget();
				}else{
					p = new BusLineRatp();
				}
			}else if(key.equals(RatpRoute.BUSRATP_DETAIL.getCode())) {
				p = new BusDetailRatp();
			}else if(key.equals(RatpRoute.RERRATP_DETAIL.getCode())) {
				p = new RerNextTrains();
			}else if(key.equals(Section.TESTPOST.getCode())) {
				p = new AnnuaireSanteSearch();
			}else if(key.equals(Section.TESTGET.getCode())) {
				p = new ProgAccessArticlePage();
			}else if(key.equals(PodcastSource.REPLAY_FRANCEINTER.getCode())) {
				p = new ReplayFranceInterPlugin();
			}else if(key.equals(PodcastSource.REPLAY_FRANCEINTER_PLAYER.getCode())) {
				p = new FranceInterPlayer();
			}else if(key.equals(PodcastSource.REPLAY_.getCode())) {
				p = new FranceInterProgramPlugin();
				}else if(key.equals(PodcastSource.REPLAY_FRANCECULTURE.getCode())) {
					p = new ReplayFranceCulturePlugin();
				}else if(key.equals(PodcastSource.REPLAY_FRANCECULTURE_DETAIL.getCode())) {
					p = new FranceCultureProgramPlugin();
				}else if(key.equals(PodcastSource.REPLAY_FRANCECULTURE_PLAYER.getCode())) {
					p = new FranceCulturePodcastPlugin();
			}else if(key.equals(Channel.TV_DETAIL.getCode())) {
				p = new TvProgramPage();
			}else if(key.equals(Channel.TV.getCode())) {
				p = new PlurimediaGuide();
			}else if(key.equals(Channel.TVTNT.getCode())) {
				p = new TvTntChoicePage();
			}else if(key.equals(Channel.TVTNT_CHOISIRHEURE.getCode())) {
				p = new TvTntListPage();
			}else if(key.equals(Channel.TVSPORT_LIST.getCode())) {
				p = new TvSportDetailPage();
			}else if(key.equals(Channel.TVSPORT_DETAIL.getCode())) {
				p = new TvSportDayPage();
			}else if(key.equals(Channel.TVSPORT_CHOISIRHEURE.getCode())) {
				p = new TvSportListPage();
			}else if(key.equals(Channel.TVCANAL_LIST.getCode())) {
				p = new CanalTvProgramChooser();
			}else if(key.equals(Channel.TVCANAL_DETAIL.getCode())) {
				p = new CanalPage();
			}else if(key.equals(Channel.TVCANAL_CHOISIRHEURE.getCode())) {
				p = new CanalTvChannelList();
			}else if(key.equals(Channel.TVCINE_LIST.getCode())) {
				p = new CineProgramPage();
			}else if(key.equals(Channel.TVCINE_DETAIL.getCode())) {
				p = new CineSitePage();
			}else if(key.equals(Channel.TVCINE_CHOISIRHEURE.getCode())) {
				p = new CineShowtimePage();
			}else if(key.equals(Channel.TVOCS_LIST.getCode())) {
				p = new TvocsDetailProgram();
			}else if(key.equals(Channel.TVOCS_DETAIL.getCode())) {
				p = new TvocsProgram();
			}else if(key.equals(Channel.TVOCS_CHOISIRHEURE.getCode())) {
				p = new TvocsListProgram();
			}else if(key.equals(Channel.TVCABLE_LIST.getCode())) {
				p = new CableTvProgramChooser();
			}else if(key.equals(Channel.TVCABLE_DETAIL.getCode())) {
				p = new CableTvRequest();
			}else if(key.equals(Channel.TVCABLE_CHOISIRHEURE.getCode())) {
				p = new CableTvChannelList();
			}else if(key.equals(Channel.TVSPORT.getCode())) {
				p = new TvSportChoicePage();
			}else if(key.equals(Channel.TVCANAL.getCode())) {
				p = new CanalTvTimeChoice();
			}else if(key.equals(Channel.TVCABLE.getCode())) {
				p = new CableTvTimeChoice();
			}else if(key.equals(Channel.TVCINE.getCode())) {
				p = new CineHourPage();
			}else if(key.equals(Channel.TVOCS.getCode())) {
				p = new OcsHourPage();
			}else if(key.equals(Channel.TVSOIREE.getCode())) {
				p = new TvSoireePage();
			}else if(key.equals(Channel.TVSOIREETITRE.getCode())) {
				p = new TvSoireeTitrePage();
			}else if(key.equals(Channel.TVSOIREEMOBILE.getCode())) {
				p = new TvSoireeMobilePage();
			}else if(key.equals(Channel.TVSOIREE_DETAIL.getCode())) {
				p = new TvProgramPage();
			}else if(key.equals(Channel.TVAUDIODESCRIPTION.getCode())) {
				p = new AudioDescriptionDays();
			}else if(key.equals(Channel.TVAUDIODESCRIPTION_DETAIL.getCode())) {
				p = new AudioDescriptionPrograms();
			}else if(key.equals(Channel.TVENCEMOMENT.getCode())) {
				p = new TvEndPage();
			}else if(key.equals(Channel.JOUR.getCode())) {
				if(option.equals("")){
					p = new ContentMenuService();
				} else if(option.equals("0")){
					p = new EphemerideFeedService();
				}else if(option.equals("")||option.equals("1")){
					p = new RtlHoroscopePodcast();
				}else if(option.equals("")||option.equals("2")){
					p = new RtlWeatherPodcast();
				}
			}else if(key.equals(Channel.TVSOIREEMOBILE_DETAIL.getCode())) {
				p = new TvSoireeMobileDayPage();
			}else if(key.equals(Channel.TVSOIREE_MAIL.getCode())) {
				p = new TvLocalisateurPage();
			}else if(key.equals(Channel.TVTREE.getCode())) {
				if(option.equals("")){
					p = new TvTreePage();
				}else if(option.equals("1")){
					p = new TvSoireeTitrePage();
				} else if(option.equals("2")){
					p = new AudioDescriptionDays();
		}else if(option.equals("3")){
					p = new TvTntChoicePage();
				}else if(option.equals("4")){
					p = new TvSportChoicePage();
				}else if(option.equals("5")){
					p = new CanalTvTimeChoice();
				}else if(option.equals("6")){
					p = new CableTvTimeChoice();
				}else if(option.equals("7")){
					p = new CineHourPage();
				}else if(option.equals("8")){
					p = new OcsHourPage();
				}else{
					p = new TvSoireePage();
				}
			}else if(key.equals(Channel.TVTREEMOBILE.getCode())) {
				// Same idea as the desktop tree, but the numbering is shifted down by one because
				// there is no titles entry. Here "1" gives the audio-description days page, where
				// the desktop tree uses "2", and "7" gives the hour page that "8" gives there. Any
				// other non-empty value falls back to the mobile evening page.
				if(option.equals("")){
					p = new TvTreeMobilePage();
				}else if(option.equals("1")){
					p = new AudioDescriptionDays();
				} else if(option.equals("2")){
					p = new TvTntChoicePage();
		}else if(option.equals("3")){
					p = new TvSportChoicePage();
				}else if(option.equals("4")){
					p = new CanalTvTimeChoice();
				}else if(option.equals("5")){
					p = new CableTvTimeChoice();
				}else if(option.equals("6")){
					p = new CineHourPage();
				}else if(option.equals("7")){
					p = new OcsHourPage();
				}else{
					p = new TvSoireeMobilePage();
				}
			}else {
				return null;
			}
			// p comes from whichever branch matched. Every branch except the Channel.JOUR one
			// always assigns it.
			return p;
		}

}
