package unnamed;

import java.text.MessageFormat;

/**
 * The <code>Geocoder</code> is a class that transforms :
 * <ul>
 * <li>geographical coordinates in a correct address</li>
 * <li>an address in geographical coordinates</li>
 * </ul>
 * 
 * The following service provider is used :
 * <ul>
 * <li>https://adresse.data.gouv.fr</li>
 * </ul>
 * 
 */

public final class Geocoder {
	private String searchUrlTemplate = "https://api-adresse.data.gouv.fr/search/?q={0}";
	private String reverseUrlTemplate = "https://api-adresse.data.gouv.fr/reverse/?lat={0}&lng={1}";
	/** The latitude field. */
	public String latitude = "";
	/** The longitude field. */
	public String longitude = "";
	private UrlCodec addressNormalizer = new UrlCodec();
	
	
	/**
	 * Returns "name, city, postcode" for the position, or an empty string if the request fails.
	 */
	public final String reverseGeocode( String latitude, String longitude ) {
		String url = MessageFormat.format( this.reverseUrlTemplate, latitude, longitude  );
		String json;
		try {
			PageFetcher http = new PageFetcher();
			http.process( url, null, "4", null, null, "utf-8" );
			json = http.result;
		} catch( Exception e1 ) {
			e1.printStackTrace();
			return "";
		}
		return formatAddress( json );
	}
	

	/**
	 * On success stores latitude and longitude and returns true; any failure returns false and
	 * leaves both fields as they were.
	 */
	public final Boolean geocode( String address ) {
		String uri = addressNormalizer.decodeText( address );
		// Spaces become '+' in the query string.
		uri = uri.replace( " ", "+" );
		String url = MessageFormat.format( this.searchUrlTemplate, uri );

		try {
			PageFetcher http = new PageFetcher();
			http.process( url, null, "4", null, null, "utf-8" );
			String json = http.result;
			JsonScanner scanner = new JsonScanner( json );
			String buffer = scanner.readQuoted( "coordinates" );
			
			// Strips JSON punctuation so "[2.35, 48.85]" becomes "2.35,48.85".
			buffer = buffer.replaceAll( ":| |\\{|\\}|\\[|\\]", "" );
			if( buffer.endsWith( "," ) ) {
				buffer = buffer.substring( 0, buffer.length() - 1 );
			}
			
			String[] coord	= buffer.split( "," );
			if( coord.length >= 2 ) {
				// The service lists coordinates as longitude then latitude, so the indices are
				// swapped.
				this.latitude = coord[1];
				this.longitude = coord[0];
				return true;
			}
		}  catch( Exception e1 ) {
		}
		return false;
	}
	
	
	/**
	 * Format a JSON buffer to get the name, city and zip code fields only.
	 */
	private static String formatAddress( String json ) {
		JsonScanner scanner = new JsonScanner( json );
		String street = ""; 
		String city = "";
		String zip = "";
		
		try {
			street = scanner.readQuoted( "\"name\"" );
			street = street.replace( ",", "" );
			// Each field search restarts from the beginning, so the key order in the JSON does not
			// matter.
			scanner.cursor = 0;
			city = scanner.readQuoted( "\"city\"" );
			scanner.cursor = 0;
			zip = scanner.readQuoted( "\"postcode\"" );
		} catch( Exception e ) {
			e.printStackTrace();
			// Only the street is cleared on failure; any city or zip already read is kept.
			street = "";
		}
		return street + ", " + city + ", " + zip;
	}
	
}
