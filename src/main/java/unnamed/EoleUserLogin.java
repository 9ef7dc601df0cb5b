/*
 * Logs a user into the eole account and shows that account page, trimmed to its main section.
 * checkArguments chooses the credentials from the arguments or from CredentialStore and preloads a
 * connect prompt. loadPage fetches through LoginPage3 and saves the credentials when the reply
 * does not contain "Connexion". getProperty then turns the fetched HTML into either the prompt or
 * the page from its first heading onward.
 */
package unnamed;

/** Compte utilisateur eole : connexion et affichage de la page du compte */
final public class EoleUserLogin extends LoginPage3 implements ProviderInfo {
  private final static long serialVersionUID = 1L;

  final private String header = BookSource.EOLEUSER.description + "\n";
  private String userUrl = "https://eole.avh.asso.fr/user";
	final private String[] loginParams = {"name", "pass", "form_build_id=form-oVmRsceNFcM0cckTLTRBshIcylHZCGSkB2a2shlFv68", "form_id=user_login"};
  /**
   * Keeps the main-content section. The constructor copies it into filterSet, and checkArguments
   * reuses its first include and exclude.
   */
  final private ContentExtractor pageFilter = new ContentExtractor(new String[]{"<section id=\"main-content"}, new String[]{"</section>"});
  private boolean loggedIn;

  public EoleUserLogin() {
    pageInfo.label = BookSource.IEOLEUSER.code;//label du menu
    pageInfo.value = header;//description dans la page
    listBlock.setUrl(userUrl);
    listBlock.sourceId = "1";
    listBlock.setParams(loginParams);
    listBlock.mode = 0;
    filterSet.copyFrom(pageFilter);
  }

  @Override
  public final String getProperty(final String htmlContent) {
    String resultHtml;
    // There are three outcomes. Content that already holds the prompt is kept. A page still
    // containing "Connexion" (login failed) is replaced by the prompt. Anything else is cut to
    // start at its first "<h1".
    if (htmlContent.indexOf(getMessage("msg.connect.0")) != -1) {
      resultHtml = htmlContent;
    } else if (htmlContent.indexOf("Connexion") != -1) {
      resultHtml = super.getMessage("msg.connect.0");
    } else {
      resultHtml = htmlContent;
      // For example, "<div><h1>Compte</h1>" becomes "<h1>Compte</h1>". With no "<h1", the whole
      // content is kept.
      final int p1 = resultHtml.indexOf("<h1");
      if (p1 != -1) {
        resultHtml = resultHtml.substring(p1);
      }
    }
    return(resultHtml);
  }
  
  /** Récupérer l'argument et se connecter*/
  @Override
  public final void loadPage() throws ConnectionException {
    if (arguments.length != 2) {
      resultHtml = "<p>" + getMessage("msg.connect.0") + "</p>";
      filterSet.includes = null;
      filterSet.excludes = null;
    } else {
      super.loadPage();
      // This uses the same success test as getProperty, so credentials and loggedIn change only
      // when the page would be shown.
      if (resultHtml.indexOf("Connexion") == -1) {
        onLogin(arguments[0], arguments[1]);
        loggedIn = true;
      }
    }
  }

  @Override
  public final boolean isLoggedIn() {
    return(loggedIn);
  }

  @Override
  public final void onLogin(final String user, final String pwd) {
    CredentialStore cred = new CredentialStore(context);
    cred.eoleUser = user;
    cred.eolePwd = pwd;
    cred.save(context);
  }

  @Override
  public final void checkArguments(final String[] args) {
    if (filterSet.getIncludes().size() > 0) {
      // The default result is the prompt wrapped in the first include and exclude markers, so it
      // passes through the content filter.
      resultHtml = filterSet.getIncludes().get(0) + ">" + getMessage("msg.connect.0") + filterSet.getExcludes().get(0);
    } else {
      resultHtml = getMessage("msg.connect.0");
    }
    String user;
    String pwd;
    if (args.length >= 2) {
      user = args[0];
      pwd = args[1];
      // A "*" user clears the stored eole credentials by saving empty strings.
      if (user.equals("*")) {
        onLogin("", "");
      }
    } else {
      CredentialStore cred = new CredentialStore(context);
      user = cred.eoleUser;
      pwd = cred.eolePwd;
    }
    // Both values must be non-empty to send the pair with mode 2. Otherwise args go up unchanged.
    if (!user.equals("") && !pwd.equals("")) {
      final String[] newArgs = {user, pwd};
      listBlock.mode = 2;
      super.checkArguments(newArgs);
    } else {
      super.checkArguments(args);
    }
  }
}
