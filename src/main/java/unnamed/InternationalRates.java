/*
 * Configures BasePage2 for a cached rates page with the same item tags and title markers as the
 * other rate pages; only the address and labels differ.
 */
package unnamed;

/**
* Parses les tarifs du document.
*/
public final class InternationalRates extends BasePage2{
	private static final long serialVersionUID = 1L;
	
	private String url = "http://tarifs-postaux.fr/international.htm";
	
	private TagList tagFilter = new TagList(
		new String[]{"\n    <t", " <t", "</td>", ", ", "<div", "#*<div", "<br", "#*<br",},
		new String[]{"<h2", "<h3"}
	);
	
	private ContentExtractor titleFilter = new ContentExtractor(
		new String[]{"<h1"},
		new String[]{"#<h3"}
	);
	
	public InternationalRates(){
		listBlock.setUrl(this.url);
		itemFilter.tags = this.tagFilter.tags;
		// filterSet receives titleFilter's markers through copyFrom before listBlock mode is set
		// to 0.
		filterSet.copyFrom(titleFilter);
		listBlock.mode = 0;
		pageInfo.label = ServiceSource.TARIFSPOSTAUXINTERNATIONAL.code;
		pageInfo.value = ServiceSource.TARIFSPOSTAUXINTERNATIONAL.description+"\n";
	}
	
	@Override
	public final boolean isCaching(){
		return true;
	}
}
