/*
 * Searches marmiton.org videos, reusing the recipe search page but with its own address, labels
 * and category filter. The parent constructor runs first, so its block filters stay in place while
 * the fields set here replace its label values, URL and category filter lists. getProperty
 * replaces the parent's paging: it reads the offset and the search text from the source URL
 * through the two static helpers and adds next and previous entries ten videos apart.
 */
package unnamed;

import localisateur.SourceParameter;

/**
 * ============================================================================
 * @Nom :  MarmitonVideos.java
 * @Desc : Recherche de vidéos sur marmiton.org
 * ============================================================================
 */
public final class MarmitonVideos extends MarmitonRecipes implements ProviderInfo
{
    private static final long  serialVersionUID = 1L;
    /**
     * These private fields are separate from the parent's fields of the same names.
     */
    private String             urlTemplate;
    private UrlFilters         parser;
    
    public MarmitonVideos()
    {
        this.urlTemplate = "http://www.marmiton.org/video/recherche.aspx?s=%1";
        // Arguments are the include marker, end marker, "/video/" paths, no exclude list, and
        // "video/" as an extra include.
        this.parser = new UrlFilters(new String[] { "m_titre_resultat" }, new String[] { "</a>" }, new String[] { "/video/" }, null, new String[] { "video/" });
        
        super.pageInfo.label = HobbySource.MARMITONVIDEO.code;
        super.pageInfo.subLabel = HobbySource.MARMITONVIDEO_DETAIL.code;
        super.pageInfo.value = HobbySource.MARMITONVIDEO.description;
        
        this.listBlock.setUrl(this.urlTemplate);
        this.categoryFilter.excludes = this.parser.getExcludes();
        this.categoryFilter.includes = this.parser.getIncludes();
        this.categoryFilter.paths = this.parser.getFiles();
        this.categoryFilter.otherIncludes = this.parser.getOtherIncludes();
    }
    
    @Override
    public final String getProperty(String content)
    {
        // Unlike the parent, there is no list-mode shortcut; the list is always built first.
        String s = super.buildListResult(content);
        if (!this.textFilter.hasList()) return s;
        
        this.linkFilter.title = "";
        SourceParameter parameter = this.source;
        int offset;
        // Pagination par pas de 10 vidéos
        if ( (offset = parseStartOffset(parameter.url)) == 0)
        {
            // The entry target is the search text plus the start parameter, not a full URL, and it
            // is opened with this page's label.
            super.addEntry("Page suivante", parseResponse(parameter.url) + "&start=10", "", super.pageInfo.getLabel());
            
        } else
        {
            super.addEntry("Page suivante", parseResponse(parameter.url) + "&start=" + String.valueOf(offset + 10), "", super.pageInfo.getLabel());
            super.addEntry("Page précédente", parseResponse(parameter.url) + "&start=" + String.valueOf(offset - 10), "", super.pageInfo.getLabel());
        }
        return super.renderCurrentState();
    }
    
    /**
     * Reads the number after "start=" up to the end of the string, so "...&start=20" gives 20;
     * without "start=" it returns 0, and anything after the digits makes Integer.valueOf throw.
     */
    private static int parseStartOffset(String s)
    {
        int i = 0;
        int j;
        if ( (j = s.indexOf("start=")) != -1)
        {
            i = Integer.valueOf(s.substring(j + 6));
        }
        return i;
    }
    
    /**
     * Returns the text after the first "s=" up to the next '&'. "?s=tarte&start=10" gives "tarte",
     * "?s=tarte" gives "tarte" because s2 is assigned inside the condition, and no "s=" gives "".
     */
    private static String parseResponse(String s)
    {
        String s2 = "";
        int i;
        int j;
        if (( (i = s.indexOf("s=")) != -1) && ( (j = (s2 = s.substring(i + 2)).indexOf("&")) != -1))
        {
            s2 = s2.substring(0, j);
        }
        return s2;
    }
    
}
