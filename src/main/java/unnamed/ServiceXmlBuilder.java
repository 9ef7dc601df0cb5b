/*
 * Builds the XML strings a mobile client reads, each rooted at localisateurService with a view
 * element naming the screen. findEntry matches a code against Portal values and picks a back link
 * by category, and buildInputXml turns that record into an input form. buildTextXml wraps parser
 * output as paragraphs, and buildPageXml and buildMobileXml wrap title and footer. The footer
 * grows with each addLink call, so links must be added before a page is built.
 */
package unnamed;

import java.text.MessageFormat;

public final class ServiceXmlBuilder {
	/**
	 * Used in the view element by buildPageXml and buildMobileXml; only the two-argument
	 * constructor changes it.
	 */
	private String viewName = "list";
	public String title = "";
	public String footer = "";
	public String extraHtml = "";
	public String submitLabel = "Rechercher";

	public ServiceXmlBuilder() {
	}

	public ServiceXmlBuilder(String name, String viewName) {
		this.viewName = viewName;
	}

	/**
	 * Returns a record for the first Portal whose url equals code and that has the M flag, or null
	 * when none does. The first category test that matches info sets subtitle to a return label
	 * and note to that category's /blank path; if none matches, neither is set here.
	 */
	public DetailedSourceRecord findEntry(String code) {
		DetailedSourceRecord dsEntry = null;
		for (Portal p : Portal.values()) {
			if (code.equals(p.url) && p.hasFlagM()) {
				dsEntry = new DetailedSourceRecord(p.flags, p.code, p.tag, p.url, p.getKeyword(0, "m"), p.getAltKeyword(0,
						"m"), p.getAltName(0, "m"), p.getAltUrl(0, "m"), p.sourceId, p.subIds, p.subNames, p.description, p.searchUrl,
						p.category, p.baseUrl);
				String type = dsEntry.info;
				if (type.equals(ParticulierSource.getCategory())) {
					dsEntry.subtitle = "Retour " + Category.ANNUAIRES.label;
					dsEntry.note = serviceUrl() + Category.ANNUAIRES.code + "/blank";
				} else if (type.equals(HobbySource.getCategory())) {
					dsEntry.subtitle = "Retour " + Category.HOBBY.label;
					dsEntry.note = serviceUrl() + Category.HOBBY.code + "/blank";
				} else if (type.equals(MusicSource.getCategory())) {
					dsEntry.subtitle = "Retour " + Category.MUSIC.label;
					dsEntry.note = serviceUrl() + Category.MUSIC.code + "/blank";
				} else if (type.equals(BookSource.getCategory())) {
					dsEntry.subtitle = "Retour " + Category.OUVRAGES.label;
					dsEntry.note = serviceUrl() + Category.OUVRAGES.code + "/blank";
				} else if (type.equals(CultureSource.getCategory())) {
					dsEntry.subtitle = "Retour " + Category.CULTURE.label;
					dsEntry.note = serviceUrl() + Category.CULTURE.code + "/blank";
				} else if (type.equals(RatpRoute.getCategory())) {
					dsEntry.subtitle = "Retour " + Category.TRANSPORT.label;
					dsEntry.note = serviceUrl() + Category.TRANSPORT.code + "/blank";
				} else if (type.equals(Channel.getCategory())) {
					dsEntry.subtitle = "Retour " + Category.VIEPRATIQUE.label;
					dsEntry.note = serviceUrl() + Category.VIEPRATIQUE.code + "/blank";
				} else if (type.equals("18")) {
					dsEntry.subtitle = "Retour";
					dsEntry.note = serviceUrl() + Category.ACCUEIL.code + "/blank";
				} else if (type.equals(ServiceSource.getCategory())) {
					dsEntry.subtitle = "Retour " + Category.SERVICE.label;
					dsEntry.note = serviceUrl() + Category.SERVICE.code + "/blank";
				}
				// Only the first matching portal is used.
				break;
			}
		}
		return dsEntry;
	}

