/*
 * Same as the Eole detail page, only with the news label.
 */
package unnamed;

public final class EoleNewsDetailPage extends EoleDetailPage {

	private static final long serialVersionUID = 1L;


	public EoleNewsDetailPage() {
		super();
		pageInfo.label = BookSource.EOLENEWS_DETAIL.code; 
	}

}
