/*
 * Builds the list of CAC 40 stock quotes from a listing page. getProperty extracts
 * anchor-delimited links pointing at "/cours/action" and adds one link per quote, with the cleaned
 * group as text and the label as target. The title is built from the count of quotes. If that
 * count is not exactly 40, parseResponse clears displayState, switches categoryFilter to row
 * markers and reads the same response again row by row, and its title is returned instead.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Liste des cours des valeurs du CAC 40 */
public class CacListPage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	String url = "https://investir.lesechos.fr/actions/cotations/cours-az-cac-40.html";

    /**
     * Anchor markers that keep only hrefs containing "/cours/action". They are copied into
     * categoryFilter at construction and passed to getProperty's parser.
     */
    private UrlFilters tableMarkers = new UrlFilters(new String[] { "<a" },
            new String[] { "</a>" },
            new String[] { "/cours/action" },
            null);

    private FilterRules spanMarkers = new FilterRules(new String[] { "<span class=\"place-heure", "</span>" });

    private TagList separatorMarkers = new TagList(new String[] { "</span>", ",</span>" });

	/** Créer la fiche de cours du CAC 40 */
	public CacListPage() {
		pageInfo.label = FinanceSource.CAC.code;
		pageInfo.subLabel = FinanceSource.CAC_DETAIL.code;
		pageInfo.value = FinanceSource.CAC.title;
		pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		listBlock.setUrl(url);

		categoryFilter.copyFrom(tableMarkers);
		blockFilter.addFilters(spanMarkers.applyFilters());
		itemFilter.tags = separatorMarkers.tags;
	}

    /** {@inheritDoc} */
	@Override
	public final String getProperty(String response) {
        HtmlPageParser parser = new HtmlPageParser(response, tableMarkers, url);
        parser.sawEpisode = true;
        ArrayList<Item> links = parser.extractLinks();

        int resultCount = 0;
        List<String> replacements = Arrays.asList("<", ">");
        for (int i = 0; i < links.size(); i++) {
            Item link = links.get(i);
        	String detail = (applyReplacements(link.group, replacements)).trim();
        	// Drops a trailing comma, then glues the percent sign to its number, e.g. "+1,25 %,"
        	// becomes "+1,25%".
        	if (detail.endsWith(",")) {
        		detail = detail.substring(0, detail.length() - 1);
        	}
        	addLink(detail.replace(" %", "%"), link.label.trim());
            resultCount++;
        }

        // Stored before the final check, which compares this field to 40.
        this.resultCount = resultCount;
        String title;
        if (resultCount != 0) {
            // Plural suffix passed as the second format argument: 1 gives "", 2 or more give "s".
            String suffix = (resultCount == 1) ? "" : "s";
            String message = MessageFormat.format(countMessage(), resultCount, suffix);
            if (!isAnchorDisplay()) {
            	message = pageInfo.getValue() + " - " + message;
            }
            title = renderState(message);
        } else {
            // With no links, the title comes from linkFilter, and the text filter is emptied and
            // disabled.
            title = linkFilter.title;
            textFilter.list = null;
            textFilter.enabled = false;
        }

        // Si la liste n'a pas ses 40 valeurs, relire la page sous forme de tableau
        title = (this.resultCount == 40) ? title : parseResponse(response);
        return title;
	}

	/**
	 * Fallback parse that reads each table row containing "/cours/action" as one quote and returns
	 * a title built the same way as in getProperty.
	 */
	private String parseResponse(String response) {
	    UrlFilters rowMarkers = new UrlFilters(new String[] { "<tr>" },
	            new String[] { "</tr>" },
	            new String[] { "/cours/action" },
	            null);

        // Empties the four display collections before the rows below are added.
        displayState.values.clear();
        displayState.texts.clear();
        displayState.kinds.clear();
        displayState.services.clear();

	    // categoryFilter stays set to the row markers after this call returns.
	    categoryFilter.copyFrom(rowMarkers);
	    // Each "<td>" becomes "#", so split("#") below yields one element before the first cell
	    // plus one element per cell.
	    response = response.replace("<td>", "#");
        HtmlPageParser parser = new HtmlPageParser(response, rowMarkers, url); // html table
        ArrayList<Item> links = parser.extractLinks();

        String title;
        int resultCount = 0;
        List<String> replacements = Arrays.asList("<", ">");
        for (int i = 0; i < links.size(); i++) {
            Item link = links.get(i);
            String data = applyReplacements(link.group, replacements);
            String[] table = data.split("#");
            // Only rows with exactly seven cells are reformatted, using cells 1, 2, 3 and 7. For
            // example "x#A#B#C#d#e#f#G" gives "A, B, C, variation depuis le 1 janvier G". Other
            // rows keep their raw text.
            if (table.length == 8) {
            	data = table[1].trim() + ", " + table[2].trim() + ", " + table[3].trim() + ", variation depuis le 1 janvier " + table[7].trim();
            }
            addLink(data, link.label.trim());
            resultCount++;
        }

        if (resultCount != 0) {
            String suffix = (resultCount == 1) ? "" : "s";
            String message = MessageFormat.format(countMessage(), resultCount, suffix);
            if (!isAnchorDisplay()) {
            	message = pageInfo.getValue() + " - " + message;
            }
            title = renderState(message);
        } else {
            title = linkFilter.title;
            textFilter.list = null;
            textFilter.enabled = false;
        }
        return title;
	}

    /** {@inheritDoc} */
	@Override
	public final boolean isCaching() {
		return true;
	}
}
