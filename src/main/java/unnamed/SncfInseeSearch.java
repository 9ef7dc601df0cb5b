/*
 * Resolves a typed place name into pairs of "insee" value and place name, kept in the places list
 * that SncfJourneyPlanner reads after a search. loadPage first looks the trimmed search word up in
 * a local properties file; a hit fills places directly and sets finished, otherwise the inherited
 * loadPage fetches the API response. getProperty then scans that JSON with a name-first or
 * code-first walk, chosen by whichever key comes first, saves an exact match back to the file and
 * renders all collected pairs as text lines.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

public final class SncfInseeSearch extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;

    private String apiUrl =
          "https://YOUR_API_KEY:@api.sncf.com/v1/coverage/sncf/places?q=%1";
    /**
     * Each entry is a StringPair2 with the insee value first and the name second; package-visible
     * because SncfJourneyPlanner reads it directly.
     */
    ArrayList places = new ArrayList(1);

    /**
     * Set only after a local-file hit, so getProperty skips JSON parsing of the placeholder
     * response.
     */
    private boolean finished = false;

    public SncfInseeSearch()
    {
        super.pageInfo.label = RatpRoute.OD_SNCF_INSEE.code;
        super.pageInfo.subLabel = RatpRoute.OD_SNCF_INSEE.code + "d";
        super.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());

        super.listBlock.setUrl(apiUrl);
        super.listBlock.encoding = "iso-8859-1";

        super.filterSet.includes = null;
        super.filterSet.excludes = null;
    }

    @Override
    public final String getProperty(String rawContent)
    {
        boolean arrayItem = true;
        JsonField path;
        String searchWord = super.arguments[0].trim();
        if(!finished) {
            String xml = decodeEntities(rawContent);
            JsonScanner scanner = new JsonScanner(xml);

            {
                // only the first "name" or "insee" entry starts a scan
                while(arrayItem && (path = scanner.nextPair()) != null) {
                    String name;
                    if((name = path.key).equals("name")) {
                        parseByName(path.value, scanner, searchWord);
                        // Clearing the flag ends the outer loop once the chosen parser has
                        // consumed the rest of the scanner.
                        arrayItem = false;
                    } else if(name.equals("insee")) {
                        parseByInsee(path.value, scanner, searchWord);
                        arrayItem = false;
                    }
                }
            }
        }

        String resultArray = "";

        for(int i = 0; i < this.places.size(); ++i) {
            StringPair2 place = (StringPair2)this.places.get(i);
            // Each pair becomes a new line prefixed by "\n", so places [("123","Lyon")] yields
            // "\n123 Lyon"; an empty list yields "".
            resultArray = (new StringBuilder(String.valueOf(resultArray))).append("\n")
                    .append(place.first).append(" ").append(place.second).toString();
        }

        return resultArray;
    }

    @Override
    public final void loadPage() throws ConnectionException
    {
        String searchWord = super.arguments[0].trim();
        String resultJson;
        // An empty string means no saved entry; a missing key or an unreadable file both give "",
        // which falls back to the network fetch.
        if(!(resultJson = parseResponse(searchWord)).equals("")) {
            this.places.add(new StringPair2(resultJson, searchWord));
            this.resultHtml = "ResponseXml for formatResponse process";
            this.finished = true;
        } else {
            super.loadPage();
        }

    }

    @Override
    public final void checkArguments(String[] arguments)
    {
        // Turns "+" into "%20" in the first argument before the base class checks it, so words
        // joined by plus signs reach the URL as encoded spaces.
        if(arguments != null && arguments.length != 0)
            arguments[0] = arguments[0].replace("+", "%20");

        super.checkArguments(arguments);
    }

    private static String parseResponse(String key)
    {
        String value = "";
        Properties properties = new Properties();
        InputStream in = null;

            String filename = "/home/localisateur/protect/sncf-insee.txt";

            if(false)
                filename = "c:/localisateur/protect/sncf-insee.txt";

            try {
                in = new FileInputStream(filename);
                properties.load(in);
                value = properties.getProperty(key, "");
            } catch (IOException e) {
                ;
            } finally {
                if(in != null) {
                    try {
                        in.close();
                    } catch (IOException ioex) {
                        ;
                    }
                }
            }

        return value;
    }

    private void saveSelection(String key, String value)
    {
        String filename = "/home/localisateur/protect/sncf-insee.txt";

        if(false)
            filename = "c:/localisateur/protect/sncf-insee.txt";

        // Uses the same file name that parseResponse reads, keyed by the search word.
        super.fetchUrl(filename, key, value, false);
    }

    private void parseByName(String stringJson, JsonScanner scanner, String searchWord)
    {
        {
            JsonField key;

            while((key = scanner.nextPair()) != null) {
                String Title;
                if((Title = key.key).equals("name")) {
                    // A "name" pair only updates the current name; the pair is recorded when the
                    // following "insee" value arrives.
                    stringJson = key.value;
                } else if(Title.equals("insee")) {
                    String resultName = key.value;
                    this.places.add(new StringPair2(resultName, stringJson));
                    // An exact match, ignoring case, is saved and stops the scan, so places keeps
                    // the pairs seen up to and including it.
                    if(searchWord.equalsIgnoreCase(stringJson)) {
                        saveSelection(searchWord, resultName);
                        break;
                    }
                }
            }
        }
    }

    private void parseByInsee(String stringJson, JsonScanner scanner, String searchWord)
    {
        String stringName = "";

        {
            JsonField key;

            while((key = scanner.nextPair()) != null) {
                String Title;
                // stringName holds the code last recorded, so only the first usable name after
                // each "insee" value is added for that code.
                if((Title = key.key).equals("name") && !stringName.equals(stringJson)) {
                    String resultName;
                    // Names containing "Arrondissement" are skipped and leave the code unrecorded,
                    // so a later name for the same code can still be taken.
                    if((resultName = key.value).indexOf("Arrondissement") == -1) {
                        stringName = stringJson;
                        this.places.add(new StringPair2(stringJson, resultName));
                        if(searchWord.equalsIgnoreCase(resultName)) {
                            saveSelection(searchWord, stringJson);
                            break;
                        }
                    }
                } else if(Title.equals("insee")) {
                    stringJson = key.value;
                }
            }
        }
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }

}
