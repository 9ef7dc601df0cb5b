/*
 * Sets up a cached, list-only page that loads one biography detail page as UTF-8 and keeps only
 * the text from an opening article tag to its closing tag. It is labelled with the detail code and
 * reported under the history tree source code.
 */
package unnamed;

public final class BiographieDetailSource extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	private String detailUrlPattern = "http://www.histoire-france.net/biographie/%1";
	private ContentExtractor articleSelector = new ContentExtractor( 


			     new String[] {"<article"}, 
			     new String[] {"</article>"} 
			   );
	

	public BiographieDetailSource() {
		super.pageInfo.label = CultureSource.HISTOIREBIOGRAPHIE_DETAIL.code;
		this.textFilter.enabled = true;
		super.pageInfo.setValue( CultureSource.HISTOIRETREE.title + ", histoire-france.net", this.isAnchorDisplay() );
		// The URL keeps its %1 placeholder as written.
		this.listBlock.setUrl( this.detailUrlPattern );
		this.listBlock.encoding = "utf-8";
		this.filterSet.copyFrom( this.articleSelector );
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
	public boolean isListOnly() {
		return true;
	}
	
}
