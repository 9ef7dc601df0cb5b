/*
 * Holds one listed entry's text fields, rank and verified flag, all set by the constructor.
 */
package unnamed;

public final class Item {

    
	public String label;
	public String url;
	public String logo;
	public String group;
	private boolean verified = false;
	public String note = "";
	public int rank = 0;

	
	public Item(String label, String url, String logo, String group, boolean verified, String note, int rank) {
		this.label = label;
		this.url = url;
		this.logo = logo;
		this.group = group;
		this.verified = verified;
		this.note = note;
		this.rank = rank;
	}
	
	
	/**
	 * Exposes the flag only as "v" or "".
	 */
	public final String getVerifiedMarker() {
	    return (verified? "v": "");
	}
    
	
	
}
