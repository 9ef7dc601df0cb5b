/*
 * Configures another link-list search page for a single provider, with all the work done in the
 * constructor. It sets the inherited page labels, the category filter's include and exclude rules,
 * the encoded list address, the type and the title markers. Unlike the similar search page, it
 * also switches the category filter on explicitly.
 */
package unnamed;

import java.io.Serializable;

public final class InaSearch extends BasePage2 implements Serializable {

	
	private static final long serialVersionUID = 1L;
	private String hexData = "0x8BB9DBF9D5EC0E789ABC85E00A2C466D8863CDFBCA30446295A8CFB809324C3E57758DFAD8E2102C96AEDBEEC0F020789ABC85E2092E0D6795";

	private UrlFilters searchConfig = new UrlFilters(new String[] { "<a " }, new String[] { "</a>" }, new String[] {
			"www.ina.fr" }, new String[] { "site:", "google", "/results", "webcache", "q=related" },
			new String[] { "ina.fr" });

	/**
	 * Marker and empty string alternate in three pairs, as in the other title format.
	 */
	private TagList titleFormat = new TagList(new String[] { "<b>", "", "</b>", "", "- Vidéo Ina.fr", "" });

	public InaSearch() {
		super.pageInfo.label = MusicSource.INA.code;
		super.pageInfo.subLabel = MusicSource.INA_DETAIL.code;
		super.pageInfo.value = MusicSource.INA.title;

		this.categoryFilter.excludes = this.searchConfig.getExcludes();
		this.categoryFilter.includes = this.searchConfig.getIncludes();
		this.categoryFilter.paths = this.searchConfig.getFiles();
		this.categoryFilter.addEntries(this.searchConfig.getOtherExcludes());
		this.categoryFilter.otherIncludes = this.searchConfig.getOtherIncludes();
		// Set explicitly here, while the comparable search page leaves this flag untouched.
		this.categoryFilter.enabled = true;

		// The type set next is stored as an ordinal string, so it depends on the declaration order
		// of FeedType.
		this.listBlock.setUrl(hexData);
		// the results are a link list (buildListResult)
		super.pageInfo.type = String.valueOf(FeedType.LIST.ordinal());

		this.itemFilter.tags = titleFormat.tags;

	}

	/**
	 * Always answers true to the inherited caching query.
	 */
	@Override
	public final boolean isCaching() {
		return true;
	}
}
