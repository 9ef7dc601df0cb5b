package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.URI;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 *	Récupère les horaires de services SNCF
 */
public final class ScheduleLoader extends PageFetcher {

	private static final long serialVersionUID = 1L;

	/**
	 * Appel au service web de recherche d'horaires de la SNCF
	 * @param url L'url d'appel
	 * @param paramNames Les noms des paramètres
	 * @param paramValues Les valeurs des paramètres 
	 * @param charset L'encodage de caractères
	 * @throws ConnectionException En cas d'erreur de chargement
	 */
	public final void loadSchedule(String url, List paramNames, String[] paramValues, String charset) throws ConnectionException {
		this.url = url;
		this.charset = charset;
		this.paramNames  = paramNames;
		this.paramValues = paramValues;
		String url1 = url;
		int pos;
		DefaultHttpClient hc = new DefaultHttpClient();
		configureClient(hc);
		HttpPost hp = new HttpPost(url1);
		HttpContext cx = new BasicHttpContext();
		try {
			// Les valeurs de départ
			fillPostEntity(hp);
			// Les paramètres exclusifs à une authentification
			hp.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:76.0) Gecko/20100101 Firefox/76.0");
			hp.setHeader("Content-Type", "application/json");
            HttpResponse  response = hc.execute(hp, cx);
            String ret = readResponseBody(response);
            System.out.println(ret);
			// L'identifiant de la recherche automatique
			String url2 = getFinalUrl(cx);
			if((pos = url2.indexOf("hid=")) != -1) {
				String hid = url2.substring(pos + "hid=".length());
				String urlSearch = "https://www.oui.sncf/vsc/schedule/searchOutwards?hid=" + hid;
				hp.reset();
				HttpGet hg = new HttpGet(urlSearch);
				// Les paramètres exclusifs à une authentification
				hg.setHeader("Accept-Language", "FR-FR,FR;q=0.5");
				hg.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:76.0) Gecko/20100101 Firefox/76.0");
				hg.setHeader("Content-Type", "application/json");
				response = hc.execute(hg, cx);
				result = readResponseBody(response);
			}
		}
		catch(Exception e) {
			throw new ConnectionException();
		}
		finally {
			hp.releaseConnection();
		}
	}
	
	/**
	 * Log d'erreur dans un seul fichier
	 * @param log Le contenu du texte à ajouter
	 */
	@Override
	public final void logToFile(String log) {
		 if(1 == 0) return;
		 PrintWriter out = null;
		 try {
		     URI uri = new URI("file:////home/appuser/protect/vslog.txt");
		     File log1 = new File(uri);
		     out = new PrintWriter(new BufferedWriter(new FileWriter(log1, true)));
		     out.write(log + "\n");
		 }
		 catch(Exception e) {
		 }
		 finally {
		     if(out != null)
		         out.close();
		 }   		
	}
}
