package unnamed;

import java.util.List;

import lombok.SneakyThrows;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;

/**
 * Downloads a file from a page.
 * 
 */
public final class EoleLoader extends PageFetcher {
	
	
	private static final long serialVersionUID = 1L;

	/** DEBUG flag. */
	private static final boolean DEBUG = false;

	/**
	 * Se connecte au site et download le fichier designe.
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
	 * @param download
	 *            true if we want to write the file
	 * @param fileOccurrence
	 *            le rang du lien de download a utiliser
	 */
	@SneakyThrows
	public final void connect(final String startUrl, final String targetUrl,
			final List<String> nameValue, final String[] paramValue,
			final String encoding, final boolean download,
			final int fileOccurrence) {
		this.url = startUrl;
		this.charset = encoding;
		paramNames = nameValue;
		for (int i = 0; i < paramValue.length; i++) {
			// Each "+" in the values becomes a space; the caller's array is changed in place.
			paramValue[i] = paramValue[i].replace("+", " ");
		}
		paramValues = paramValue;
		boolean downloadNow = download;
		DefaultHttpClient httpclient = new DefaultHttpClient();
		configureClient(httpclient);
		String url = startUrl;
		if (DEBUG) {
			System.out.println("eole download " + url);
		}
		HttpPost httppost = new HttpPost(url);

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
				e.printStackTrace();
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
					// "%n" takes the url from the last parameter value; an empty array throws
					// here.
					downloadUrl = paramValue[paramValue.length - 1];
				}
				if (DEBUG) {
					System.out.println("eole download url2 " + downloadUrl);
				}

				httppost.reset();
				HttpGet httpGet = new HttpGet(downloadUrl);
				HttpResponse pageResponse = httpclient.execute(httpGet, localContext);
				// code retour de la requete de connexion
				int code = response.getStatusLine().getStatusCode();
				if (DEBUG) {
					System.out.println("response " + code);
				}
				String resp = readResponseBody(pageResponse);
				// Only the login post status is checked; the page response is read in any case to
				// free its connection.
				if (code == 200) {
					// controler la presence d'un vrai lien
					extractDownload(httpclient, resp, downloadNow,
							fileOccurrence);

				}
			} else {
				// ignorer la reponse s'il n'ya rien a faire
				readResponseBody(response);
			}

		} catch (ConnectionException e) {
			throw new ConnectionException(e.getMessage());
		} catch (Exception e) {
			// Any other failure loses its message and cause.
			throw new ConnectionException();
		} finally {
			httppost.releaseConnection();
		}
	}

	/**
	 * Trouve un lien de download et downloade le contenu si possible.
	 * 
	 * @param httpclient
	 *            client Http
	 * @param html
	 *            la source de a page
	 * @param download
	 *            true if we want to write the file
	 * @param fileOccurrence
	 *            le rang du lien de download a utiliser
	 */
	@SneakyThrows
	private void extractDownload(final HttpClient httpclient,
			final String html, final boolean download,
			final int fileOccurrence) throws ConnectionException {
		String link = null;
		// analyse le formulaire
		String downloadString = "<a href=\"/download";

		int formStart = html.indexOf(downloadString);
		// fileOccurrence 0 keeps the first link; n skips n more, e.g. 2 picks the third link on
		// the page.
		if (fileOccurrence > 0) {

			int internalOccurrence = fileOccurrence;
			for (int i = 1; i <= internalOccurrence; i++) {
				if (formStart != -1) {
					// Once no further link is found, formStart stays -1 and later passes do
					// nothing.
					formStart = html.indexOf(downloadString, formStart + 1);
				}
			}
		}
		if (formStart != -1) {
			// sauter "<a href=\"" pour pointer sur le chemin
			int cleStart = formStart + 9;
			int cleEnd = html.indexOf("\"", cleStart);
			if (cleEnd != -1) {

				String cle = html.substring(cleStart, cleEnd);
				// The path found is joined to the site root to form the full link.
				link = "https://eole.avh.asso.fr" + cle;
			}
		}

		if (link == null) {
			// lever une exception et sortir
			throw new ConnectionException(
					super.getLocalizedString("msg.connect.notauthentificated"));
		} else {
			// Without download the file goes through downloadFile; with it the open stream is kept
			// for the caller.
			if (!download) {
				// faire une deuxieme requete
				downloadFile(httpclient, link, "");
			} else {
				if (DEBUG) {
					System.out.println("Downloading from url " + link);
				}

				HttpGet fileGet = new HttpGet(link);
				try {
					// Execute HTTP Get Request
					HttpResponse response = httpclient.execute(fileGet);
					int code = response.getStatusLine().getStatusCode();

					// Non-200 answers leave inputStream and downloadDir unchanged, without error.
					if (code != 200) {
						return;
					}

					String fileName = getDownloadFileName(response);
					// The stream is left open here; whoever reads inputStream must close it.
					this.inputStream = response.getEntity().getContent();
					this.downloadDir = fileName;
				} catch (Exception e) {
					// Errors are only printed, so the caller sees no failure.
					e.printStackTrace();
				}

			}
		}
	}

}
