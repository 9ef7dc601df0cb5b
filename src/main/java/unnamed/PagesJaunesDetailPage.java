/*
 * Sets up a page with template "%1", mode 1, utf-8 encoding, the detail source code as label, and
 * default selectors. It then hands everything to SourceConfigParser, keyed by that label.
 */
package unnamed;

public final class PagesJaunesDetailPage extends BasePage2 {
	
    private static final long serialVersionUID = 1L;

    private String pageTemplate = "%1"; 
	
	private ContentExtractor selectors = new ContentExtractor(
        new String[]{"<h1"}, new String[]{"!<h2>C&#039;est", "#<h2"} 
    );

	public PagesJaunesDetailPage() {
		super();
		
        listBlock.setUrl(pageTemplate);
		listBlock.mode = 1;
		listBlock.encoding = "utf-8";

        pageInfo.label = ParticulierSource.PAGESJAUNES_DETAIL.code;
        pageInfo.value = (ParticulierSource.PAGESJAUNES.title) + "\n";
		
		filterSet.copyFrom(selectors);
		
		// Runs last, after the defaults are in place. A failure is only printed, and the page
		// keeps the values set above.
		try {			
			SourceConfigParser parser = new SourceConfigParser(pageInfo.getLabel());
			parser.parseConfig(pageInfo, listBlock, filterSet, blockFilter, itemFilter, categoryFilter);
		}
		catch(Exception ex) {
		    ex.printStackTrace();
		}
	}	
	
	@Override
	public final boolean isCaching() {
	    return false;
	}	

	
	
}
