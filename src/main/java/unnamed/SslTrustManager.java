/*
 * Wraps the platform's default X.509 trust manager, which is looked up once per instance, and
 * forwards both certificate checks to it. When no default manager can be found, both checks throw
 * CertificateException and the accepted-issuers list is empty.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SslTrustManager implements X509TrustManager {
    /**
     * Null when findDefaultManager found no X.509 manager or failed.
     */
    private final X509TrustManager defaultManager;

    SslTrustManager( PageFetcher parent ) {
        defaultManager = findDefaultManager();
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array is returned when there is no manager.
        return defaultManager == null ? new X509Certificate[0] : defaultManager.getAcceptedIssuers();
    }

    @Override
    public void checkClientTrusted( X509Certificate[] chain, String authType ) throws CertificateException {
        // Without a default manager, no chain is accepted.
        if ( defaultManager == null ) {
            throw new CertificateException( "Aucun gestionnaire de confiance disponible" );
        }
        defaultManager.checkClientTrusted( chain, authType );
    }

    @Override
    public void checkServerTrusted( X509Certificate[] chain, String authType ) throws CertificateException {
        if ( defaultManager == null ) {
            throw new CertificateException( "Aucun gestionnaire de confiance disponible" );
        }
        defaultManager.checkServerTrusted( chain, authType );
    }

    // Gestionnaire de confiance par défaut de la plateforme.
    private static X509TrustManager findDefaultManager() {
        // Returns the first X509TrustManager the factory yields, or null after printing any
        // GeneralSecurityException.
        try {
            final TrustManagerFactory factory = TrustManagerFactory.getInstance( TrustManagerFactory.getDefaultAlgorithm() );
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init( (KeyStore) null );
            for (final TrustManager manager : factory.getTrustManagers()) {
                if ( manager instanceof X509TrustManager ) {
                    return (X509TrustManager) manager;
                }
            }
        }
        catch (final GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
