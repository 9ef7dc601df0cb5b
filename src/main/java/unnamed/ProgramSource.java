/*
 * Supplies a fixed provider configuration: a source "sa" page, an update url with three query
 * parameters, a "<ul>" to "/ul>" extractor, and default filter, tag, message and builder objects.
 * Each override only returns one of these fields, so callers share and can change the same
 * instances. Several getters map to differently named fields: getTitle gives the decoded url,
 * getUrl the source id "1", and getItems the parameter list.
 */
package unnamed;

import java.util.List;

public final class ProgramSource extends SearchResultBuilder implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	private ItemConfig pageInfo = new ItemConfig("sa", "");

	// Url
	private UrlSource urlConfig = new UrlSource("http://updates.example/lupdate.php", "1",
			new String[] { "lid=000", "source=sa", "fct" });

	private ContentExtractor parserConfig = new ContentExtractor(new String[] { "<ul>" }, new String[] { "/ul>" });

	private FilterRules filterConfig = new FilterRules();

	private TagList formatConfig = new TagList();

	private ResultMessage linkConfig = new ResultMessage();

	private ResultBuilder titleConfig = new ResultBuilder();

	private UrlFilters linkRules = new UrlFilters();

	@Override
	public final String getTitle() {
		return this.urlConfig.getUrl();
	}

	@Override
	public final List getItems() {
		return this.urlConfig.params;
	}

	@Override
	public final String getUrl() {
		return this.urlConfig.sourceId;
	}

	/**
	 * Goes through applyFilters, so each call decodes the filter list in place; with the no-arg
	 * FilterRules that list starts empty.
	 */
	@Override
	public final List getSections() {
		return filterConfig.applyFilters();
	}

	@Override
	public final List getLabels() {
		return this.formatConfig.tags;
	}

	@Override
	public final List getTags() {
		return this.linkConfig.items;
	}

	/**
	 * Returns its argument unchanged.
	 */
	@Override
	public final String getProperty(String subLabel) {
		return subLabel;
	}

	@Override
	public final String getDescription() {
		return this.titleConfig.serialize();
	}

	@Override
	public final ItemConfig getRequest() {
		return this.pageInfo;
	}

	@Override
	public final ContentExtractor getSelectors() {
		return this.parserConfig;
	}

	@Override
	public final UrlFilters getParser() {
		return this.linkRules;
	}

	@Override
	public final ResultMessage getHeaders() {
		return this.linkConfig;
	}

	@Override
	public final UrlSource getConfig() {
		return this.urlConfig;
	}

	@Override
	public final ResultBuilder getFilter() {
		return this.titleConfig;
	}
}
