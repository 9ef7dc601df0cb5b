/*
 * Configures a cached dream-dictionary lookup in which the searched word fills %1 in the URL
 * template. "<h1" and the post-sidebar div go to filterSet as include and exclude markers, and the
 * paragraph tag pair goes to itemFilter.
 */
package unnamed;

public final class ReveDefinition extends BasePage2
{
   private static final long serialVersionUID = 1L;
   private String siteTitle;
   private String urlTemplate;
   private ContentExtractor contentFilter;
   private TagList sidebarFilter;

   public ReveDefinition()
   {
      siteTitle = CultureSource.REVE.title + "\n";
      urlTemplate = "http://dream-dictionary.example/%1/";
      contentFilter = new ContentExtractor(new String[]{"<h1"}, new String[]{"<div class=\"post-sidebar"});
      sidebarFilter = new TagList(new String[]{"<p>", "#*<p>"});

      pageInfo.label = CultureSource.REVE.code;
      pageInfo.value = siteTitle;
      listBlock.setUrl(urlTemplate);
      filterSet.includes = contentFilter.getIncludes();
      filterSet.excludes = contentFilter.getExcludes();
      itemFilter.tags = sidebarFilter.tags;
   }

   @Override
   public final boolean isCaching()
   {
      return true;
   }

   /**
    * French text shown when the lookup finds nothing, asking the user to try another word.
    */
   @Override
   protected final String errorMessage()
   {
      return "Rien n'a été trouvé, essayez avec un autre mot";
   }

}
