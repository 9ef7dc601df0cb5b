/*
 * Holds one country's fields as strings, as filled in directly by CountryList. It prints them as
 * JSON-style name/value lines and converts area and population to whole numbers.
 */
package unnamed;

public final class Country {

    String name;
    String area;
    String capital;
    String region;
    String callingCodes;
    String alpha3Code;
    String topLevelDomain;
    String population;
    String borders;
    String currencyCode;
    String currencyName;

    public Country() {
        name = ""; 
        area = "";
        capital = "";
        region = "";
        callingCodes = "";
        alpha3Code = "";
        topLevelDomain = "";
        population = "";
        borders = "";
        currencyCode = "";
        currencyName = "";
    }

    @Override
    public final String toString() {
        // The output is the inside of a JSON object without braces, and the values are not
        // escaped. Note the key spellings "currenciesName" and "callingsCode".
        return "\"name\":\"" + name + "\",\n" + "\"region\":\"" + region + "\",\n" + "\"alpha3Code\":\"" + alpha3Code + "\",\n"
               + "\"capital\":\"" + capital + "\",\n" + "\"population\":\"" + population + "\",\n" + "\"area\":\"" + area + "\",\n" 
               + "\"currenciesName\":\"" + currencyName + "\",\n" + "\"currenciesCode\":\"" + currencyCode + "\",\n" 
               + "\"topLevelDomain\":\"" + topLevelDomain + "\",\n" + "\"callingsCode\":\"" + callingCodes + "\",\n" 
               + "\"borders\":\"" + borders + "\"";
    }

    public final String getArea() {
        String areaStr;
        try{
            // Parses the value as a float and truncates it: "1234.9" gives "1234", and an empty or
            // unparsable value gives "0". A float keeps about seven significant digits, so large
            // values come back rounded.
            areaStr = String.valueOf(Float.valueOf(area).longValue());
        }catch(NumberFormatException e) {
            areaStr = "0";
        }
        return areaStr;
    }

    public final String getPopulation() {
        String populationStr;
        try{
            // Same conversion as getArea, so a value like "1393409038" comes back rounded to float
            // precision.
            populationStr = String.valueOf(Float.valueOf(population).longValue());
        }catch(NumberFormatException e) {
            populationStr = "0";
        }
        return populationStr;
    }
}
