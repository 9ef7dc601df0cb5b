/*
 * Sets up a cached list page that reads a fixed catalog URL with no parameters. It keeps the part
 * between '<ul>' and '/ul>' and turns each '<li>' to '</li>' entry into a link. getSourceCode
 * reports VESINET rather than the page's own label.
 */
package unnamed;

import java.io.Serializable;

public final class NewsSource2 extends BasePage2 implements Serializable {
 	
	private static final long serialVersionUID = 1L;
	private UrlFilters parser = new UrlFilters(
			new String[] {"<li>"},
			new String[] {"</li>"});
	private String url = "http://www.catalog.example/localisateur/vesinetn.php";
	private ContentExtractor pageParser = new ContentExtractor(
			new String[] {"<ul>"}, 
			new String[] {"/ul>"});
	
	public NewsSource2() {
		super();
		// copyFrom takes over the include and exclude markers that decide which entries become
		// links.
		categoryFilter.copyFrom(parser);
		listBlock.setUrl(url);
		listBlock.setParams(null);
		// The page filter takes the '<ul>' block markers, so only that block is searched for
		// entries.
		filterSet.copyFrom(pageParser);
		listBlock.encoding = "iso-8859-1";
		pageInfo.label = BookSource.VESINETNOUVEAUTES.code;
		pageInfo.subLabel = BookSource.VESINET_DETAIL.code;
		// The links found make the list.
		pageInfo.type = String.valueOf(FeedType.LIST.ordinal());
		pageInfo.value = BookSource.VESINETNOUVEAUTES.description;
	}

	public String getSourceCode() {
		return BookSource.VESINET.code;
	}

	public boolean isCaching() {
		return true;
	}
	
	
}
