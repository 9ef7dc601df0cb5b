/*
 * Holds one key and value read from JSON text, with the scanner position where the value was
 * found.
 */
package unnamed;

public final class JsonField {
	public String key = "";
	public String value = "";
	int position = 0;

	public JsonField(String key, String value, int position) {
		this.key = key;
		this.value = value;
		this.position = position;
	}
}
