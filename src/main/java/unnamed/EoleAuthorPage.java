/*
 * Lists the books found on an Eole author page. filterContent records whether a ">suivant" link
 * exists, and getProperty captures the page heading, numbers the book links, renders the list and
 * then appends next/prior links. The pager URLs are rebuilt from the source URL as "?page=N", so
 * the page index read from the current URL drives both the numbering and the navigation.
 */
package unnamed;

import java.util.ArrayList;

import localisateur.SourceParameter;

public final class EoleAuthorPage extends BasePage2 implements ProviderInfo
{
	private static final long serialVersionUID = 1L;
	/**
	 * The list URL is a lone %1 placeholder.
	 */
	private String urlTemplate = "%1";
		
	private ContentExtractor resultFilter = new ContentExtractor(
			new String[]{"<h1 id=\"page-title"}, 	
			new String[]{"#</h3>"});

	private TagList excludeMarkers = new TagList(
		new String[]{"<div","\n<div", "Ajouter à mon panier", "","Télécharger le livre","#*"});
	
	private UrlFilters bookLinks = new UrlFilters(
		new String[]{"<a "}, new String[]{"</a>"},	// tags
		null, new String[]{"/genre","/auteur","/user/"});		// other excludes
	
	private boolean hasNextPage = false;

	public EoleAuthorPage()
	{
		this.listBlock.setUrl(urlTemplate);
		this.listBlock.mode = 0;
	 
		this.categoryFilter.excludes = this.bookLinks.getExcludes();
		this.categoryFilter.includes = this.bookLinks.getIncludes();
		this.categoryFilter.otherExcludes = this.bookLinks.getOtherExcludes();
		
		
		this.filterSet.includes = this.resultFilter.getIncludes();
		this.filterSet.excludes = this.resultFilter.getExcludes();
		
		this.itemFilter.tags = this.excludeMarkers.tags;
		
		super.pageInfo.copyFrom(BookSource.EOLEAUTHOR);
		super.pageInfo.subLabel = BookSource.EOLEDETAIL.code;
		
		super.pageInfo.value = BookSource.EOLEAUTHOR.title;
		super.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
	}

	@Override
	public final String filterContent(String htmlbuf)
	{
		this.hasNextPage = (htmlbuf.indexOf(">suivant") != -1);
		
		return "";
	}

	/**
	 * Keeps its last captured value across calls, and falls back to this default only until a page
	 * supplies a heading.
	 */
	private String heading = "Votre recherche";

	@Override
	public final String getProperty(String htmlbuf)
	{
		int start, end;
		if ((start = htmlbuf.indexOf("<div id=\"content\" class=\"region\">"))!=-1 && 
			(end = htmlbuf.indexOf("<h3",start))!=-1)
		{
			// Captures everything from the content region up to the first <h3, with newlines
			// removed.
			this.heading = htmlbuf.substring(start,end).replace("\n","");
		}
		
		HtmlPageParser parser = new HtmlPageParser(htmlbuf,this.categoryFilter,this.getPageUrl());
		ArrayList<Item> links = parser.extractLinks();
		
		int no = 1;
		
		Item item;
		
		int n0 = this.extractIntParam("page=");
		// Ten items per page: page index 1 starts numbering at 11.
		no += n0*10;
		
		for (int r=0;r<links.size();r++)
		{
			item = links.get(r);
			String name = item.logo;
			// The anchor's label holds a site path that is joined to the host, while logo supplies
			// the display text.
			String link = "https://eole.avh.asso.fr" + item.label.trim();
			// Author links keep their bare name and do not use up a number.
			if (link.indexOf("/auteur/")==-1)
			{
				name = (no++)+" "+item.logo;
			}
			
			super.addLinkWithTarget(name,link,item.getVerifiedMarker());
		}
		if (links.size() != 0)
		{
			this.textFilter.list = super.pageInfo.getSubLabel();
			htmlbuf = this.renderState(this.heading);
		}
		else
		{
			htmlbuf = this.linkFilter.html;
			this.textFilter.list = null;
		}
		
		// pager stuff
		if (this.textFilter.hasList())
		{
			this.linkFilter.title = "";
			SourceParameter nameParam = this.source;
			String name = nameParam.url;
			int pos1;
			// Drops any existing page query before appending a new one, e.g. ".../x?page=2" on
			// page 2 yields ".../x?page=3" and ".../x?page=1".
			if ((pos1 = name.indexOf("?page")) != -1) name = name.substring(0,pos1);
			name += "?page=";
			int q0 = this.extractIntParam("page=");
			if (q0 == 0)
			{
				// The first page gets only a next link; later pages also get a previous link
				// through addPriorPage.
				if (this.hasNextPage)
				{
					addNextPage(name+"1");
					htmlbuf = this.renderCurrentState();
				}
			}
			else
			{
				if (this.hasNextPage)
				{
					addNextPage(name+(q0+1));
				}
				addPriorPage(name+(q0-1));
				htmlbuf = this.renderCurrentState();
			}
		}
		
		return htmlbuf;
	}


	@Override
	public final boolean isCaching()
	{
		return true;
	}
}
