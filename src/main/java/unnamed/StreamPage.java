/*
 * Plays one radio stream chosen from a list configured per feed. loadStream copies the code and
 * title of the MusicSource into pageInfo and lets SourceConfigParser fill pageInfo, listBlock and
 * displayOptions. checkArguments then picks the url/name pair at the index given as first
 * argument, keeps the url part in streamUrl and as the listBlock url, and prefixes the name to the
 * page value. loadPage fetches nothing. getProperty returns podcast XML in menu display, or
 * otherwise an audio player for streamUrl, so checkArguments has to run before it.
 */
package unnamed;

import java.util.List;

public class StreamPage extends SearchResultBuilder implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public ItemConfig pageInfo;
	private String streamUrl;
	private UrlSource listBlock;
	private ContentExtractor filterSet;
	private FilterRules promoBlock;
	private TagList cleanupRules;
	private ResultMessage linkList;
	private ResultBuilder contentHolder;
	private UrlFilters displayOptions;
	
	/** Creates the necessary objects and initializes the
	 *  values of the properties that are specific to the 
	 *  page implemented by this class.
	 */
	public StreamPage() {
		this.pageInfo = new ItemConfig("", "", String.valueOf(FeedType.STREAM.ordinal()), null, "");
		this.streamUrl = "";
		this.listBlock = new UrlSource("", "4", null);
		this.filterSet = new ContentExtractor(new String[]{}, new String[1]);
		this.promoBlock = new FilterRules();
		this.cleanupRules = new TagList();
		this.linkList = new ResultMessage();
		this.contentHolder = new ResultBuilder();
		this.displayOptions = new UrlFilters();
	}
	
	/** Loads the configuration of the page for the
	 *  given stream.
	 */
	public final void loadStream(MusicSource parent) {
		String feed = parent.code;
		this.pageInfo.label = feed;
		this.pageInfo.value = parent.title;
		
		// A failing parse is only printed, and the page keeps the label and value set above
		// together with whatever the parser had filled before it failed.
		try {
			SourceConfigParser cfgParser = new SourceConfigParser(feed);
			cfgParser.parseConfig(this.pageInfo, this.listBlock, null, 
					null, null, this.displayOptions);
		}
		catch (Exception e) {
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

	@SuppressWarnings("rawtypes")
	@Override
	public final String getProperty(String arg) {
		if (this.isMenuDisplay()) {
			int pos;
			try {
				pos = Integer.valueOf(super.arguments[0]);
			} catch (NumberFormatException e) {
				pos = 0;	// fall back to the first entry
			}
			// evaluate the URL from the list's item
			String[] ss = ((String)this.listBlock.getUrls().get(pos << 1)).split("\\|");
			return ServiceXmlBuilder.buildPodcastXml("Ecouter",
					"http://" + ss[0], 
					(String)this.listBlock.getUrls().get((pos << 1) + 1));
		}
		else if (this.streamUrl.startsWith("www")) {
			return "<p>Désolé ! l'url de cette radio n'est pas encore disponible</p>";
		}
		String audioObj = this.context.audioPlayer("http://" + streamUrl);
		
		// The chosen index is remembered as a cookie keyed by the feed label, but only when a
		// connection exists and an argument was given.
		if (this.context.connection != null) {
			if (super.arguments.length > 0)
				this.context.connection.addCookieValue(this.pageInfo.getLabel(), super.arguments[0]);
		}
		return audioObj;
	}

	@Override
	public final ItemConfig getRequest() {
		return this.pageInfo;
	}
	
	@Override
	public final UrlFilters getParser() {
		return displayOptions;
	}

	@Override
	public final ContentExtractor getSelectors() {
		return this.filterSet;
	}
	
	@Override
	public final ResultMessage getHeaders() {
		return linkList;
	}
	
	@Override
	public final UrlSource getConfig() {
		return this.listBlock;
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
			
			// urls.size()/2 counts the url/name pairs. With 5 entries there are 2 pairs, so pos 0
			// and 1 are accepted while pos 2 is ignored without error and leaves streamUrl
			// unchanged.
			if (pos < (urls.size() / 2)) {
				this.streamUrl = urls.get(pos << 1);
				// This applies the same '|' rule as getProperty: "a|b|c" keeps "a".
				if (this.streamUrl.indexOf("|") != -1) {
					String[] ss = this.streamUrl.split("\\|");
					this.streamUrl = ss[0];		// first part is the url
				}
				// Setting the listBlock url makes getTitle return the selected stream url.
				this.listBlock.setUrl(this.streamUrl);
				
				String feed = pageInfo.getValue();
				// The name of the pair is prepended to the feed title, as in "Name - Feed".
				pageInfo.value = urls.get((pos << 1) + 1) + " - " + feed;
			}
		}
		super.checkArguments(args);
	}

	@Override
	public final void loadPage() {
		// Stats are saved, and resultHtml gets a fixed placeholder because the page shows a player
		// rather than loaded content.
		this.saveStats();
		this.resultHtml = "***** no xml is needed *****";
	}
}
