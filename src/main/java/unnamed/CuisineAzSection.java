/*
 * Shows the text of one recipe section. The section starts at the character offset given as second
 * argument and ends at the next heading marker or at the end of the page.
 */
package unnamed;

/**
 * Sous-Section d'une recette de cuisine.
 */
public final class CuisineAzSection extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1;

	private String pagePattern = "%1";
	private ContentExtractor articleBounds = new ContentExtractor(new String[] {"<h2"}, new String[] {"</article>"});

	public CuisineAzSection() {
		super();
		super.pageInfo.label = HobbySource.CUISINEAZ_DETAIL.code;
		super.pageInfo.setValue(HobbySource.CUISINEAZ.title, isAnchorDisplay());
		super.listBlock.setUrl(this.pagePattern);
		super.listBlock.mode = 2;
		super.filterSet.copyFrom(this.articleBounds);
		super.textFilter.enabled = true;
	}

	/** {@inheritDoc} */
	@Override
	public final String getProperty(final String body) {
		int n = 0;
		try {
			// A non-numeric offset falls back to 0, the start of the body.
			n = Integer.valueOf(((SearchResultBuilder) this).arguments[1]);
		} catch (final NumberFormatException exception) {
			n = 0;
		}
		final int length = body.length();
		// Searching from n + 1 skips the heading that starts at n itself. A marker not found
		// counts as the body length, so r is the nearest following heading, or the end.
		int m = body.indexOf("<span class=\"dblock bold txt-dark-gray\">", n + 1);
		if (m == -1) {
			m = length;
		}
		int p = body.indexOf("<h2", n + 1);
		if (p == -1) {
			p = length;
		}
		int q = body.indexOf("<h3", n + 1);
		if (q == -1) {
			q = length;
		}
		int r = Math.min(Math.min(m, p), q);
		// Each closing span is followed by a new line starting with "#*".
		final String text = body.substring(n, r).replace("</span>", "</span>\n#*");
		// In anchor display, two keyboard hint lines are appended.
		return isAnchorDisplay() ? (text + "\n#*Faites Entrer ou Tabulation pour revenir à la liste des sections" + "\n#*Faites Maj+Tabulation pour revenir à la liste des rayons") : text;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean isCaching() {
		return true;
	}
}
