/*
 * Searches French Wikipedia through the opensearch API. Its JSON answer is an array holding the
 * search term, the titles, the descriptions and the URLs. getProperty parses it with string
 * replacements rather than a JSON parser. It then lists each title as a numbered link to its URL
 * under a count heading.
 */
package unnamed;

import java.text.MessageFormat;

public final class WikipediaSearch extends BasePage2
{
   private static final long serialVersionUID = 1L;
   private String urlTemplate;

   public WikipediaSearch()
   {
      urlTemplate = "http://fr.wikipedia.org/w/api.php?action=opensearch&search=%1&limit=20&namespace=0&format=json&utf8=";
      pageInfo.copyFrom(CultureSource.WIKIPEDIA);
      pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
      listBlock.setUrl(urlTemplate);
      filterSet.includes = null;
      filterSet.excludes = null;
   }

   @Override
   public final String getProperty(String property)
   {
      if (listMode)
         return property;

      // Trace for ["ab",["A","B"],["",""],["u1","u2"]]: the replacements give #ab|#A|B#|#u1|u2.
      // Splitting on "#" yields "", "ab|", "A|B", "|", "u1|u2", so titles come from index 2 and
      // URLs from index 4, while descriptions at index 3 are ignored.
      property = property.replace("],", "");
      property = property.replace("]]", "");
      property = property.replace("\",", "|");
      property = property.replace("[\"", "#");
      property = property.replace("\"", "");
      String[] parts = property.split("#");
      // An empty answer ("[\"mot\",[],[],[]]") has no "[\"" to cut on: no titles and no URLs.
      if (parts.length < 5) parts = new String[] {"", "", "", "", ""};
      String[] searchTitles = parts[2].split("\\|");
      String[] searchUrls = parts[4].trim().split("\\|");

      // When URLs are missing or the title and URL counts differ, the link filter's HTML is
      // returned instead of a list.
      if (parts[4].trim().equals("") || searchTitles.length == 0 || searchTitles.length != searchUrls.length)
      {
         property = linkFilter.html;
         textFilter.list = null;
      }
      else
      {
         int n = searchTitles.length;

         for (int i = 0; i < n; i++)
         {
            addLink((i + 1) + " " + searchTitles[i], searchUrls[i]);
         }

         // Adds the plural "s" unless there is exactly one result: "1 Résultat", "3 Résultats".
         String result = n == 1 ? "" : "s";
         property = renderWithLabels(MessageFormat.format("{0} Résultat{1}", n, result), CultureSource.WIKIPEDIA.code + "/0", CultureSource.WIKIPEDIA.title);
         linkFilter.title = "";
      }

      return property;
   }

   @Override
   public final void checkArguments(String[] args)
   {
      // Turns "+" into "%20" so a multi-word term reaches the query string with spaces.
      if (args != null && args.length != 0)
         args[0] = args[0].replace("+", "%20");

      super.checkArguments(args);
   }

   @Override
   public final boolean isCaching()
   {
      return true;
   }

}
