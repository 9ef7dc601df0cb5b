/*
 * Labels the VIA page, points listBlock at a relative path, and turns each response into one
 * result line plus links.
 */
package unnamed;

public final class ViaPage extends BasePage2 {

	private static final long serialVersionUID = 1L;
	private String viaPath = "protect/page/via.txt";

	public ViaPage() {
		super.pageInfo.label = LanguageSource.VIA.code;
		super.pageInfo.subLabel = LanguageSource.VIA.code;
		super.pageInfo.value = LanguageSource.VIA.description;
		super.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		listBlock.setUrl(viaPath);
	}

	@Override
	public final String getProperty(final String body) {
		// The first line becomes the returned text and every later line is added as a link marked
		// "*"; an empty body yields an empty result, while a body of only newlines splits to no
		// elements and yields "Aucun résultat".
		String[] resultats = body.split("\n");
		String output = "Aucun résultat";
		if(resultats.length > 0) {
			output = resultats[0];
			for(int i = 1; i < resultats.length; i++) {
				addLink(resultats[i], "*");
			}
		}
		return renderState(output);
	}

	@Override
	public final boolean isCaching() {
		return true;
	}
}
