/*
 * Turns latitude and longitude into a street address. checkArguments accepts either two values or
 * one "lat,lng" string, and getProperty reads the name and city fields from the JSON reply.
 */
package unnamed;

/**
 * Reverse geocoding = géocodage inversé : Coordonnées géographiques -> adresse ou rue
 */
public final class ReverseGeocoder extends BasePage2 implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    /**
     * %1 takes the latitude, %2 the longitude.
     */
    private String              urlTemplate = "https://api-adresse.data.gouv.fr/reverse/?lat=%1&lng=%2";

    public ReverseGeocoder() {

        super.pageInfo.label = RatpRoute.ADRESSEDATA.code;

        listBlock.setUrl( urlTemplate );
        listBlock.setParams( new String[] {
            "%1",
            "%2"
        } );
        listBlock.mode = 2;
        listBlock.encoding = "utf-8";

        filterSet.includes = null;
        filterSet.excludes = null;
    }

    @Override
    protected String footerHelp() {
        return "";
    }

    @Override
    public boolean isCaching() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void checkArguments( String[] values ) {
        // A single value is split on commas, so "48.85,2.35" becomes two values; anything that
        // doesn't give exactly two parts goes to the base class unchanged.
        if ( values.length == 1 ) {
            final String[] parts = values[0].split( "," );
            if ( parts.length == 2 ) {
                super.checkArguments( new String[] { parts[0], parts[1] } );
                System.out.println( listBlock.getUrl() );
                return;
            }
        }
        super.checkArguments( values );
    }

    @Override
    public String getProperty( final String text ) {
        String addr = "";
        String city = "";
        JsonScanner extractor = new JsonScanner( text );
        try {
            addr = extractor.readQuoted( "\"name\"" );
            // An empty name returns a fixed not-recognized message at once, without reading the
            // city.
            if ( addr.equals( "" ) ) {
                return "#*. </p>Adresse non reconnue !</p>";
            }
            addr = addr.replace( ",", "" );
            // Resetting the cursor lets city be found even when it comes before name; "12, Rue X"
            // and "Paris" give "12 Rue X, Paris".
            extractor.cursor = 0;
            city = extractor.readQuoted( "\"city\"" );
        }
        catch (final JsonParseException e) {
            e.printStackTrace();
        }
        return addr + ", "+ city;
    }
} // End ReverseGeocoder {}
