/*
 * Lists the countries of one continent as links whose text is "name, capital" and whose key is the
 * three-letter code that CountryDetail matches on. checkArguments reads the mode from the first
 * argument, so it must run before getProperty. getProperty then filters the CountryList by the
 * French region label for that mode. It reports the count with a back link to the country section.
 */
package unnamed;

import java.util.Arrays;

/**
 * 
 * Argument 0 (mode):
 * 1: get all the countries in Africa
 * 2: get all the countries in the Americas
 * 3: get all the countries in Asia
 * 4: get all the countries in Oceania
 * 
 */
public final class TerritoriesByContinent extends FlashPage2 implements ProviderInfo
{
   private static final long serialVersionUID = 1L;
   /**
    * Mode 0 selects Europe and applies when no argument is given; values 1 to 4 follow the class
    * comment. Any other value matches no region and yields 0 territories.
    */
   private int mode = 0;
   /**
    * Continent labels sit at odd indices with empty strings between them; the array is handed to
    * listBlock.urls and is not read by getProperty.
    */
   private String[] continentNames = new String[]{"", "Europe", "", "Afrique", "", "Amérique", "", "Asie", "", "Océanie"};

   public TerritoriesByContinent()
   {
      pageInfo.copyFrom(CultureSource.PAYS);
      listBlock.urls = Arrays.asList(continentNames);
      super.setState(pageInfo);
   }

   @Override
   public final void checkArguments(String[] args)
   {
      // A non-numeric argument makes Integer.valueOf throw NumberFormatException.
      if (args.length > 0)
         mode = Integer.valueOf(args[0]);
   }

   @Override
   public final String getProperty(String property)
   {
      int num = 0;
      CountryList list = new CountryList();

      for (int i = 0; i < list.countries.size(); i++)
      {
         Country country = (Country) list.countries.get(i);

         // Region comparison is exact and case-sensitive, so "afrique" would not match "Afrique".
         if (mode == 1 && country.region.equals("Afrique"))
         {
            addLink(country.name + ", " + country.capital, country.alpha3Code);
            num++;
         }
         else if (mode == 2 && country.region.equals("Amérique"))
         {
            addLink(country.name + ", " + country.capital, country.alpha3Code);
            num++;
         }
         else if (mode == 3 && country.region.equals("Asie"))
         {
            addLink(country.name + ", " + country.capital, country.alpha3Code);
            num++;
         }
         else if (mode == 4 && country.region.equals("Océanie"))
         {
            addLink(country.name + ", " + country.capital, country.alpha3Code);
            num++;
         }
         else if (mode == 0 && country.region.equals("Europe")) // default mode
         {
            addLink(country.name + ", " + country.capital, country.alpha3Code);
            num++;
         }
      }

      super.setBackLink(CultureSource.PAYS.code, Category.CULTURE.code + "/" + CultureSource.PAYS.code, CultureSource.PAYS.title);
      return renderWithLabels(num + " territoires", pageState.backUrl, pageState.backText);
   }

   @Override
   public final void loadPage()
   {
      // saveStats runs before resultHtml is replaced with a fixed row of asterisks.
      saveStats();
      resultHtml = "******************************";
   }

   @Override
   public final boolean isCaching()
   {
      return true;
   }

}
