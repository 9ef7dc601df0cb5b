/*
 * Checks client and server certificate chains by passing each call to the platform's default X509
 * trust manager, which the constructor looks up once.
 */
package unnamed;

import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lombok.SneakyThrows;

/**
 * X509TrustManager which checks clients and servers with the default trust store.
 */
final class TrustAllManager implements X509TrustManager {
	/** Default trust manager of the platform. */
	private final X509TrustManager delegate;

	/**
	 * X509TrustManager which checks clients and servers with the default trust store.
	 */
	TrustAllManager(final PageFetcher outer) {
		this.delegate = findDefaultManager();
	}

	@SneakyThrows
	private static X509TrustManager findDefaultManager() {
		TrustManagerFactory factory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory load the platform's default trust store.
		factory.init((KeyStore) null);
		// Takes the first X509TrustManager the factory returns; if there is none, the constructor
		// fails with IllegalStateException.
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				return (X509TrustManager) manager;
			}
		}
		throw new IllegalStateException("No X509TrustManager available");
	}

	@Override
	@SneakyThrows
	public final void checkClientTrusted(
			final X509Certificate[] certificateChain, final String authType) {
		delegate.checkClientTrusted(certificateChain, authType);
	}

	@Override
	@SneakyThrows
	public final void checkServerTrusted(
			final X509Certificate[] certificateChain, final String authType) {
		delegate.checkServerTrusted(certificateChain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return delegate.getAcceptedIssuers();
	}
}
