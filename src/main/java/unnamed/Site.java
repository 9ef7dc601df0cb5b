package unnamed;

/**
 * Doctissimo health search: the search page and the article page it links to.
 */
public enum Site {

	DOCTISSIMO("9240", "Doctissimo, santé"),
	DOCTISSIMO_DETAIL("9240d", "Doctissimo, article");

	/** Page key. */
	public final String code;
	/** Display name. */
	public final String title;

	Site(String code, String title) {
		this.code = code;
		this.title = title;
	}

	public final String getCode() {
		return code;
	}

}
