/*
 * Queries a route-search page with departure and arrival stations as parameters and inserts a
 * description command after each "##" marker in the filtered reply. The constructor configures
 * listBlock and copies its extractors into the base class's category, content, block and item
 * filters. getProperty then pairs the page's links, in order, with the markers.
 */
package unnamed;

import java.util.ArrayList;

/** Service exécutant une requête formatée chez metro-connexion.org et insérant
 * dans la réponse un lien de description après chaque marqueur ##.
 */
public final class MetroConnexion extends BasePage2 implements ProviderInfo
{
	private static final long serialVersionUID = 1L;
	
	private String baseUrl;
	private String[] queryParams;
	private ContentExtractor contentFilter;
	private FilterRules correspondenceExtractor;
	private TagList headingFilter;
	private UrlFilters linkExtractor;
	
	public MetroConnexion()
	{
		super.pageInfo.label=RatpRoute.METROCONNEXION.code;
		super.pageInfo.value=RatpRoute.METROCONNEXION.description + " Paul DURAND\n";
		super.pageInfo.type=String.valueOf(FeedType.CUSTIMIZED.ordinal());
		this.baseUrl="http://www.metro-connexion.org/index.php?ville=paris";		
		
		// The first two names take the departure and arrival from the arguments, and the other
		// three are fixed key=value pairs sent with each search.
		this.queryParams = new String[]{"sta_dep","sta_arr","rechercher=Rechercher","module=commun","action=rechercher"};
		
		this.contentFilter = new ContentExtractor(new String[]{"<div id=\"main", "<h1>"}, new String[]{"<div id=\"footer"});
		this.correspondenceExtractor = new FilterRules(new String[]{"<p><span>Correspondance ", "</p>"});
	    this.headingFilter = new TagList(new String[]{"</p>","</p>\n","<h2","#*<h2","<br","#*<br","/h2>","/h2>#*"}, new String[]{"<h2>"});
		// Links are taken between "<a" and "</a>" and narrowed by "court" and "detail"; their
		// labels feed the fragments built in getProperty.
		this.linkExtractor = new UrlFilters(new String[]{"<a"}, new String[]{"</a>"}, null, new String[]{"court","detail"});
		
		this.listBlock.setUrl(this.baseUrl);
		this.listBlock.sourceId="x";
		this.listBlock.setParams(this.queryParams);
		this.listBlock.mode=2;
	
		this.categoryFilter.copyFrom(this.linkExtractor);		// renseigne les chaines utiles à l'extraction des liens
		this.filterSet.copyFrom(this.contentFilter);
		this.blockFilter.addFilters(this.correspondenceExtractor.applyFilters());
		this.itemFilter.tags = this.headingFilter.tags;
	}
	
	
	@Override
	public final String getProperty(String input)
	{
		// Extraire les liens de la page et insérer un lien de description après chaque marqueur ##
		StringBuffer outputBuffer = new StringBuffer(input);
		HtmlPageParser parser = new HtmlPageParser(input, this.linkExtractor, this.baseUrl);
		parser.includeDelimiters = true;
		ArrayList urls = parser.extractLinks(); 
		int ptr=0;
		String[] p = this.arguments;

		for(int i=0; i<urls.size(); i++)
		{
			Item dataitem = (Item)urls.get(i);
			String item = dataitem.label;
						
			String urlFragment, qs, qs2, qs3;
			
			qs = "#dl {%s %u!!%0!!%1}";
			qs2 = qs.replace("%s", super.pageInfo.getLabel() +"d");
			qs3 = qs2+"#*Pour la description des changements, pressez Ctrl+Entrer"+"#*";
			// For example, page label "MC", link label "L1" and arguments "A" and "B" give "#dl
			// {MCd L1!!A!!B}" followed by the help text, so arguments must hold at least two
			// values.
			urlFragment = qs3.replace("%u",item).replace("%0", p[0]).replace("%1", p[1]);
			
			// Each search resumes just after the last insertion point. The loop ends at the first
			// link with no marker left, and any extra markers stay bare.
			ptr = outputBuffer.indexOf("##", ptr);
			if(ptr != -1)
			{
				ptr = ptr + 2;
				outputBuffer.insert(ptr, urlFragment);
			}
			else
				break;
		}
		return outputBuffer.toString();
	}
	
	/** Retourne true si le resultat peut être inclus dans le cache. */
	@Override
	public final boolean isCaching()
	{
		return true;
	}
}
