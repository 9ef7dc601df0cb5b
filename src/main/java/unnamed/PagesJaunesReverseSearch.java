package unnamed;

/**
 * Cette classe interroge l'annuaire inversé des pages jaunes
 * <p>
 * [requête] = un numéro dont il faut trouver le nom
 * <p>
 * @return une ou plusieurs indications où se trouve ce numéro
 */
public final class PagesJaunesReverseSearch extends BasePage2
{
	private static final long serialVersionUID=1L;
	
	//contructeur : variables et modèles de base des requêtes à faire
	public PagesJaunesReverseSearch()
	{
		title=ParticulierSource.INVERSE.title+", PagesJaunes\n";
		// %1 is replaced by the searched number.
		urlTemplate="https://www.pagesjaunes.fr/annuaireinverse/recherche?quoiqui=%1&proximite=0";
		
		//fixes les filtres
		resultBlocks=new ContentExtractor(new String[]{"<div class=\"zone-bi"},new String[]{"#</header>"});
		entryFields=new FilterRules(new String[]{
			"<li class=\"item bi-contact-tel","</li>",
			"<a  title=\"Plan","</a>",
			"<li class=\"item hidden","</li>",
			"<a  class=\"no-avis","</a>",
			"<h2 class=\"company-name ","</h2>",
			"<a  class=\"details-links","</a>"
		});
		// The entries are pairs of a text and its replacement; the empty replacements remove these
		// labels.
		ignoredTexts=new TagList(new String[]{
			"Ecrire un avis ","",
			"Visuel indisponible","",
			"+ d'adresses",""
		});
				
		//pour la config
		pageInfo.label=ParticulierSource.INVERSE.code;
		pageInfo.value=title;
		listBlock.setUrl(urlTemplate);
		this.filterSet.copyFrom(resultBlocks);
		// Each start and end pair of entryFields becomes one block filter.
		blockFilter.addFilters(entryFields.applyFilters());
		this.itemFilter.tags=ignoredTexts.tags;
				
		//mise à jour
		try{(new SourceConfigParser(pageInfo.getLabel())).parseConfig(pageInfo,listBlock,filterSet,blockFilter,itemFilter,categoryFilter);} 
		catch(Exception e){e.printStackTrace();}
	}
	
	private String title,urlTemplate;
	private ContentExtractor resultBlocks;
	private FilterRules entryFields;
	private TagList ignoredTexts;
	
	//pas en mode HTML
	@Override
	public final boolean isHtmlMode(){return false;}
	
	//indique que les pages suivantes sont en cache
	@Override
	public final boolean isCaching(){return true;}
	
}
