/*
 * Lists the books of one Audiolib shelf, page by page. checkArguments must run first: it turns the
 * first argument into a shelf index, sets the page URL and picks the header filter. getProperty
 * then parses the fetched HTML into book links and pagination entries keyed by that index.
 * isSameSite checks a second argument before it is used as a direct page URL.
 */
package unnamed;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Cette classe liste le contenu d'un rayon, page par page
 */
public final class AudiolibCategoryList extends BasePage2 implements Serializable
{
	private static final long serialVersionUID=1L;	
	
	public AudiolibCategoryList()
	{
		this.pageInfo.copyFrom(ShoppingSource.AUDIOLIB_RAYON);
		this.pageInfo.type=String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		// Each tag is followed by its replacement, so a shelf link ending in jeunesse-403 is
		// rewritten to its ?page=0 form.
		this.itemFilter.tags=rayonLinks.tags;
		this.categoryFilter.copyFrom(linkBlocks);
		super.setBackLink(ShoppingSource.AUDIOLIB_TREE.code,
			Category.COMMERCE.code+"/"+ShoppingSource.AUDIOLIB_TREE.code,
			ShoppingSource.AUDIOLIB_TREE.title
		);
	}
	
	//renvoie les éléments standardisés
	@Override
	public final String getProperty(String s)
	{				
		super.setBackLink(ShoppingSource.AUDIOLIB_TREE.code,Category.COMMERCE.code+"/"+ShoppingSource.AUDIOLIB_TREE.code,ShoppingSource.AUDIOLIB_TREE.title);		
		HtmlPageParser parser=new HtmlPageParser(s,linkBlocks,listBlock.getUrl());
		parser.sawEpisode=true;
		ArrayList links=parser.extractLinks();
			
		int resultCount=0;
		for(int i=0;i<links.size();i++)
		{
			Item link=(Item)links.get(i);
			// The display name comes from the item's logo field, the text from its url field and
			// the address from its label field.
			String name=link.logo,logo=link.url,url=link.label.trim();
			
			// A link that has text and whose address contains ?page= becomes a navigation entry
			// keyed as the shelf index, two exclamation marks, then the address, for example
			// 3!!/livre-audio?page=2. Anything else is added as a book link, and both kinds are
			// counted.
			if(logo!=null&&url.indexOf("?page=")!=-1){addEntry(logo,this.pageNumber+"!!"+url,"",ShoppingSource.AUDIOLIB_RAYON.code);}
			else{addLink(name,url);}
			resultCount++;
		}
		this.resultCount=resultCount;
		if(resultCount!=0)
		{
			String title=MessageFormat.format(countMessage(),resultCount,(resultCount==1)?"":"s");
			if(!this.isAnchorDisplay()){title=this.pageInfo.getValue()+" - "+title;}
			return renderState(title);			
		}
		
		//résultat vide
		String html=this.linkFilter.html;
		// When nothing is found, the raw filtered HTML is returned and the text filter is switched
		// off.
		this.textFilter.list=null;
		this.textFilter.enabled=false;
		return html;
	}
	
	//teste les paramètres
	@Override
	public final void checkArguments(String[] args)
	{
		if(args!=null&&args.length!=0)
		{
			//extrait le numéro du menu
			try
			{
				String category=args[0];
				pageNumber=Integer.valueOf(category);
				// pairs alternates address and title, so half its length is the number of shelves.
				// An out-of-range or non-numeric index falls back to shelf 0.
				if(pageNumber<0||pageNumber>=ShoppingSource.RAYONS_AUDIOLIB.pairs.length/2){pageNumber=0;}		
			}
			catch(NumberFormatException e)
			{
				pageNumber=0;
			}
			
			String chosenUrl=ShoppingSource.RAYONS_AUDIOLIB.pairs[pageNumber<<1];
			listBlock.setUrl(chosenUrl);
		}
		
		//définit les filtres
		this.pageInfo.value=ShoppingSource.RAYONS_AUDIOLIB.pairs[(pageNumber<<1)+1]+" - " +ShoppingSource.AUDIOLIB_RAYON.title;
		// A second argument on the shelf's host replaces the URL, and the header filter is left
		// unchanged.
		if(args!=null&&args.length==2&&isSameSite(args[1],ShoppingSource.RAYONS_AUDIOLIB.pairs[pageNumber<<1])){listBlock.setUrl(args[1]);}
		else
		{
			ContentExtractor headerFilter=null;
			// Shelf 2 is cut after the first closing heading link. Shelves 3 and above run from h1
			// to the end of body, and shelves 0 and 1 stop at the first h2.
			if(pageNumber==2){headerFilter=new ContentExtractor(new String[]{"</a></h2>"},new String[]{"</body>"});}
			else if(pageNumber>=3){headerFilter=new ContentExtractor(new String[]{"<h1"},new String[]{"</body>"});}
			else{headerFilter=new ContentExtractor(new String[]{"<h1"},new String[]{"<h2","</body>"});}
			this.filterSet.copyFrom(headerFilter);
		}
		super.checkArguments(args);		
	}
	
	//vérifie que la page demandée reste sur le site du rayon
	private static boolean isSameSite(String url,String reference)
	{
		try
		{
			URI target=new URI(url.trim());
			// An address with no scheme and no authority is relative, so it stays on the current
			// site.
			if(target.getScheme()==null&&target.getRawAuthority()==null){return true;}
			String scheme=target.getScheme();
			// It passes only with http or https, no user info and the reference's host, ignoring
			// case. A malformed address fails.
			if(scheme==null||!(scheme.equalsIgnoreCase("http")||scheme.equalsIgnoreCase("https"))){return false;}
			String host=new URI(reference.trim()).getHost();
			return target.getHost()!=null&&host!=null&&target.getRawUserInfo()==null&&target.getHost().equalsIgnoreCase(host);
		}
		catch(URISyntaxException e){return false;}
	}
	
	//extrait les categories
	private UrlFilters linkBlocks=new UrlFilters(
		new String[]{"<a "},
		new String[]{"</a>"},
		new String[]{"/livre-audio","?page="},null);
	
	//numéro du rayon
	private int pageNumber=0;
	
	//liens des rayons et leur première page
	private TagList rayonLinks=new TagList(new String[]{
		"jeunesse-403\"",
		"jeunesse-403?page=0\"",
		"litterature-1\"",
		"litterature-1?page=0\"",
		"thrillers-2\"",
		"thrillers-2?page=0\"",
		"pratique-5\"",
		"pratique-5?page=0\"",
		"essais-3\"",
		"essais-3?page=0\"",
		"imaginaire-614\"",
		"imaginaire-614?page=0\""
	});
	
	//id
	@Override
	public final String getSourceCode(){return ShoppingSource.AUDIOLIB_TREE.code;}
	
	//indique que les pages suivantes sont en cache
	@Override
	public final boolean isCaching(){return true;}
}
