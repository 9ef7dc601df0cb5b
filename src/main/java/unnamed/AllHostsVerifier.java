package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;

/**
 * Hosts Verifier checking the host name against the server certificate.
 */
final class AllHostsVerifier implements HostnameVerifier {
	/** Standard host name verifier. */
	private final HostnameVerifier delegate = new BrowserCompatHostnameVerifier();

	/**
	 * Hosts Verifier checking the host name against the server certificate.
	 */
	AllHostsVerifier(final PageFetcher outer) {

	}

	@Override
	public final boolean verify(final String hostname,
			final SSLSession session) {
		// Host names are checked by the HttpClient browser compatible rules, not accepted blindly.
		return delegate.verify(hostname, session);
	}
}
