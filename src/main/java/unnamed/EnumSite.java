/*
 * Builds a page of episode links from a podcast source's configured list of entries. setPlugin
 * loads the source's config into the listing and re-sorts its flat url list, which holds pairs: an
 * encoded url in an even slot and its label in the next slot. checkArguments reads the first
 * argument as an index into those pairs, or as a direct http link, and stores the result in
 * selectedIndex; loadPage and getProperty both read that field. getProperty parses the feed and
 * adds cookie, listen, download and video entries before rendering.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Class EnumSite.
 */
public class EnumSite extends Podcast {

	private static final long serialVersionUID = 1L;

	public boolean notFound = false;

	public boolean simpleLinks = false;

	public String url = "";

	/**
	 * -1 means no entry is chosen and no feed is fetched.
	 */
	private int selectedIndex = -1;

	public String linkPrefix = "";

	public String linkText = "";

	public String linkClass = "";

	private UrlCodec urlCodec = new UrlCodec();

	// Settings some pages set; the listing below does not read them.
	public boolean showHeader = true;
	public boolean showFooter = true;
	public String pageNumber = "";
	public boolean hideResults = false;
	public boolean selectable = false;
	public boolean enabled = false;

	public EnumSite() {

		super.info.value = "podcast";
		super.info.label = "podcast";
		super.info.subLabel = "podcast";
		super.info.type = FeedType.PODCAST.ordinal() + "";
	}

	@Override
	public void checkArguments(String[] matches) {
		if (matches.length > 0) {
			// case 1, parameter is an URL
			// case 2, parameter is site index
			try {
				// Each pair takes two slots, so index 2 reads slot 4. An index at or past half the
				// list size leaves the listing url unchanged. A non-numeric or negative argument
				// throws and is handled below.
				this.selectedIndex = Integer.valueOf(matches[0]);

				this.listing.getUrl();
				List urls = this.listing.getUrls();
				if (this.selectedIndex < urls.size() / 2)
					this.listing.setUrl(urlCodec.decodeText((String) urls
							.get(this.selectedIndex << 1)));
            // url was not part of original config, it's a deep url
			} catch (Exception e) {
				// An argument starting with "http" is treated as a deep link and still loads, with
				// index 0. Any other text gives -1.
				if (matches[0].startsWith("http")) {
					this.selectedIndex = 0;
				} else {
					this.selectedIndex = -1;
				}
			}
		}
		super.checkArguments(matches);
	}

	@Override
	public boolean isCaching() {
		return true;
	}

