/*
 * Builds a text summary of stock indices from two HTML tables on one page: a French section and an
 * international section. The constructor sets the list URL, the page encoding and the page info.
 * getProperty calls buildTable twice, once on the whole HTML and once on the HTML cut to start at
 * the second table, because buildTable always reads the first "<table " it finds. Each group of
 * four cells becomes one line: name, value, change and the change since January 1.
 */
package unnamed;

import java.util.ArrayList;

public final class BoursoramaIndicesPage extends BasePage2 {
   private static final long serialVersionUID = 1L;
   private String label;
   private String description = "Boursorama, indices boursiers\n";
   private String url = "http://www.boursorama.com/bourse/indices/";

   @Override
   public final boolean isCaching() {
      return true;
   }

   public BoursoramaIndicesPage() {
      this.label = FinanceSource.INDICES.code;
      this.listBlock.setUrl(this.url);
      this.listBlock.encoding = "iso_8859_1";
      this.pageInfo.label = this.label;
      this.pageInfo.value = this.description;
      this.pageInfo.type = String.valueOf(FeedType.FLASH.ordinal());
   }

   @Override
   public final String getProperty(String html) {
      StringBuffer result = new StringBuffer();
      // The French section is built before the table checks, so when the page has fewer than two
      // "<table " tags that section is thrown away and the result is an empty string.
      result.append(this.buildTable(html, "<h1>Indices France</h1>#*"));
      int firstTable;
      if ((firstTable = html.indexOf("<table ")) == -1) {
         return "";
      } else {
         int secondTable;
         // The search starts at firstTable + 1 so it cannot match the first table again.
         if ((secondTable = html.indexOf("<table ", firstTable + 1)) == -1) {
            return "";
         } else {
            // Cutting the HTML so it starts at the second table makes buildTable's own indexOf
            // land on that table.
            html = html.substring(secondTable);
            result.append(this.buildTable(html, "<h1>Indices internationaux</h1>#*"));
            return result.toString();
         }
      }
   }

   private StringBuffer buildTable(String html, String title) {
      // The title is wrapped in "#*" markers; when there is no table or no closing tag, only this
      // header comes back.
      StringBuffer result = new StringBuffer("#*" + title + "#*");
      int start;
      if ((start = html.indexOf("<table ")) == -1) {
         return result;
      } else {
         int end;
         if ((end = html.indexOf("</table>", start)) == -1) {
            return result;
         } else {
            String table = html.substring(start, end);
            ArrayList cells = HtmlTableParser.extractCells(table);
            String[] tagDelimiters;
            (tagDelimiters = new String[2])[0] = "<";
            tagDelimiters[1] = ">";

            // Each row of the table is made of four consecutive cells
            for(int i = 0; i < cells.size(); i += 4) {
               // Everything between "<" and ">" is removed, so only the cell's visible text is
               // left before trimming.
               String name = HtmlTableParser.removeAllSections((String)cells.get(i), tagDelimiters).trim();
               String value = HtmlTableParser.removeAllSections((String)cells.get(i + 1), tagDelimiters).trim();
               String change = HtmlTableParser.removeAllSections((String)cells.get(i + 2), tagDelimiters).trim();
               String yearChange = HtmlTableParser.removeAllSections((String)cells.get(i + 3), tagDelimiters).trim();
               yearChange = " Variation au 1 janvier " + yearChange;
               result.append(name).append(" : ").append(value).append(", ").append(change).append(", ").append(yearChange).append("\n");
            }

            return result;
         }
      }
   }
}
