package unnamed;

/**
 * A municipality found by the address search: name, postcode, latitude and longitude.
 */
final class Commune {
	String name;
	String postcode;
	String lat;
	String lon;

	Commune(String name, String postcode, String lat, String lon) {
		this.name = name;
		this.postcode = postcode;
		this.lat = lat;
		this.lon = lon;
	}
}
