/*
 * Configures a WordReference French–English lookup: label, header value and URL template, plus
 * content markers copied into filterSet, filter rules added to blockFilter and tags set on
 * itemFilter. Field initializers run before the constructor body, so these helpers exist when the
 * constructor reads them, and subclasses keep this setup while overriding the label and URL
 * afterwards.
 */
package unnamed;

public class WordReferencePage extends BasePage2 {

	private static final long serialVersionUID = 1L;

	private String header = LanguageSource.WORDREFERENCE_FR_EN.description + "\n";
	private String urlTemplate = "http://www.wordreference.com/fren/%1";
	private ContentExtractor definitions = new ContentExtractor(new String[] {"<div id=\"articleWRD\">"}, new String[] {"<div id='FTintro'", "</div>"});
	private FilterRules examples = new FilterRules(new String[]{"<em class", "</em>"});
	private TagList phrases = new TagList(new String[] {"<br >", "\n", "/span>", "/span> : ", "<li", "\n<li"});

	public WordReferencePage() {
		super.pageInfo.label = LanguageSource.WORDREFERENCE_FR_EN.code;
		super.pageInfo.value = header;
		listBlock.setUrl(urlTemplate);
		filterSet.includes = definitions.getIncludes();
		filterSet.excludes = definitions.getExcludes();
		blockFilter.addFilters(examples.applyFilters());
		itemFilter.tags = phrases.tags;
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

}
