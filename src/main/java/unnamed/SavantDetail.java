/*
 * Shows the French Wikipedia article for one scientist; the name fills %1 in the URL and the page
 * is read as UTF-8. Fixed filters are wired in the constructor. getProperty cuts the page down
 * before handing it to the superclass, and finalizeOutput strips leftover reference markers from
 * the rendered text. getSourceCode reports the HISTOIRETREE code, the same one SavantsList
 * returns.
 */
package unnamed;

public final class SavantDetail extends BasePage2 implements ProviderInfo
{
   private static final long serialVersionUID = 1L;
   private String urlTemplate;
   private ContentExtractor contentFilter;
   private TagList signatureFilter;
   private FilterRules pronunciationFilter;

   public SavantDetail()
   {
      urlTemplate = "https://fr.wikipedia.org/wiki/%1";
      contentFilter = new ContentExtractor(new String[]{"</tbody>"}, new String[]{"!<div id=\"toc", "<h2"});
      // Laid out as pairs, each marker followed by an empty string.
      signatureFilter = new TagList(new String[]{">modifier<", "", ">Signature<", ""});
      pronunciationFilter = new FilterRules(new String[]{"prononc", "couter"});

      pageInfo.label = CultureSource.SAVANT_DETAIL.code;
      textFilter.enabled = true;
      pageInfo.setValue(CultureSource.SAVANT.title + ", wikipedia" + "\n", isAnchorDisplay());
      listBlock.setUrl(urlTemplate);
      listBlock.encoding = "utf-8";
      itemFilter.tags = signatureFilter.tags;
      blockFilter.filters = pronunciationFilter.applyFilters();
      filterSet.copyFrom(contentFilter);
   }

   @Override
   public final String getProperty(String property)
   {
      // Keeps the text from the last "</tbody>", then only what follows the last "Wikidata";
      // "x</tbody>y Wikidata z" becomes " z". If a marker is absent, the text is left as it is at
      // that step.
      int i = property.lastIndexOf("</tbody>");

      if (i != -1)
         property = property.substring(i);

      i = property.lastIndexOf("Wikidata");

      if (i != -1)
         property = property.substring(i + "Wikidata".length());

      return super.getProperty(property);
   }

   @Override
   public final void checkArguments(String[] args)
   {
      super.checkArguments(args);
   }

   @Override
   public final String getSourceCode()
   {
      return CultureSource.HISTOIRETREE.code;
   }

   @Override
   protected final String finalizeOutput(String str)
   {
      // These are plain replacements of exact markers only, so "[N 2]" or "[3]" stay in the text.
      str = str.replace("() ", " ");
      str = str.replace("[N 1]", "");
      str = str.replace("[2]", "");
      return str;
   }

   @Override
   public final boolean isCaching()
   {
      return true;
   }

}
