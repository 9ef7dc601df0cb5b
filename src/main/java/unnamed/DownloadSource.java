/*
 * Sets up a LoginPage3 page. When its argument holds a query after '=', the page fetches a zip
 * archive named after that query through BookDownloader mirrors and points the listing at a result
 * URL. getProperty returns the HTML unchanged, but may first set query from the source URL or
 * switch off the text filter. isLoggedIn reports whether CredentialStore holds a user name.
 */
package unnamed;

import java.io.Serializable;

import org.apache.http.impl.client.DefaultHttpClient;

public final class DownloadSource extends LoginPage3 implements Serializable {
    private static final long serialVersionUID = 1L;
    
	public DownloadSource() {
		super();
		listBlock.encoding = "iso-8859-1";
		pageInfo.label = BookSource.VESINET_DETAIL.code;
		pageInfo.value = BookSource.VESINET.description+"\n";
		cityCode = BookSource.IVESINETDOWNLOAD.code;
	}

	public String getProperty(String html) {
		if(arguments != null && arguments.length != 0) {
			if(arguments[0].indexOf("www.catalog") != -1) {
				// Catalog arguments containing 'vesinetd' take the query from the '?find=' part of
				// the source URL. Other catalog arguments switch the text filter off instead.
				if(arguments[0].indexOf("vesinetd") != -1) {
					String url = super.getSourceUrl();
					int indexOf = url.indexOf("?find=");
					if (indexOf != -1) {
						query = url.substring(indexOf+"?find=".length());
					}
				} else {
					textFilter.enabled = false;
				}
			}
		}
		return html;
	}
	
	public void checkArguments(String [] params) {
		if(params.length > 0) {
			String p = params[0];
			int indexOf = p.indexOf("?find=");
			if (indexOf != -1) {
				code = p.substring(indexOf+"?find=".length());
			}
			// The search starts again from the first '='. For 'page?find=abc', code and query are
			// both 'abc', but an earlier '=' makes them differ.
			indexOf = p.indexOf("=");
			if (indexOf != -1) {
				String query = p.substring(indexOf+"=".length());
				try {
					// download the archive named by the query
					BookDownloader bookDownloader = new BookDownloader();
					String fileName = query+".zip";
					DefaultHttpClient client = new DefaultHttpClient();
					bookDownloader.configureClient(client);
					bookDownloader.fetchFromMirrors(client, fileName);
					// '&e=1' is always appended to the placeholder, and HTML display adds '&i=1'
					// as well.
					String dest = "%1&e=1";
					if(isHtmlDisplay()) {
						dest += "&i=1";
					}
					listBlock.setUrl(dest);
				} catch (ConnectionException e) {
					e.printStackTrace();
				}
			}
		}
		super.checkArguments(params);
	}

	public boolean isLoggedIn() {
		CredentialStore store = new CredentialStore(context);
		// An empty stored user name means not logged in, and the password is not checked.
		if(store.vesinetUser.equals(""))
			return false;
		return true;
	}
	
}
