/*
 * Configures a search page that returns a list of links from one provider, with all the work done
 * in the constructor. It fills the inherited page labels and copies the URL include and exclude
 * rules into the category filter. It also sets the encoded list address and the title markers.
 * Every field it sets is inherited, and no search logic of its own runs here.
 */
package unnamed;

import java.io.Serializable;

public final class DailymotionSearch extends BasePage2 implements Serializable {


	private static final long serialVersionUID = 1L;
	private String hexData = "0xCFFD1F3D192042BCDEF0C9244E608AA1CCA7013F0E7488A6D9EC03FC4D7680729BB9C13E1C6584AEC3F2082C536A82A382AEDC";

	private UrlFilters searchConfig = new UrlFilters(new String[] { "<a " }, new String[] { "</a>" }, new String[] {
			"www.dailymotion.com" }, new String[] { "/results", "webcache", "q=related" },
			new String[] { "dailymotion.com" });

	/**
	 * Entries alternate a marker with an empty string: six strings in three pairs.
	 */
	private TagList titleFormat = new TagList(new String[] { "<b>", "", "</b>", "", "- Dailymotion", "" });

	public DailymotionSearch() {
		super.pageInfo.label = MusicSource.DAILYMOTION.code;
		super.pageInfo.subLabel = MusicSource.DAILYMOTION_DETAIL.code;
		super.pageInfo.value = MusicSource.DAILYMOTION.title;

		this.categoryFilter.excludes = this.searchConfig.getExcludes();
		this.categoryFilter.includes = this.searchConfig.getIncludes();
		this.categoryFilter.paths = this.searchConfig.getFiles();
		this.categoryFilter.addEntries(this.searchConfig.getOtherExcludes());
		this.categoryFilter.otherIncludes = this.searchConfig.getOtherIncludes();

		// The encoded address is passed as is. The type set next is the LIST ordinal in string
		// form, so reordering the FeedType constants changes the stored value.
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
