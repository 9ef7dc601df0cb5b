/*
 * Configures BasePage2 for a cached rates page like the other rate pages, except that the token
 * field is passed to listBlock.setUrl as it stands.
 */
package unnamed;

/**
* Parses les tarifs postaux pour la France.
*/
public final class FranceRates extends BasePage2{
	private static final long serialVersionUID = 1L;
	private String token = "0x6997B9D7B3CAEC536295AECDFCC83D4E7497A6DCF1C92351";
	
	private TagList tagFilter = new TagList(
		new String[]{"\n    <t", " <t", "</td>", ", ", "<div", "#*<div", "<br", "#*<br",},
		new String[]{"<h2", "<h3"}
	);
	
	private ContentExtractor titleFilter = new ContentExtractor(
		new String[]{"<h1"},
		new String[]{"#<h3"}
	);
	
	public FranceRates(){
		this.listBlock.setUrl(this.token);
		this.itemFilter.tags = this.tagFilter.tags;
		// titleFilter's include and exclude markers are assigned one by one here rather than
		// through copyFrom, with the same tags and mode as the other rate pages.
		this.filterSet.includes = this.titleFilter.getIncludes();
		this.filterSet.excludes = this.titleFilter.getExcludes();
		this.listBlock.mode = 0;
		this.pageInfo.label = ServiceSource.TARIFSPOSTAUXFRANCE.code;
		this.pageInfo.value = ServiceSource.TARIFSPOSTAUXFRANCE.description+"\n";
	}
	
	@Override
	public final boolean isCaching(){
		return true;
	}
}
