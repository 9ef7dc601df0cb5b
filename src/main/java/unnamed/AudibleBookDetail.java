package unnamed;

import java.io.Serializable;

/**
 * Cette classe fournit le résumé de livres
 * <p>
 * Le paramètre est :
 * - la fiche du livre
 */
public final class AudibleBookDetail extends BasePage2 implements Serializable
{
	private static final long serialVersionUID=1L;
	
	//construction : précise les attributs de bases 
	public AudibleBookDetail()
	{
		// The page runs from the title up to the first of the listed end markers.
		pageBounds=new ContentExtractor(new String[]{"<h1"},new String[]{"#Afficher plus","!Autres livres","</body"});
		detailSections=new FilterRules(new String[]{"<div id=\"adbl-buy-box-area\" class=\"bc-section","quipe</h2>","<div id=\"adbl-buy-box-area\" class=\"bc-section","Description</h2>"});
		blockFilter.filters=detailSections.applyFilters();
		filterSet.copyFrom(pageBounds);
		pageInfo.label=ShoppingSource.AUDIBLE_RAYON_DETAIL.code;
		pageInfo.value=ShoppingSource.AUDIBLE_RAYON_DETAIL.title+"\n";
		listBlock.setUrl(baseUrl);
		listBlock.proxy=true;
	}
	
	//filtre d'en-tête et filtres de base
	private String baseUrl="https://www.audible.fr";
	private ContentExtractor pageBounds;
	private FilterRules detailSections;
	
	//id
	@Override
	public final String getSourceCode()
	{
		return ShoppingSource.AUDIBLE_TREE.code;
	}
	
	//teste les paramètres
	@Override
	public final void checkArguments(String[] args)
	{
		if(args==null||args.length==0){return;}
		
		//construction de l'URL
		String path=args[0].replace("?","&");
		// Leading slashes are collapsed to one, so "//x" and "x" both become "/x".
		path="/"+path.replaceFirst("^/+","");
		// The URL grows on every call, so each instance is meant to receive its arguments only
		// once.
		baseUrl=baseUrl+path;
		listBlock.setUrl(baseUrl);
	}
	
	//ajoute un lien pour le détail
	@Override
	protected final String finalizeOutput(String code)
	{		
		code=code+context.helpLink(source.url,displayMode);
		return code;
	}
	
	//indique que les pages suivantes sont en cache
	@Override
	public final boolean isCaching()
	{
		return true;
	}
	
}
