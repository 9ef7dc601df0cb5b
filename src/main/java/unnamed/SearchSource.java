/*
 * Defines two search entries, each holding a code, a letter, a title, a short label, a level and
 * an HTML help text, plus static accessors that return the fixed search key and the version tag
 * 18.
 */
package unnamed;

public enum SearchSource 
{
	MOBILE_SEARCH			("msearch","R","Rechercher", "Journal ou podcast","1","<p>Rechercher un journal, un podcast.</p>"),
	SEARCH					("lsearch","R","Rechercher un journal, un podcast, une source", "Rechercher","1","<p>A tout moment, la touche F6 active la fonction recherche.</p><p>Saisissez un mot ou une partie d'un mot pour rechercher une source dans le Localisateur. Vous pouvez rechercher un quotidien ou une page d'un quotidien, un podcast, une radio.<p>Voici quelques exemples de saisie</p><ul><li>particulier</li><li>monde</li></ul>");

	// MEMBERS
	public final String code;
	final String letter;
	public final String title;
	/**
	 * Unlike code, letter, title and level, label and description are not final, so code in the
	 * same package can reassign them.
	 */
	String 	label;
	final String level;
	String description	= "";

	// CONSTRUCTOR
	SearchSource(String code, String letter, String title, String label, String level, String description) { 	
		this.code	 			= code;
		this.letter 			= letter; 
		this.title 				= title;
		this.label				= label;
		this.level				= level;
		this.description 		= description;
	}

	// ACCESSORS
	public final String		getCode			()	{	return code;				}
	public static String	getSearchKey	() 	{ 	return "search"; 			}
	public static String	getVersionTag	()	{	return "18"; 				}
	
}
