/*
 * Reuses the French–English page setup; this constructor runs after the parent's, so it replaces
 * the label and URL with the English–French ones.
 */
package unnamed;

public final class WordReferenceEnFrPage extends WordReferencePage implements ProviderInfo {

	private static final long serialVersionUID = 1L;

	public WordReferenceEnFrPage() {
		super.pageInfo.label = LanguageSource.WORDREFERENCE_EN_FR.code;
		listBlock.setUrl("http://www.wordreference.com/enfr/%1");
	}

}
