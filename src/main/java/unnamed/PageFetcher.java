/*
 * Fetches web pages and files for the caller, choosing by a method code between form posts, GETs
 * with layered retries, and file downloads with spoken progress and optional unzipping. process
 * copies the URL, follow-up URL, parameter names, values and charset into fields, substitutes
 * configured property values into the URL, and dispatches. The helpers read those fields instead
 * of taking arguments, so they rely on process having set them first. Results come back through
 * public fields: result, secondaryResult, url (the last URL reached), message and downloadDir.
 * Fallback paths build fresh clients with createTrustAllClient plus configureClient, and HTTPS
 * pages finally fall back to HttpsURLConnection.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import localisateur.LocalisateurMessages;
import localisateur.SourceParameter;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.LaxRedirectStrategy;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * Suppresses warnings for the deprecated HttpClient 4 classes used throughout, such as
 * DefaultHttpClient and SSLSocketFactory.
 */
@SuppressWarnings("deprecation")
public class PageFetcher implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A parameter name containing this separator carries its own value: "lang=fr" sends lang with
	 * value fr and consumes no entry from paramValues.
	 */
	private String separator = "=";

	/**
	 * Parameter names in order. process replaces the list with the caller's list, and fetchPage
	 * may append to it.
	 */
	List paramNames = new ArrayList(1);
	String[] paramValues;
	public String url;
	/**
	 * Follow-up URL fetched after the main request. The literal "%n" means the last entry of
	 * paramValues is used instead.
	 */
	private String nextUrl;
	String charset;
	public SourceParameter sourceParameter;
	/**
	 * Default agent installed by configureClient. userAgent is sent as a per-request header, and
	 * userAgentMobile is used on retries after a non-200 status.
	 */
	private String userAgentDesktop = "Mozilla/5.0 (Windows; U; Windows NT 6.1; fr";
	public String userAgent = "Mozilla/5.0 (Linux; Android 7.0; SM-A320FL Build/NRD90M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.87 Mobile Safari/537.36";
	private String userAgentMobile = "Mozilla/5.0 (Windows; U; Windows NT 6.1; fr;IEMobile/;/Android/i2";
	public String result = null;
	public String secondaryResult = null;
	public InputStream inputStream = null;
	public String downloadDir = "";
	/**
	 * Consulted by configureClient to pick a local bind address. An empty value or one starting
	 * with 127 skips binding.
	 */
	public String clientIp = "";
	public String message = "";
	private String downloadStartedMessage = "Le Téléchargement est en cours. Patientez.";
	private String downloadDoneMessage = "Téléchargement terminé";
	private String username = "";
	private String password = "";
	private UrlCodec cipher = new UrlCodec();
	private LocalisateurMessages messages = LocalisateurMessages.getInstance();
	/**
	 * Proxy used for the 401/403 retry in fetchPage. When the http.proxyHost property is set,
	 * configureClient routes every request through it.
	 */
	private String proxyHost = System.getProperty("http.proxyHost", "203.0.113.114");
	private int proxyPort = Integer.getInteger("http.proxyPort", 3128);
	private final String localAddresses[] = {
			"203.0.113.166", "203.0.113.168", "203.0.113.169", "203.0.113.170", "203.0.113.171"
			, "203.0.113.172", "203.0.113.173", "203.0.113.174", "203.0.113.175", "203.0.113.182" };

	/**
	 * Returns true when the name contains the separator anywhere.
	 */
	private boolean hasSeparator(String name) {
		if (name.indexOf(separator) != -1) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Splits at the first separator, so "a=b=c" yields "b=c" here and "a" from keyBeforeSeparator.
	 * Both expect hasSeparator to be true, because keyBeforeSeparator would get a negative end
	 * index otherwise.
	 */
	private String valueAfterSeparator(String name) {
		return name.substring(name.indexOf(separator) + 1);
	}

	private String keyBeforeSeparator(String name) {
		return name.substring(0, name.indexOf(separator));
	}

	/**
	 * Overwrites the file rather than appending, and ignores write errors.
	 */
	private static void writeFile(String fileName, String content) {
		System.out.println("Fichier " + fileName);
		PrintWriter out = null;
		File f = new File(fileName);

		try {
			out = new PrintWriter(new BufferedWriter(new FileWriter(f, false)));
			out.write(content);
		} catch (IOException e) {

		} finally {
			if (out != null) {
				out.close();
			}
		}
	}
	
	

	/**
	 * Posts the form built from paramNames and paramValues, retrying once with a rebuilt client,
	 * then optionally follows nextUrl. Example: names [q, lang=fr, page] with values [a+b, 2, k,
	 * v] send q="a b", lang=fr, page=2, and then the leftover pair k=v.
	 */
	private void postWithFallback(DefaultHttpClient client, HttpContext localContext) {
		HttpResponse response = null;
		if (1 == 0)
			System.out.println("post " + url);
		HttpPost post = new HttpPost(url);
		int paramCount = 0;
		try {

			List pairs = new ArrayList(1);

			for (int i = 0; i < paramNames.size(); i++) {
				String name = (String) paramNames.get(i);
				if (1 == 0)
					System.out.println("name " + i + " " + name);
				if (hasSeparator(name)) {
					pairs.add(new BasicNameValuePair(keyBeforeSeparator(name), valueAfterSeparator(name)));
				} else {
					boolean hasValue;
					try {
						// A null paramValues throws here and is treated like an exhausted array.
						// Names without a value are left out of the form, not sent empty.
						hasValue = paramCount < paramValues.length;
					} catch (Exception e) {
						hasValue = false;
					}
					if (hasValue) {
						String value = paramValues[paramCount++];
						// Turns pluses back into spaces and %27 into an apostrophe, because
						// UrlEncodedFormEntity encodes the value again.
						value = value.replace("+", " ");
						value = value.replace("%27", "'");
						pairs.add(new BasicNameValuePair(name, value));
						if (1 == 0)
							System.out.println(name + "=" + value);
					}
				}

			}

			// remaining values are key/value pairs
			if (paramValues != null) {
				// Reads the leftovers two at a time as key then value, so they are expected to
				// come in complete pairs.
				for (int i = paramCount; i < paramValues.length; i += 2) {
					String key = paramValues[i];
					String value = paramValues[i + 1];
					value = value.replace("+", " ");
					pairs.add(new BasicNameValuePair(key, value));
				}
			}
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs);
			post.setEntity(entity);

			try {
				post.setHeader("User-Agent", userAgent);
				post.setHeader("Accept-Language", "FR-FR,FR;q=0.5");
				response = client.execute(post, localContext);
				if (1 == 0)
					System.out.println(response.getStatusLine().getStatusCode());
			} catch (Exception e) {
				// Logs the status, if a response exists, with the URL and error. Then it resends
				// the same post once on a rebuilt client. The shared localContext keeps cookies
				// across the switch, and a second failure lands in the outer catch.
				logToFile("post code exception "
						+ (response != null ? response.getStatusLine().getStatusCode() : "") + " " + url + " "
						+ e.getMessage());
				client = (DefaultHttpClient) createTrustAllClient(new DefaultHttpClient());
				configureClient(client);
				response = client.execute(post, localContext);
				if (1 == 0)
					System.out.println(response.getStatusLine().getStatusCode());
			}

			// The follow-up GET reuses localContext, so cookies set by the post are sent with it.
			// In this path the "%n" value is decoded with cipher first.
			if (nextUrl != null) {
				if (nextUrl.equals("%n")) {
					nextUrl = cipher.decodeText(paramValues[paramValues.length - 1]);
				}

				post.reset();
				response = client.execute(new HttpGet(nextUrl), localContext);
			}
			// Reads the follow-up response when there was one, otherwise the post response. Any
			// exception leaves result at its previous value.
			result = readResponseBody(response);
		} catch (Exception e) {

		} finally {
			post.reset();
		}
	}

	/**
	 * Posts the form once without a retry. Names without a value are sent as empty strings, and
	 * leftover values are not added as pairs. Any failure sets result to null.
	 */
	private void postAndStore(HttpClient client, HttpContext localContext) {
		HttpResponse response;
		HttpPost post = new HttpPost(url);
		int paramCount = 0;

		List pairs = new ArrayList(1);

		for (int i = 0; i < paramNames.size(); i++) {
			String name = (String) paramNames.get(i);

			if (hasSeparator(name)) {
				pairs.add(new BasicNameValuePair(keyBeforeSeparator(name), valueAfterSeparator(name)));
			} else {
				String value = null;
				try {
					// An exhausted or null paramValues falls back to an empty value instead of
					// dropping the name.
					value = paramValues[paramCount++];
				} catch (Exception e) {
					value = "";
				}
				value = value.replace("+", " ");
				pairs.add(new BasicNameValuePair(name, value));
			}

		}
		try {
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs);
			post.setEntity(entity);
			post.setHeader("User-Agent", userAgent);
			post.setHeader("Accept-Language", "FR-FR,FR;q=0.5");
			response = client.execute(post, localContext);
			if (nextUrl != null) {
				if (nextUrl.equals("%n")) {
					nextUrl = cipher.decodeText(paramValues[paramValues.length - 1]);
				}

				post.reset();
				HttpGet get = new HttpGet(nextUrl);

				// The follow-up GET shares the context, and with it the fresh cookie store that
				// process installs for method "x".
				result = readResponseBody(client.execute(get, localContext));
			} else {
				this.result = readResponseBody(response);
				if (1 == 0) {
					System.out.println("post cookies " + response.getStatusLine().getStatusCode());
					writeFile("c:\\x.html", this.result);
				}
			}
		} catch (Exception e) {
			result = null;
			e.printStackTrace();
		} finally {
			post.releaseConnection();
		}
	}

	/**
	 * Substitutes each placeholder name in url with the value at the same index, then downloads
	 * the target. With a title, the file goes under the download directory as the normalized title
	 * with an extension added. Without one, the name comes from the response headers.
	 */
	private void replacePlaceholders(HttpClient client) {
		for (int i = 0; i < paramNames.size(); i++) {
			try {
				// Indexes paramValues by name position, not by a separate counter. Names beyond
				// the array, or a null array, are replaced by an empty string.
				url = url.replace((CharSequence) paramNames.get(i), paramValues[i]);
			} catch (Exception e) {
				url = url.replace((CharSequence) paramNames.get(i), "");
			}
		}
		String fileName;
		String extension = ".mp3";
		// The extension is .mp4 only for URLs ending in .mp4, and none is added when the
		// normalized title already ends in .mp3.
		if (url.endsWith(".mp4")) {
			extension = ".mp4";
		}
		if (!sourceParameter.title.equals("")) {
			fileName = SearchResultBuilder.normalizeTitle(sourceParameter.title);
			if (!fileName.endsWith(".mp3")) {
				fileName = fileName + extension;
			}
			fileName = getSourceBase() + fileName;
			downloadFile(client, url, fileName);
			// The "#player|" first line marks the result as a playable local file.
			result = "#player|" + fileName + "\nPodcast du fichier " + fileName;
		} else {
			String localPath = downloadFile(client, url, "");
			result = "Téléchargement terminé " + localPath;
		}

	}

	private String resolveUrl(String u) {
		String url = cipher.decodeText(u);
		if (paramNames != null) {
			for (int i = 0; i < paramNames.size(); i++) {
				try {
					url = url.replace((CharSequence) paramNames.get(i), paramValues[i]);
				} catch (Exception e) {
					url = url.replace((CharSequence) paramNames.get(i), "");
				}
			}
		}
		url = cipher.decodeText(url);
		if (url.startsWith("//")) {
			url = "http:" + url;
		}
		int i = url.indexOf("#");
		if (i != -1) {
			url = url.substring(0, i);
		}
		return url;
	}

	/**
	 * Resolves the URL, stores it in url, and fetches it. Proxy-wrapped URLs with a query are
	 * posted to the proxy, https URLs go to fetchSsl, and the rest use a GET with retries keyed on
	 * status.
	 */
	private String fetchPage(String u, DefaultHttpClient client, HttpContext localContext) {
		String url2 = resolveUrl(u);
		url = url2;
		if (1 == 0)
			System.out.println("url get " + url2);
		if (url2.startsWith("http://www.site.example/localisateur/proxy.php?url=")) {
			// 51 is the length of the proxy prefix tested above, so subUrl is the wrapped target
			// URL.
			String subUrl = url2.substring(51);

			int q = subUrl.indexOf("?");
			if (q != -1) {
				// Appends to the caller's parameter list so the post sends the whole wrapped URL
				// as one url field. Afterwards url is set to subUrl, and process keeps it because
				// the final request URL starts with the proxy prefix.
				paramNames.add("url=" + subUrl);
				url = "http://www.site.example/localisateur/proxy.php?url=";
				postWithFallback(client, localContext);
				url = subUrl;
				return result;
			}
		}

		if (url2.startsWith("https")) {
			return fetchSsl(url2);
		}
		HttpGet get = null;
		HttpResponse response = null;
		String content = null;

		try {
			get = new HttpGet(url2);
			if (!userAgent.equals("")) {
				get.setHeader("User-Agent", userAgent);
			}
			get.setHeader("Accept-Language", "FR-FR,FR;q=0.5");

			// Registers the decoded credentials for that host on port 80 only, before the request
			// is sent.
			if (url2.indexOf("localisateur/protect") != -1) {
				client.getCredentialsProvider().setCredentials(new AuthScope("site.example", 80),
						new UsernamePasswordCredentials(cipher.decodeText("0xD54A2E970404103EF9CE9CB5"),
								cipher.decodeText("0xDCFF123758")));
			}

			response = client.execute(get, localContext);
			int statusCode = response.getStatusLine().getStatusCode();
			if (1 == 0) {
				System.out.println("get " + statusCode);
			}
			// On any non-200, the GET is sent again on a rebuilt client with the mobile agent and
			// without localContext, so it carries no cookies. The status checks below then see the
			// retry's status.
			if (statusCode == 200) {
				content = readResponseBody(response);
				if (1 == 0)
					writeFile("c:\\x.html", content);
			} else {
				client = (DefaultHttpClient) createTrustAllClient(new DefaultHttpClient());
				configureClient(client);
				client.getParams().setParameter("http.useragent", userAgentMobile);
				response = client.execute(get);
				statusCode = response.getStatusLine().getStatusCode();

				if ("".equals("y")) {
					System.out.println("code " + statusCode);
				}
				if (statusCode == 200) {
					content = readResponseBody(response);
				}
			}
			// 404 yields a fixed message. 401 or 403 retry through the proxy with an emptied
			// cookie store, and errors there leave content null. Any other non-200 falls back to
			// fetchSsl, even for an http URL.
			if (statusCode == 404) {
				content = "Page introuvable";
			} else if (statusCode == 401 || statusCode == 403) {
				try {
					get.reset();
					// proxy
					HttpHost proxy = new HttpHost(proxyHost, proxyPort);
					client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
					localContext.setAttribute(ClientContext.COOKIE_STORE, new BasicCookieStore());
					response = client.execute(get, localContext);
					content = readResponseBody(response);
				} catch (Exception e) {

				}

			} else if (statusCode != 200) {
				content = fetchSsl(url2);
			}

		} catch (Exception e) {

			// Any exception, including a timeout, hands the same URL to fetchSsl.
			content = fetchSsl(url2);

		} finally {
			if (get != null) {
				get.reset();
			}
		}
		if (1 == 0)
			writeFile("c:\\x.html", content);
		return content;
	}

	/**
	 * Reads the body line by line in the stored charset, or the platform default when none is set.
	 * Lines are rejoined with "\n", so "a\r\nb" comes back as "a\nb\n".
	 */
	protected final String readResponseBody(HttpResponse response) throws IOException {
		StringBuffer sb = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;

		is = response.getEntity().getContent();
		if (charset != null) {
			isr = new InputStreamReader(is, charset);
		} else {
			isr = new InputStreamReader(is);
		}
		br = new BufferedReader(isr);
		sb = new StringBuffer();
		String line = null;
		while ((line = br.readLine()) != null) {
			sb.append(line).append("\n");
		}
		is.close();
		isr.close();
		br.close();

		return sb.toString();
	}

	/**
	 * Builds the form like the post methods, but sends values unchanged. It assumes paramValues
	 * has an entry for every name without a separator.
	 */
	protected final void fillPostEntity(HttpPost post) throws IOException {

		int paramCount = 0;

		List pairs = new ArrayList(1);

		for (int i = 0; i < paramNames.size(); i++) {
			String name = (String) paramNames.get(i);
			if (hasSeparator(name)) {
				pairs.add(new BasicNameValuePair(keyBeforeSeparator(name), valueAfterSeparator(name)));
			} else {
				String value = paramValues[paramCount++];
				pairs.add(new BasicNameValuePair(name, value));
			}

		}
		UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs);
		post.setEntity(entity);
	}

	/**
	 * If the URL contains the property name itself, that name is replaced by the value
	 * ConfigReader2.loadProperty returns for it.
	 */
	private static String replaceEncrypted(String url, String prop) {
		if (url.indexOf(prop) != -1) {
			url = url.replace(prop, ConfigReader2.loadProperty(prop));
		}
		return url;
	}

	/**
	 * Entry point. It stores the request description in fields and dispatches on method: "1" posts
	 * with retry, "x" posts with a fresh cookie store, "8" downloads, "9" fetches a page with a
	 * fresh cookie store, "c" posts raw values, and anything else fetches url and then nextUrl.
	 */
	public final void process(String url, String nextUrl, String method, List paramNames, String[] paramValues,
			String charset) {
		this.url = url;
		this.nextUrl = nextUrl;
		this.paramNames = paramNames;
		this.paramValues = paramValues;
		this.charset = charset;
		// An empty URL sends no request and sets only the fixed placeholder result.
		if (url.equals("")) {
			result = "*************************";
			return;
		}
		DefaultHttpClient httpClient = new DefaultHttpClient();
		configureClient(httpClient);

		HttpContext localContext = new BasicHttpContext();
		url = replaceEncrypted(url, "key.google");
		url = replaceEncrypted(url, "key.blablacar");
		url = replaceEncrypted(url, "key.sncf");
		url = replaceEncrypted(url, "key.tisseo");
		this.url = url;

		if (method.equals("1")) {
			postWithFallback(httpClient, localContext);
		} else if (method.equals("x")) {
			localContext.setAttribute(ClientContext.COOKIE_STORE, new BasicCookieStore());
			postAndStore(httpClient, localContext);
		} else if (method.equals("8")) {
			replacePlaceholders(httpClient);
			// Methods "8" and "9" return here, so url is not overwritten with the final request
			// URL.
			return;
		} else if (method.equals("9")) {
			localContext.setAttribute(ClientContext.COOKIE_STORE, new BasicCookieStore());
			result = fetchPage(url, httpClient, localContext);
			return;
		} else if (method.equals("c")) {

			HttpResponse response = null;
			HttpPost post = new HttpPost(url);
			try {
				fillPostEntity(post);
				try {
					response = httpClient.execute(post, localContext);
				} catch (Exception e) {
					logToFile("Exception " + e.getMessage());
					httpClient = (DefaultHttpClient) createTrustAllClient(new DefaultHttpClient());
					configureClient(httpClient);
					response = httpClient.execute(post, localContext);
				}

				if (this.nextUrl != null) {
					if (this.nextUrl.equals("%n")) {
						// Unlike the other post paths, method "c" uses the last value as the
						// follow-up URL without decoding it.
						this.nextUrl = paramValues[paramValues.length - 1];
					}

					post.reset();
					HttpGet get = new HttpGet(this.nextUrl);

					result = readResponseBody(httpClient.execute(get, localContext));
				} else {
					this.result = readResponseBody(response);
				}
			} catch (Exception e) {
				result = null;
			} finally {
				post.releaseConnection();
			}

		} else {
			result = fetchPage(url, httpClient, localContext);

			if (nextUrl != null) {
				// fetchPage stores the resolved nextUrl into url, so after this call url refers to
				// the second page until getFinalUrl replaces it.
				secondaryResult = fetchPage(nextUrl, httpClient, localContext);
			}
		}

		// getFinalUrl reports the last request made through localContext, after redirects.
		String finalUrl = getFinalUrl(localContext);
		if (!finalUrl.startsWith("http://www.site.example/localisateur/proxy.php?url=")) {
			this.url = finalUrl;
		}
	}

	public final void configureClient(DefaultHttpClient httpClient) {
		HttpParams params = httpClient.getParams();
		// Sets connect and read timeouts of 50 seconds. The same read timeout is also set through
		// its raw parameter name.
		HttpConnectionParams.setConnectionTimeout(params, 50000);
		HttpConnectionParams.setSoTimeout(params, 50000);
		httpClient.getParams().setParameter("http.socket.timeout", 50000);
		httpClient.getParams().setParameter("http.protocol.cookie-policy", "compatibility");
		httpClient.getParams().setParameter("User-Agent", userAgentDesktop);
		httpClient.getParams().setParameter("http.useragent", userAgentDesktop);
		
		// Allows redirect loops that revisit a URL. LaxRedirectStrategy also follows redirects of
		// POST requests.
		httpClient.getParams().setParameter("http.protocol.allow-circular-redirects", true); 
        httpClient.setRedirectStrategy(new LaxRedirectStrategy());		
		
		// a proxy set by -Dhttp.proxyHost (the local stand-in server) receives every request, https in clear
		if (System.getProperty("http.proxyHost") != null) {
			// Returning here means a client behind the proxy is never bound to a local address.
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(proxyHost, proxyPort));
			httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", 443, PlainSocketFactory.getSocketFactory()));
			return;
		}
		
		// bind outgoing requests to a local address picked from the client's IP
		if (!clientIp.equals("") && !clientIp.startsWith("127")) {
			// Picks an address from the last part of the client IP modulo 9: a last part of 20
			// gives 20 % 9 = 2, which selects the third entry. A non-numeric part, or an IP not
			// split into four parts, keeps the first entry.
			String clientLocalIp = localAddresses[0];
			String[] token = clientIp.split("\\.");
			int i = 0;
			if (token.length == 4) {
				try {
					i = Integer.parseInt(token[3]) % 9;
					clientLocalIp = localAddresses[i];
				} catch (Exception e) {
					i = 0;
					clientLocalIp = localAddresses[0];
				}
			}
			try {
				httpClient.getParams().setParameter(ConnRoutePNames.LOCAL_ADDRESS, InetAddress.getByName(clientLocalIp));
			} catch (UnknownHostException e) {
				// If the bind address cannot be resolved, the error is appended to iplog.txt and
				// the client stays unbound.
				String message = "Exception ip " + i + " " + clientIp + ": " + e.getMessage();
				PrintWriter out = null;
				try {
					URI u = new URI("file:////home/localisateur/protect/iplog.txt");
					File f = new File(u);
					out = new PrintWriter(new BufferedWriter(new FileWriter(f, true)));
					out.write(message + "\n");
				} catch (Exception e2) {

				} finally {
					if (out != null) {
						out.close();
					}
				}
				return;
			}

		}
	}

	protected final String getFinalUrl(HttpContext localContext) {
		String result = "";
		HttpUriRequest currentReq = (HttpUriRequest) localContext.getAttribute(ExecutionContext.HTTP_REQUEST);
		HttpHost currentHost = (HttpHost) localContext.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
		try {
			if (currentReq.getURI().isAbsolute()) {
				result = currentReq.getURI().toString();
			} else {
				result = currentHost.toURI() + currentReq.getURI();
			}
		} catch (Exception e) {
			return url;
		}
		return result;
	}

	/**
	 * Scans every header for "filename=". The last match wins. Quotes are stripped and backslashes
	 * turned into slashes, so only the final path segment is kept: filename="x\a.zip" gives
	 * "a.zip". Without a match the name is "download", and the result is placed under the download
	 * directory.
	 */
	public final String getDownloadFileName(HttpResponse response) {
		String filenameParameter = "filename=";
		String fileName = "download";

		Header[] headers = response.getAllHeaders();
		for (final Header header : headers) {
			String value = header.getValue();
			int i = value.indexOf(filenameParameter);
			if (i != -1) {
				fileName = new File(value.substring(i + filenameParameter.length()).replace("\"", "").replace('\\', '/')).getName();
			}
		}
		fileName = sourceParameter.downloadDirectory + fileName;
		return fileName;
	}

	/**
	 * Downloads inputUrl to path, or to a header-derived name when path is empty. It speaks
	 * progress through an external program and can unzip the file afterwards. It returns the path
	 * used and leaves the outcome in message and downloadDir.
	 */
	protected final String downloadFile(HttpClient httpClient, String inputUrl, String path) {
		int maxStep = 20;
		int lastStep = 0;
		String dirToUnzip = sourceParameter.unzipDirectory;
		int i, k;
		// For a path whose last segment contains ".zip", a subfolder named after the file is
		// created under the unzip directory. For example, ".../book.zip" gives unzipDirectory +
		// "book". An empty path gets no subfolder.
		if (!dirToUnzip.equals("")) {
			i = path.lastIndexOf("/");
			if (i != -1) {
				k = path.indexOf(".zip", i);
				if (k != -1) {
					dirToUnzip = dirToUnzip + path.substring(i + 1, k);
					File f = new File(dirToUnzip);
					f.mkdir();
				}
			}
		}

		HttpGet get;
		Runtime r = Runtime.getRuntime();
		FileOutputStream File = null;
		get = new HttpGet(inputUrl);

		String exe = sourceParameter.programDirectory + "localisateur.exe";
		boolean speak = true;
		try {
			try {
				// If loading that file as a native library raises UnsatisfiedLinkError, ls.exe in
				// the same directory becomes the speech program. If starting it fails, speech is
				// turned off for the whole download.
				r.load(exe);
			} catch (UnsatisfiedLinkError e) {
				exe = sourceParameter.programDirectory + "ls.exe";
			}
			HttpResponse response;
			try {
				String[] params = new String[] { exe, "/say", downloadStartedMessage };
				r.exec(params);
			} catch (Exception e) {
				speak = false;
			}

			// https downloads (other than eole.avh) use a separately configured client
			if (httpClient == null || (inputUrl.startsWith("https") && inputUrl.indexOf("eole.avh") == -1)) {
				HttpClient client2 = createTrustAllClient(new DefaultHttpClient());
				DefaultHttpClient client3 = (DefaultHttpClient) client2;
				configureClient(client3);
				if (!username.equals("")) {
					String urlHost = inputUrl.substring(8, inputUrl.indexOf("/", 8));
					client3.getCredentialsProvider().setCredentials(new AuthScope(urlHost, 443),
							new UsernamePasswordCredentials(username, password));
				}
				response = (HttpResponse) client3.execute(get);
			} else {
				response = httpClient.execute(get);
			}

			if (path.equals("")) {
				path = getDownloadFileName(response);
			}
			// The output file is opened before the status is checked, so a non-200 response leaves
			// an empty file at path.
			File = new FileOutputStream(new File(path));

			int statusCode = response.getStatusLine().getStatusCode();
			if (1 == 0) {
				System.out.println("code download " + statusCode);
			}
			if (statusCode != 200) {
				message = "Téléchargement impossible, erreur code " + String.valueOf(statusCode);
				downloadDir = "";

			} else {
				InputStream inputStream = response.getEntity().getContent();
				// When the length is unknown (-1), the upper bound in the progress test is
				// negative, so no percentage is spoken.
				long fileSize = response.getEntity().getContentLength();
				int nextSize = 0;
				byte[] buffer = new byte[65536];
				int bytes = 0;

				while ((bytes = inputStream.read(buffer)) > 0) {
					nextSize += bytes;
					// announce progress every 5 percent
					for (int step = 1; step <= maxStep; step++) {
						// Example: with 1000 bytes expected and 120 received, step 2 matches (120
						// > 100 and 120 < 150), so "10 pour cent" is spoken once and lastStep
						// prevents repeats.
						if (lastStep != step && nextSize > (fileSize * step) / maxStep
								&& nextSize < fileSize * (step + 1) / maxStep) {
							lastStep = step;
							if (speak) {
								String[] params = new String[] { exe, "/say", (step * 5) + " pour cent" };
								r.exec(params);
							}
						}
					}
					File.write(buffer, 0, bytes);
				}
				if (speak) {
					r.exec(new String[] { exe, "/say", downloadDoneMessage });
				}
				downloadDir = path;
				// downloadDir becomes the parent folder, so "/d/a.zip" gives "/d". A path without
				// a slash is kept whole.
				int sep = path.indexOf("/");
				if (sep != -1) {
					downloadDir = path.substring(0, path.lastIndexOf("/"));
				}

				message = downloadDoneMessage + "#*" + path
						+ "#*Ctrl+Alt+T pour explorer le répertoire des téléchargements";
				if (!dirToUnzip.equals("")) {
					r.exec(new String[] { exe, "/say", " Fichier en cours de décompression. patientez." });
					message = "L'ouvrage a été décompressé dans le répertoire#*" + dirToUnzip;
					downloadDir = dirToUnzip;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			message = "Téléchargement impossible : " + e.getMessage();
			downloadDir = "";
		} finally {
			get.reset();
			try {
				if (File != null) {
					File.close();
				}
			} catch (IOException e) {
				message = "Téléchargement impossible : " + e.getMessage();
				downloadDir = "";
			}
		}

		// Extraction runs only when the speech program started, and extraction errors are ignored.
		if (!dirToUnzip.equals("") && speak) {
			try {
				// decompression

				unzip(path, dirToUnzip);

			} catch (IOException e) {
			}
		}

		return path;
	}

	/**
	 * Extracts zipFile into newPath, reading entry names as Cp437. Entries that resolve outside
	 * newPath are skipped, and parent folders are created before each file is written.
	 */
	private static void unzip(String zipFile, String newPath) throws IOException {
		final int BUFFER = 1024;
		ZipInputStream zis = null;
		String filename;

		zis = new ZipInputStream(new FileInputStream(zipFile), Charset.forName("Cp437"));
		ZipEntry entry;
		entry = zis.getNextEntry();
		// A file yielding no entries, as a non-zip file does, is handed to ExpressionParser with
		// the same two paths instead.
		if (entry == null) {
			// no zip entries: handled as an expression file
			new ExpressionParser(zipFile, newPath);
			zis.closeEntry();
			zis.close();
			return;
		}
		File baseDir = new File(newPath);
		while (entry != null) {
			if (!isWithinDirectory(baseDir, new File(newPath + File.separator + entry.getName()))) {
				entry = zis.getNextEntry();
				continue;
			}
			if (!entry.isDirectory()) {
				filename = entry.getName();
				int i = filename.lastIndexOf("/");
				if (i != -1) {
					String dirPath = newPath + File.separator + entry.getName().substring(0, i);
					File dirs = new File(dirPath);
					dirs.mkdirs();
				}
			} else {
				String dirPath = newPath + File.separator + entry.getName();
				File dirs = new File(dirPath);
				dirs.mkdirs();

			}

			if (!entry.isDirectory()) {

				filename = entry.getName();

				File dir = new File(newPath + File.separator + filename);
				FileOutputStream fos = new FileOutputStream(dir);
				int count;
				byte data[] = new byte[BUFFER];

				while ((count = zis.read(data)) > 0) {
					fos.write(data, 0, count);
				}
				fos.close();
			}
			entry = zis.getNextEntry();
		}

		zis.closeEntry();
		zis.close();
	}

	/**
	 * Compares canonical paths, so ".." segments and links are resolved first. The added separator
	 * keeps "/base2/x" from counting as inside "/base".
	 */
	private static boolean isWithinDirectory(File baseDir, File target) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}

	/**
	 * Registers an https scheme on port 443 in the given client's connection manager. Its socket
	 * factory uses an SSLContext initialized with an SslTrustManager and the browser-compatible
	 * hostname verifier. It returns a new client sharing that manager and those params, or null if
	 * setup throws.
	 */
	protected final HttpClient createTrustAllClient(HttpClient client) {
		try {

			SSLContext sc = SSLContext.getInstance("TLS");

			SslTrustManager trustManager = new SslTrustManager(this);

			sc.init(null, new TrustManager[] { trustManager }, null);
			SSLSocketFactory sslSocketFactory = new SSLSocketFactory(sc);
			sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			ClientConnectionManager ccm;
			ccm = client.getConnectionManager();
			
			SchemeRegistry sr = ccm.getSchemeRegistry();

			sr.register(new Scheme("https", sslSocketFactory, 443));
			return new DefaultHttpClient(ccm, client.getParams());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Last-resort fetch through HttpsURLConnection with SslTrustManager-style custom trust and
	 * host verification. Any error yields an empty string.
	 */
	private String fetchSslPage(String url, String proxy_host, String proxy_port) {
		if (1 == 0)
			System.out.println("ssl v2 " + url);
		
		URL url2 = null;

		String content = "";
		SSLContext sc;
		try {
			sc = SSLContext.getInstance("SSL");

			sc.init(null, new TrustManager[] { new TrustAllManager(this) }, new SecureRandom());

			url2 = new URL(url);

			// Authenticator.setDefault replaces the JVM-wide authenticator, which affects every
			// later connection in the process.
			Authenticator.setDefault(new ProxyAuthenticator(this, proxy_host, proxy_port));
			HttpsURLConnection connection = (HttpsURLConnection) url2.openConnection();
			connection.setSSLSocketFactory(sc.getSocketFactory());
			connection.setHostnameVerifier(new AllHostsVerifier(this));
			connection.setRequestMethod("GET");
			connection.setAllowUserInteraction(false);
			connection.setDoOutput(false);
			connection.setRequestProperty("User-Agent", userAgentDesktop);
			connection.setRequestProperty("Accept-Language", "en-us,en;q=0.5");
			// setRequestProperty replaces earlier values for the same key, so this Accept-Language
			// and the following User-Agent are the ones sent.
			connection.setRequestProperty("Accept-Language", "fr,fr-FR;q=0.8,en-US;q=0.5,en;q=0.3");
			connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; …) Gecko/20100101 Firefox/69.0");
			connection.setRequestProperty("Keep-Alive", "300");
			connection.setRequestProperty("Connection", "keep-alive");
			connection.setRequestProperty("Referer", "https://clients5.google.com/pagead/drt/dn/");
			content = readConnection(connection);
			connection.disconnect();
			
		} catch (Exception e) {
			
		}
		return content;
	}

	/**
	 * Uses the same line rejoining as readResponseBody. An IOException returns whatever was read
	 * before it.
	 */
	private String readConnection(HttpsURLConnection connection) {
		StringBuffer sb = new StringBuffer();
		BufferedReader br;
		String line;
		if (connection != null) {
			try {
				if (charset != null) {
					br = new BufferedReader(new InputStreamReader(connection.getInputStream(), charset));
				} else {
					br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				}
				while ((line = br.readLine()) != null) {
					sb.append(line).append("\n");
				}
				br.close();
			} catch (IOException e) {
				if (1 == 0)
					System.out.println("ssl v2 exception " + e.getMessage());
			}
		}
		return sb.toString();
	}

	/**
	 * Fetches an https URL on a rebuilt client with its own context and cookie store, so cookies
	 * from the caller's context are not sent. Basic credentials are set for the host on port 443
	 * when loadCredentials supplied a username. A non-200 status triggers a retry with the mobile
	 * agent, and a further failure falls back to fetchSslPage.
	 */
	private String fetchSsl(String url) {
		if (1 == 0)
			System.out.println("url ssl " + url);

		String content = "";
		HttpGet get = new HttpGet(url);

		try {
			HttpClient client = createTrustAllClient(new DefaultHttpClient());
			DefaultHttpClient client2 = (DefaultHttpClient) client;
			configureClient(client2);
			client2.getParams().setParameter("User-Agent", userAgent);
			HttpContext localContext = new BasicHttpContext();
			localContext.setAttribute(ClientContext.COOKIE_STORE, new BasicCookieStore());
			get.setHeader("Content-Type", "application/json");
			if (!userAgent.equals("")) {
				get.setHeader("User-Agent", userAgent);
			}
			get.setHeader("Accept-Language", "FR-FR,FR;q=0.5");
			if (!username.equals("")) {
				String urlHost = url.substring(8, url.indexOf("/", 8));
				client2.getCredentialsProvider().setCredentials(new AuthScope(urlHost, 443),
						new UsernamePasswordCredentials(username, password));
			}
			HttpResponse response = client2.execute(get, localContext);

			int statusCode = response.getStatusLine().getStatusCode();
			if (1 == 0)
				System.out.println("code ssl " + statusCode);
			if (statusCode == 200) {
				content = readResponseBody(response);
				if (1 == 0)
					writeFile("c:\\x.html", content);
			} else {
				if (1 == 0)
					System.out.println(statusCode);
				HttpClient client3 = createTrustAllClient(new DefaultHttpClient());
				DefaultHttpClient client4 = (DefaultHttpClient) client3;
				configureClient(client4);
				client4.getParams().setParameter("http.useragent", userAgentMobile);
				response = client4.execute(get);
				statusCode = response.getStatusLine().getStatusCode();

				if ("".equals("y")) {
					System.out.println("code en userAgent2 " + statusCode);
				}
				if (statusCode == 200) {
					content = readResponseBody(response);
				} else {
					content = fetchSslPage(url, "", "");
				}
			}
		} catch (Exception e) {
			content = fetchSslPage(url, "", "");
		} finally {
			get.reset();
		}
		if (1 == 0)
			writeFile("c:\\x.html", content);

		return content;
	}

	protected final String getSourceBase() {
		return sourceParameter.downloadDirectory;
	}

	/**
	 * Appends the message to the log file, preceded by the current url unless it is null or "%1".
	 * Write errors are ignored.
	 */
	protected void logToFile(final String message) {
		if (1 == 0) {
			System.out.println(url + "\n" + message);
			return;
		}
		PrintWriter out = null;
		try {
			URI u = new URI("file:////home/localisateur/protect/log.txt");
			File f = new File(u);
			out = new PrintWriter(new BufferedWriter(new FileWriter(f, true)));
			String s = message;
			if (url != null) {
				if (!url.equals("%1")) {
					s = url + "\n" + s;
				}
			}
			out.write(s + "\n");
		} catch (Exception e) {

		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * A lookup that throws returns the id itself, and a null lookup returns an empty string.
	 */
	public final String getLocalizedString(String id) {
		String val;
		try {
			val = messages.getString(id);
		} catch (Exception e) {
			val = id;
		}
		if (val != null) {
			return val;
		}
		return "";
	}

	/**
	 * Once a non-empty username is loaded, fetchSsl and https downloads send these credentials.
	 */
	public final void loadCredentials(String userKey, String passwordKey) {
		this.username = ConfigReader2.loadProperty(userKey);
		this.password = ConfigReader2.loadProperty(passwordKey);
	}

}
