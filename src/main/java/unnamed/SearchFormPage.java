/*
 * Builds the HTML of a translation search form from values fixed at construction: a title, a
 * hidden value, a label for the text field, two language menus and a help block. buildForm fills
 * one MessageFormat template and takes the menu labels and the reset text from
 * LocalisateurMessages through getMessage. Both menus are generated from the parallel sourceNames
 * and sourceCodes arrays. The form posts to the rest/html endpoint with a hidden action field.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;

import localisateur.LocalisateurMessages;

/**
 * un formulaire de saisie pour traiter un texte
 */
public final class SearchFormPage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String searchValue;
    private String title;
    private String hint;
    private String helpHtml;
    private String[] sourceNames;
    private String[] sourceCodes;

    private LocalisateurMessages messages = LocalisateurMessages.getInstance();

    public SearchFormPage(String s, String name, String url, String htmlHelp, String[] names, String[] codes) {
        this.searchValue = s;
        this.title = name;
        this.hint = url;
        this.helpHtml= htmlHelp;
        // les 2 listes qui suivent sont en paralleles
        this.sourceNames = names;
        // sourceCodes[i] is the option value for sourceNames[i], so it must be at least as long as
        // sourceNames or buildForm indexes past its end.
        this.sourceCodes = codes;
    }

    /**
     * construire la page html du formulaire de saisie
     */
    public final String buildForm() 
    {
        // Placeholders match the format arguments by position, from {0} for the title to {9} for
        // the help HTML.
        final String template = "<h1>{0}</h1><form name=\"lsearch\" action=\"/ilocalisateur/rest/html\" method=\"post\">" +
                "<input name=\"a\" type=\"hidden\" value=\"e\" />" +
                "<input name=\"s\" type=\"hidden\" value=\"{1}\" />" +
                "<label for=\"id1\">{2}</label>" +
                "<input id=\"id1\" name=\"p3\" type=\"text\" value=\"\" />" +
                "<p><label for=\"id3\">{3}</label><select id=\"id3\" name=\"p\"> {4}</p>" +
                "<p><label for=\"id4\">{5}</label><select id=\"id4\" name=\"p2\"> {6}</p>" +
                "<input type=\"submit\" value=\"Traduire\" />" +
                "<input type=\"reset\" value=\"{8}\" /> </form>" +
                "<article><div id=\"help\">{9}</div></article>";
        // construire le menu Source
        final StringBuffer sourceMenu = new StringBuffer();
        // Index 0 of the arrays is skipped; with three names the source menu lists entries 1 and 2
        // and marks entry 1 as selected.
        for (int i = 1; i < this.sourceNames.length; ++i) 
        {   if (1 == i) 
            {
                sourceMenu.append("<option value=\"").append(this.sourceCodes[i]).append("\" selected=^\"selected\">").append(this.sourceNames[i]).append("</option>");       
            } else
            {
                sourceMenu.append("<option value=\"").append(this.sourceCodes[i]).append("\">").append(this.sourceNames[i]).append("</option>");
            
            }
        }
        sourceMenu.append("</select>");
        // construire le menu Target
        final StringBuffer targetMenu = new StringBuffer();
        // Same entries as the source menu, but entry 2 is marked, so both menus start on different
        // languages when at least three names exist; with only two names no target option is
        // marked.
        for (int i = 1; i < this.sourceNames.length; ++i) 
        {
            if (2 == i) 
            {
                targetMenu.append("<option value=\"").append(this.sourceCodes[i]).append("\" selected=^\"selected\">").append(this.sourceNames[i]).append("</option>");
            } else 
            {
                targetMenu.append("<option value=\"").append(this.sourceCodes[i]).append("\">").append(this.sourceNames[i]).append("</option>");
            }
        }
        targetMenu.append("</select>");
        // construire la boite de saisie
        return MessageFormat.format(template, this.title, this.searchValue, this.hint, getMessage("msg.language.source"), sourceMenu.toString(), getMessage("msg.language.target"), targetMenu.toString(),
                getMessage("msg.connect.search"), getMessage("msg.connect.reset"), this.helpHtml.replace("<ul>", "<ul id=\"help\">"));
    }

    /**
     * A failing lookup yields the key itself after printing the stack trace; a null result yields
     * an empty string.
     */
    private String getMessage(final String key) {
        String message = null;
        try {
            message = messages.getString(key);
        } catch (Exception e) {
            message = key;
            e.printStackTrace();
        }
        if (message != null) {
            return message;
        }
        return "";
    }
}
