/*
 * Builds an Eole audio search page from a fetched results page. The constructor copies its
 * extraction rules into the inherited filters and starts from the advanced-search template, and
 * checkArguments replaces that URL with a filled-in basic or advanced query. filterContent only
 * records whether the page has a ">suivant" link. getProperty reads that flag, so its pager
 * entries reflect the last page filterContent saw; it turns the result links into numbered
 * title/author entries and adds paging entries whose arguments feed back into checkArguments.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;

public class EoleAudioSearch extends BasePage2 implements ProviderInfo
{
	private static final long serialVersionUID = 1L;

	private String searchUrl = "https://eole.avh.asso.fr/moteur-de-recherche/audio"
		+ "?basic[title_author_resume][search]={0}"
		+ "&basic[voix][filter]="
		+ "&sort=score%20desc"
		+ "&page={2}";

	/**
	 * Advanced MessageFormat pattern with {0} as author search, {1} as title, {2} as genre filter
	 * and {3} as page; it is the initial list URL and is refilled by the advanced branch of
	 * checkArguments.
	 */
	private String advancedSearchUrl =  "https://eole.avh.asso.fr/moteur-de-recherche/audio/advanced"
		+ "?basic[title][search]={1}"
		+ "&basic[resume][search]="
		+ "&basic[author][search]={0}"
		+ "&basic[editor][search]="
		+ "&basic[voix][filter]="
		+ "&basic[aa_genre][filter]={2}"
		+ "&basic[langueorigine][filter]="
		+ "&sort=score%20desc"
		+ "&page={3}";
		
	/**
	 * Its first include marker also serves as the anchor in getProperty for finding the count
	 * paragraph.
	 */
	private ContentExtractor resultFilter = new ContentExtractor(
		new String[] {"<div id=\"search-results\">"}, new String[] {"#</section>"});

	private TagList excludeMarkers = new TagList(
		new String[]{"<div","\n<div", "Ajouter à mon panier", "","Télécharger le livre",""});
	/**
	 * Copied into categoryFilter, which HtmlPageParser uses in getProperty to collect the result
	 * anchors.
	 */
	private UrlFilters resultLinks = new UrlFilters(
		new String[]{"<a "}, new String[]{"</a>"},		// tags
		null,
		new String[]{"/genre","/user"});		// other excludes

	// pager at bottom of list
	private FilterRules pagerFilter = new FilterRules(
		new String[]{"<ul class=\"pager", "</ul>"});
	
	/**
	 * Set by filterContent for each fetched page and read by getProperty to decide on next-page
	 * entries.
	 */
	private boolean nextPageFound = false;
	
	
	/**
	 * When true, the next page is offered as a retry link, and both the count text and the
	 * description are blanked.
	 */
	boolean eoleOnly = false;
	boolean enabled = true;
	/**
	 * Prepended to every result entry's text.
	 */
	String prefix = "";
	/**
	 * When true, checkArguments keeps the configured URL and ignores the arguments.
	 */
	boolean restricted = false;

	public EoleAudioSearch()
	{
		super.pageInfo.copyFrom(BookSource.EOLE);
		
		 this.filterSet.copyFrom(resultFilter);

		 this.categoryFilter.copyFrom(resultLinks);
		 this.itemFilter.tags = this.excludeMarkers.tags;

		this.listBlock.setUrl(advancedSearchUrl);
		this.listBlock.mode = 0;
		
		// Pager markup rules go to blockFilter, separate from the result-list filters above.
		this.blockFilter.addFilters(this.pagerFilter.applyFilters());

		super.setState(super.pageInfo);
	}

	@Override
	public final String filterContent(String htmlbuf)
	{
		this.nextPageFound = (htmlbuf.indexOf(">suivant") != -1);
		return "";
	}

	@Override
	public final String getProperty(String htmlbuf)
	{
		// In list mode the buffer comes back untouched and nothing is parsed or counted.
		if (this.listMode)
		{
			return htmlbuf;
		}

		String counts = "";
		int pos0,pos1,pos2;
		
		// paragraph after the header; keeps its middle part when it has three comma-separated parts
		if ((pos0 = htmlbuf.indexOf((String) this.filterSet.getIncludes().get(0)))!=-1 && (pos1 = htmlbuf.indexOf("<p>",pos0))!=-1)
		{
			if ((pos2 = htmlbuf.indexOf("</p>",pos1))!=-1)
			{
				// The +3 skips the "<p>" tag itself; text such as "x, y, z" splits into three
				// parts and is reduced to "y", and any other shape is kept whole.
				counts = htmlbuf.substring(pos1+3,pos2);
				String[] parts = counts.split(",");
				if (parts.length == 3)
				{
					counts = parts[1].trim();
				}
			}
		}

			String baseurl = this.getPageUrl();

			HtmlPageParser parser = new HtmlPageParser(htmlbuf,this.categoryFilter,baseurl);
			ArrayList<Item> links = parser.extractLinks();
		
			Item item;
			// Numbering assumes ten results per page: page index 2 from "page=2" starts at 21.
			int n0 = this.extractIntParam("page=");
			int count = 0;
			int n1 = 1 + n0*10;
			String info;
			String name;
			for (int s=0;s<links.size();s++)
			{
				item = links.get(s);
				info = (n1++) + " " + item.group;
				name = item.label.trim();
				// Links are taken in pairs, a title link followed by its author link, which is
				// consumed by ++s. The counter advances only for links examined as titles, so
				// [title, author, title, author] gives entries 1 and 2. A final unpaired link is
				// dropped.
				if (info.indexOf("/auteur")==-1 && s + 1 < links.size())
				{
					item = links.get(++s); // next link for author
					addLinkWithTarget(this.prefix+info+", "+item.group,name,item.getVerifiedMarker());
					count++;
				}
			}
			
			// With no entries, the list is cleared and the plain link-filter page is returned
			// without pager entries.
			if ((this.resultCount = count) == 0)
			{
				this.textFilter.list = null; 
				renderState(this.linkFilter.title);
				return this.linkFilter.html;
			}
			else
			{
				this.linkFilter.title = "";
				
				// get args for nav links
				String res = "";
				// Packs at most the first four arguments into exactly four "!!"-terminated slots,
				// so the page number appended later becomes the fifth argument. Example: arguments
				// {"x"} give "x!!!!!!!!", and the next link gets "x!!!!!!!!1". checkArguments puts
				// that fifth value into the page slot of either template.
				for (int argc=0;argc<4 && argc<this.arguments.length;argc++) { res += this.arguments[argc]+"!!"; }
				for (int a = this.arguments.length;a<4;a++) { res += "!!"; }
	
				// The first page gets only a forward link, and only when ">suivant" was seen;
				// later pages always get a prior link as well.
				if (n0 == 0)
				{
					if (this.nextPageFound)
					{
						if (this.eoleOnly)
						{
							addRetryLink("sur Eole uniquement",res+"1");
						}
						else
						{
							addNextPage(res+"1");
						}
					}
				}
				else
				{
					if (this.nextPageFound)
					{
						addEntry(getMessage("msg.page.next"), res+(n0+1), "", BookSource.EOLE.code);
					}
					
					addEntry(getMessage("msg.page.prior"), res+(n0-1), "", BookSource.EOLE.code);
				}

				if (this.eoleOnly)
				{
					counts = "";
					super.pageInfo.value = "";
				}
			}	
		
		return renderWithLabels(counts, this.pageState.backUrl, this.pageState.backText);
	}
	
	@Override
	public final boolean showsFooter()
	{
		return this.enabled;
	}

	@Override
	public final void checkArguments(String[] args)
	{
		// This unbraced if governs the whole argument block below, while super.checkArguments runs
		// in every case.
		if (!this.restricted)
		// overwrite with args if present
		if (args != null && args.length != 0)
		{
			String author = "";
			String title = "";
			// Basic search is used for a single argument, or when the second and third arguments
			// are empty. Example: {"hugo"} searches for "hugo" with an empty page, while {"",
			// "hugo", "", "g", "2"} goes to the advanced branch with author search "hugo", genre
			// "g" and page 2.
			if (args.length == 1 || (args.length >= 3 && args[1].equals("") && args[2].equals("")))
			{
				if (args.length >= 4) title = args[3];
				if (args.length >= 5) author = args[4];
				
				// The fifth argument, held in author, fills {2}, which is the page slot of
				// searchUrl.
				String newUrl = MessageFormat.format(this.searchUrl,args[0],title,author);
				this.listBlock.setUrl(newUrl);
			}
			else
			{
				String authorSearch = "";
				String page = "";
				// advanced
				if (args.length >= 2) { authorSearch = args[1]; }
				if (args.length >= 3) { title = args[2]; }
				if (args.length >= 4) { author = args[3]; }
				if (args.length >= 5) { page = args[4]; }
					
				// The variable named author, taken from the fourth argument, fills the {2} genre
				// filter, and page fills {3}.
				String newUrl = MessageFormat.format(advancedSearchUrl,authorSearch,title,author,page);
				this.listBlock.setUrl(newUrl);
			}
		}
		super.checkArguments(args);
	}
	
	@Override
	public final boolean isCaching()
	{
		return true;
	}

	@Override
	public final String getDescription()
	{
		// Empty when eoleOnly is set; otherwise textFilter is serialized.
		return this.eoleOnly ? "" : this.textFilter.serialize();
	}
	
}
