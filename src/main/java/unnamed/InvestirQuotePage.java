/*
 * Turns the quote page whose URL is passed as argument into a short HTML paragraph. getProperty
 * takes two pieces of the page, from a "bloc-blanc-fiche" div layout or else from its tables, and
 * flattens them to lines. It joins each line with a following line of at most five characters and
 * ends every line with "<br />".
 */
package unnamed;

import java.util.Arrays;

/** Fiche de cours du CAC 40 sur Investir Les Echos */
public final class InvestirQuotePage extends BasePage2 {
	private static final long serialVersionUID = 1L;

	/** Créer la fiche de cours du CAC 40 */
	public InvestirQuotePage() {
		// The page is the one whose url is given as argument.
		this.listBlock.setUrl("%1");
		pageInfo.label = FinanceSource.CAC_DETAIL.code;
		pageInfo.type = String.valueOf(FeedType.FLASH.ordinal());
		pageInfo.value = FinanceSource.CAC.title + ", Investir Les Echos\n";
	}

	/** {@inheritDoc} */
	@Override
	public final String getProperty(String response) {
		String table1 = "";
		String table2 = "";
		int index = response.indexOf("<div class=\"bloc-blanc-fiche");
		int index2;
		if (index != -1) {
			index2 = response.indexOf("<h1");
			if (index2 != -1) {
				// In the div layout, the first piece runs from the div to three characters before
				// the first "<h1". The second runs from "CAPI." to three characters before the
				// next "<h2".
				table1 = response.substring(index, index2 - 3);
				index = response.indexOf("CAPI.");
				index2 = response.indexOf("<h2", index);
				if (index != -1 && index2 != -1) {
					table2 = "\n" + response.substring(index, index2 - 3);
				}
			}
		} else {
			index = response.indexOf("<table");
			index2 = response.indexOf("</table>", index);
			if (index2 != -1) {
				table1 = response.substring(index, index2);
			}
			// Le tableau suivant est sauté, on prend celui d'après
			index = response.indexOf("<table", response.indexOf("<table", index2) + 1);
			index2 = response.indexOf("</table>", index);
			if (index2 != -1) {
				table2 = "\n" + response.substring(index, index2 + 8);
			}
		}
		// Removes tabs, collapses runs of spaces, trims spaces at line starts and merges blank
		// lines.
		String cac = applyReplacements(table1 + table2, Arrays.asList("<", ">")).replace("\t", "")
				.replaceAll("( )+", " ").replaceAll("\n( )+", "\n").replaceAll("(\n)+", "\n");
		// Sentinel line so the last real line has a successor. For example "CAC 40", "7 500,12",
		// "+0,5%", "." gives "CAC 40<br />" then "7 500,12 +0,5%<br />", and the "." is never
		// reached.
		cac = cac + "\n.";
		String[] cacLines = cac.split("\n");
		String cacQuote = "";
		for (int i = 0; i < cacLines.length - 1; i++) {
			cacQuote += cacLines[i];
			if (cacLines[i + 1].length() <= 5) {
				cacQuote += " " + cacLines[i + 1];
				i++;
			}
			cacQuote += "<br />\n";
		}
		cacQuote = "<p>" + cacQuote + "</p>";
		return cacQuote;
	}
	
	@Override
	public final boolean isHtmlMode() {
		if (isAnchorDisplay()) {
			return false;
		}
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean isCaching() {
		return true;
	}
}
