/*
 * Reads a country JSON file when constructed and builds a list of Country objects from its fields,
 * in the order the fields arrive. Some region names are translated to French on the way. The
 * finished list is sorted by French name.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CountryList {

    /**
     * Raw list of Country objects; only parseCountries fills it.
     */
    List countries = new ArrayList();

    public CountryList() {
        parseCountries(readCountryFile());
    }

    private void parseCountries(String json) {
        // The replacements apply to the whole text, so they change names and other values too, not
        // only regions.
        String jsonString = json.replace("Å", "A").replace("Asia", "Asie").replace("Africa", "Afrique").replace("Americas", "Amérique").replace("Oceania", "Océanie");
        JsonScanner helper = new JsonScanner(jsonString);
        // Fields that come before the first topLevelDomain go into this placeholder object, which
        // is never added.
        Country country = new Country();
        try {
            for (JsonField field = helper.next(); field != null; field = helper.next()) {
                String name = field.key;
                String value = field.value.trim();
                if (name.equals("capital")) {
                    country.capital = value.trim();
                } else if (name.equals("region")) {
                    country.region = value;
                } else if (name.equals("population")) {
                    country.population = value;
                } else if (name.equals("latlng")) {
                } else if (name.equals("area")) {
                    try {
                        country.area = String.valueOf(Float.parseFloat(value));
                    } catch(NumberFormatException e) {
                        country.area = "0";
                    }
                } else if (name.equals("currencies")) {
                    // The two fields right after the currencies key are taken as the code and the
                    // name.
                    field = helper.next();
                    country.currencyCode = field.value.trim();
                    field = helper.next();
                    country.currencyName = field.value.trim();
                } else if (name.equals("topLevelDomain")) {
                    // each country record starts with its top level domain
                    country = new Country();
                    country.topLevelDomain = value;
                } else if (name.equals("callingCodes")) {
                    country.callingCodes = value;
                } else if (name.equals("borders")) {
                    country.borders = value;
                } else if (name.equals("alpha3Code")) {
                    country.alpha3Code = value;
                } else if (name.equals("fr")) {
                    country.name = value;
                    countries.add(country);
                }
            }
        } catch (JsonParseException e) {
        	e.printStackTrace();
        }
        // Sorting also runs after a parse error, covering the countries gathered so far.
        Collections.sort(countries, new CountryNameComparator(this));
    }

    private static String readCountryFile() {
        StringBuffer buffer = new StringBuffer();
        boolean useUnixCacheDir = true;
        RandomAccessFile file = null;
        try {
            File paysFile;
            if (useUnixCacheDir) {
                // This is the file-URI form of the Unix path; the flag above is always true.
                paysFile = new File(new URI("file:////home/localisateur/protect/country.json"));
            } else {
                paysFile = new File("c:/localisateur/protect/country.json");
            }
            file = new RandomAccessFile(paysFile, "r");
            String line;
            // RandomAccessFile.readLine turns each byte into one char, so multi-byte UTF-8
            // characters arrive as several characters. Lines are joined with no separator.
            for (line = file.readLine(); line != null; line = file.readLine()) {
                buffer.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (Exception exception) {
            }
        }
        // If reading fails, the result is partial or empty, and an empty text yields an empty
        // list.
        return buffer.toString();
    }

}
