/*
 * Sets up a cached, HTML-mode page labelled with the TVSOIREE_MAIL code. It accepts any arguments
 * and has an empty footer.
 */
package unnamed;

public final class TvLocalisateurPage extends PlurimediaGuide implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public TvLocalisateurPage() {
		pageInfo.label = Channel.TVSOIREE_MAIL.code;
		pageInfo.value = "Le Localisateur, " + Channel.TVSOIREE.title + ", Plurimedia.fr\n";
		sourceId = Channel.TVSOIREE_DETAIL.code;
		listBlock.mode = 2;
	}

	@Override
	public final void checkArguments(String[] variables) {
	}

	@Override
	public final String footerHelp() {
		return "";
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	@Override
	public final boolean isHtmlMode() {
		return true;
	}

	@Override
	public final String getProperty(String field) {
		String messageText = super.getProperty(field);
		// Removes every "##" from the inherited result. It then clears pageInfo.value and disables
		// textFilter, and these side effects happen on each call.
		messageText = messageText.replace("##", "");
		pageInfo.value = "";
		textFilter.enabled = false;
		return messageText;
	}
}
