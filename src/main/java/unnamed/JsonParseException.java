/*
 * Checked exception with no message, raised when JSON text cannot be read.
 */
package unnamed;

public final class JsonParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public JsonParseException() {

	}
}
