/*
 * A Flash page whose url list is supplied by the caller through the second constructor. Both
 * constructors build the same helpers; the second also stores url and title in pageInfo, sets an
 * empty listBlock url and assigns items to listBlock.urls. checkArguments reads the first argument
 * as an index into listBlock.getUrls() and prefixes the page value with the name found there, then
 * defers to the superclass. loadPage skips the load while the listBlock url is empty, and
 * isCaching always returns true.
 */
package unnamed;

import java.util.List;

public class FlashPage2 extends SearchResultBuilder implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	
	public ItemConfig pageInfo;
	public UrlSource listBlock;
	public ContentExtractor filterSet;
	public FilterRules promoBlock;
	public TagList cleanupRules;
	/**
	 * Unlike the other helpers this field is private, so getHeaders is the only way to reach it
	 * from outside.
	 */
	private ResultMessage linkList;
	public ResultBuilder contentHolder;
	public UrlFilters displayOptions;

	public FlashPage2() {
		this.pageInfo = new ItemConfig("", "", String.valueOf(FeedType.FLASH.ordinal()), 
				String.valueOf(FeedType.SUBTYPE_NONE.ordinal()));
		this.listBlock = new UrlSource("", "4", null, 0, null, new String[]{""});
		this.filterSet = new ContentExtractor(new String[]{}, new String[1]);
		this.promoBlock = new FilterRules();
		this.cleanupRules = new TagList();
		this.linkList = new ResultMessage();
		this.contentHolder = new ResultBuilder();
		this.displayOptions = new UrlFilters();
	}
	
	public FlashPage2(String url, String title, List items) {
		this.pageInfo = new ItemConfig("", "", String.valueOf(FeedType.FLASH.ordinal()), 
				String.valueOf(FeedType.SUBTYPE_NONE.ordinal()));
		this.listBlock = new UrlSource("", "4", null, 0, null, new String[]{""});
		this.filterSet = new ContentExtractor(new String[]{}, new String[1]);
		this.promoBlock = new FilterRules();
		this.cleanupRules = new TagList();
		this.linkList = new ResultMessage();
		this.contentHolder = new ResultBuilder();
		this.displayOptions = new UrlFilters();

		// The url argument becomes the label and title becomes the value. The listBlock url is set
		// to empty, which is the value loadPage tests for before skipping the fetch.
		this.pageInfo.label = url;
		this.pageInfo.value = title;
		this.listBlock.setUrl("");
		this.listBlock.urls = items;
	}

//######################################################################################
// Methods implementing the ProviderInfo interface
//######################################################################################
	
	@Override
	public String getProperty(String arg) {
		return arg;
	}

	@Override
	public final String getTitle() {
		return this.listBlock.getUrl();
	}

	@Override
	public final List getItems() {
		return this.listBlock.params;
	}

	@Override
	public final String getUrl() {
		return this.listBlock.sourceId;
	}

	@Override
	public final List getSections() {
		return this.promoBlock.applyFilters();
	}

	@Override
	public final List getLabels() {
		return this.cleanupRules.tags;
	}

	@Override
	public final List getTags() {
		return this.linkList.items;
	}

	@Override
	public final String getDescription() {
		return this.contentHolder.serialize();
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public void checkArguments(String[] args) {
		
		if (args.length > 0) {
			// Entries are read in pairs, and the odd index 2*pos+1 holds the name. For pos 0 this
			// is index 1, and for pos 2 it is index 5. A non-numeric args[0] or an index past the
			// end of the list throws before super.checkArguments runs.
			int pos = Integer.valueOf(args[0]);
			String feed = (String)this.listBlock.getUrls().get(2 * pos + 1);
			
			String oldName = pageInfo.getValue();
			// Each call prepends again, so running it twice with the same argument yields "feed -
			// feed - name".
			pageInfo.value = feed + " - " + oldName;
		}
		
		// The superclass sees the arguments only after the page value has been renamed.
		super.checkArguments(args);
	}

	@Override
	public final ItemConfig getRequest() {
		return pageInfo;
	}

	@Override
	public final ContentExtractor getSelectors() {
		return filterSet;
	}

	@Override
	public final UrlFilters getParser() {
		return displayOptions;
	}
	
	@Override
	public final ResultMessage getHeaders() {
		return linkList;
	}
	
	@Override
	public final UrlSource getConfig() {
		return listBlock;
	}

	@Override
	public final ResultBuilder getFilter() {
		return contentHolder;
	}
//######################################################################################
// End of the methods implementing the ProviderInfo interface
/*####################################################################################*/
	

	@Override
	public void loadPage() throws ConnectionException {
		// An empty url means there is nothing to fetch. resultHtml becomes an empty string, and
		// the superclass load, which may throw ConnectionException, is never reached.
		if (this.listBlock.getUrl().equals("")) {
			this.resultHtml = "";
			return;
		}
		super.loadPage();
	}

	@Override
	public boolean isCaching() {
		return true;
	}
}
