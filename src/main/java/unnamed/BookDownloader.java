package unnamed;

import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 *	Téléchargement des ouvrages depuis les sites miroirs
 */
public final class BookDownloader extends PageFetcher {
	
	private static final long serialVersionUID = 1L;

	/** Codeur/décodeur de textes  */
	private UrlCodec codec = new UrlCodec();

	/**
	 * Récupère l'adresse complète du fichier à télécharger
	 * @param hc Client HttpClient
	 * @param fileToGet Le nom de l'ouvrage à récupérer
	 * @return L'url du premier site Miroir disposant de l'ouvrage
	 * @throws ConnectionException Si aucun miroir ne dispose de l'ouvrage
	 */
	public String fetchFromMirrors(DefaultHttpClient hc, String fileToGet) throws ConnectionException {
		
		String PAGE_URL = "http://www.mirror1.example/app/protect/ouvrages/" + fileToGet;
		String fichier = "";
        HttpGet request1 = new HttpGet(PAGE_URL); 
        HttpGet request2 = null; 
        HttpGet request3 = null;
        HttpGet request4 = null;
		try
		{ 			
			// Miroir 1
            hc.getCredentialsProvider().setCredentials( 
                    new AuthScope("www.mirror1.example", 80),  
                    new UsernamePasswordCredentials(codec.decodeText("0xE1D5F83111F63A80EDD8184C"), codec.decodeText("0xDCFF123758"))); 
            HttpResponse  response = executeQuietly(hc, request1); 
            if(response != null && response.getStatusLine().getStatusCode() == 200) {
            	// Le Miroir 1 héberge l'ouvrage
            	fichier = PAGE_URL;
            }
            else {
            	// Miroir 2
            	PAGE_URL = "http://www.mirror2.example/app/protect/ouvrages/" + fileToGet;
                request1.releaseConnection(); 
                request2 = new HttpGet(PAGE_URL);
                hc.getCredentialsProvider().setCredentials( 
                    new AuthScope("www.mirror2.example", 80),  
                    new UsernamePasswordCredentials(codec.decodeText("0xE1D5F83111F63A80EDD8184C"), codec.decodeText("0xDCFF123758"))); 
                response = executeQuietly(hc, request2); 
                if(response != null && response.getStatusLine().getStatusCode() == 200) {
                	// Le Miroir 2 héberge l'ouvrage
                	fichier = PAGE_URL;
                }                	
                else {
                	// Miroir 3
                	request2.releaseConnection(); 
                    PAGE_URL = "http://www.mirror3.example/app/protect/ouvrages/" + fileToGet;
                    request3 = new HttpGet(PAGE_URL); 
                    hc.getCredentialsProvider().setCredentials( 
                        new AuthScope("www.mirror3.example", 80),  
                        new UsernamePasswordCredentials(codec.decodeText("0xE1D5F83111F63A80EDD8184C"), codec.decodeText("0xDCFF123758"))); 
                    response = executeQuietly(hc, request3); 
                    if(response != null && response.getStatusLine().getStatusCode() == 200) {
                    	// Le Miroir 3 héberge l'ouvrage
                    	fichier = PAGE_URL;
                    }                        	
                    else {
                    	// Miroir 4
                        request3.releaseConnection();
                        PAGE_URL = "http://www.mirror4.example/app/protect/ouvrages/" + fileToGet; 
                        request4 = new HttpGet(PAGE_URL); 
                        hc.getCredentialsProvider().setCredentials( 
                            new AuthScope("www.mirror4.example", 80),  
                            new UsernamePasswordCredentials(codec.decodeText("0xE1D5F83111F63A80EDD8184C"), codec.decodeText("0xDCFF123758"))); 
                        response = executeQuietly(hc, request4);
                        if(response != null && response.getStatusLine().getStatusCode() == 200) {
                        	// Le Miroir 4 héberge l'ouvrage
                        	fichier = PAGE_URL;
                        }                            	                        	
                    }
                }
            }
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// Réinitialisation des requêtes
			request1.reset();
			if(request2 != null) request2.reset(); 
			if(request3 != null) request3.reset(); 
			if(request4 != null) request4.reset(); 
        }
		if(fichier.equals(""))
			throw new ConnectionException();
		return fichier;
	}
	
