/*
 * Turns a list of "count,type" entries separated by semicolons into an HTML report of visit totals
 * and a percentage breakdown by category. The constructor targets a stats URL and installs "<ul>"
 * and "</ul>" as include and exclude markers in filterSet. getProperty strips list tags, sorts
 * each entry into counters, builds the report and stores it in the html field; finalizeOutput
 * returns that field instead of its argument, so it shows the last getProperty result and is empty
 * before one.
 */
package unnamed;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class VisitStatsPage extends BasePage2 {

	private static final long serialVersionUID = 1L;
	private String  statsUrl = "http://stats.example/tracestat.php";
	private ContentExtractor sections = new ContentExtractor(new String[]{"<ul>"}, new String[]{"</ul>"});
	/**
	 * Prise en compte du HTML généré ici-même
	 */
	private String html = "";

	public VisitStatsPage() {
		listBlock.setUrl(statsUrl);
		listBlock.encoding = "iso-8859-1";
		super.pageInfo.label =  Section.STATFONDATION.code;
		super.pageInfo.value = Section.STATFONDATION.title + "\n";
		filterSet.includes = sections.getIncludes();
		filterSet.excludes = sections.getExcludes();
	}

	@Override
	public final String getProperty(final String filePath) {
		// After the four tag removals the input is a plain entry list, e.g.
		// "<ul><li>12,today;</li><li>5,gps</li></ul>" becomes "12,today;5,gps", which splits into
		// two entries.
		String news = filePath.replace("<li>", "").replace("</li>", "").replace("<ul>", "").replace("</ul>", "");
		String[] stats = news.split(";");
		String listing = "";
		// Single-value totals keep the raw count string of their entry, so a repeated type
		// overwrites the earlier one; each average is the year total cast to int and then
		// integer-divided by 365, e.g. "36500" gives "100".
		String day = "", averageDay = "", all = "", year = "", year19 = "", year18 = "", average19 = "", average18 = "";
		// Category counters add up the counts of every entry matched to them.
		int publi = 0, conf = 0, annuaire = 0, ouv = 0, carto = 0, ecart = 0, multimedia = 0, listenerCount = 0, universe = 0, transport = 0, visitor = 0;
		for (int i = 0; i < stats.length; i++) {
			// Chaque entrée : nombre,type
			String s = stats[i];
			String[] sl = s.split(",");
			// Each entry needs an integer followed by a comma and a type; otherwise
			// Integer.valueOf throws NumberFormatException or sl[1] throws
			// ArrayIndexOutOfBoundsException, and the exception leaves the method.
			int nbr = Integer.valueOf(sl[0].trim());
			String type = sl[1].trim();
			// Computed before the else-if chain, so these counts go into ecart whichever branch
			// the entry then takes.
			boolean inEcart = type.startsWith("962") || type.equals("eole") || type.equals("beole") || type.startsWith("avh");
			if(inEcart)
				ecart += Integer.valueOf(nbr);
			// The chain is tested top to bottom and the first match wins, so order matters: a type
			// "95radio" contains "radio" and is counted as multimedia before the "95" transport
			// test is reached, and types starting with "98" match a branch that counts nothing.
			if(type.startsWith("today")) day = sl[0];
			else if(type.startsWith("average")) averageDay = sl[0];
			else if(type.startsWith("year")) year = sl[0];
			else if(type.startsWith("all")) all = sl[0];
			else if(type.startsWith("2019")) { year19 = sl[0]; average19 = "" + (int)Long.parseLong(year19)/365; }
			else if(type.startsWith("2018")) { year18 = sl[0]; average18 = "" + (int)Long.parseLong(year18)/365; }
			// Piocher dans les autres stats
			else if(type.startsWith("87")) visitor += nbr;
			else if(type.startsWith("gps")) carto += nbr;
			else if(type.startsWith("88") || type.equals("pb") || type.equals("pj") || type.equals("par118218") || type.equals("pro118218") || type.startsWith("ai") || type.equals("nu")) annuaire += Integer.valueOf(nbr);
			else if(type.toLowerCase().startsWith("sr") || type.toLowerCase().startsWith("st") || type.toLowerCase().startsWith("91") || type.toLowerCase().startsWith("tv") || type.toLowerCase().endsWith("tv") ||
					type.toLowerCase().equals("bfm") || type.toLowerCase().startsWith("europe") || type.toLowerCase().equals("handifm") || type.toLowerCase().startsWith("rmc") || type.toLowerCase().startsWith("video") ||
					type.toLowerCase().startsWith("rnesz") || type.toLowerCase().equals("m6") || type.toLowerCase().equals("arte") || type.toLowerCase().equals("skyrock") || type.toLowerCase().equals("rcf") ||
					type.toLowerCase().equals("nostalgie") || type.toLowerCase().equals("rmc") || type.toLowerCase().startsWith("equipe") || type.toLowerCase().startsWith("rire") || type.toLowerCase().startsWith("rne")||
					type.toLowerCase().equals("euronews") || type.toLowerCase().equals("portugalentena") || type.toLowerCase().equals("cnn") || type.toLowerCase().equals("lcn") || type.toLowerCase().equals("fip") ||
					type.toLowerCase().equals("tmc") || type.toLowerCase().equals("icietmaintenant") || type.toLowerCase().equals("rfi") || type.toLowerCase().equals("sz") || type.toLowerCase().equals("sy") ||
					type.toLowerCase().equals("si") || type.toLowerCase().equals("youtube") || type.toLowerCase().startsWith("canal") || type.toLowerCase().startsWith("lach") || type.toLowerCase().indexOf("tele") != -1 || type.toLowerCase().indexOf("radio") != -1 || 
					type.toLowerCase().indexOf("fm") != -1 || type.toLowerCase().indexOf("france") != -1)
				multimedia += Integer.valueOf(nbr);
			else if(type.startsWith("96") || type.equals("eole") || type.equals("beole") || type.startsWith("avh") || type.startsWith("bnfa") || type.equals("bsbdsv") || type.equals("ov") || type.startsWith("evene"))
				{ if(!inEcart) ouv += Integer.valueOf(nbr); }
			else if(type.startsWith("92") || type.startsWith("meteo") || type.equals("prgttv") || type.equals("horoscope") || type.equals("qh"))
				conf += Integer.valueOf(nbr);
			else if(type.startsWith("98")) { } // non comptabilisé
			// Culture langue et loisir
			else if(type.startsWith("93") || type.startsWith("94") || type.startsWith("marmiton") || type.startsWith("fdj") || type.equals("ther") || type.equals("wy") || type.equals("wp") || type.equals("wc") || type.equals("ws") || type.equals("googletranslate") || type.startsWith("oxfor")) universe += nbr;
			else if(type.startsWith("95") || type.startsWith("bus") || type.startsWith("vs") || type.equals("gmi") || type.equals("bgm") || type.equals("gmm") || type.indexOf("ratp") != -1) transport += nbr;
			else if(type.startsWith("pc") || type.equals("podcast")) listenerCount += Integer.valueOf(nbr);
			else if(type.startsWith("00") || type.startsWith("01") || type.startsWith("rss")) publi += Integer.valueOf(nbr);
			else if(!type.startsWith("user") && !type.startsWith("99") && !type.startsWith("l")  && nbr > 100) listing += "<li>" + s + "</li>\n";
		}
		// Entries counted in ecart are skipped by the Ouvrage branch, so they reach ouv only
		// here.
		ouv += ecart;
		// The current time, formatted HH:mm in the default time zone, labels the first row.
		Calendar calendar = new GregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		String hour = sdf.format(calendar.getTime());

		// html is reassigned here rather than appended to, so each call replaces the previous
		// report.
		html = "<h1>Visiteurs</h1>\n<table cellspacing=\"10\"><caption>Synthèse du nombre de visites</caption>\n<thead><tr><th>Visites</th><th>2020</th><th>2019</th><th>2018</th></tr></thead>\n<tbody>\n";
		// The two empty strings fail to parse in buildNumericRow, so the last two cells of this
		// row stay empty.
		html += buildNumericRow("Aujourd'hui à " + hour, day, "", "");
		html += buildNumericRow("Moyenne quotidienne", averageDay, average19, average18);
		html += buildNumericRow("Sur l'année", year, year19, year18);
		html += "<thead><tr><th>Mobile></th></tr></thead>\n";
		// Integer division truncates: a carto total of 650 gives "2 heures".
		html +=  buildRow("Guidage GPS", (carto/300)+" heures");
		html +=  buildRow("Visites", visitor+"");
		html += "</tbody></table>";
		html += "<h1>Répartition</h1><table cellspacing=\"10\"><caption>Répartition par catégorie</caption>\n<thead><tr><th>Catégorie</th></tr></thead>\n<tbody>\n";
		// Each share is count*100/all with integer division, so publi 37 with all 200 gives
		// 3700/200 = 18%. This needs an "all" entry holding a non-zero integer, and the shares can
		// add up to less than 100 because of truncation and entries that fall into no category.
		html += buildRow("Presse", (publi*100/Integer.valueOf(all).intValue())+"%");
		html += buildRow("Multimédia", (multimedia*100/Integer.valueOf(all).intValue())+"%");
		html += buildRow("Vie pratique", (conf*100/Integer.valueOf(all).intValue())+"%");
		html += buildRow("culture loisir langue", (universe*100/Integer.valueOf(all).intValue())+"%");
		html += buildRow("Ouvrage", (ouv*100/Integer.valueOf(all).intValue())+"%");
		html += buildRow("Annuaire", (annuaire*100/Integer.valueOf(all).intValue())+"%");
		html += buildRow("Podcast", (listenerCount*100/Integer.valueOf(all).intValue())+"%");
		html += buildRow("Transport", (transport*100/Integer.valueOf(all).intValue())+"%");
		html += "</tbody></table>";
		html += "<h1><a href=\"http://guide.example\">guide.example</a></h1>";
		return html;
	}

	/**
	 * Builds a two-cell row with the label left-aligned and the value right-aligned, inserting
	 * both strings as given.
	 */
	private static String buildRow(final String code, final String value) {
		return "<tr><td align=\"left\">" + code + "</td><td align=\"right\">" + value + "</td></tr>"; 
	}
	/**
	 * Formatage des valeurs en 3 colonnes
	 */
	private static String buildNumericRow(final String code, String aujourd, String annuel, String mensuel) {
		// Uses the default locale with grouping, so 1234567 prints as "1,234,567" in an English
		// locale.
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setGroupingUsed(true);
		// The three parses share one try block, so the first failure stops the rest and the
		// remaining strings are printed as they came, e.g. ("123456", "", "") gives "123,456", "",
		// "".
		try {
			aujourd = numberFormat.format(Long.parseLong(aujourd));
			annuel = numberFormat.format(Long.parseLong(annuel));
			mensuel = numberFormat.format(Long.parseLong(mensuel));
		}
		catch (NumberFormatException e) {e.printStackTrace();}
		return "<tr><td align=\"left\">" + code + "</td><td align=\"right\">" + aujourd + "</td><td align=\"left\">" + annuel + "</td><td align=\"right\">" + mensuel + "</td></tr>"; 
	}

	@Override
	public final boolean isListOnly() {
		return false;
	}

	@Override
	public final boolean isHtmlMode() {
		return true;
	}

	@Override
	protected final String finalizeOutput(String text) {
		return html;
	}

	/**
	 * Returns the empty string in both display modes.
	 */
	@Override
	public final String footerHelp() {
		String text = "";
		if (isHtmlDisplay())
			text = "";
		return text;
	}

	@Override
	public final boolean isCaching() {
		return true;
	}
}
