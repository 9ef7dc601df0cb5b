/*
 * Logs a user in by filling a two-placeholder request with a login and password taken either from
 * the arguments or from CredentialStore. checkArguments picks the credentials and sets a fallback
 * message. loadPage then runs the parent request; when the reply contains 'Bonjour ', it stores
 * the credentials and marks the page logged in. isLoggedIn reflects only that in-memory flag.
 */
package unnamed;

public final class LoginSource extends LoginPage3 {
	
	private static final long serialVersionUID = 1L;
	private String key = "0x477597B591A8CA34567841A7DAFF0030486F88B985EF1DEC4B6086A6C3E21E2E536698B786FE1E22512F93ADD7B810FA043249B594AEDD";
	private String[] params = new String[] { "%1", "%2" };
	private boolean loggedIn = false;

	public LoginSource() {
		super();
		listBlock.setUrl(key);
		listBlock.setParams(params);
		listBlock.mode = 0;
		listBlock.encoding = "iso_8859_1";
		
		BookSource config = BookSource.IVESINETUSER;
		pageInfo.label = config.code;
		pageInfo.value = config.description+"\n";
	}

	@Override
	public void loadPage() throws ConnectionException {
		// Without exactly two arguments no request is made, and only the connect message is shown.
		if(super.arguments.length != 2) {
			resultHtml = "<p>"+getMessage("msg.connect.0")+"</p>";
			return;
		}
		super.loadPage();
		// The greeting in the response is the only success test; without it the stored credentials
		// stay as they were.
		if(resultHtml.indexOf("Bonjour ") != -1) {
			String login = super.arguments[0];
			String password = super.arguments[1];
			onLogin(login, password);
			loggedIn = true;
		}

	}

	@Override
	public boolean isLoggedIn() {
		return loggedIn;
	}

	@Override
	public void onLogin(String login, String password) {
		CredentialStore store = new CredentialStore(context);
		store.vesinetUser = login;
		store.vesinetPwd = password;
		store.save(context);
		
	}

	public void checkArguments(String[] params) {
		if(filterSet.getIncludes().size() > 0) {
			// When includes exist, the connect message is wrapped between the first include and
			// exclude markers.
			resultHtml = filterSet.getIncludes().get(0)+">"+getMessage("msg.connect.0")+filterSet.getExcludes().get(0);
		} else {
			resultHtml = getMessage("msg.connect.0");
		}
		String query_login = "";
		String query_password = "";
		
		if(params.length >= 2) {
			query_login = params[0];
			query_password = params[1];
			// A login of '*' clears the stored credentials, then still goes on with '*' and the
			// given password.
			if(query_login.equals("*")) {
				onLogin("", "");
			}
		} else {
			CredentialStore cs = new CredentialStore(context);
			query_login = cs.vesinetUser;
			query_password = cs.vesinetPwd;
		}
		if(!query_login.equals("") && !query_password.equals("")) {
			String user_params[] = new String[2];
			user_params[0] = query_login;
			user_params[1] = query_password;
			// Mode 2 is set only when both values are non-empty. Otherwise the original params go
			// to the parent unchanged.
			listBlock.mode = 2;

			super.checkArguments(user_params);
			return;
		}
		super.checkArguments(params);
	}

}
