/*
 * Cached mobile TV menu whose choices array alternates keys "0" to "7" with entry titles.
 */
package unnamed;

import java.util.Arrays;

public final class TvTreeMobilePage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public TvTreeMobilePage() {
		choices = new String[] {
				"0", "La soirée",
				"1", "En audiodescription pour la semaine",
				"2", Channel.TVTNT.title,
				"3", Channel.TVSPORT.title,
				"4", Channel.TVCANAL.title,
				"5", Channel.TVCABLE.title,
				"6", Channel.TVCINE.title,
				"7", Channel.TVOCS.title
		};
		pageInfo.label = Channel.TVTREEMOBILE.code;
		pageInfo.value = Channel.TVTREEMOBILE.title;
		// urls receives the flat array, so 16 strings, keys and titles interleaved, back eight
		// menu entries.
		listBlock.urls = Arrays.asList(choices);
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	private String[] choices;
}
