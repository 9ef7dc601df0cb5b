package unnamed;

//en mode simple, renvoie une liste de réponses

/**
 * cette classe interroge le dictionnaire https://www.dico-mots.fr/
 * Elle ne fait que parcourir la liste des réponses possibles
 */
public final class DicoMotsCrosswordSearch extends BasePage2
{
	private static final long serialVersionUID=1L;
	
	//construction
	public DicoMotsCrosswordSearch()
	{
		this.urlTemplate="https://www.dico-mots.fr/mots-croises/%1.html";
		this.listBlock.setUrl(this.urlTemplate);
		this.listBlock.encoding="utf-8";
		this.listBlock.mode=1;
		this.filterSet.copyFrom(solutionBlocks);
		this.pageInfo.label=CultureSource.MOTSCROISES.code;
		this.pageInfo.value=CultureSource.MOTSCROISES.title+", dico-mots.fr\n";
		this.itemFilter.tags=answerFields.tags;
	}
	
	//filtres
	private String urlTemplate;
	private ContentExtractor solutionBlocks=new ContentExtractor(new String[]{"<div class=\"cw_search_solutions\"> "},new String[]{"</article>"});
	/**
	 * The entries pair a text with its replacement.
	 */
	private TagList answerFields=new TagList(new String[]{"aria-label=\"",">","\" role","<","<div>"," "});
	
	//transforme ? en _
	@Override
	public final void checkArguments(String[] args)
	{
		// Unknown letters typed as "?" become "_" and the word is put in upper case for the URL;
		// an empty array is passed on unchanged.
		if(args.length>0){args[0]=args[0].replace("?","_").toUpperCase();}
		super.checkArguments(args);
	}
	
	//indique que les pages suivantes sont en cache
	@Override
	public final boolean isCaching(){return true;}
	
}
