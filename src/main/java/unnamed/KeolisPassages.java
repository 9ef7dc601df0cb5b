package unnamed;

import java.util.ArrayList;

/**
 * ============================================================================
 * @Nom :  KeolisPassages.java
 * @Desc : Traitement des prochains passages des services KEOLIS 
 * ============================================================================
 */
public final class KeolisPassages extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;
    private String urlTemplate;
    private UrlFilters parser;
    
    public KeolisPassages() 
    {
        // "%1" is the placeholder filled with the request argument when the page is loaded.
        this.urlTemplate = "http://timeo3.keolis.com/relais/%1";
        
        // The first array holds the four opening tags and the second the matching closing tags, in
        // the same order.
        this.parser = new UrlFilters(new String[]{"<arret>","<ligne_nom>","<duree>","<destination>"},
                                     new String[]{"</arret>","</ligne_nom>","</duree>", "</destination>"});
        
        super.pageInfo.label = RatpRoute.KEOLISSTATION.code;
        super.pageInfo.value = ""+RatpRoute.KEOLISPASSAGE.description+"\n";
        this.listBlock.encoding = "utf-8";
        // Both include and exclude lists are cleared so the filterSet applies no extra selection.
        this.filterSet.includes = null;
        this.filterSet.excludes = null;
        this.listBlock.setUrl(this.urlTemplate);
    }
    
    @Override
    public final boolean isCaching() 
    {
        return true;
    }
    
    
    
    @Override
    public final String getProperty(String content) 
    {

        // The parser gets the fetched content, the tag markers and the current URL; minTextLength
        // 1 keeps values only one character long.
        HtmlPageParser g = new HtmlPageParser(content, this.parser, this.listBlock.getUrl());
        g.minTextLength = 1;
        
        ArrayList<Item> list = g.extractLinks();
        String resultt = "";
        
        // Items are read in pairs: the first value starts the line and the second follows it. From
        // the second pair on, the second value gets " en direction de " in front; for [A, B, C, D]
        // the result is "A B\nC  en direction de D\n".
        for (int i = 0; i < list.size(); i += 2)
        {
            Item station =  list.get(i);
            String stationName = station.logo;
            Item source = list.get(i+1);
            String sourceName = source.logo;
            if (i >= 2) sourceName = " en direction de " + sourceName;
            resultt += stationName + " " + sourceName + "\n";

        }
        // The XML apostrophe entity is turned into a plain quote only once the whole text is
        // built.
        resultt = resultt.replace("&apos;", "'");
        
        return resultt;
    }
}
