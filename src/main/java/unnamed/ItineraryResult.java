/*
 * Holds keys and values in two lists in insertion order, so index i of keys matches index i of
 * values while entries come only through addUnique.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ItineraryResult {
	public String title = "";
	public java.util.List<String> keys = new ArrayList( 1 );
	public java.util.List<String> values = new ArrayList( 1 );
	
	
	public ItineraryResult() {
		new LinkedHashMap();
	}
	
	
	public final void addUnique( String key, String value ) {
		// A repeated key is dropped together with its value, so the first value given for a key is
		// kept.
		if( !this.keys.contains( key ) ) {
			this.keys.add( key );
			this.values.add( value );
		}
	}
	
	
	public final boolean hasEntries() {
		return ( this.keys.size() == 0 )? false : true;
	}
	
}
