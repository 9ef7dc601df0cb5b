/*
 * Records one access. The constructor shortens the code and at once sends it with the default list
 * id, through its own PageFetcher that carries the client IP.
 */
package unnamed;

import java.util.Arrays;

/**
 * Compteur d'accès au service.
 */
public final class TrackerRequest {
    private PageFetcher fetcher;

    String      code  = "";
    String      lid   = "000";

    public TrackerRequest( String c, String clientIp ) {
        fetcher = new PageFetcher();
        fetcher.clientIp = clientIp;

        // The prefix test comes first, so "0123d" keeps four characters, "0123", and a code like
        // "705" passes unchanged.
        if ( c.startsWith( "0" ) || c.startsWith( "8" ) || c.startsWith( "9" ) ) {
                c = c.substring( 0, 4 ); // ex. "0123b" => "0123"
        }
        else if ( c.endsWith( "d" ) ||  // ex. "108d" => "108"
                  c.endsWith( "0" ) || c.endsWith( "1" ) || c.endsWith( "2" ) || c.endsWith( "3" ) || c.endsWith( "4" ) ) // ex. "701" => "70"
        {
            c = c.substring( 0, c.length() - 1 );
        }

        code = c;

        send( code, lid );
    }

    synchronized void send( String source, String listCode ) {
        code = source;

        final var data = Arrays.asList( 
            "lid=" + listCode,
            "source=" + code,
            "fct=01"
        );

        try {
            // Any exception is dropped, so a failed count never reaches the caller.
            fetcher.process( "http://stats.example/localisateur/access.php", null, "1", data, null, "ISO-8859-1" );
        }
        catch (final Exception e) {
        }
    }
}
