/*
 * Logs in to the Eole account page and keeps the part between the breadcrumb title and the end of
 * the section. checkArguments also accepts user and password packed into one argument.
 */
package unnamed;

public final class EoleUserPage extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1L;

	private String[] loginParams;
	private String url;
	private String header;
	private ContentExtractor filter;

	public EoleUserPage() {
		header = BookSource.EOLEUSER.title + "\n";
		loginParams = new String[] {
				"name", "pass", "form_build_id=form-oVmRsceNFcM0cckTLTRBshIcylHZCGSkB2a2shlFv68",
				"form_id=user_login"
		};
		url = "https://eole.avh.asso.fr/user";
		filter = new ContentExtractor(
				new String[]{"<span class=\"crumb-title"}, // start 
				new String[]{"</section>"} // stop
		);

		super.pageInfo.label = BookSource.EOLEUSER.code; 
		super.pageInfo.value = header;
		listBlock.setUrl(url);
		listBlock.sourceId = "1";
		listBlock.setParams(loginParams);
		listBlock.mode = 0;
		filterSet.includes = filter.getIncludes();
		filterSet.excludes = filter.getExcludes(); 

	}

	@Override
	public final String getProperty(String data) {
		// A page still containing "Connexion" is the login form, so the connect prompt is shown
		// instead.
		int position = data.indexOf("Connexion");
		if (position != -1) {
			return super.getMessage("msg.connect.0");
		}

		return data;

	}
	@Override
	public final void checkArguments(String[] p_arguments) {
		if (p_arguments == null) {
			super.checkArguments(p_arguments);
			return;
		}
		int len =p_arguments.length;
		// A single empty argument counts as none and goes to the base class unchanged.
		if (len == 1 && p_arguments[0].length() == 0) {
			len = 0;
		}
		if (len == 1) {
			// "-cu+u+-cp+p" becomes "u+p" and is split into {"u", "p"}; only the first two pieces
			// are used, and the -1 limit keeps an empty password as "".
			String credentials = p_arguments[0].replace("-cu+", "").replace("-cp+", "");
			if (credentials.indexOf("+") != -1) {
				String[] args = credentials.split("\\+", -1);
				// arguments : user, password
				super.checkArguments(new String[] {args[0], args[1]});
				return;
			}
		}
		super.checkArguments(p_arguments);
	}

	@Override
	public final boolean isCaching() {
		return false;
	}
}