	/**
	 * Téléchargement d'un fond de carte et d'adresses exclusive au navigateur limité en nombre de Clients
	 * @param url L'url du Client associé à l'authentification et le téléchargement du fond et des adresses
	 * @param params Les paramètres d'url
	 * @param values Les valeurs des paramètres
	 * @param charset L'encodage de caractères
	 * @param isApplet Vrai si le traitement se situe sur le Client
	 * @throws ConnectionException En cas d'erreur d'authentification ou de téléchargement
	 */
	public final void runImport(String url, List params, String[] values, String charset, boolean isApplet) throws ConnectionException {
		this.url = url;
		this.charset = charset;
		DefaultHttpClient hc = new DefaultHttpClient();
		configureClient(hc);
		HttpContext hcx = new BasicHttpContext();
		for(int i = 0; i < params.size(); i++) {
			url = url.replace((CharSequence)params.get(i), values[i]);
		}
		// Authentification unique
		String page = fetchPage(url, hc, hcx);
		int pos = page.indexOf("Vous ne pouvez plus ");
		if(pos != -1) throw new ConnectionException(getLocalizedString("msg.connect.over.limit"));
		pos = page.indexOf("ok");
		if(pos != -1) {
			int pos2 = page.indexOf(".zip", pos);
			if(pos2 != -1) {
				String fileName = page.substring(pos + 2, pos2).trim() + ".zip";
				String pageUrl2 = fetchFromMirrors(hc, fileName);
				if(pageUrl2.equals("")) throw new ConnectionException(getLocalizedString("msg.download.0"));
				if(!isApplet) try {
					if(fileName.indexOf('/') != -1 || fileName.indexOf('\\') != -1 || fileName.indexOf(':') != -1)
						throw new ConnectionException(getLocalizedString("msg.download.0"));
					downloadFile(hc, pageUrl2, getSourceBase() + "mirror1." + fileName);
				} catch (ConnectionException e1) {
					throw e1;
				}
				// Remise à zéro de l'authentification
				url = url.replace("auth", "inc");
				page = fetchPage(url, hc, hcx);
				// La page est désormais libre pour une nouvelle connexion normale				
				if(isApplet) {
					// Retour vers l'application pour le téléchargement "en mémoire" du fond et des adresses					
					HttpGet request = new HttpGet(pageUrl2);
			        try { 
			            HttpResponse  response = hc.execute(request);
			            if(response.getStatusLine().getStatusCode() != 200) 
			            	return;
			            inputStream = response.getEntity().getContent();
			            downloadDir = fileName;
			        } catch (Exception e) {
			        	e.printStackTrace();
			        } 					    
				}				
			}
			else throw new ConnectionException(getLocalizedString("msg.download.0"));
		}
		else
			throw new ConnectionException(getLocalizedString("msg.connect.notauthentificated"));
	}
	
	/**
	 * Exécute une requête sur un miroir sans interrompre le parcours des miroirs
	 * @param hc Client HTTP
	 * @param request La requête
	 * @return La réponse, ou null en cas d'erreur réseau
	 */
	private HttpResponse executeQuietly(DefaultHttpClient hc, HttpGet request) {
		try {
			return hc.execute(request);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Récupération d'une page web spécifique à l'application
	 * @param s L'url encodée
	 * @param hc Client HTTP
	 * @param hcx Le contexte HTTP
	 * @return Le contenu de la page web
	 * @throws ConnectionException En cas d'erreur de chargement de la page
	 */
	private String fetchPage(String s, DefaultHttpClient hc, HttpContext hcx) throws ConnectionException {
		s = codec.decodeText(s);
		String ret = "";
		HttpGet request = null;
		try {
			request = new HttpGet(s);
            HttpResponse  response = hc.execute(request, hcx);
            this.logToFile(response.getStatusLine().getStatusCode() + " ");
            if(response.getStatusLine().getStatusCode() != 200)
            	throw new ConnectionException(getLocalizedString("msg.download.0"));
            ret = readResponseBody(response);
		} catch (Exception e) {
			e.printStackTrace();
            throw new ConnectionException(getLocalizedString("msg.download.0"));
        }
		finally {
			if(request != null) request.reset();
		}		
		return ret;
	}
}