	public static String serviceBaseUrl() {
		String baseUrl = true ? "https://gps-portal.example/ilocalisateur/rest/gps/service/"
				: "http://localhost:8080/ilocalisateur/rest/gps/service/";
		return baseUrl;
	}

	/**
	 * code must be found by findEntry; the record's note and subtitle become the back link, and
	 * the post target is the base URL plus code.
	 */
	public final String buildInputXml(ItemConfig item) {
		String baseUrl = serviceBaseUrl();
		String code = item.getLabel();
		DetailedSourceRecord dsRecord = findEntry(code);
		// input type follows the second "!!" marker of the record pattern
		String filter = "";
		String pattern = dsRecord.url;
		if (pattern != null) {
			// The type is the text after the second "!!" marker. For example "a!!b!!date" gives
			// start 1, end 4 and filter "date"; with fewer than two markers filter stays empty and
			// becomes "text".
			int start = pattern.indexOf("!!");
			if (start != -1) {
				int end = pattern.indexOf("!!", start + 2);
				if (end != -1)
					filter = pattern.substring(end + 2);
			}
		}
		if (filter.equals(""))
			filter = "text";

		String placeholder = dsRecord.getUrlSegment();
		if (!placeholder.equals(""))
			placeholder = "<placeholder>" + placeholder + "</placeholder>";

		// A non-numeric code leaves iCode at 0, so require stays "1"; only codes 9530 to 9599
		// inclusive give "0".
		int iCode = 0;
		try {
			iCode = Integer.valueOf(code);
		} catch (NumberFormatException e) {
		}
		String require = "1";
		if (iCode >= 9530 && iCode <= 9599)
			require = "0";
		String required = "\n<require>" + require + "</require>";
		String service = "<localisateurService>\n<view>input</view>\n" + "<bak>\n" + "<url>" + dsRecord.note + "</url>\n"
				+ "<desc>" + dsRecord.subtitle + "</desc>\n" + "</bak>\n" + "<title>" + item.getValue().trim() + "</title>\n"
				+ "<post>" + baseUrl + code + "</post>\n" + "<submit>" + submitLabel + "</submit>\n" + "<help>" + dsRecord.extra
				+ "</help>\n" + "<input>\n" + "<label>" + dsRecord.getUrlPrefix() + "</label>\n" + "<type>" + filter + "</type>\n\n"
				+ "<id>edit1</id>\n" + placeholder + required + "\n" + "</input>\n" + "</localisateurService>";

		return service;
	}

	/**
	 * An empty input gives an empty string, so no placeholder element is written; unlike the
	 * inline form in buildInputXml, this adds a trailing newline.
	 */
	public static String wrapPlaceholder(String s) {
		String placeholder = "";
		if (!s.equals("")) {
			placeholder = "<placeholder>" + s + "</placeholder>\n";
		}
		return placeholder;
	}

