/*
 * Collects the links of one results page in four parallel lists and renders them in the format
 * chosen by mode. addLink appends one entry to each of texts, values, kinds and services, so one
 * index describes one link across all four. renderList reads them in order: mode "m" feeds the
 * shared ServiceXmlBuilder, "h" builds an HTML list, and any other mode gives plain text lines.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localisateur.LocalisateurMessages;

// Mémoriser les liens d'une page de résultats à présenter
public final class ResultPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public String heading = ""; // le titre à afficher
    /**
     * Read only by renderList: "m" for XML, "h" for HTML, anything else, this default included,
     * for plain text.
     */
    String mode = "a"; // mode d'affichage

    /**
     * These lists must stay the same length, because the renderers read each of them at every
     * index below values.size().
     */
    public List texts = new ArrayList();
    public List values = new ArrayList();    // liste des URL d'items
    public List kinds = new ArrayList();
    public List services = new ArrayList(); // code affecté au service appelé

    private LocalisateurMessages messages;

    PageBuilder settings;

    // conversion d'url et construction de page
    private ServiceXmlBuilder pageBuilder = new ServiceXmlBuilder();

    // codage des adresses compatible navigateur
    private UrlCodec codeMapper = new UrlCodec();

    public ResultPage() {
        super();
        messages = LocalisateurMessages.getInstance();
    }

    /**
     * Takes tokens two at a time as an opening and a closing marker and removes the marked
     * segments for each pair in turn; an empty list returns source unchanged, and an odd size
     * fails at tokens.get(i + 1).
     */
    private String replaceTokens(String source, List tokens) {
        if (tokens.size() == 0) return source;
        StringBuffer result = new StringBuffer(source);
        for (int i = 0; i < tokens.size(); i += 2) {
            String subStart = (String) tokens.get(i);
            String subEnd = (String) tokens.get(i + 1);
            StringBuffer target = new StringBuffer(subStart);
            StringBuffer replacement = new StringBuffer(subEnd);
            result = replaceBetween(result,  target, replacement);
        }
        return result.toString();
    }
    /*
     * Supprimer tous les segments qui commencent par
     * $target et se terminent par $replacement.
     */
    private static StringBuffer replaceBetween(StringBuffer buffer,  StringBuffer target, StringBuffer replacement) {
        // The closing marker is searched only after the opening one, so "a>b<c>d" becomes "a>bd",
        // and an opening marker with nothing after it to close it stays.
        int begin = buffer.indexOf(new String(target)); 
        int end = buffer.indexOf(new String(replacement), begin + target.length());

        // supprimer les segments rencontrés 
        while (begin != -1 && end != -1) {
            // effacer le marqueur ouvrant et le texte suivant jusqu'au marqueur fermant
            buffer = buffer.delete(begin, end + replacement.length());

            // Searching again from begin works because the deletion shifts the rest left:
            // "x<a>y<b>z" becomes "xy<b>z", then "xyz".
            begin = buffer.indexOf(new String(target), begin); 
            end = buffer.indexOf(new String(replacement), begin + target.length());
        }
        return buffer;
    }

    /**
     * Removes every <…> segment from value and title before storing them, so "<b>Titre</b>"
     * becomes "Titre"; coded and provider are stored as given.
     */
    public final void addLink(String title, String value, String coded, String provider) {
        List tokens = Arrays.asList(new String[] { "<", ">" });
        values.add(replaceTokens(value, tokens));
        texts.add(replaceTokens(title, tokens));
        kinds.add(coded);
        services.add(provider);
    }

    /**
     * With an empty kind, plain text shows this entry as "service$$$$page", and HTML sends it to
     * the encoded service link branch.
     */
    public final void addNextPage(String page, String service) {
        addLink(getMessage("msg.page.next"), page, "", service);
    }

    public final void addPriorPage(String page, String service) {
        addLink(getMessage("msg.page.prior"), page, "", service);
    }
    
    public final String renderList(String title, String backUrl) {
        String result = "";
        if (mode.equals("m")) {
            if ( false)
            System.out.println("getListMobile() " + backUrl + " " + title);
            String Title = heading;
            pageBuilder.footer = "";
            for (int i = 0; i < values.size(); i++) {
                String label = new String();
                String kind = "";
                String service = (String)services.get(i);
                label = (String)texts.get(i);
                // Only these two entities are decoded, and "&amp;" becomes the word "et", not "&".
                label = label.replace("&#039;", "'").replace("&amp;", "et");
                kind = (String)values.get(i);
                // ces deux services gardent la valeur non encodée
                if (service.equals("9508d") || service.equals("gmi"))
                    pageBuilder.addLink(label, service, kind);
                else
                    pageBuilder.addLink(label, service, codeMapper.encodeUrl(kind));    
            }
            pageBuilder.title = Title;
            if (title.equals("")) {
                result = pageBuilder.buildPageXml();
            } else {
                // "Retour " est ajouté s'il n'est pas déjà en tête
                if (backUrl.indexOf("Retour") != 0) { 
                    // Only a leading "Retour" counts: "Accueil" and "Le Retour" both gain the
                    // prefix, while "Retour Accueil" is kept as it is.
                    backUrl = "Retour " + backUrl;
                }
                // donner le titre de la page précédente
                result = pageBuilder.buildMobileXml(title, backUrl);
            }
        } else if (mode.equals("h")) {
            result = renderHtml();
        } else {
            StringBuffer sb = new StringBuffer();
            String value = "";
            String separator = "";
            if (!this.heading.equals(""))
                separator = "\n*\n" + this.heading + "\n*\n\n";
            for (int i = 0; i < values.size(); i++) {
                String service = "";
                String label = "";
                String kind = "";
                String url = "";
                service = (String)services.get(i);
                label = (String)texts.get(i);
                url = (String)values.get(i);
                kind  = (String)kinds.get(i);
                // A value of "*" is written alone under its label; any other entry gives the
                // label, then "service$$kind$$url", for example "Radio\nabc$$v$$/radio\n".
                if (url.equals("*"))
                    value = label + "\n" + url + "\n";
                else 
                    value = label + "\n" + service + "$$" + kind + "$$"+ url + "\n";
                sb.append(value);
            }
            result = separator +  sb.toString();
        }
        return result;
    }
    
    
    

    /**
     * A failed lookup and a null result both give an empty string, so callers never get null.
     */
    public  final String getMessage(String key) {
        String result = "";
        try {
            result = messages.getString(key);
        } catch (Exception e) {
            result = "";
        }
        if (result != null) return result;
        return "";
    }

    private String renderHtml() {
        StringBuffer sb = new StringBuffer();
        String header = "";
        if (!heading.equals(""))
            header = MessageFormat.format("\n<h1>{0}</h1>\n", heading);
        String service = "";
        String purpose = "";
        String method = "";
        // convertir en html pour applications non mobiles
        for (int i = 0; i < values.size(); i++) {
            String text = "";
            service = (String)services.get(i);
            purpose = (String)texts.get(i);
            method = (String)values.get(i);
            text = (String)kinds.get(i);
            // Kind "v" marks values used directly as href; only targets that isWebLink accepts
            // become links, and the label gains the new window note.
            if (text.equals("v")) {
                if (isWebLink(method)) {
                    sb.append("<li><a href=\"");
                    sb.append(escapeMarkup(method));
                    sb.append("\" target=_BLANK>");
                    purpose += ", Nouvelle fenêtre";
                    sb.append(escapeMarkup(purpose));
                    sb.append("</a></li>");
                } else {
                    sb.append("<li>");
                    sb.append(escapeMarkup(purpose));
                    sb.append("</li>");
                }
            } else {
                // Other kinds link through the service path as service code, a dot, then the
                // encoded value; when the encoded text equals "0x4d", ignoring case, only the
                // label is shown.
                text = codeMapper.encodeText(method);
                String entry = escapeMarkup(purpose);
                if (text.equalsIgnoreCase("0x4d")) {
                    sb.append("<li>");
                    sb.append(entry);
                    sb.append("</li>");
                } else {
                    sb.append("<li><a href=\"/ilocalisateur/rest/service/");
                    sb.append(service);
                    sb.append(".");
                    sb.append(text);
                    sb.append("\">");
                    sb.append(entry);
                    sb.append("</a></li>");
                }
            }
        }
        // The list goes after the optional heading; with no entries it is still an empty <ol>
        // block.
        header = header + MessageFormat.format("\n<ol>{0}\n</ol>\n", sb.toString());
        return header;
    }

    public final void setPageTitle(String html) {
            pageBuilder.extraHtml = html;
    } // fin de setPageTitle

    // remplacer les caractères réservés du html, les entités existantes sont conservées
    private static String escapeMarkup(String s) {
        // '&' is not escaped, which lets existing entities such as "&amp;" through unchanged; "a<b
        // 'c'" becomes "a&lt;b &#39;c&#39;".
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '<') out.append("&lt;");
            else if (c == '>') out.append("&gt;");
            else if (c == '"') out.append("&quot;");
            else if (c == '\'') out.append("&#39;");
            else out.append(c);
        }
        return out.toString();
    }

    // accepter les liens relatifs et les liens http ou https
    private static boolean isWebLink(String url) {
        String u = url.trim().toLowerCase();
        int colon = u.indexOf(':');
        if (colon == -1) return true;
        for (int i = 0; i < colon; i++) {
            char c = u.charAt(i);
            if (c == '/' || c == '?' || c == '#') return true;
        }
        return u.startsWith("http:") || u.startsWith("https:");
    }

} // fin de ResultPage
