/*
 * Logs a user into the library account page and reports the account state. The constructor wires
 * the login form fields, extraction markers and block filter into the inherited page objects.
 * checkArguments picks the credentials and switches the form mode before the base class runs;
 * loadPage then fetches the page and saves the credentials only when the account summary appears.
 * getProperty and errorMessage turn a returned login form into the connect prompt.
 */
package unnamed;

import java.util.List;

public final class BnfaUserPage extends LoginPage3 implements ProviderInfo {


	private static final long serialVersionUID = 1L;
	private String url;
	private String header;
	private ContentExtractor detailFilter;
	private String[] loginParams;
	private FilterRules infoFilter;
	/**
	 * Set only by a loadPage whose result shows the account summary, and never reset to false
	 * afterwards.
	 */
	private boolean loggedIn;


	public BnfaUserPage() {
		header = BookSource.BNFAUSER.title + "\n";
		url = "https://www.bnfa.fr/mon-compte";
		loginParams = new String[] {
				"koha_login_context=opac", "userid", "password"
		};
		// Résultat de la page : état du compte
		detailFilter = new ContentExtractor(
				new String[]{"Bonjour"},
				new String[]{"#chargements"} 
		);
		infoFilter = new FilterRules( 
				new String[]{"<dl", "chargements</h2>"}
		);
		
		loggedIn = false;
		pageInfo.label = BookSource.IBNFAUSER.code;
		pageInfo.value = header;
		listBlock.setUrl(url);
		listBlock.sourceId = "1";
		listBlock.setParams(loginParams);
		listBlock.mode = 0;
		filterSet.copyFrom(detailFilter);
		blockFilter.filters = infoFilter.applyFilters();
	}

	@Override
	public final String getProperty(String data) {
		int position = data.indexOf(getMessage("msg.connect.0"));
		if (position != -1) {
			return data;
		}
		// Text containing "connexion" means the login form came back, so the whole page is
		// replaced by the connect prompt.
		position = data.indexOf("connexion");
		if (position != -1) {
			return super.getMessage("msg.connect.0");
		}
		return data;

	}

	@Override
	public final void loadPage() throws ConnectionException {
		// Without exactly a user and a password no request is made: the connect prompt becomes the
		// result and the include and exclude markers are cleared.
		if (arguments.length != 2) {
			resultHtml = "<p>" + getMessage("msg.connect.0") + "</p>";
			filterSet.includes = null;
			filterSet.excludes = null;
			return;
		}
		super.loadPage();
		// The "Pour le trimestre" text is the only success check; its presence saves the
		// credentials and marks the session as logged in.
		if (resultHtml.indexOf("Pour le trimestre") != - 1) {
			// sauvegarder les login/mot de passe utilisés : 
			onLogin(arguments[0],arguments[1]);
			loggedIn = true;
		}
	}
	
	/**
	 * En cas d'erreur de connexion.
	 */
	@Override
	protected final String errorMessage() {
		return super.getMessage("msg.connect.0");
	}

	@Override
	public final boolean isLoggedIn() {
		return loggedIn;
	}
	
	@Override
	public final void onLogin(String user,String password) {
		CredentialStore credentialStore = new CredentialStore(context);
		credentialStore.bnfaUser = user;
		credentialStore.bnfaPwd = password;
		credentialStore.save(context);
	}
	
	@Override
	public final void checkArguments(String[] p_arguments) {
		// arguments : user, password
		if (super.filterSet.getIncludes().size() > 0) {
			// The connect prompt is written as the default result before login is attempted; when
			// include markers exist it is placed between the first include and the first exclude
			// marker.
			resultHtml = filterSet.getIncludes().get(0) + ">" + getMessage("msg.connect.0") + filterSet.getExcludes().get(0);
		} else {
			resultHtml = getMessage("msg.connect.0");
		}
		String user,password;
		// Fewer than two arguments fall back to the saved credentials.
		if (p_arguments.length < 2) {
			CredentialStore credentialStore = new CredentialStore(context);
			user = credentialStore.bnfaUser;
			password = credentialStore.bnfaPwd;
		} else {
			user = p_arguments[0];
			password = p_arguments[1];
			// A user of "*" first erases the saved credentials.
			if (user.equals("*")) {
				// Effacer les données sauvegardées.
				onLogin("","");
			}
		}
		// An empty user or password leaves the original arguments and form mode to the base class,
		// so no login with an empty account is tried.
		if (user.equals("") || password.equals("")) {
			// éviter login avec compte vide
			super.checkArguments(p_arguments);
			return;
		}
		String[]loginArgs = new String[] {
				user, password
		};
		// Mode 2 is set only on this path, and the base class then receives exactly user and
		// password.
		listBlock.mode = 2;
		super.checkArguments(loginArgs);
	}
}
