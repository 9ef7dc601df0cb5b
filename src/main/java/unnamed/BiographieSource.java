/*
 * Sets up a cached biography index page with search turned off. It loads the index URL and keeps
 * the text from an h1 opening to a closing ul. Items are split on li tags, and each query builds
 * the full list with a back link to the history tree.
 */
package unnamed;

import java.io.Serializable;

public final class BiographieSource extends BasePage2 implements Serializable {
	private static final long serialVersionUID = 1L;
	private String baseUrl = "http://www.histoire-france.net/biographie/";
	private ContentExtractor treeSelector = new ContentExtractor( 


			     new String[] {"<h1"}, 
			     new String[] {"</ul>"} 
			   );
	private UrlFilters itemSelector = new UrlFilters( 


			     new String[] {"<li"}, 
			     new String[] {"</li>"} 
			   );
	
	
	public BiographieSource() {
		super.pageInfo.copyFrom( CultureSource.HISTOIREBIOGRAPHIE );
		this.listBlock.setUrl( baseUrl );
		this.categoryFilter.copyFrom( this.itemSelector );
		this.filterSet.copyFrom( this.treeSelector );
	}
	
	
	@Override
	public String getSourceCode() {
		return CultureSource.HISTOIRETREE.code;
	}
	
	
	@Override
	public boolean isCaching() {
		return true;
	}
	
	@Override
	public boolean isSearchEnabled() {
		return false;
	}
	
	
	@Override
	public String getProperty( String parameters ) {
		this.showAll = true;
		// The back link path joins the culture category code and the tree code with a slash, for
		// example "culture/tree".
		super.setBackLink( CultureSource.HISTOIRETREE.code, Category.CULTURE.code + "/" + CultureSource.HISTOIRETREE.code, CultureSource.HISTOIRETREE.title );
		return super.buildListResult( parameters );
	}
	

}
