/*
 * Shows a book's detail page: the content between the title heading and the end of the section is
 * kept, tag replacements and control filters are applied, and getProperty strips the remaining
 * tags and blank lines. The first argument is kept as the book code before the base class loads
 * the page.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class EoleDetailPage extends LoginPage3 implements Serializable {

	private static final long serialVersionUID = 1L;

	private ContentExtractor detailFilter = new ContentExtractor(
			new String[]{"<h1"}, // start 
			new String[]{"</section>"} // stop
	);

	/**
	 * Entries come in pairs, each second entry being empty or a newline-prefixed copy of the
	 * first.
	 */
	private TagList infoFilter = new TagList(new String[]{
			"<div class=\"field-items\">", "", "\n", "", "Télécharger le livre", "",
			"Ajouter à mon panier", "",
			"<div", "\n<div",
			"</h1>", "\n</h1>"
	});

	private FilterRules controlsFilter = new FilterRules(new String[]{
			"Ajouter à ma liste", "Lancer la lecture"
	}
	);

	public EoleDetailPage() {
		itemFilter.tags = infoFilter.tags;
		blockFilter.filters = controlsFilter.applyFilters(); 
		super.filterSet.copyFrom(detailFilter);
		pageInfo.label = BookSource.EOLEDETAIL.code; 
		pageInfo.value = BookSource.EOLE.title + "\n";
		cityCode = BookSource.IEOLEDOWNLOAD.code;
		super.setState(pageInfo);
		pageState.url = "";
	}

	@Override
	public final void checkArguments(String[] p_arguments) {
		// Null or empty arguments are ignored without calling the base class.
		if (p_arguments != null && p_arguments.length > 0) {
			code = p_arguments[0];
			super.checkArguments(p_arguments);
		}
	}

	@Override
	public final String getProperty(String p_info) {
		int idSupport = p_info.indexOf("Support");
		if (idSupport != -1) {
			p_info.indexOf("Daisy");
		}
		// remove all tags
		p_info = applyReplacements(p_info, Arrays.asList("<", ">"));
		// Removes spaces before line breaks, merges repeated line breaks and drops indentation: "a
		// \n\n  b" becomes "a\nb".
		p_info = p_info.replaceAll(" +\n", "\n").replaceAll("\n+", "\n").replaceAll("\n *", "\n");
		// Joins a label with its value on one line, so "Auteur&nbsp;:&nbsp;\nX" becomes "Auteur :
		// X".
		p_info = p_info.replace("&nbsp;:&nbsp;\n", " : ");
		return p_info;
	}

	@Override
	public final boolean isLoggedIn() {
		CredentialStore credentialStore = new CredentialStore(context);
		String eoleUser = credentialStore.eoleUser; 
		// Only checks that a user name is saved; no request is made.
		if (eoleUser.equals("")) {
			return false;
		}
		return true; 
	}
}
