/*
 * Looks up French synonyms, with the word filling %1 in the URL. The "<h1>" to "</ul>" markers go
 * to filterSet, the "<a " and "</a>" markers to categoryFilter, and the hint pair to itemFilter.
 * checkArguments reduces a pasted synonym URL to its last path segment before the superclass sees
 * it. getProperty sets the back link to the synonym start page before building the list result.
 */
package unnamed;

public final class SynonymSearch extends BasePage2
{
   private static final long serialVersionUID = 1L;
   private String siteTitle;
   private String urlTemplate;
   private ContentExtractor listFilter;
   private UrlFilters synonymLinks;
   private TagList hintFilter;

   public SynonymSearch()
   {
      siteTitle = CultureSource.SYNONYME.title;
      urlTemplate = "http://www.synonymo.fr/synonyme/%1";
      listFilter = new ContentExtractor(new String[]{"<h1>"}, new String[]{"</ul>"});
      synonymLinks = new UrlFilters(new String[]{"<a "}, new String[]{"</a>"});
      // A pair: the link hint text followed by an empty string.
      hintFilter = new TagList(new String[]{"consulter les synonymes de ", ""});

      pageInfo.label = CultureSource.SYNONYME.code;
      pageInfo.subLabel = CultureSource.SYNONYME.code;
      pageInfo.value = siteTitle;
      listBlock.setUrl(urlTemplate);
      itemFilter.tags = hintFilter.tags;
      categoryFilter.excludes = synonymLinks.getExcludes();
      categoryFilter.includes = synonymLinks.getIncludes();
      filterSet.copyFrom(listFilter);
      super.setBackLink(CultureSource.SYNONYME.code, CultureSource.SYNONYME.code + "/0", CultureSource.SYNONYME.title);
   }

   @Override
   public final String getProperty(String property)
   {
      CultureSource source = CultureSource.SYNONYME;
      // Re-applies the same back link the constructor set, just before each result is built.
      super.setBackLink(source.code, source.code + "/0", source.title);
      return super.buildListResult(property);
   }

   @Override
   public final void checkArguments(String[] args)
   {
      if (args != null && args.length != 0)
      {
         String term = args[0];

         if (term.startsWith("http"))
         {
            int i = term.lastIndexOf("/");

            if (i != -1)
               args[0] = term.substring(i + 1);
         }
      }

      super.checkArguments(args);
   }

   @Override
   public final boolean isCaching()
   {
      return true;
   }

}
