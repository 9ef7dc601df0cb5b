/*
 * Cached TV menu whose choices array alternates keys "0" to "8" with entry titles.
 */
package unnamed;

import java.util.Arrays;

public final class TvTreePage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public TvTreePage() {
		choices = new String[] { "0", "La soirée", // soiree
				"1", "La soirée en titre",
				"2", "En audiodescription pour la semaine",
				"3", Channel.TVTNT.title, // tnt
				"4", Channel.TVSPORT.title, // tv sport
				"5", Channel.TVCANAL.title, // canal+
				"6", Channel.TVCABLE.title, // cable
				"7", Channel.TVCINE.title, // cine
				"8", Channel.TVOCS.title,
		};
		pageInfo.label = Channel.TVTREE.code;
		pageInfo.value = Channel.TVTREE.title;
		// urls receives the flat array, so 18 strings, keys and titles interleaved, back nine menu
		// entries.
		listBlock.urls = Arrays.asList(choices);
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	private String[] choices;
}