	@Override
	public String getProperty(String url) {
		if (this.selectedIndex == -1)
			return this.buildPageCountMessage();

		String resultHtml;

		FeedParser parser = new FeedParser(url, this.displayMode, this.listing
				.getUrl());
		ItemList feed = parser.parseItems(true);
		if (!linkText.equals(""))
			addEntry(linkText, linkPrefix, "", linkClass);
		// The cleaned title is reused as the cookie key and as the result page value.
		String title = this.applyReplacements(
				parser.getTitle().replace(",", "").replace("+", " ").trim(),
				Arrays.asList(new String[] { "<", ">" }));
		this.url = this.listing.getUrl();

		UserCookies cookies;
		if ((cookies = this.context.connection) != null ) {

			// The cookie value joins the title and the listing url with '|', and that same string
			// decides whether the remove entry or the add entry is shown.
			if (cookies.hasCookieValue("user.podcast", title
					+ "|" + this.url)) {
				addEntry("Supprimer " + title
						+ " de la liste de mes podcasts",
						urlCodec.encodeUrl(title + "|" + this.url), "",
						Section.REMOVE_COOKIE.code);

			} else {
				addEntry("Ajouter " + title + " à la liste de mes podcasts",
						urlCodec.encodeUrl(title + "|" + this.url), "",
						Section.ADD_COOKIE.code);
			}
		}
		
		int i = 0;

		// Numbers shown are i + 1 over all items, so an item filtered out leaves a gap in the
		// numbering.
		while (i < feed.items.size()) {
			String cleanTitle = ((DrugNotice) feed.items.get(i)).getTitle()
					.replace("&amp;", "et").replace("\"", "")
					.replace("- VIDEO. ", "");
			if (cleanTitle.indexOf("Janvier 2013") == -1
					&& cleanTitle.indexOf("Retrouvez tous") == -1) {
				String download = "Télécharger "
						+ ((DrugNotice) feed.items.get(i)).getDuration();
				int plusIndex;
				String mediaUrl;
				// Everything from the first '+' on is dropped, so "a.mp3+x" becomes "a.mp3".
				if ((plusIndex = (mediaUrl = ((DrugNotice) feed.items.get(i)).url)
						.indexOf("+")) != -1)
					mediaUrl = mediaUrl.substring(0, plusIndex);
				// substring(4) removes only "http", so "://" and the rest follow "https".
				if (mediaUrl.startsWith("http://www.audio-library.example"))
					mediaUrl = "https" + mediaUrl.substring(4);
				String listenUrl = "ecouter?a=" + mediaUrl;
				if (mediaUrl.endsWith(".mp4")) {
					String videoTitle = this.normalizeTitle(cleanTitle).trim();
					this.info.getValue().trim().replace(" ", "-");
					addLinkWithTarget((i + 1) + " Vidéo " + videoTitle,
							mediaUrl + " -UP" + " \"" + videoTitle + "\"", "p");
				} else if (!isHtmlDisplay() && !isMenuDisplay()) {
					addLinkWithTarget((i + 1) + " " + cleanTitle, listenUrl, "v");
					// The two literals always differ, so simpleLinks is false here and the
					// download entry is added.
					if (!"8.0.0".equals("7.4.6"))
						this.simpleLinks = false;
					if (!this.simpleLinks) {
						String fileName = normalizeTitle(cleanTitle).trim();
						// outside the user's own list, the file name is prefixed with the source name
						if (!this.info.getLabel().equals(
								PodcastSource.PCUSERLISTLIST.code)) {
							fileName = this.info.getValue().trim()
									.replace(" ", "-") + "." + fileName;
						}
						addLinkWithTarget((i + 1) + " " + download, mediaUrl
								+ " -UP" + " \"" + fileName + "\"", "p");
					}
				} else {
					addLinkWithTarget((i + 1) + " " + cleanTitle, mediaUrl, "");
				}
			}
			++i;
		}
		if (feed.items.size() != 0) {
			String previousTitle = this.pageInfo.title;
			// The old page title is kept for the renderer before it is replaced by the count; for
			// example, 12 items give "12 résultats".
			this.pageInfo.title = feed.items.size() + " résultats";
			super.info.value = title;
			resultHtml = this.renderWithLabels(previousTitle,
					this.pageState.backUrl, this.pageState.backText);
		} else {
			if (this.notFound) {
				resultHtml = "Aucun podcast trouvé, vérifiez votre saisie";
			} else {
				resultHtml = this.pageInfo.html;
			}
			this.cover.list = null;
		}
		return resultHtml;
	}

	public final void setPlugin(final PodcastSource plugin) {
        
	     final String pluginCode = plugin.code;
	     super.info.label = pluginCode;
        super.info.subLabel = pluginCode + "d";
		super.info.value = plugin.title;

		try {

	        final SourceConfigParser builder = new SourceConfigParser(pluginCode);
			// Any exception from the config parse or the sort is printed and swallowed, and
			// pageState is still set from info afterwards.
			builder.parseConfig(super.info, this.listing, null, null, null, style);
			final List list = new ArrayList(1);

			String prefix = "";
			for (int i = 0; i < this.listing.getUrls().size(); i += 2) {
				// Each pair becomes "label||url", so sorting orders entries by prefix, then by
				// label. The loop assumes the list has an even size.
				String entry = (String) this.listing.getUrls().get(i + 1) + "||"
						+ (String) this.listing.getUrls().get(i);

				// replay entries keep the prefix of the preceding entry
				if (!entry.startsWith("Le replay ") && !entry.startsWith("Tous les ")) {
					prefix = initialLetterPrefix(entry);
				} else {
					entry = " " + entry;
				}
				list.add(prefix + entry);
			}

			Collections.sort(list);
			this.listing.getUrls().clear();
			for (int i = 0; i < list.size(); i++) {
				// parts[0] is the label, still carrying its prefix; trim only strips outer spaces.
				// parts[1] is the url, so each pair goes back into the list as url, then label.
				String parts[] = ((String) list.get(i)).split("\\|\\|");
				this.listing.getUrls().add(parts[1]);
				this.listing.getUrls().add(parts[0].trim());
			}

		} catch (final Exception e) {
			e.printStackTrace();
		}
		this.pageState.setFromItem(super.info);
	}

	@Override
	public final void loadPage() throws ConnectionException {

		// With no selection, nothing is fetched and a fixed marker is stored; getProperty then
		// returns the page count message.
		if (this.selectedIndex == -1)
			this.resultHtml = "***** no xml is needed *****";
		else
			super.loadPage();
	}
}
