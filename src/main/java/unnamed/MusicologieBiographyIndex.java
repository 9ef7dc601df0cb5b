package unnamed;

import java.util.Arrays;

/**
 * Cette classe fournit la liste des biographies de Musiciens
 * <p>
 * Elle ne fait que parcourir la liste des fichiers de l'index
 */
public final class MusicologieBiographyIndex extends BasePage2 implements ProviderInfo
{
	private static final long serialVersionUID=1L;
	
	//constructeur
	public MusicologieBiographyIndex()
	{
		super.pageInfo.copyFrom(CultureSource.MUSICIEN);
		listBlock.setUrl(baseUrl);
		listBlock.urls=Arrays.asList(letters);
		categoryFilter.excludes=linkBlocks.getExcludes();
		categoryFilter.includes=linkBlocks.getIncludes();
		categoryFilter.otherExcludes=linkBlocks.getOtherExcludes();
		filterSet.copyFrom(pageBounds);
		super.setState(super.pageInfo);
	}
	
	//filtres
	private String baseUrl="https://www.musicologie.org/Biographies/";
	/**
	 * Even slots are empty labels and odd slots are letters, so index i picks letters[2i+1]; index
	 * 0 gives "a".
	 */
	private String[] letters={"","a","","b","","c","","d","","e","","f","","g","","h","","i","","j","","k","","l","","m","","n","","o","","p","","q","","r","","s","","t","","u","","v","","w","","x","","y","","z"};
	private UrlFilters linkBlocks=new UrlFilters(new String[]{"<a "},new String[]{")"},null,new String[]{"http"});
	private ContentExtractor pageBounds=new ContentExtractor(new String[]{"<h1"},new String[]{"</body>"});
	
	//choisit la lettre de l'index
	@Override
	public final void checkArguments(String[] args)
	{
		String currentId="a";
		if(args.length>0)
		{
			// A non-numeric argument throws NumberFormatException here, and a negative index gives
			// an out-of-range array access.
			int idx=Integer.valueOf(args[0]);
			// Indexes past the last letter fall back to "a".
			if(idx<letters.length/2){currentId=letters[2*idx+1];}
		}
		listBlock.setUrl(baseUrl+currentId+".html");
		super.setState(super.pageInfo);
	}

	//renvoie les éléments standardisés
	@Override
	public final String getProperty(String s)
	{
		// Every link of the letter page is listed.
		showAll=true;
		super.setBackLink(CultureSource.MUSICIEN.code,Category.CULTURE.code+"/"+CultureSource.MUSICIEN.code,CultureSource.MUSICIEN.title);
		return super.buildListResult(s);
	}
	
	//indique que les pages suivantes sont en cache
	@Override
	public final boolean isCaching(){return true;}
	
}
