package unnamed;

import java.util.List;

/**
 * Generic page with public parts, so subclasses and callers can set its configuration directly.
 */
public class BasePage2 extends SearchResultBuilder implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public ItemConfig pageInfo;
	public UrlSource listBlock;
	public ContentExtractor filterSet;
	public FilterRules promoBlock;
	public TagList cleanupRules;
	public ResultMessage linkList;
	public ResultBuilder contentHolder;
	public UrlFilters displayOptions;
	
	public BasePage2() {
		this.pageInfo = new ItemConfig();
		// The url pattern has a single parameter "%1", with the extra value 1.
		this.listBlock = new UrlSource("", "4", new String[]{"%1"}, 1);
		this.filterSet = new ContentExtractor();
		this.promoBlock = new FilterRules();
		
		this.cleanupRules = new TagList();
		this.linkList = new ResultMessage();
		this.contentHolder = new ResultBuilder();
		this.displayOptions = new UrlFilters();
	}

//######################################################################################
// Methods implementing the ProviderInfo interface
//######################################################################################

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

	@Override
	public String getProperty(String arg) {
		// The fetched content is returned unchanged. Subclasses may override this.
		return arg;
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
}
