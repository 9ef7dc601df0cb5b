/*
 * Holds a string with an integer position; only the string has a getter.
 */
package unnamed;

// une paire chaine, position
public final class PositionedString {
	public String value = "";
	int index = 0;

	public PositionedString(String field, int position) {
		this.value = field;
		this.index = position;
	}
	public String getValue() {
		return value;
	}
}
