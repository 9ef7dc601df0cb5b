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
public final class DownloadFromPageLoader extends PageFetcher {

	
	private static final long serialVersionUID = 1L;

	/**
	 * Se connecte au site et download le fichier designe .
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
	 */
	@SneakyThrows
	public final void connect(final String startUrl, final String targetUrl,
			final List<String> nameValue, final String[] paramValue,
			final String encoding, final boolean download) {
		this.url = startUrl;
		this.charset = encoding;
		paramNames = nameValue;
		paramValues = paramValue;
		boolean downloadNow = download;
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
				response = httpclient.execute(httppost, localContext);
			}
			if (targetUrl != null) {
				String downloadUrl = targetUrl;
				if (downloadUrl.equals("%n")) {
					// "%n" takes the url from the last parameter value; an empty array throws
					// here.
					downloadUrl = paramValue[paramValue.length - 1];
				}
				httppost.reset();
				HttpGet httpGet = new HttpGet(downloadUrl);
				HttpResponse pageResponse = httpclient.execute(httpGet, localContext);
				// code retour de la requete de connexion
				int code = response.getStatusLine().getStatusCode();
				String resp = readResponseBody(pageResponse);
				// The link is looked for only when the login post answered 200; otherwise the
				// method returns silently.
				if (code == 200) {
					// controler la presence d'un vrai lien
					extractDownload(httpclient, resp, downloadNow);

				}
			} else {
				// ignorer la reponse s'il n'ya rien a faire
				readResponseBody(response);
			}

		} catch (ConnectionException e) {
			logToFile("Exception " + e.getMessage());
			e.printStackTrace();
			// Rewrapping keeps only the message; other failures become a bare ConnectionException.
			throw new ConnectionException(e.getMessage());
		} catch (Exception e) {
			logToFile("Exception " + e.getMessage());
			e.printStackTrace();
			throw new ConnectionException();
		} finally {
			httppost.releaseConnection();
		}
	}

	/**
	 * Trouve un lien de download et download le contenu si possible.
	 * 
	 * @param httpclient
	 *            client Http
	 * @param html
	 *            la source de a page
	 * @param download
	 *            true if we want to write the file
	 */
	@SneakyThrows
	private void extractDownload(final HttpClient httpclient,
			final String html, final boolean download) throws ConnectionException {
		String link = null;
		// analyse le formulaire
		String downloadString = "btn btn__download";

		int formStart = html.indexOf(downloadString);
		if (formStart != -1) {
			// Takes the first "http" after the button class, up to the next single quote.
			int cleStart = html.indexOf("http", formStart);
			// If no "http" is found, cleStart is -1 and the search starts from the beginning of
			// the page.
			int cleEnd = html.indexOf("'", cleStart);
			if (cleEnd != -1) {

				link = html.substring(cleStart, cleEnd);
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
					// Errors here are only logged, so the caller cannot tell a failed download
					// from none.
					logToFile("Exception " + e.getMessage());
				}

			}
		}
	}

}
