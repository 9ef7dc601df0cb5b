package unnamed;

import java.io.Serializable;

/**
 * Cette classe fournit le résumé de livres
 * <p>
 * Le paramètre est :
 * - la fiche du livre
 */
public final class AudiolibBookDetail extends BasePage2 implements Serializable
{
	private static final long serialVersionUID=1L;
	
	//construction : précise les attributs de bases 
	public AudiolibBookDetail()
	{
		// The page is the one whose url is given as argument.
		listBlock.setUrl("%1");
		// A "!" marks this end marker apart from the plain "<h3" one.
		pageBounds=new ContentExtractor(new String[]{"<h1"},new String[]{"!<div class=\"group-livre-partage","<h3"});
		// The entries come in pairs: each marker is followed by the text that replaces it, adding
		// a line break before it.
		detailFields=new TagList(new String[]{"</h2>","</h2>\n#*","Durée :","\n#*Durée :","Laissez un avis</a>","\n#*</a>","<div class","\n#*<div class","<br />","\n#*<br />"});
		itemFilter.tags=detailFields.tags;
		filterSet.copyFrom(pageBounds);
		pageInfo.label=ShoppingSource.AUDIOLIB_RAYON_DETAIL.code;
		pageInfo.value=ShoppingSource.AUDIOLIB_RAYON_DETAIL.title+"\n";
	}
	
	//filtre d'en-tête et filtres de base	
	private ContentExtractor pageBounds;
	private TagList detailFields;
	
	//id
	@Override
	public final String getSourceCode()
	{
		return ShoppingSource.AUDIOLIB_TREE.code;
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
