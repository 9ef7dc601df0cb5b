/*
 * Checked exception for a connection that was not made; without an argument it carries a fixed
 * French default message.
 */
package unnamed;

public final class ConnectionException extends Exception {

	private static final long serialVersionUID = 1L;
	private static String defaultMessage = "La connexion n'a pas été établie";

	public ConnectionException() {
		super(defaultMessage);
	}

	public ConnectionException(final String code) {
		super(code);
	}
}
