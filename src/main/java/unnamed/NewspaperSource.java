/*
 * Sets up a cached list page over a fixed catalog URL with no parameters. It keeps the '<ul>'
 * block and turns each '<li>' entry into a link, and reports VESINET as its source code.
 */
package unnamed;

import java.io.Serializable;

public final class NewspaperSource extends BasePage2 implements Serializable {
 	
	private static final long serialVersionUID = 1L;
	private UrlFilters parser = new UrlFilters(
			new String[] {"<li>"},
			new String[] {"</li>"});
	private String url = "http://www.catalog.example/localisateur/vesinetj.php";
	private ContentExtractor pageParser = new ContentExtractor(
			new String[] {"<ul>"}, 
			new String[] {"/ul>"});
	
	
	public NewspaperSource() {
		super();
		// The markers are set field by field from the getters instead of with copyFrom.
		this.categoryFilter.excludes = parser.getExcludes();
		this.categoryFilter.includes = parser.getIncludes();
		listBlock.setUrl(url);
		listBlock.setParams(null);
		// The page filter is limited to the text between '<ul>' and '/ul>'.
		filterSet.includes = pageParser.getIncludes();
		filterSet.excludes = pageParser.getExcludes();
		listBlock.encoding = "iso-8859-1";
		pageInfo.label=BookSource.VESINETJOURNAUX.code;
		pageInfo.subLabel=BookSource.VESINET_DETAIL.code;
		// The links found make the list.
		pageInfo.type = String.valueOf(FeedType.LIST.ordinal());
		pageInfo.value = BookSource.VESINETJOURNAUX.description;
	}

	public String getSourceCode() {
		return BookSource.VESINET.code;
	}

	public boolean isCaching() {
		return true;
	}
	
}
