/*
 * Shows one article of a news source. loadArticle appends "d" to the code of the source to form
 * the feed and lets SourceConfigParser fill all six helpers. Those helpers start from the values
 * set in the constructor. checkArguments takes the number after the last '#' of the first argument
 * as pageId; createEncoder uses it to build a category pointing at that article, and getPageNumber
 * returns it. isCaching asks RemoteClient whether the feed label has a separator, and isListOnly
 * holds for display mode "a".
 */
package unnamed;

import java.util.List;

public class TextNewsPage extends SearchResultBuilder implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	/**
	 * -1 means no page number; createEncoder tests for it and getPageNumber returns it as is.
	 */
	private int pageId = -1;
	
	private ItemConfig pageInfo;
	private UrlSource listBlock;
	private ContentExtractor filterSet;
	private FilterRules promoBlock;
	private TagList cleanupRules;
	private ResultMessage linkList;
	private ResultBuilder contentHolder;
	private UrlFilters displayOptions;

	public TextNewsPage() {
		this.pageInfo = new ItemConfig("", "", String.valueOf(FeedType.TEXT_NEWS.ordinal()));
		this.listBlock = new UrlSource("%1", "4", new String[]{"%1"});
		this.filterSet = new ContentExtractor();
		this.promoBlock = new FilterRules(new String[]{"<div class=\"liens-promo-gratuit", "</div>"});
		this.cleanupRules = new TagList(new String[]{"<br />", "\n", "<div", "\n<div"});
		this.linkList = new ResultMessage();
		this.contentHolder = new ResultBuilder();
		this.displayOptions = new UrlFilters();
		new UrlCodec();
		this.contentHolder.enabled =  true;
	}
	
	/** Loads the configuration of the page for the
	 *  given news source.
	 */
	public final void loadArticle(NewsSource parent) {
		// The article configuration is stored under the source code plus "d". For code "lmon" the
		// feed is "lmond".
		String feed = parent.code + "d";
		this.pageInfo.label = feed;
		this.pageInfo.setValue(parent.name, this.isAnchorDisplay());

		try {
			SourceConfigParser cfgParser = new SourceConfigParser(feed);
			cfgParser.parseConfig(this.pageInfo, this.listBlock, this.filterSet,
					this.promoBlock, this.cleanupRules, this.displayOptions);
		}
		catch (Exception e) {
			// Parse failures are only printed, so pageInfo keeps the label set above.
			e.printStackTrace();
		}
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
	public final String getProperty(String arg) {
		return arg;	// the content is used unchanged
	}

	@Override
	public final ItemConfig getRequest() {
		return pageInfo;
	}

	@Override
	public final UrlFilters getParser() {
		return displayOptions;
	}
	
	@Override
	public final ContentExtractor getSelectors() {
		return filterSet;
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
	protected final String errorMessage() {
		return getMessage("MSG_TEXT_NOTFOUND_EXCEPTION");
	}

	@Override
	public final void checkArguments(String[] args) {
		// A null or empty argument array leaves pageId untouched and is still passed on to the
		// superclass.
		if (args != null && args.length > 0) {
			// Only the text after the last '#' counts. "a#b#12" gives pageId 12 and "a#x" gives
			// -1, while an argument without '#' keeps the previous pageId.
			int pos = args[0].lastIndexOf("#");
			if (pos != -1) {
				String pStr = args[0].substring(pos + 1);
				try {
					this.pageId = Integer.valueOf(pStr);
				}
				catch (NumberFormatException e) {
					this.pageId = -1;
				}
			}
		}
		super.checkArguments(args);
	}
	
	@Override
	public final boolean isCaching() {
		String feed = pageInfo.getLabel();
		RemoteClient skel = new RemoteClient();
		// Caching is decided per feed: it holds only when RemoteClient reports a separator in the
		// label.
		return skel.hasSeparator(feed);
	}

	@Override
	public final MobileCategory createEncoder() {
		// The first four characters of the label form the domain, so a label shorter than four
		// characters makes substring throw. With label "lmond" and pageId 7 the domain becomes
		// "lmon/7".
		String dom = pageInfo.getLabel().substring(0, 4);
		MobileCategory type;
		if (this.pageId != -1) {
			dom += "/" + pageId;
			// An article category carries the source url and a link text ending with the trimmed
			// page value. Without a pageId, only the full label is used.
			type = new MobileCategory(dom, "articles", super.getSourceUrl(),
					"Ouvrir la page originale " + this.pageInfo.getValue().trim());
		}
		else type = new MobileCategory(pageInfo.getLabel());
		return type;
	}
	
	@Override
	public final boolean isListOnly() {
		// List-only output is chosen solely by display mode "a".
		return (this.displayMode.equals("a"));
	}

	@Override
	public final int getPageNumber() {
		return pageId;
	}
}
