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
     * @param code le code de la page cible
     * @param text le texte du lien
     * @return du html
     */
    public static String backLink(final String code, final String text) {
        // An empty code gives the history.back() link and text is ignored. A null code throws.
        if (code.equals("")) {
            return "<td><a href=\"#null\" onclick=\"javascript:history.back();\">Retour page précédente</a></td>";
        }
        return "<td><a href=\"/ilocalisateur/rest/service/" + code + "\">" + text + "</a></td>";
    }
    /**
     * ici on formate des lignes
     * @param cells une liste de balise td
     * @return la table row entre 2
     */
    public static String tableRow(final String cells) {
        return MessageFormat.format("<table><tr>{0}</tr></table>\n", cells);

    }
    /**
     * format html de tout le texte entre nav et /nav
     * @param content
     * @return une balise nav
     */
    public static  String navBar(final String content) 
    {
        return "<nav>" + content + "</nav>";
    }
    /**
     * le texte d'aide suivant le mode
     * @param url url relative
     * @param mode le mode : h pour un lien, a pour un texte
     * @return le texte de l'aide
     */
    public final String helpLink(final String url, final String mode) {
        // Any mode other than "h" or "a" gives an empty string.
        if (mode.equals("h")) {
            final String message = getMessage("msg.link.0");
            return "<p><a href=\"" + url + "\">" + message + "</a></p>";
        } 
        if (mode.equals("a")) {
            return "\n" + getMessage("msg.link.1");
        }
        return "";
    }
    /**
     * categorie generale pour la navigation
     * @param code le code du portail sert à le lancer
     * @return la categorie attachée
     */
    private static String toCategoryCode(String code) 
    {
        // One trailing "d" is removed before the lookup, so "xd" finds the portal with url "x".
        if (code.endsWith("d")) 
        {
            code = code.substring(0, code.length() - 1);
        }
        for (final Portal portal : Portal.values()) 
        {
            if (portal.url.equals(code)) 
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

    public final void setConnection(String cookieHeader,String ip)
    {
        this.connection = new UserCookies(cookieHeader, ip);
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
     * @param uri uri
     * @return html
     */
    public static String audioPlayer(final String uri) {
        return MessageFormat.format("<audio id=\"audio1\" width=\"480\" preload=\"auto\" data-lang=\"fr\" data-able-player autoplay> <source type=\"audio/mpeg\" src=\"{0}\"></audio>", uri);
    }
}
