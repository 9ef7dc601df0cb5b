/*
 * Builds a list page of train schedules from an SNCF results page. checkArguments keeps a raw copy
 * of the four arguments and normalizes the live array before passing it to the base class.
 * loadPage then fetches the schedule through ScheduleLoader, or shows a menu placeholder.
 * getProperty flattens the HTML into lines, groups them into numbered trips, and appends
 * navigation links built from the raw copy. The raw copy is stored in lastParams, so getProperty
 * depends on checkArguments having run first.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Page qui lit un planning de train dans une page de résultats SNCF
 * et l'affiche sous la forme d'une page de type liste
 *
 */
public final class TrainSchedule extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;

    private String baseUrl;
    private String[] queryParams;
    private String[] lastParams;
    private String searchUrl;
    private ContentExtractor sectionFilter;
    private TagList lineFilter;
    private FilterRules tripFilter;

    public TrainSchedule()
    {
        baseUrl = RatpRoute.SNCFVOYAGES.title;
        queryParams = new String[]{
                "TRAVEL_TYPE=AS",
                "ORIGIN_CITY",
                "DEPARTURE_NEAR_LOCALITIES_SELECTED=0",
                "DESTINATION_CITY",
                "OUTWARD_SCHEDULE_TYPE=DEPARTURE_FROM",
                "OUTWARD_DATE",
                "OUTWARD_TIME",
                "FLEXIBLE=0",
                "DIRECT_TRAVEL=ALL",
                "COMFORT_CLASS=2",
                "nbPassengersForTravel=1",
                "action:searchScheduleLaunchTrain=Horaires",
        };
        // Holds the arguments as the user gave them, before normalization; getProperty builds the
        // reverse, later and earlier links from it.
        lastParams = new String[4];
        searchUrl = "https://www.oui.sncf/vsc/schedule/searchOutwards?hid=Z3R";
        sectionFilter = new ContentExtractor(
                new String[]{"<h2 class=\"complex-title\">Horaires"}, new String[]{"Nouvelle recherche horaires"});
        lineFilter = new TagList(new String[]{
                "<p class=\"out\">De ", "<p> De ", "<p class=\"out\">A ", "<p> A ", "<p class", "#*<p class", "\n", " "},
                new String[]{"<div class=\"entete-bloc-train"});
        tripFilter = new FilterRules(new String[]{"<p class=\"trains", "</p>"});

        pageInfo.label = RatpRoute.ISNCFVOYAGES.code;
        pageInfo.subLabel = RatpRoute.ISNCFVOYAGES.code;
        pageInfo.value = baseUrl;
        pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
        listBlock.setUrl(searchUrl);
        listBlock.sourceId = "1";
        listBlock.setParams(queryParams);
        listBlock.mode = 4;
        itemFilter.tags = lineFilter.tags;
        blockFilter.filters = tripFilter.applyFilters();
        filterSet.copyFrom(sectionFilter);

        super.setBackLink(RatpRoute.SNCFVOYAGES.code, RatpRoute.SNCFVOYAGES.code + "/0", RatpRoute.SNCFVOYAGES.title);
    }

    @Override
    public final void checkArguments(String[] param)
    {
        // current refers to the passed array, which super.checkArguments then stores.
        String[] current = param;
        // The clone is taken before any edits, because current is the caller's array itself and is
        // changed in place below.
        lastParams = current.clone();
        // Four arguments are origin, destination, date and hour. Apostrophes become spaces and the
        // names are lowercased, so "L'Isle" becomes "l isle". The date is rewritten as
        // day/month/year through DepartureDate.
        if (param.length == 4)
        {
            current[0] = current[0].replace("'", " ");
            current[1] = current[1].replace("'", " ");
            current[0] = normalizeStation(current[0]);
            current[1] = normalizeStation(current[1]);
            DepartureDate date = new DepartureDate(current[2]);
            current[2] = date.day + "/" + date.month + "/" + date.year;
            super.checkArguments(current);
        }
        else
        {
            // Any other argument count resets the list mode to 0 and hands the base class a single
            // "0" argument.
            listBlock.mode = 0;
            super.checkArguments(new String[]{"0"});
        }
    }

    /**
     * Lowercases a station name and maps two bare city names to a specific station; any other name
     * is returned lowercased.
     */
    private static String normalizeStation(String nom)
    {
        String c = nom.toLowerCase();
        if (c.equals("valence"))
        {
            return "valence gare tgv";
        }
        if (c.equals("pau"))
        {
            return "pau gare";
        }
        return c;
    }

    @Override
    public final void loadPage() throws ConnectionException
    {
        String fichier;
        // The schedule is fetched unless this is a menu display, in which case a fetch happens
        // only when arguments exist and their count is not 1. Otherwise the content filters are
        // cleared, a placeholder is stored and the base commands run.
        if (!isMenuDisplay() || (arguments != null && arguments.length != 1))
        {
            saveStats();
            ScheduleLoader loader = new ScheduleLoader();
            loader.loadSchedule(listBlock.getUrl(), getItems(), arguments, listBlock.encoding);
            fichier = loader.result;
            resultHtml = fichier;
        }
        else
        {
            filterSet.includes = null;
            filterSet.excludes = null;
            resultHtml = "******************************";
            super.applyCommands();
        }
    }

    @Override
    public final String getProperty(String fichier)
    {
        if (listMode)
        {
            return fichier;
        }
        String data;
        String texte = fichier;
        List<String> asList = Arrays.asList("<", ">");
        // After the angle-bracket replacements, "##" lines are kept as trip headers and "#*"
        // becomes a plain line break. Runs of spaces collapse to one, and the French field labels
        // are stripped so only their values remain.
        texte = applyReplacements(texte, asList);
        texte = texte.replace("##", "\n##").replace("#*", "\n");
        texte = texte.replaceAll("( )+", " ");
        texte = texte.replace("A la gare de : ", "");
        texte = texte.replace("De la gare de : ", "");
        texte = texte.replace("D&eacute;part &agrave; : ", "");
        texte = texte.replace("Arrivée à : ", "");
        texte = texte.replace("Numéro du train : ", "");
        texte = texte.replace("Transporteur : ", "");
        String[] lignes = texte.split("\n");

        int count = 0;
        boolean traject = false;
        for (int i = 0; i < lignes.length; i++)
        {
            data = lignes[i].trim();

            // Lines starting with "Horaire" and lines of at most one character are dropped.
            if (data.startsWith("Horaire") || data.length() <= 1)
            {
                continue;
            }
            // A header line containing " Dur" starts a numbered trip from that point on. For
            // example, "## 08h00 Durée 2h" becomes "Trajet 1. Durée 2h".
            if (data.startsWith("##") && data.indexOf(" Dur") != -1)
            {
                traject = true;
                count++;
                data = "Trajet " + count + ". " + data.substring(data.indexOf(" Dur")).trim();
            }
            else if (traject && i < lignes.length - 1)
            {
                // Inclut la ligne suivante
                data = data + ", " + lignes[i + 1];
                i++;
                if (data.indexOf("Durée") != -1)
                {
                    data = data.substring(0, data.indexOf("Durée")).trim();
                }
            }
            addLink(data, "*");
        }
        // Navigation targets join the arguments with "!!". Reversing swaps origin and destination.
        // "Later" adds 6 hours modulo 24, so "20" gives 26 % 24 = 2, written "02". "Earlier" is
        // offered only from hour 6 upward, so "09" gives "03".
        if (lastParams.length == 4)
        {
            addLink("Inverser le trajet", lastParams[1] + "!!" + lastParams[0] + "!!" + lastParams[2] + "!!" + lastParams[3]);
            int departHeure = (Integer.valueOf(lastParams[3]) + 6) % 24;
            String s = String.valueOf(departHeure);
            if (s.length() == 1)
            {
                s = "0" + s;
            }
            addLink("Partir plus tard", lastParams[0] + "!!" + lastParams[1] + "!!" + lastParams[2] + "!!" + s);
            if (Integer.valueOf(lastParams[3]) >= 6)
            {
                departHeure = Integer.valueOf(lastParams[3]) - 6;
                s = String.valueOf(departHeure);
                if (s.length() == 1)
                {
                    s = "0" + s;
                }
                addLink("Partir plus tôt", lastParams[0] + "!!" + lastParams[1] + "!!" + lastParams[2] + "!!" + s);
            }
        }
        // The plural follows the trip count, not the number of links added.
        String retour = count == 1 ? "" : "s";
        ResultMessage resultMessage = getHeaders();
        resultMessage.title = "";
        String results = MessageFormat.format("{0} Résultat{1}, navigation en fin de liste", count, retour);
        return renderWithLabels(results, pageState.backUrl, pageState.backText);
    }

    @Override
    public final boolean isListOnly()
    {
        // The page is list-only except when shown as a menu.
        if (isMenuDisplay())
        {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }
}
