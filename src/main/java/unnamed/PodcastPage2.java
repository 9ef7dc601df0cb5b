package unnamed;

/**
 * Podcast page on a fixed list of [feed url, title] pairs (set by the subclass in listBlock.urls).
 * The chosen feed is listed with a listen and a download link per episode, after the header line.
 */
public class PodcastPage2 extends BasePage2 {

	private static final long serialVersionUID = 1L;

	// Same object as pageInfo, under the name some subclasses use.
	public ItemConfig info;

	private String header;

	public PodcastPage2(String title, String header) {
		this.info = this.pageInfo;
		// a feed fetched as is (no parameter), with no argument required
		this.listBlock.sourceId = "9";
		this.listBlock.params.clear();
		this.listBlock.mode = 0;
		this.header = header;
		this.pageInfo.value = title;
		// The episode links open in the download page, as on NvdaFrPage and ProgAccessPage.
		this.pageInfo.subLabel = PodcastSource.PCDOWNLOAD.code;
	}

	@Override
	public void checkArguments(String[] args) {
		// The first argument picks the pair, the first one when it is absent or not a number.
		int index = 0;
		try {
			index = Integer.valueOf(args[0].trim());
		} catch (Exception e) {
			index = 0;
		}
		if (index < 0 || 2 * index >= this.listBlock.getUrls().size()) index = 0;
		this.listBlock.setUrl((String) this.listBlock.getUrls().get(2 * index));
		super.checkArguments(args);
	}

	@Override
	public String filterContent(String inputText) {
		// The mobile list is XML of its own: the header would break it.
		return isMenuDisplay() ? "" : this.header;
	}

	@Override
	public String getProperty(String xml) {
		FeedParser parser = new FeedParser(xml, this.displayMode, this.listBlock.getUrl());
		ItemList feed = parser.parseItems(true);
		for (int i = 0; i < feed.items.size(); i++) {
			DrugNotice item = (DrugNotice) feed.items.get(i);
			String title = item.getTitle().replace("&amp;", "et").replace("\"", "");
			String mediaUrl = item.url;
			if (!isHtmlDisplay() && !isMenuDisplay()) {
				addLinkWithTarget((i + 1) + " Ecouter " + title, "ecouter?a=" + mediaUrl, "v");
				addLinkWithTarget((i + 1) + " Télécharger " + item.getDuration(), mediaUrl
						+ " -UP" + " \"" + normalizeTitle(title).trim() + "\"", "p");
			} else {
				addLinkWithTarget((i + 1) + " " + title, mediaUrl, "");
			}
		}
		if (feed.items.size() == 0) return "";
		return this.renderWithLabels(feed.items.size() + " résultats", this.pageState.backUrl, this.pageState.backText);
	}

	@Override
	public boolean isCaching() {
		return true;
	}
}
