/*
 * Configures a cached French definition lookup on Reverso, where the word fills %1 in the URL. The
 * result-table div and the "Expressio" span become include and exclude markers, and tableFilter's
 * tags go to itemFilter.
 */
package unnamed;

public final class ReversoDictionary extends BasePage2
{
   private static final long serialVersionUID = 1L;
   private String siteTitle;
   private String urlTemplate;
   private TagList tableFilter;
   private ContentExtractor contentFilter;

   public ReversoDictionary()
   {
      siteTitle = CultureSource.REVERSO.title + "\n";
      urlTemplate = "https://dictionnaire.reverso.net/francais-definition/%1";
      // Entries are laid out in pairs: each part-of-speech abbreviation is followed by its full
      // French label, and each non-breaking-space form by an empty string.
      tableFilter = new TagList(new String[]{">v<", ">Verbe<", ">nm<", ">Nom masculin<", ">nf<", ">Nom féminin<", "&nbsp;",
            "", "&nbsp", ""});
      contentFilter = new ContentExtractor(new String[]{"<div id=\"TableHTMLResult"}, new String[]{"Expressio</span>"});

      pageInfo.label = CultureSource.REVERSO.code;
      pageInfo.value = siteTitle;
      listBlock.setUrl(urlTemplate);
      itemFilter.tags = tableFilter.tags;
      filterSet.includes = contentFilter.getIncludes();
      filterSet.excludes = contentFilter.getExcludes();
   }

   @Override
   public final boolean isCaching()
   {
      return true;
   }
}
