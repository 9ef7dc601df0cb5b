/*
 * Lists new audio books page by page. filterContent records whether a next page exists, then
 * getProperty reads the result count, extracts the book links, numbers them and adds next and
 * previous page entries, so it relies on filterContent having seen the same page first.
 */
package unnamed;

import java.util.ArrayList;

public final class EoleNewsListPage extends BasePage2 implements ProviderInfo {

	// Item list from Eole news
	// Contains the filters to extract a result item
	private static final long serialVersionUID = 1L;

	/**
	 * "%1" is where the page index goes.
	 */
	private String url = "https://eole.avh.asso.fr/nouveautes/audio?page=%1";
	// Parent filter : a detail page
	private ContentExtractor detailFilter = new ContentExtractor(
			new String[]{"<h1"}, // start 
			new String[]{ "<h2"} // stop
	);
	private TagList infoFilter = new TagList(new String[]{"<div", "\n<div", "Ajouter à mon panier", "", "Télécharger le livre", "#*"});

	private UrlFilters newsLinks = new UrlFilters(
			new String[]{"<h3"},// starts
			new String[]{"</a>"}, // stops
			null,
			new String[]{"/user:"}
	);

	private boolean hasNextPage = false;


	public EoleNewsListPage() {
		listBlock.setUrl(url);
		listBlock.mode = 0;
		categoryFilter.copyFrom(newsLinks);
		filterSet.copyFrom(detailFilter);
		itemFilter.tags = infoFilter.tags;
		super.pageInfo.copyFrom(BookSource.EOLENEWS);
	}

	/** Récupérer si la liste comporte une page suivante */
	@Override
	public final String filterContent(String p_src) {
		// Only the presence of ">suivant" decides whether a next-page link is offered.
		hasNextPage = p_src.indexOf(">suivant") != - 1;
		return "";
	}
	
	@Override
	public final String getProperty(String p_infos) {
		// Récupération du nombre de réponses
		int start = p_infos.indexOf("<div id=\"avh-search-results");
		if (start != -1 ) {
			int start2= p_infos.indexOf("<p>", start);
			if (start2 != -1 ) {
				int stop= p_infos.indexOf("</p>", start2);
				if (stop != -1 ) { 
					// Skips the 3 characters of "<p>"; the text up to "</p>" becomes the count
					// heading.
					String boutons = p_infos.substring(start2 + 3, stop);
					linkFilter.title = boutons;
				}
			}
		}
		
		String detail = p_infos;
		ArrayList<Item> abooks = new HtmlPageParser(detail, categoryFilter, getPageUrl()).extractLinks();
		String title ="";
		int count = 1;
		for (int i = 0; i <   abooks.size(); i++) {
			Item item = abooks.get(i);
			String itemNum = item.logo;

			String itemUrl = item.url;
			// The link URL replaces the number when it is longer than the number and is not a
			// "Cliquez" text.
			if (itemUrl != null && itemUrl.length() > itemNum.length() && ! itemUrl.startsWith("Cliquez")) {
				itemNum = itemUrl; 
			}

			// titre tronqué
			title = item.label.trim();

			if (title.indexOf("/auteur/") == - 1) {
				addLinkWithTarget(count++ + " " + itemNum, title, item.getVerifiedMarker());
			} else {
				// An author link reuses the previous number without advancing it: books 1 and 2
				// followed by an author give "2 Tous les livres de ...", and the next book is
				// numbered 3.
				count--;
				addEntry(count++ + " Tous les livres de " + itemNum, title, item.getVerifiedMarker(), BookSource.EOLEAUTHOR.code);
			}
		}

		String nextAction;
		if (abooks.size() != 0) {
			nextAction = renderState(linkFilter.title + " " + abooks.size() + " ouvrages");
		} else {
			nextAction = linkFilter.html;
			// Clearing the list makes hasList false, so an empty page returns below without paging
			// entries.
			textFilter.list = null;
		}

		if (!textFilter.hasList()) {
			return nextAction;
		}
		// Charger les autres pages
		int pageId = 0;
		linkFilter.title = "";
		pageId = super.extractIntParam("page=");

		// Page indexes start at 0: page 0 offers only "next" with index 1, while page 2 offers
		// next 3 when one exists and prior 1, and is headed "Page 3".
		if (pageId == 0) {
			if (hasNextPage) {
				// suivante, page 2 (index 1)
				addEntry(getMessage("msg.page.next"), "1", "", BookSource.EOLENEWS.code);
			}
		} else {
			if (hasNextPage) {
				addEntry(getMessage("msg.page.next"), String.valueOf(pageId + 1), "", BookSource.EOLENEWS.code);
			}
			addEntry(getMessage("msg.page.prior"), String.valueOf(pageId - 1), "", BookSource.EOLENEWS.code);
		}
		// Saut de page : transmettre index en argument
		return renderWithLabels("Page " + (pageId +1), pageState.backUrl, pageState.backText);
	}

	@Override
	public final String getSourceCode() {
		return BookSource.EOLE.code;
	}
	@Override
	public final boolean isCaching() {
		return true;
	}

}
