/*
 * Fetches one musician's biography page as UTF-8 and keeps the part between its h1 and the
 * advertising block or the À propos text. It filters the page's links and strips pipe characters
 * from the returned text.
 */
package unnamed;

/**
 * Cette classe fournit la fiche d'un musicien
 */
public final class MusicologieBiographyDetail extends BasePage2 implements ProviderInfo
{
	private static final long serialVersionUID=1L;
	
	//constructeur
	public MusicologieBiographyDetail()
	{
		super.pageInfo.label=CultureSource.MUSICIEN_DETAIL.code;
		this.textFilter.enabled=true;
		super.pageInfo.setValue(CultureSource.MUSICIEN.title+", musicologie.org",isAnchorDisplay());
		this.listBlock.setUrl(urlTemplate);
		this.listBlock.encoding="utf-8";
		// Block rules span each opening a tag to its closing tag.
		this.blockFilter.filters=linkFields.applyFilters();
		this.filterSet.copyFrom(pageBounds);
	}
	
	//filtres
	private String urlTemplate="https://www.musicologie.org/Biographies/%1";
	private ContentExtractor pageBounds=new ContentExtractor(new String[]{"<h1"},new String[]{"!<div class=\"blocpub","À propos"});
	private FilterRules linkFields=new FilterRules(new String[]{"<a ","</a>"});
	
	//filtre le résultat
	@Override
	public final String getProperty(String s)
	{		
		// Every vertical bar is removed before the text is returned.
		s=s.replace("|","");
		return s;
	}
	
	//indique que les pages suivantes sont en cache
	@Override
	public final boolean isCaching(){return true;}
	
}
