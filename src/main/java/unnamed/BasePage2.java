/*
 * Holds one instance of each page helper and hands them out through the ProviderInfo getters.
 * SearchResultBuilder reaches the request, url source, selectors, filters and result builder of
 * the page only through these getters. Several getters return one field of a helper rather than
 * the helper: the title and url come from listBlock, the items from its params, and the labels and
 * tags from the lists in itemFilter and linkFilter. The fields are public, so subclasses such as
 * LoginPage3 can change listBlock after this constructor has run.
 */
package unnamed;

import java.util.List;

public class BasePage2 extends SearchResultBuilder implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public ItemConfig pageInfo;
	public UrlSource listBlock;
	public ContentExtractor filterSet;
	public FilterRules blockFilter;
	public TagList itemFilter;
	public ResultMessage linkFilter;
	public ResultBuilder textFilter;
	public UrlFilters categoryFilter;
	
	public BasePage2() {
		this.pageInfo = new ItemConfig();
		this.listBlock = new UrlSource("", "4", new String[]{"%1"}, 1);
		this.filterSet = new ContentExtractor();
		this.blockFilter = new FilterRules();
		
		this.itemFilter = new TagList();
		this.linkFilter = new ResultMessage();
		// A list that finds nothing shows this message.
		this.linkFilter.setParagraph(this.linkFilter.localize("msg.nolist.list"));
		this.textFilter = new ResultBuilder();
		this.categoryFilter = new UrlFilters();
	}

//######################################################################################
// Methods implementing the ProviderInfo interface
//######################################################################################

	@Override
	public final String getTitle() {
		// getUrl() is read on every call, so the title follows any later setUrl on listBlock, not
		// the value given at construction.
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
		// The sections are recomputed by applyFilters on every call instead of being read from a
		// stored list.
		return this.blockFilter.applyFilters();
	}

	@Override
	public final List getLabels() {
		return this.itemFilter.tags;
	}

	@Override
	public final List getTags() {
		return this.linkFilter.items;
	}
	
	@Override
	public String getDescription() {
		return this.textFilter.serialize();
	}

	@Override
	public String getProperty(String arg) {
		// The argument is passed through unchanged, and no other content transformation is made at
		// this level.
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
		return categoryFilter;
	}
	
	@Override
	public final ResultMessage getHeaders() {
		return linkFilter;
	}
	
	@Override
	public final UrlSource getConfig() {
		return listBlock;
	}
	
	@Override
	public final ResultBuilder getFilter() {
		return textFilter;
	}
//######################################################################################
// End of the methods implementing the ProviderInfo interface
/*####################################################################################*/
}
