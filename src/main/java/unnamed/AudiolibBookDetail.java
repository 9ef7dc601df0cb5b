package unnamed;

import java.io.Serializable;

/**
 * Cette classe fournit le résumé de livres
 * <p>
 * Le paramètre est :
 * - la fiche du livre
 */
public final class AudiolibBookDetail extends BaseDetailPage implements Serializable
{
	private static final long serialVersionUID=1L;
	
	//construction : précise les attributs de bases 
	public AudiolibBookDetail()
	{
		// A "!" marks this end marker apart from the plain "<h3" one.
		pageBounds=new Filter(new String[]{"<h1"},new String[]{"!<div class=\"group-livre-partage","<h3"});
		// The entries come in pairs: each marker is followed by the text that replaces it, adding
		// a line break before it.
		detailFields=new StringList(new String[]{"</h2>","</h2>\n#*","Durée :","\n#*Durée :","Laissez un avis</a>","\n#*</a>","<div class","\n#*<div class","<br />","\n#*<br />"});
		itemFilter.tags=detailFields.tags;
		headerFilter.copyFrom(pageBounds);
		pageInfo.label=ShoppingSource.AUDIOLIB_RAYON_DETAIL.path;
		pageInfo.value=ShoppingSource.AUDIOLIB_RAYON_DETAIL.label+"\n";
	}
	
	//filtre d'en-tête et filtres de base	
	private Filter pageBounds;
	private StringList detailFields;
	
	//id
	@Override
	public final String getSourceId()
	{
		return ShoppingSource.AUDIOLIB_TREE.path;
	}
	
	//ajoute un lien pour le détail
	@Override
	protected final String finalizeOutput(String code)
	{		
		code=code+pageBuilder.helpLink(sourceParam.a,pageId);
		return code;
	}
	
	//indique que les pages suivantes sont en cache
	@Override
	public final boolean isCaching()
	{
		return true;
	}
	
}
