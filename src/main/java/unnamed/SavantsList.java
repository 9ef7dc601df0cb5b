/*
 * Builds a sorted list of scientist links from the lines of savant.txt, each written as "label,
 * key". getProperty splits the text on newlines and sorts it in place. Every line containing a
 * comma becomes a link, and the count is shown with a back link to the HISTOIRETREE page.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SavantsList extends BasePage2
{
   private static final long serialVersionUID = 1L;
   private String dataPath = "protect/page/savant.txt";

   public SavantsList()
   {
      pageInfo.copyFrom(CultureSource.SAVANT);
      listBlock.setUrl(dataPath);
   }

   @Override
   public final String getProperty(String property)
   {
      String[] a = property.split("\n");
      // The list is backed by the array, so Collections.sort reorders it in place.
      List<String> list = Arrays.asList(a);
      int num = 0;
      linkFilter.title = "";
      Collections.sort(list);
      int l = list.size();

      // In menu mode only the first 40 sorted lines are read.
      if (isMenuDisplay())
         l = 40;

      for (int i = 0; i < l; i++)
      {
         String str = list.get(i);
         // Splits at the first comma, so "Curie, Marie_Curie" gives text "Curie" and key
         // "Marie_Curie". Lines without a comma are skipped and not counted.
         int k = str.indexOf(",");

         if (k != -1)
         {
            addLink(str.substring(0, k).trim(), str.substring(k + 1).trim());
            num++;
         }
      }

      super.setBackLink(CultureSource.HISTOIRETREE.code, Category.CULTURE.code + "/" + CultureSource.HISTOIRETREE.code, CultureSource.HISTOIRETREE.title);
      return renderWithLabels(num + " savants", pageState.backUrl, pageState.backText);
   }

   @Override
   public final String getSourceCode()
   {
      return CultureSource.HISTOIRETREE.code;
   }

   @Override
   public final boolean isCaching()
   {
      return true;
   }
}
