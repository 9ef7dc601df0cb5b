/*
 * Multi-page search over the podcast bank. checkArguments stores the query, and loadPage only
 * records stats and sets a fixed placeholder instead of fetching. getProperty runs one
 * PodcastBankPage for each page index from 0 to 10, with the first argument as the query, and
 * joins their results.
 */
package unnamed;

public final class SearchPage3 extends BasePage2 implements ProviderInfo
{
   private static final long serialVersionUID = 1L;
   
   
   public SearchPage3()
   {
      super.pageInfo.label = PodcastSource.PCSEARCH.code;
      super.pageInfo.subLabel = PodcastSource.PCBANKLIST.code;
      this.listBlock.mode = 1;
      this.listBlock.encoding = "iso-8859-1";
   }
   
   
   /**
    * In anchor display, the sub-label is switched to PCADD before the superclass sees the
    * parameters.
    */
   @Override
   public final void checkArguments(String[] parameters)
   {
      if (this.isAnchorDisplay())
      {
         this.pageInfo.subLabel = PodcastSource.PCADD.code;
      }
      if (parameters.length > 0)
      {
         this.query = parameters[0]; // store
      }
      super.checkArguments(parameters);
   }
   
   
   @Override
   public final boolean isListOnly()
   {
      return false;
   }
   
   
   /**
    * The eleven bank pages are loaded in sequence. A page that reports zero results, or that
    * throws, adds an empty string, so failures only shrink the output and never abort the search.
    */
   @Override
   public final String getProperty(String html)
   {
      html = "";
      // concatenates the results of bank pages 0 to 10
      for (int i = 0; i <= 10; i++)
      {
         String pageHtml;
         try
         {
            PodcastBankPage listProvider = new PodcastBankPage();
            listProvider.setDisplayMode(this.displayMode);
            listProvider.setContext(this.context);
            listProvider.checkArguments(new String[]
            {
               String.valueOf(i)
            });
            listProvider.query = this.arguments[0];
            listProvider.setFlag(false);
            listProvider.loadPage();
            pageHtml = listProvider.getResult();
            if (listProvider.resultCount == 0)
            {
               pageHtml = "";
            }
         }
         catch (Exception e)
         {
            e.printStackTrace();
            pageHtml = "";
         }
         html += pageHtml;
      }
      // In menu display, removing the closing-then-opening tag pair merges the concatenated
      // localisateurService blocks into one.
      if (this.isMenuDisplay())
      {
         html = html.replace("</localisateurService><localisateurService>", "");
      }
      return html;
   }
   
   
   @Override
   public final boolean isCaching()
   {
      return true;
   }
   
   
   @Override
   public final void loadPage()
   {
      this.saveStats();
      this.resultHtml = "Podcast bibliothèque recherche multiples";
   }
   
   
   @Override
   public final boolean showsFooter()
   {
      return true;
   }
}
