/*
 * Sets up a cached, non-HTML page that reads the FDJ draw results page. The constructor builds
 * three helpers (block markers, include/exclude markers and replacement tags) and copies what each
 * produces into the inherited listBlock, blockFilter, itemFilter and filterSet. Nothing is parsed
 * here; the inherited BasePage2 machinery applies these settings when the page is processed.
 */
package unnamed;

import java.io.Serializable;

/**
 * ============================================================================
 * @Nom :  FdjResults.java
 * @Desc : Résultats des jeux de tirage FDJ
 * ============================================================================
 */
public final class FdjResults extends BasePage2 implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Fixed results address; it has no placeholder, so every request goes to the same page.
     */
    private String url;
    /**
     * Heading text made of the FDJ description plus a newline, stored as the page value.
     */
    private String header;
    private FilterRules parser;
    private ContentExtractor logoParser;
    private TagList replacements;
    
    public FdjResults()
    {
        this.header = "" + HobbySource.FDJ.description +  "\n";
        this.url = "https://www.fdj.fr/jeux/jeux-de-tirage/resultats";
        // Ten marker strings, which appear as opening markup followed by its closing markup;
        // applyFilters turns them into the blocks kept from the page.
        this.parser = new FilterRules(new String[]{"<p class=\"next","</div>","<div class=\"btn-content","</div>","<h3","</h3>","<a ","</a>","<div class=\"p","</div>"});
        // The first array is the single include marker and the second the single exclude marker;
        // both are copied into filterSet below.
        this.logoParser = new ContentExtractor(new String[]{"logo loto"},new String[]{"Découvrez toutes vos offres privilèges"});
         // The entries appear to alternate between text to find and its replacement, mostly adding
         // a "#*" prefix or a label; the last pair turns "</p>" into an empty string.
         this.replacements = new TagList(new String[] { "&reg;", "&reg; ", "<p class=\"titleMyMillion", "#*<p class=\"titleMyMillion", "</strong>", "</strong>#*", "<img alt='R&eacute;sultats Euro Millions", "#*#*Résultats Euro Millions<img alt='R&eacute;sultats Euro Millions ", "<p class=", " <p class=", "<strong>", "#*<strong>", "<p class=\"loto_boule", " <p class=\"loto_boule", "<div class=\"loto", "#*<div class=\"loto", "<div class=\"joker", "#*<div class=\"joker", "<p class=\"tirage", "#*<p class=\"tirage", "<img alt='Logo LOTO", "#*Loto : <img alt='Logo", "<img alt='Logo Keno Gagnant &agrave; vie", "#*#*Keno Gagnant à vie : <img alt='Logo", "</p>", "" });
      
        // Helpers must be built before these lines, because each line reads their results;
        // filterSet gets separate includes and excludes rather than a copy of the extractor.
        super.pageInfo.label = HobbySource.FDJ.code;
        super.pageInfo.value = this.header;
        this.listBlock.setUrl(this.url);
        this.blockFilter.addFilters(this.parser.applyFilters());
        this.itemFilter.tags = this.replacements.tags;
        this.filterSet.includes = this.logoParser.getIncludes();
        this.filterSet.excludes = this.logoParser.getExcludes();
    }
    
    @Override
    public final boolean isCaching()
    {
        return true;
    }
    
    @Override
    public final boolean isHtmlMode()
    {
        return false;
    }
    
}
