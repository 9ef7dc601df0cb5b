/*
 * Builds a plain-text profile of one country chosen by its three-letter code. The code comes from
 * the first page argument and defaults to "fra". getProperty loads the CountryList and finds the
 * entry whose code matches case-insensitively. It then appends capital, area, population,
 * currency, calling code, domain and neighbours. Each neighbour code is turned into a name by
 * parseResponse, using the ChannelCatalog name/code table. When no country matches, the incoming
 * text is returned unchanged.
 */
package unnamed;

public final class CountryDetail extends BasePage2 implements ProviderInfo
{
   private static final long serialVersionUID = 1L;

   public CountryDetail()
   {
      pageInfo.label = CultureSource.PAYS_DETAIL.code;
      pageInfo.value = CultureSource.PAYS.title + ", données publiques, wikipedia" + "\n";
   }

   @Override
   public final String getProperty(String property)
   {
      CountryList loader = new CountryList();
      String param = "fra";

      try
      {
         // Any exception here, such as a null or empty argument array, leaves the default "fra" in
         // place.
         param = ((BasePage2) this).arguments[0];
      }
      catch (Exception excp)
      {
         param = "fra";
      }

      Country selin = null;

      for (int i = 0; i < loader.countries.size(); i++)
      {
         Country n = (Country) loader.countries.get(i);

         if (n.alpha3Code.equalsIgnoreCase(param))
         {
            selin = n;
            break;
         }
      }

      if (selin == null)
         return property;

      property = selin.name + ", " + selin.region;
      property += "\nCapitale : " + selin.capital;
      property += "\nSuperficie : " + selin.getArea() + " km";
      property += "\nPopulation : " + selin.getPopulation();
      property += "\nMonnaie : " + selin.currencyName + ", " + selin.currencyCode;
      property += "\nIndicateur téléphonique : " + selin.callingCodes;
      property += "\nDomaine : " + selin.topLevelDomain;

      // borders holds comma-separated codes, and each one becomes its own line; a code missing
      // from the table gives an empty line.
      if (!selin.borders.equals(""))
      {
         property += "\nFrontière avec";
         String[] b = selin.borders.split(",");

         for (int i = 0; i < b.length; i++)
         {
            property += "\n" + parseResponse(b[i]);
         }
      }

      return property;
   }

   // Looks up the name paired with the given code in the name/code table
   private static String parseResponse(String str)
   {
      String result = "";

      // The table alternates name then code, so a code found at odd index i+1 yields the name at
      // i; a match at index 1 returns index 0. The scan covers 250 pairs.
      for (int i = 0; i < 499; i += 2)
      {
         if (str.equalsIgnoreCase(ChannelCatalog.COUNTRIES[i + 1]))
         {
            result = ChannelCatalog.COUNTRIES[i];
            break;
         }
      }

      return result;
   }

   @Override
   public final void loadPage()
   {
      saveStats();
      resultHtml = "******************************";
   }

   @Override
   public final boolean isCaching()
   {
      return true;
   }
}
