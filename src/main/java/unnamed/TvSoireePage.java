/*
 * Evening listing page: it sets the TVSOIREE label, title and TVSOIREE_DETAIL source, and inherits
 * all behaviour.
 */
package unnamed;

public final class TvSoireePage extends PlurimediaGuide implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public TvSoireePage() {
		pageInfo.label = Channel.TVSOIREE.code;
		pageInfo.value = Channel.TVSOIREE.title + ", Plurimedia.fr\n";
		sourceId = Channel.TVSOIREE_DETAIL.code;
	}
}
