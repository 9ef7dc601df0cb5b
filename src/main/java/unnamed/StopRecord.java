/*
 * Holds a stop's code, label and detail as package-visible fields.
 */
package unnamed;

public final class StopRecord {
	String code;
	String label;
	String detail;
	
	
	public StopRecord( String code, String label, String value, String detail ) {
		this.code = code;
		this.label = label;
		this.detail = detail;
	}
	
}
