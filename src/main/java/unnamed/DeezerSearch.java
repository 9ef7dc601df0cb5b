/*
 * Search page whose results arrive as JSON. getProperty parses the response into entries and adds
 * one numbered link per entry. It returns a count summary, or the page headers when nothing
 * matched.
 */
package unnamed;

import java.text.MessageFormat;

public final class DeezerSearch extends BasePage2 {


	private static final long serialVersionUID = 1L;
	private String hexData = "0xADDBFD1B30192042A6D7E2C92144669DAAD9A70E2C4C2096AAC8FB0E250E7595A6CAE4CAFC503E48768DE5042A4875507797";

	public DeezerSearch() {
		this.pageInfo.copyFrom(MusicSource.DEEZER);

		this.pageInfo.type = String.valueOf(FeedType.JSON.ordinal());
		this.listBlock.setUrl(hexData);

	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	@Override
	public final String getProperty(String data) {
		// In list mode the raw response is returned without parsing and without adding links.
		if (this.listMode)
			return data;
		JsonScanner ds = new JsonScanner(data);
		EntryList fs = ds.parseResults(this.displayMode);
		String htmlText;
		for (int i = 0; i < fs.items.size(); i++) {
			SearchResult f = (SearchResult) fs.items.get(i);
			StringBuffer sb = new StringBuffer(f.title);
			sb.append(". ").append(f.author).append(". ").append(f.description);
			String text = sb.toString();
			// Labels are numbered from 1 and read as title. author. description.
			addLinkWithTarget((i + 1) + " " + text, ((SearchResult) fs.items.get(i)).url, "v");
		}
		if (fs.items.size() != 0) {
			// Pluralizes the summary: one entry gives 1 Résultat and three give 3 Résultats.
			// MessageFormat formats the count with the default locale's digit grouping.
			String label = fs.items.size() == 1 ? "" : "s";
			htmlText = renderState(MessageFormat.format("{0} Résultat{1}", fs.items.size(), label));
		} else {
			htmlText = this.getHeaders().html;
			this.textFilter.list = null;
		}

		return htmlText;
	}
}
