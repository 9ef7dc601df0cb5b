/*
 * Sets up the shared BasePage2 fields to fetch a cached rates page from a fixed address and cut it
 * into items; it holds no parsing code of its own.
 */
package unnamed;

/**
* Parses le document des tarifs.
*/
public final class ColissimoRates extends BasePage2{
	private static final long serialVersionUID = 1L;
	
	private String url = "https://tarifs-postaux.fr/tarif-colissimo.htm";
	
	private TagList tagFilter = new TagList(
		new String[]{"\n    <t", " <t", "</td>", ", ", "<div", "#*<div", "<br", "#*<br",},
		new String[]{"<h2", "<h3"}
	);
	
	private ContentExtractor titleFilter = new ContentExtractor(
		new String[]{"<h1"},
		new String[]{"#<h3"}
	);
	
	public ColissimoRates(){
		// itemFilter takes its tags from tagFilter, and filterSet copies its include and exclude
		// markers from titleFilter.
		this.listBlock.setUrl(this.url);
		this.itemFilter.tags = this.tagFilter.tags;
		this.filterSet.copyFrom(this.titleFilter);
		this.listBlock.mode = 0;
		this.pageInfo.label = ServiceSource.TARIFSPOSTAUXCOLISSIMO.code;
		this.pageInfo.value = ServiceSource.TARIFSPOSTAUXCOLISSIMO.description+"\n";
	}
	
	@Override
	public final boolean isCaching(){
		return true;
	}
}
