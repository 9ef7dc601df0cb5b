/*
 * Searches carpooling trips from four arguments and turns the JSON answer into a numbered list of
 * links. checkArguments cleans the values in place before the base class gets them. getProperty
 * passes the fetched body to parseTrips, which reads each trip's link, price and cities, starting
 * from its departure_date key.
 */
package unnamed;

import java.text.MessageFormat;

/**
 * Accès externe (3rd party) à un appel d'API de recherche de trajets.
 */
public final class BlablacarTripSearch extends BasePage2 implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    /**
     * %3 fills both date parameters with the same value.
     */
    private String  urlTemplate = "https://public-api.blablacar.com/api/v2/trips?fn=%1&tn=%2&locale=fr_FR&_format=json&cur=EUR&db=%3&de=%3&hb=%4&he=24&limit=50&key=key.blablacar";

    private String[] placeholders = new String[] {
            "%1",    // from
            "%2",    // to
            "%3",    // date
            "%4"     // time
    };

    /**
     * The later subLabel and type assignments override the earlier ones.
     */
    public BlablacarTripSearch() {
        super.pageInfo.label    = RatpRoute.BLABLACAR.code;
        super.pageInfo.subLabel = RatpRoute.BLABLACAR.code + "d";
        super.pageInfo.value    = RatpRoute.BLABLACAR.title;
        super.pageInfo.type     = String.valueOf( FeedType.CUSTIMIZED.ordinal() );

        super.pageInfo.subLabel = ServiceSource.GOOGLESEARCH.code + "d";
        super.pageInfo.type     = String.valueOf( FeedType.LIST_CUSTOM.ordinal() );

        listBlock.setUrl( urlTemplate );
        listBlock.encoding = "iso-8859-1";
        listBlock.sourceId = "4";
        listBlock.encoding = "iso-8859-1";
        listBlock.mode = 4;
        listBlock.setParams( placeholders );
    }

    /**
     * Only an array of exactly four values is changed, and it is changed in place: apostrophes in
     * both places become spaces, as "l'Isle" to "l Isle", and the date becomes year-month-day.
     */
    @Override
    public void checkArguments( String[] values ) {
        // les valeurs modifiées sont celles passées en paramètre
        final String[] current = values;
        if ( values.length == 4 ) {
            current[0] = current[0].replace( "'", " " );
            current[1] = current[1].replace( "'", " " );
            current[0] = current[0];
            current[1] = current[1];
            final var date = new DepartureDate( current[2] );
            current[2] = date.year + "-" + date.month + "-" + date.day;
        }
        super.checkArguments( current );
    }

    @Override
    public String getProperty( final String htmlPage ) {
        return parseTrips( htmlPage );
    }

    private String parseTrips( final String htmlPage ) {
        // Only the escaped form of î is turned into the letter.
        String content = htmlPage.replace( "\\u00ee", "î" );

        String html = "";

        int count = 1;
        String id = "";
        String url = "";
        String dateDep = "";
        String money = "";
        String currency = "";
        String wayFrom = "";
        String wayTo = "";

        JsonScanner extractor = new JsonScanner( content );
        try {
            dateDep = extractor.readQuoted( "\"departure_date\"" );
            while (!dateDep.equals( "" )) {
                // Each key of a trip is searched from this saved position, so the order of price,
                // places and link inside a trip doesn't matter.
                int p = extractor.cursor;
                id = extractor.readQuoted( "\"permanent_id\"" );
                url = "https://www.blablacar.fr/trip/carpooling/" + id;
                extractor.cursor = p;
                // id is only scratch here: this read moves the cursor so that value and currency
                // come from the price block.
                id = extractor.readQuoted( "\"price_with_commission\"" );
                money = String.valueOf( extractor.readDouble( "\"value\"" ) );
                currency = extractor.readQuoted( "\"currency\"" );
                money += " " + currency;
                extractor.cursor = p;
                id = extractor.readQuoted( "\"departure_place\"" );
                wayFrom = extractor.readQuoted( "\"city_name\"" );
                extractor.cursor = p;
                id = extractor.readQuoted( "\"arrival_place\"" );
                wayTo = extractor.readQuoted( "\"city_name\"" );

                wayTo = wayFrom + " " + wayTo;
                if ( isMenuDisplay() ) {
                    addLink( count++ + " " + dateDep + " " + wayTo + ", " + money, url );
                }
                else {
                    addLinkWithTarget( count++ + " " + dateDep + " " + wayTo + ", " + money, url, "v" );
                }
                // This search starts after the arrival city, so it finds the next trip, or an
                // empty string that ends the loop.
                dateDep = extractor.readQuoted( "\"departure_date\"" );
            }
        }
        catch (final JsonParseException e) {
            e.printStackTrace();
        }

        // count starts at 1, so three trips leave count at 4, nb at 3 and the heading "3
        // Résultats"; one trip gives "1 Résultat".
        final int nb = count - 1;
        if ( nb != 0 ) {
            final String prefix = nb == 1 ? "" : "s";
            html = renderState( MessageFormat.format( "{0} R\u00e9sultat{1}", nb, prefix ) );
        }
        else {
            // With no trip, the headers are returned and the text filter is turned off.
            html = getHeaders().html;
            textFilter.list = null;
            textFilter.enabled = false;
        }

        return html;
    }

    @Override
    public boolean isCaching() {
        return true;
    }
}
