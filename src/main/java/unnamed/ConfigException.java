/*
 * Checked exception that carries only the message text given by its caller.
 */
package unnamed;

public final class ConfigException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfigException(String s) {
		super(s);
	}
}
