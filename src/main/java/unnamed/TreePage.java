/*
 * Presents one section of the fixed IDOC page, whose listBlock holds id/name pairs. checkArguments
 * sets the page value to the name of the chosen pair followed by a newline. getProperty cuts from
 * the content it receives the div whose id is the chosen id, up to its first closing tag.
 * getDescription writes the fields of the result builder as text marked with #url|, #f| and #list.
 * isCaching always returns true.
 */
package unnamed;

import java.util.List;

public class TreePage extends SearchResultBuilder implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	
	public ItemConfig pageInfo;
	public UrlSource listBlock;
	private ContentExtractor filterSet;
	private FilterRules promoBlock;
	private TagList cleanupRules;
	private ResultMessage linkList;
	private ResultBuilder contentHolder;
	private UrlFilters displayOptions;
	
	/** Creates the objects that will be used to process the
	 *  page's contents.
	 */
	public TreePage() {
		this.pageInfo = new ItemConfig(Section.IDOC.code, 
				Section.IDOC.title, String.valueOf(FeedType.TREE.ordinal()), 
				String.valueOf(FeedType.SUBTYPE_NOREFRESH.ordinal()));
		this.listBlock = new UrlSource("", "4", null, 0, "iso-8859-1", null);	// charset is iso-8859-1
		this.filterSet = new ContentExtractor();
		this.promoBlock = new FilterRules();
		this.cleanupRules = new TagList(null, new String[]{"<div"});
		this.linkList = new ResultMessage();
		this.contentHolder = new ResultBuilder();
		this.displayOptions = new UrlFilters();
	}
	
//######################################################################################
// Methods implementing the ProviderInfo interface
//######################################################################################

	@Override
	public final String getProperty(String arg) {
		String content = arg;
		// With no arguments the first pair is used, and a non-numeric argument throws
		// NumberFormatException.
		int pos = (super.arguments.length == 0) ? 0 : Integer.valueOf(super.arguments[0]);
		
		StringBuilder buf = new StringBuilder("<div id=\"");
		// The search text is <div id="ID"> with ID taken from index 2*pos. For pos 1 and entries
		// [a, A, b, B] the search is for <div id="b">.
		int idx = arg.indexOf(buf.append((String)this.listBlock.getUrls().get(pos << 1)).append("\">").toString());
		if (idx != -1) {
			// The cut runs from the opening tag to just before the first "</div>" after it, which
			// for nested divs is the inner one's. If either marker is missing, the whole argument
			// is returned.
			int idx2 = arg.indexOf("</div>", idx);
			if (idx2 != -1)
				content = arg.substring(idx, idx2);
		}
		// In anchor display the content is marked with a leading "#*".
		if (this.isAnchorDisplay())
			content = "#*" + content;
		
		return content;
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
		// the body, prefixed with the url and followed by the format and list entries when set
		ResultBuilder builder = this.contentHolder;
		StringBuffer buffer = new StringBuffer(builder.body);
		// Every call also sets builder.output to the raw body.
		builder.output = builder.body;
		if (builder.url != null) {
			buffer = new StringBuffer();
			// With url "u", body "b", format "f" and list "l" the result is "#url|u\nb#f|f\n#list
			// l\n"; the format follows the body with no line break.
			buffer.append("#url|").append(builder.url).append("\n").append(builder.body);
		}
		if (builder.format != null)
			buffer.append("#f|").append(builder.format);
		if (builder.list != null && !builder.list.equals(""))
			buffer.append("\n#list ").append(builder.list);
		// Surrounding whitespace is trimmed and exactly one newline is added at the end.
		return buffer.toString().trim() + "\n";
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

	@SuppressWarnings("unchecked")
	@Override
	public final void checkArguments(String[] args) {
		if (args.length > 0) {
			int pos = Integer.valueOf(args[0]);
			
			List<String> urls = this.listBlock.getUrls();
			
			// An index beyond the last pair is ignored, and the newline appended to the name stays
			// part of pageInfo.value.
			if (pos < (urls.size() / 2)) {
				this.pageInfo.value = urls.get((pos<<1)+1) + "\n";
			}
		}
		super.checkArguments(args);
	}

	@Override
	public boolean isCaching() {
		return true;
	}
}
