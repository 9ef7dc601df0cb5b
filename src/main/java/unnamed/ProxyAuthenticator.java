package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * 
 * A Proxy Authenticator which uses provided
 * user name and password to authenticate.
 */
final class ProxyAuthenticator extends Authenticator {
	/**
	 * @param user
	 *            The user name
	 * @param password
	 *            The password
	 */
	ProxyAuthenticator(final PageFetcher outer, final String user,
			final String password) {
		// The outer fetcher is not kept; only the credentials are stored.
		this.user = user;
		this.password = password;
	}

	/** The user name. */
	private final String user;
	/** The password. */
	private final String password;

	@Override
	protected final PasswordAuthentication getPasswordAuthentication() {
		// A new char array is built on each request from the stored password; a null password
		// throws here.
		return new PasswordAuthentication(user, password.toCharArray());
	}
}
