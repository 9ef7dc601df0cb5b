/*
 * Holds the configuration objects for one feed provider and exposes them through ProviderInfo
 * accessors. The accessors return the shared instances themselves, so callers and subclasses
 * change the same objects. The constructor creates every object, and subclasses adjust info,
 * listing and style after calling super(). Unless overridden, getProperty echoes its argument and
 * isCaching returns true.
 */
package unnamed;

import java.util.List;

public class Podcast extends SearchResultBuilder implements ProviderInfo {

	private static final long serialVersionUID = 1L;	
	
	public ItemConfig info;
	public UrlSource listing;
	
	private ContentExtractor lookup;	
	private FilterRules chapters;		
	private TagList authors;
	public ResultMessage pageInfo;
	public ResultBuilder cover;
	UrlFilters style;
	private SettingsHolder options;
	
	public Podcast() {	
		// The display type is stored as the ordinal of FeedType.PODCAST, so reordering that
		// enum changes the stored value.
		info  = new ItemConfig("", "", String.valueOf(FeedType.PODCAST.ordinal()), null, "Podcast");					
		listing = new UrlSource("", "9", null);
		lookup = new ContentExtractor(new String[] {}, new String[1]);
		chapters = new FilterRules();
		
		authors = new TagList();
		pageInfo = new ListResultMessage();
		cover = new ResultBuilder();
		
		style = new UrlFilters();		
		options = new SettingsHolder();	
	}
	
	@Override
	public final String getTitle() {
		// The title is the listing URL, which subclass constructors set from their source id or
		// command; getUrl instead returns listing.sourceId.
		return listing.getUrl();
	}
	@Override
	public final List getItems() {
		return listing.params;		
	}
	@Override
	public final String getUrl() {
		return listing.sourceId;
	}
	@Override
	public final List getSections() {		
		// The sections are computed by applyFilters on each call, not read from a stored field.
		return chapters.applyFilters();
	}
	@Override
	public final List getLabels() {
		return authors.tags;
	}
	@Override
	public final List getTags() {
		return pageInfo.items;
	}
	@Override
	public final String getDescription() {
		return cover.serialize();
	}
	@Override
	public final ItemConfig getRequest() {
		return info;
	}
	@Override
	public final ContentExtractor getSelectors() {
		return lookup;
	}
	@Override
	public final UrlFilters getParser() {
		return style;
	}
	@Override
	public final ResultMessage getHeaders() {
		return pageInfo;
	}
	@Override
	public final UrlSource getConfig() {
		return listing;
	}
	@Override
	public final ResultBuilder getFilter() {
		return cover;
	}
	@Override
	public String getProperty(String name) {
		return name;
	}
	@Override
	public boolean isCaching() {
		return true;
	}
}