	/**
	 * Format parser submition result
	 * 
	 * @param s
	 *            result of parser submition
	 * @param item
	 *            mobile item
	 * @param where
	 *            mobile category item original
	 * 
	 * @return xml to diplay
	 */
	public final String buildTextXml(String s, ItemConfig item, MobileCategory where) {
		// Text that is already service XML is passed through unchanged.
		if (s.startsWith("<localisateurService>"))
			return s;
		String back = "";
		String source = "";
		// The back block needs a complete category, and the source block needs both code and
		// parent non-empty; otherwise each is left empty.
		if (where.isComplete())
			back = MessageFormat.format("<bak>\n<url>{0}</url>\n<desc>{1}</desc>\n</bak>\n", serviceUrl() + where.url, "Retour "
					+ where.label);
		if (!where.code.equals("") && !where.parent.equals(""))
			source = MessageFormat.format("<source>\n<url>{0}</url>\n<desc>{1}</desc>\n</source>\n", where.code, where.parent);

		String text = "<localisateurService>\n" + "<view>text</view>\n";
		// Items labelled "9508d" get no title element.
		if (!item.getLabel().equals("9508d"))
			text += "<title>" + item.getValue().trim() + "</title>\n";
		text += back + "\n" + source;
		text += "<text>";
		// Without <p> tags, newlines become carriage returns and the text is split on them. Lines
		// longer than 10 characters become paragraphs and shorter ones are appended bare, so
		// "Horaires du jour\nOK" yields "<p>Horaires du jour</p>\n" followed by "OK".
		if (s.indexOf("<p>") == -1) {
			s = s.replace("\n", "\r");
			String[] blocks = s.split("\r");
			for (int i = 0; i < blocks.length; i++) {
				if (blocks[i].length() > 10)
					text += "<p>" + blocks[i] + "</p>\n";
				else
					text += blocks[i];
			}
		} else
			text += s;
		text += "</text>\n" + "</localisateurService>";
		if (false)
			System.out.println(text);
		return text;
	}

	public final String buildPageXml() {
		if (false)
			System.out.println("build " + extraHtml);
		// When extraHtml parses into a complete category, the page gets its back link through
		// buildMobileXml instead of the plain form.
		MobileCategory mc = new MobileCategory(extraHtml);
		if (mc.isComplete()) {
			return buildMobileXml(mc.url, "Retour " + mc.label);
		}
		// viewName is put into the MessageFormat pattern itself, so a quote or brace in it would
		// be read as format syntax, while title and footer go in as arguments.
		String pattern = "<localisateurService>\n" + "<view>" + viewName + "</view>\n" + "<title>{0}</title>";
		pattern += "{1}\n</localisateurService>";

		return MessageFormat.format(pattern, title, footer);
	}

	/**
	 * Xml podcast response scheme
	 * 
	 * @param url
	 *            podcast stream Url
	 * @param desc
	 *            podcast source description
	 * @return formated label
	 */
	public static String buildPodcastXml(String title, String url, String desc) {
		String pattern = "<localisateurService>\n" + "<view>podcast</view>\n" + "<title>{0}</title>\n" + "<podcast>\n"
				+ "<url>{1}</url>\n" + "<desc>{2}</desc>\n" + "</podcast>\n" + "</localisateurService>";

		return MessageFormat.format(pattern, title, url, desc);
	}

	/**
	 * Xml response scheme
	 * 
	 * @param back
	 *            url
	 * @param subtitle
	 *            go back description
	 * @return formated label
	 */
	public final String buildMobileXml(String back, String subtitle) {
		String pattern = "<localisateurService>\n" + "<view>" + viewName + "</view>\n" + "<title>{0}</title>";
		pattern += "\n<bak>\n<url>{1}</url>\n<desc>{2}</desc>\n</bak>" + "{3}\n</localisateurService>";

		// back is appended to the service URL; the footer holds whatever links addLink has added
		// so far.
		String service = MessageFormat.format(pattern, title, serviceUrl() + back, subtitle, footer);
		if (false)
			System.out.println("mobile build " + service);
		return service;
	}

	private static String serviceUrl() {
		String serviceUrl = "".equals("ls") ? "http://localhost:8080/ilocalisateur/rest/gps/service/"
				: "https://gps-portal.example/ilocalisateur/rest/gps/service/";
		return serviceUrl;
	}

	/**
	 * Appends a link to footer, which is never cleared. For example addLink("Aide", "service",
	 * "12") links to the service URL plus "service/12", and the value "0u*" makes the URL "#".
	 */
	public final void addLink(String label, String path, String value) {
		String url = serviceUrl() + path + "/" + value;
		if (value.equals("0u*"))
			url = "#";
		footer += MessageFormat.format("\n<link>\n<url>{0}</url>\n<desc>{1}</desc>\n</link>", url, label);
	}
}
