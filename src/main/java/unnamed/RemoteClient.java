package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Accès au service web iLocalisateur
 */
public final class RemoteClient extends PageFetcher implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Codeur/décodeur de textes  */
	private UrlCodec codec = new UrlCodec();
	
	/**
	 * Application du fichier de config. local distant
	 * @return Le dernier fichier de config. iLocalisateur
	 */
	public final String fetchConfig() {
		String PAGE_URL = "https://locator.example/app/rest/html/cfg/";
		if("".equals("ls")) 
			PAGE_URL = "http://localhost:8080/app/rest/html/cfg/";
		DefaultHttpClient hc = new DefaultHttpClient();
		configureClient(hc);
		HttpContext hcx = new BasicHttpContext();
		String ret = "";
		HttpGet request = null;
		try {
			request = new HttpGet(PAGE_URL);
			hc.getParams().setParameter(CoreProtocolPNames.USER_AGENT,  
					codec.decodeText("0x6FAA87C50A20406D8CB8C8FD0032512D4395CFA7CB09244061"));			
			charset = "utf-8";
			ret = fetchPage(PAGE_URL, hc, hcx);
		} catch (Exception e) {
			// ret reste vide si le site est injoignable
		}
		finally {
			if(request != null) request.reset();
		}
		return ret;
	}
	
	/**
	 *  Récupération d'un fond pour une commune ou un pays
	 * @param query Le pays ou la commune concernée
	 * @return Vrai si le fond existe
	 */
	public final boolean hasSeparator(String query) {	    
		DefaultHttpClient hc = new DefaultHttpClient();
		configureClient(hc);
		HttpContext hcx = new BasicHttpContext();
		HttpGet request = null;
		String PAGE_URL = "";
		if("".equals("ls")) {
			System.out.println("Serveur local");
			PAGE_URL = "http://localhost:8080/app/rest/html/rs/" + query;
		}
		else
			PAGE_URL = "https://locator.example/app/rest/html/rs/" + query;
		int code = 200;
		try {
			request = new HttpGet(PAGE_URL);
			HttpResponse response = hc.execute(request, hcx);
			code = response.getStatusLine().getStatusCode();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if(request != null) request.reset();
		}	
		if(code == 200) return true;
		return false;
	}
	
	/**
	 * Execution d'une action Autoit
	 * @param cde La commande
	 * @return La dernière ligne de retour
	 */
	public final String runAutoit(String[] cde) {
		DefaultHttpClient hc = new DefaultHttpClient();
		configureClient(hc);
		HttpContext hcx = new BasicHttpContext();
		String exeUrl = cde[0];
		String p1 = ""; 
		if(exeUrl.indexOf(".") != -1) {
			String[] tmp = cde[0].split("\\.");
			exeUrl = "p0=" + tmp[0] + "&p1=";
			p1 = tmp[1];
			if(cde.length >= 2)
				p1 += "+";
		}
		else {
			exeUrl = "p0=" + exeUrl + "&p1=";
		}
		String PAGE_URL = "";
		if("".equals("ls")) {
			System.out.println("Serveur local");
			PAGE_URL = "http://localhost:8080/app/rest/html/autoit?" + exeUrl;
		}
		else
			PAGE_URL = "https://locator.example/app/rest/html/autoit?" + exeUrl;
		String ip = "";
		for(int i = 1; i < cde.length; i++) {
			String s = cde[i];
			if(s.startsWith("-s")) break;
			if(s.startsWith("-ip") && i < cde.length - 1) {
				ip = cde[i + 1];
				i++;
				continue;
			}			
			p1 += codec.decodeText(cde[i]);
			if(i == cde.length - 1) continue;
			p1 += "+";
		}
		if(p1.endsWith("+")) {
			p1 = p1.substring(0, p1.length() - 1);
		}
		if(!ip.equals("")) {
			PAGE_URL = PAGE_URL.replace("?p0", "?ip=" + ip + "&p0");
		}
		if(!p1.equals("")) {
			PAGE_URL = PAGE_URL + codec.encodeText(p1);
		}
		else {
			PAGE_URL = PAGE_URL.substring(0, PAGE_URL.length() - 4);
		}
		String ret;
		try {
			charset = "utf-8";
			ret = fetchPage(PAGE_URL, hc, hcx);
		} catch (ConnectionException e) {
			ret = null;
		}
		if(ret != null && ret.length() < 25 && ret.indexOf("non définie") != -1)
			ret = null;
		return ret;		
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
		s = s.replace("https", "http");
		HttpGet request = null;
		try {
			request = new HttpGet(s);
            HttpResponse  response = hc.execute(request, hcx);
            if(response.getStatusLine().getStatusCode() != 200)
            	throw new ConnectionException();
            else
            	return readResponseBody(response);
		} catch (Exception e) {
			e.printStackTrace();
            throw new ConnectionException();
        }
		finally {
			if(request != null) request.reset();
		}
	}

	/**
	 * Log d'erreur dans un seul fichier
	 * @param log Le contenu du texte à ajouter
	 */
	@Override
	protected final void logToFile(String log) {
		 if(1 == 0) return;

		PrintWriter out = null;
		try {
			URI uri = new URI("file:////home/appuser/protect/log.txt");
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
