package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;

//en mode simple, renvoie une liste d'items sur un rayon
/**
 * Cette classe permet de lister le contenu d'un rayon
 * <p>
 * Les paramètres sont :
 * - %1 numéro du rayon
 * - %2 numéro de page à afficher
 */
public final class AudibleCategoryList extends BasePage2 implements Serializable
{
	private static final long serialVersionUID=1L;
	
	//constructeur : précise les attributs de bases
	public AudibleCategoryList()
	{
		// The page starts as a copy of the generic Audible shelf description; checkArguments later
		// overwrites its value with the chosen shelf name.
		this.pageInfo.copyFrom(ShoppingSource.AUDIBLE_RAYON);
		this.pageInfo.type=String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		this.listBlock.setParams(pageParams);
		this.listBlock.proxy=true;
		this.listBlock.mode=0;
		this.categoryFilter.copyFrom(rowFilter);
		super.setBackLink(ShoppingSource.AUDIBLE_TREE.code,Category.COMMERCE.code+"/"+ShoppingSource.AUDIBLE_TREE.code,ShoppingSource.AUDIBLE_TREE.title);		
	}
	
	//un rayon est une liste d'items
	private UrlFilters rowFilter;
	//délimite chaque livre
	{
		// Each book sits between one list-item opening tag and the next closing li, so one link is
		// extracted per book.
		rowFilter=new UrlFilters(
			new String[]{"<li class=\"bc-list-item\" >"},//le début de chaque livre
			new String[]{"</li>"});//la fin
	}
	
	//numéro du rayon et paramètres
	private int pageNumber=0;
	/**
	 * Placeholders for the shelf number and page number, handed to the list settings as URL
	 * parameters.
	 */
	private String[] pageParams={"%1","%2"};
	
	//renvoie les éléments standardisés
	@Override
	public final String getProperty(String s)
	{				
		// Navigation is set again on every call so that it is in place even when this instance was
		// built earlier or restored from serialization.
		super.setBackLink(ShoppingSource.AUDIBLE_TREE.code,Category.COMMERCE.code+"/"+ShoppingSource.AUDIBLE_TREE.code,ShoppingSource.AUDIBLE_TREE.title);		
		//extrait les liens du code HTML
		HtmlPageParser parser=new HtmlPageParser(s,rowFilter,listBlock.getUrl());
		// Raw HTML is kept because the title and the link are both cut out of the same item markup
		// below.
		parser.keepRawText=true;
		ArrayList links=parser.extractLinks();
		
		//boucle sur les items
		int resultCount=0;
		String[] tags={"<",">"};
		for(int i=0;i<links.size();i++)
		{
			Item link=(Item)links.get(i);
			// Label and URL both start from the item's raw markup; each is then narrowed
			// separately.
			String label=link.note,url=link.note;
			
			// Only items containing an h3 heading are counted as books; any other list item is
			// skipped.
			if(label.indexOf("<h3 ")!=-1)	
			{
				label=HtmlTableParser.extractBetween(label,"<h3","</h3>").trim();
				// The leading bracket is restored because extractBetween drops the rest of the h3
				// opening tag, leaving its attributes to be stripped as one section.
				label=HtmlTableParser.removeAllSections("<"+label,tags).trim();
				url=HtmlTableParser.extractBetween(url,"href=\"","\">").trim();
				this.addLink(label,url);				
				resultCount++;		
			}
		}	
		this.resultCount=resultCount;
		if(resultCount!=0)
		{
			//sinon on construit un lien de page suivante			
			int pageNumber=extractIntParam("&page=");
			// A missing page parameter reads as 0 and means the first page, so the next page is 2.
			if(pageNumber==0){pageNumber=1;}
			
			addEntry("Page suivante",this.pageNumber+"!!"+(1+pageNumber),"",ShoppingSource.AUDIBLE_RAYON.code);
			// The previous-page link is only offered past page 1.
			if(pageNumber!=1){addEntry("Page pr\u00e9c\u00e9dente",this.pageNumber+"!!"+(pageNumber-1),"",ShoppingSource.AUDIBLE_RAYON.code);}
			
			String title=MessageFormat.format(countMessage(),resultCount,(resultCount==1)?"":"s");
			if(!this.isAnchorDisplay()){title=this.pageInfo.getValue()+" - "+title;}
			return renderState(title);			
		}
		
		//rien trouvé
		String html=this.linkFilter.html;
		this.textFilter.list=null;
		this.textFilter.enabled=false;
		return html;
	}
	
	//teste les paramètres
	@Override
	public final void checkArguments(String[] args)
	{
		if(args==null||args.length==0)
		{
			super.checkArguments(args);
			return;	
		}
		
		//teste le premier paramètre = numéro du rayon
		try
		{
			pageNumber=Integer.valueOf(args[0]);
			// pairs holds URL and label in turn, so its half length is the shelf count;
			// out-of-range or non-numeric values fall back to shelf 0.
			if(pageNumber<0||pageNumber>=ShoppingSource.RAYONS_AUDIBLE.pairs.length/2){pageNumber=0;}		
		}
		catch(NumberFormatException e){pageNumber=0;}
		
		//fixe l'adresse de l'URL
		String url=ShoppingSource.RAYONS_AUDIBLE.pairs[pageNumber<<1];
		this.listBlock.setUrl(url);
		this.pageInfo.value=ShoppingSource.RAYONS_AUDIBLE.pairs[(pageNumber<<1)+1]+" - " +ShoppingSource.AUDIBLE_RAYON.title;
		
		//si un seul paramètre on ajoute une page = 1		
		if(args.length==1){super.checkArguments(new String[]{args[0],"1"});}
		else{super.checkArguments(args);}
	}
	
	//indique que les pages suivantes sont en cache
	@Override
	public final boolean isCaching()
	{
		return true;
	}
	
	//id
	@Override
	public final String getSourceCode()
	{
		return ShoppingSource.AUDIBLE_TREE.code;
	}
	
}
