package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;

import localisateur.LocalisateurMessages;

/**
 *  construction de pages html, navigation
 */
public final class PageBuilder implements Serializable
{
    private static final long serialVersionUID = 1L;
    public UserCookies connection;
    private LocalisateurMessages messages;
    public String host;
    private String pageCode;

    public PageBuilder()
    {
        this.pageCode = "";
        this.connection = null;
        this.messages = LocalisateurMessages.getInstance();
        new UrlCodec();
        this.host = "127.0.0.1";
    }
    public PageBuilder(String host, String cacheDir, String httpPath)
    {
        this.pageCode = "";
        this.connection = null;
        this.messages = LocalisateurMessages.getInstance();
        new UrlCodec();
        this.host = "127.0.0.1";
        this.host = host;
        this.pageCode = httpPath;
        // The result of toLowerCase is discarded, so cacheDir only has to be non-null.
        cacheDir.toLowerCase();
    }

    /**
     * préparation du texte d'une ancre vers la page parente suivant le code de la page
     */
    public String buildBackLink() {
        String result = "";
        String categoryCode = toCategoryCode(pageCode);
        for (Portal portal : Portal.values()) {
            // The parent portal is the one with an empty url whose category matches that of the
            // current page.
            if (portal.url.equals("") && portal.category.equals(categoryCode)) {
                result = portal.title;
                break;
            }
        }
        String code = toCategoryCode(pageCode);
        String slug = "";
        PageCategory[] values;
        for (int length = (values = PageCategory.values()).length, i = 0; i < length; ++i) {
            final PageCategory category = values[i];
            if (category.code.equalsIgnoreCase(code)) {
                slug = category.slug;
                break;
            }
        }
        // If no category matches, slug stays empty and backLink gives a link to the previous page.
        return backLink(slug, "Retour " + result);
    }

    /**
     * formater la barre de navigation avec une page parente par defaut et la pagee d'accueil
     * @return la bar de navigation formatée
     */
    public final String buildNav() {
        return navBar(tableRow(String.valueOf(buildBackLink())+backLink("accueil", "Retour Accueil")));
    }
    /**
     * formater la barre de navigation avec la page précédente et  la page d'accueil
     * @return la bar de navigation formatée
     */
    public final String buildPreviousNav() {
        // si cela se termine par dd dans la variable category il faut effacer 2 directions , si cela se termine par d il faut effacer une direction
        String navigationBar = "<td><a href=\"#null\" onclick=\"javascript:history.back();\">Retour page précédente</a></td>";
        // A trailing "dd" takes two levels off the page code and a trailing "d" one, so "xdd"
        // becomes "x". This changes pageCode for every later call on this builder.
        if(pageCode.endsWith("dd")) {
            pageCode = pageCode.substring(0, pageCode.length()- (2));              
         } else if(pageCode.endsWith("d")) {
             pageCode = pageCode.substring(0, pageCode.length()- 1);
         } 
        // à quel portail appartient ce portail
        String category = pageCode;
        String catalog = toCategoryName(category);
        if(!catalog.equals("")) {
            // If the trimmed code is not a portal url, the link to the previous page is kept.
            navigationBar = backLink(category, "Retour " + catalog);
            }
        navigationBar = String.valueOf(navigationBar) + buildBackLink();
        return navBar(tableRow(navigationBar + backLink("accueil", "Retour Accueil")));
    }
    /**
     * un lien vers une page parente, ou vers la page précédente si le code est vide
     * @param arg0 le code de la page cible
     * @param arg1 le texte du lien
     * @return du html
     */
    public static String backLink(final String arg0, final String arg1) {
        // An empty code gives the history.back() link and arg1 is ignored. A null code throws.
        if (arg0.equals("")) {
            return "<td><a href=\"#null\" onclick=\"javascript:history.back();\">Retour page précédente</a></td>";
        }
        return "<td><a href=\"/ilocalisateur/rest/service/" + arg0 + "\">" + arg1 + "</a></td>";
    }
    /**
     * ici on formate des lignes
     * @param arg0 une liste de balise td
     * @return la table row entre 2
     */
    public static String tableRow(final String arg0) {
        return MessageFormat.format("<table><tr>{0}</tr></table>\n", arg0);

    }
    /**
     * format html de tout le texte entre nav et /nav
     * @param arg0
     * @return une balise nav
     */
    public static  String navBar(final String arg0) 
    {
        return "<nav>" + arg0 + "</nav>";
    }
    /**
     * le texte d'aide suivant le mode
     * @param arg0 url relative
     * @param arg1 le mode : h pour un lien, a pour un texte
     * @return le texte de l'aide
     */
    public final String helpLink(final String arg0, final String arg1) {
        // Any mode other than "h" or "a" gives an empty string.
        if (arg1.equals("h")) {
            final String message = getMessage("msg.link.0");
            return "<p><a href=\"" + arg0 + "\">" + message + "</a></p>";
        } 
        if (arg1.equals("a")) {
            return "\n" + getMessage("msg.link.1");
        }
        return "";
    }
    /**
     * categorie generale pour la navigation
     * @param arg0 le code du portail sert à le lancer
     * @return la categorie attachée
     */
    private static String toCategoryCode(String arg0) 
    {
        // One trailing "d" is removed before the lookup, so "xd" finds the portal with url "x".
        if (arg0.endsWith("d")) 
        {
            arg0 = arg0.substring(0, arg0.length() - 1);
        }
        for (final Portal portal : Portal.values()) 
        {
            if (portal.url.equals(arg0)) 
            {
                return portal.category;
            }
        }
        return "";
    }

    public static String toCategoryName(final String s) 
    {
        for (final Portal portal : Portal.values()) 
        {
            // Portals with an empty url are left out, so an empty code never matches a parent
            // portal.
            if (!portal.url.equals("") && portal.url.equals(s)) 
            {
                return portal.code;
            }
        }
        return "";
    }

    public final void setConnection(String arg0,String arg1)
    {
        this.connection = new UserCookies(arg0, arg1);
    }

    private String getMessage(String key) {
        String message = null;
        try {
            // A missing key or a lookup error gives an empty string, never null.
            message = messages.getString(key);
        } catch (Exception e) {
            message = "";
        }
        if (message != null) {
            return message;
        }
        return "";
    }
    /**
     * audio interface
     * @param arg0 uri
     * @return html
     */
    public static String audioPlayer(final String arg0) {
        return MessageFormat.format("<audio id=\"audio1\" width=\"480\" preload=\"auto\" data-lang=\"fr\" data-able-player autoplay> <source type=\"audio/mpeg\" src=\"{0}\"></audio>", arg0);
    }
}
