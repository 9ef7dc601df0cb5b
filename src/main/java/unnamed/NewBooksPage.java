/*
 * Lists newly added books as numbered links. getProperty parses the page with categoryFilter,
 * which keeps anchors pointing to book paths, turns each kept link into an entry, then renders a
 * result count. The footer shows only while firstPage is true, which setFlag clears.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Navigue sur les nouveaux livres.
 * 
 */

public final class NewBooksPage extends BasePage2 implements ProviderInfo 
{
    private static final long serialVersionUID = 1L;
    private boolean firstPage;
    private String startUrl;
    private TagList filter;
    private UrlFilters newBookLinkFilter;

    public NewBooksPage() 
    {
        firstPage = true;
        startUrl = "https://www.bibliothequesonore.ch/nouveautes";
    	// Tag list for item extraction, handed to itemFilter in the constructor.
    	filter = new TagList( new String[] { "<div", "\n<div", "Ajouter à mon panier", "", "Télécharger le livre", "" } );
    	newBookLinkFilter = new UrlFilters( new String[] { "<a " }, new String[]{ "</a>" }, new String[]{ "/livre" }, null );

        pageInfo.label = BookSource.BSR.code;
        pageInfo.subLabel = BookSource.BSRDETAIL.code;
        pageInfo.value = BookSource.BSR.title;
        pageInfo.type = FeedType.LIST_CUSTOM.ordinal() + "";
        itemFilter.tags = filter.tags;
        categoryFilter.excludes = newBookLinkFilter.getExcludes();
    	categoryFilter.includes = newBookLinkFilter.getIncludes();
    	categoryFilter.paths = newBookLinkFilter.getFiles();
        listBlock.setUrl( startUrl );
        listBlock.mode = 0;
    }

    @Override
    public final String getProperty(final String in)
    {
        int items = 0, item = 1;
        int i;
        String result;
        String prevLabel = "";
        ArrayList list = new HtmlPageParser( in , categoryFilter, getTitle() ).extractLinks();
        
        for( i = 0; i < list.size(); i++ ) 
        {
            String logo = ((Item)list.get(i)).logo.trim();
            String label  = ((Item)list.get(i)).label.trim();
            
        	// Author links are dropped, and a label equal to the last kept one is skipped, so only
        	// back-to-back duplicates are removed; labels A, A, B, A give three entries numbered
        	// 1, 2, 3.
        	if( label.indexOf( "/auteur/" ) == -1 && ! label.equals( prevLabel ) )
        	{
	        	addLinkWithTarget( item++ + " " + logo, label, ((Item)list.get(i)).getVerifiedMarker() );
	            items++;
	            prevLabel = label;
        	}
        }
        
    	resultCount = items;
        if( items != 0 )
        {
        	// Example: 3 items give "3 Résultats", 1 item gives "1 Résultat".
        	String suffix = items == 1 ? "" : "s";
        	result = renderState( MessageFormat.format( "{0} Résultat{1}", items, suffix ) );
        }
        else
        {
        	// With no entries the link filter's own HTML is returned and the text list is cleared.
        	result = linkFilter.html;
        	textFilter.list = null;
        }

        return result;
    }

    @Override
    public final boolean showsFooter()
    {
        return firstPage;
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }

    @Override
    public final void setFlag( boolean value ) 
    {
        // The argument is ignored; any call turns the footer off for later pages.
        firstPage = false;
    }

}
