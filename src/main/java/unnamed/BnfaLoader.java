package unnamed;

import java.util.List;

import lombok.SneakyThrows;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;

/**
 * Connecte au site de la BNFA.
 * 
 */
public final class BnfaLoader extends PageFetcher {

	
	private static final long serialVersionUID = 1L;

	/**
	 * Se connecte au site du BNFA.
	 * 
	 * @param startUrl
	 *            la page d'accueil
	 * @param targetUrl
	 *            la page suivant la page connectee
	 * @param nameValue
	 *            la liste de noms de parametres pour les 2 requetes
	 * @param paramValue
	 *            les valeurs des parametres
	 * @param encoding
	 *            the encoding used
	 */
	@SneakyThrows
	public final void connect(final String startUrl, final String targetUrl,
			final List<String> nameValue, final String[] paramValue,
			final String encoding, final boolean download) {
		this.url = startUrl;
		this.charset = encoding;
		paramNames = nameValue;
		for (int i = 0; i < paramValue.length; i++) {
			// Each "+" in the values becomes a space; the caller's array is changed in place.
			paramValue[i] = paramValue[i].replace("+", " ");
		}
		paramValues = paramValue;
		DefaultHttpClient httpclient = new DefaultHttpClient();
		configureClient(httpclient);
		HttpPost httppost = new HttpPost(startUrl);

		// Create local HTTP context
		BasicHttpContext localContext = new BasicHttpContext();

		try {
			// Add your data
			fillPostEntity(httppost);

			// Execute HTTP Post Request
			HttpResponse response = null;
			try {
				response = httpclient.execute(httppost, localContext);
			} catch (Exception e) {
				logToFile("Exception " + e.getMessage());
				// retenter avec un nouveau client
				httpclient = new DefaultHttpClient();
				configureClient(httpclient);
				// One retry with a fresh client; a second failure ends in a ConnectionException.
				response = httpclient.execute(httppost, localContext);
			}
			if (targetUrl != null) {
				String downloadUrl = targetUrl;
				if (downloadUrl.equals("%n")) {
					// "%n" means the last parameter value is itself the page url; an empty array
					// throws here.
					downloadUrl = paramValue[paramValue.length - 1];
				}
				httppost.reset();
				HttpGet httpGet = new HttpGet(downloadUrl);
				HttpResponse pageResponse = httpclient.execute(httpGet, localContext);
				// code retour de la requete de connexion
				int code = response.getStatusLine().getStatusCode();
				// The following page is read as utf-8 whatever encoding was given for the login
				// post.
				this.charset = "utf-8";
				String resp = readResponseBody(pageResponse);
				// Only the login post status is checked, not the status of the following page.
				if (code == 200) {
					// controler la presence d'un vrai lien

					String link = null;
					// analyse le formulaire
					int formStart = resp.indexOf("/tele");
					if (formStart != -1) {
						// The link runs from "/tele" to the next double quote, with "&amp;" turned
						// back into "&".
						int cleStart = resp.indexOf("\"", formStart);
						if (cleStart != -1) {
							link = "http://www.bnfa.fr"
									+ resp.substring(formStart, cleStart);
							link = link.replace("&amp;", "&");
						}

					}

					if (link == null) {
						// lever une exception et sortir
						throw new ConnectionException(
								super.getLocalizedString("msg.connect.notauthentificated"));
					} else {
						// faire une deuxieme requete
						downloadFile(httpclient, link, "");
					}

				}
			} else {
				// ignorer la reponse s'il n'ya rien a faire
				readResponseBody(response);
			}

		} catch (ConnectionException e) {
			// Rewrapping keeps only the message; other failures lose their cause.
			throw new ConnectionException(e.getMessage());
		} catch (Exception e) {
			throw new ConnectionException();
		} finally {
			// Runs on every path, so the post connection goes back to the manager even after an
			// error.
			httppost.releaseConnection();
		}
	}

}
