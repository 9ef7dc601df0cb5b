/*
 * Downloads a book through a login form and returns the loader's streamed result as the page
 * content. checkArguments fills in saved credentials when the user is empty or "*" and switches to
 * form mode 3; loadPage then posts the form through the loader and stores the user and password it
 * was given.
 */
package unnamed;

/** Téléchargement de livre sur le site BSR.
 * 
 * Travaille sur un stream : on n'a pas de liste, ni de comptage des fichiers trouvés
 */
public final class BsrDownloadPage extends BasePage2 {
	private static final long serialVersionUID = 1L;

	// arguments : 0 login, 1 pwd, 2 jeton
	private String[] loginParams
	= new String[] {
			"name",
			"pass",
			"form_build_id=form-DOvJJxJLGr3txqDcm6lub6cNO06MKyYBl_8vRO9ABdA",
			"form_id=user_login"
	};
	private String url ="https://www.bibliothequesonore.ch";
	private String format;

	public BsrDownloadPage() {
		super();
		format = "%n";
		listBlock.setUrl(url);
		listBlock.setParams(loginParams);
		listBlock.mode = 0;
		listBlock.encoding = "iso-8859-1";
		super.pageInfo.label = BookSource.IBSRDOWNLOAD.code; 
		super.pageInfo.value = BookSource.IBSRDOWNLOAD.title + "\n";
	}

	@Override
	public final String getProxyUrl() {
		// The same "%n" format string is passed to the loader in loadPage.
		return format;
	}
	@Override
	public final void loadPage() {
		saveStats();
		DownloadFromPageLoader listingLoader = new DownloadFromPageLoader();
		listingLoader.sourceParameter = source;
		// Stream en retour
		listingLoader.connect(listBlock.getUrl(), format,
				listBlock.params, arguments, listBlock.encoding,
				true
		);
		String user,password;
		// Assumes arguments holds at least a user and a password; they are saved after the connect
		// call returns, independently of its result.
		user = arguments[0];
		password = arguments[1];
		CredentialStore credentialStore = new CredentialStore(this.context);
		credentialStore.bsrUser = user;
		credentialStore.bsrPwd = password;
		credentialStore.save(context);
		this.resultHtml = listingLoader.result;
	}

	@Override
	public final boolean isCaching() {
		return true;
	}
	
	@Override
	public final void checkArguments(String[] p_arguments) {
		// arguments : user, password, jeton
		if(p_arguments.length >= 3) {
			String user = p_arguments[0];
			String password = p_arguments[1];
			// An empty or "*" user takes both user and password from the saved store, so any given
			// password is ignored.
			if (user.equals("") || user.equals("*")) { // compte vide
				CredentialStore credentialStore = new CredentialStore(context); 
				user = credentialStore.bsrUser;
				password = credentialStore.bsrPwd;
			}
			String[]loginArgs = new String[] {
					user, password, p_arguments[2]
			};
			listBlock.mode = 3;
			super.checkArguments(loginArgs);
			return;
		}
		// Fewer than three arguments reach the base class unchanged, with the form mode left as it
		// was.
		super.checkArguments(p_arguments);
	}
}
