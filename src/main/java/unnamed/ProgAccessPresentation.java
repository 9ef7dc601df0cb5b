/*
 * Configures BasePage2 to fetch a page from a URL template, keep the block from the div whose id
 * starts with descart up to the next </div>, and render it as text, with caching on.
 */
package unnamed;

import java.io.Serializable;

/**
* Parser pour la présentation d'une page de Progaccess.net.
*/
public final class ProgAccessPresentation extends BasePage2 implements Serializable{
	private static final long serialVersionUID = 1L;

	private String header = ServiceSource.PROGACCESS.description+"\n";
	private String pageTitle= "%1";
	private ContentExtractor descriptionFilter = new ContentExtractor(
		new String[]{"<div id=\"descart"},
		new String[]{"</div>"}
	);
	
	public ProgAccessPresentation(){
		pageInfo.label = ServiceSource.PROGACCESS_PRESENTATION.code;
		pageInfo.value = this.header;
		// The field named pageTitle holds the URL template %1.
		listBlock.setUrl(this.pageTitle);
		filterSet.copyFrom(this.descriptionFilter);
	}
	
	@Override
	public final boolean isHtmlMode(){
		return false;
	}
	
	@Override
	public final boolean isCaching(){
		return true;
	}
}
