/*
 * Logs a listener into the sound library's listener page and shows the account's message ahead of
 * the page content. checkArguments runs first. It puts a connect prompt in resultHtml as the
 * default result, takes user and password from the arguments or from CredentialStore, and sets
 * mode 2 when both are non-empty. loadPage then either shows the prompt or lets LoginPage3 fetch
 * the page. After a successful login it keeps the first <h2> text in message, stores the
 * credentials and sets loggedIn. getProperty later puts message in front of the content.
 */
package unnamed;

/** Compte auditeur de la bibliothèque sonore : connexion et message du compte */
final public class BsrAuditeurAccount extends LoginPage3 implements ProviderInfo {
  private final static long serialVersionUID = 1L;

  final private String header = BookSource.IBSRUSER.description + "\n";
  private String baseUrl = "https://www.bibliothequesonore.ch";
  private String pageUrl = baseUrl + "/auditeur";
  final private String[] loginParams = {"name", "pass", "form_build_id=form-DOvJJxJLGr3txqDcm6lub6cNO06MKyYBl_8vRO9ABdA", "form_id=user_login"};
  /**
   * The constructor copies these include and exclude markers into filterSet. checkArguments wraps
   * its default prompt in the first include and the first exclude.
   */
  final private ContentExtractor pageFilter = new ContentExtractor(new String[]{"<div id=\"page_auditeur", "<li", "<li", "<li"}, new String[]{"</ul>"});
  private String message = "";
  private boolean loggedIn;

  public BsrAuditeurAccount() {
    pageInfo.label = BookSource.IBSRUSER.code;//label du menu
    pageInfo.value = header;//description dans la page
    listBlock.setUrl(baseUrl);
    listBlock.sourceId = "1";
    listBlock.setParams(loginParams);
    listBlock.mode = 0;
    filterSet.includes = pageFilter.getIncludes();
    filterSet.excludes = pageFilter.getExcludes();
  }

  /** Page web du compte auditeur */
  @Override
  public final String getProxyUrl() {
    return(pageUrl);
  }

  /** Placer le message du compte avant le contenu, sauf en cas d'ennui de connexion */
  @Override
  public final String getProperty(final String htmlContent) {
    String resultHtml;
    // A page that already holds the connect prompt, set by loadPage or checkArguments, is returned
    // untouched, so the account message never sits above a login prompt.
    if (htmlContent.indexOf(getMessage("msg.connect.0")) != -1) {
      resultHtml = htmlContent;
    } else {
      resultHtml = "<p>" + message + "</p>" + htmlContent;
    }
    return resultHtml;
  }
  
  /** Récupérer l'argument et se connecter*/
  @Override
  public final void loadPage() throws ConnectionException {
    // Without exactly a user and a password, no request is made and the filters are cleared along
    // with showing the prompt.
    if (arguments.length != 2) {
      resultHtml = "<p>" + getMessage("msg.connect.0") + "</p>";
      filterSet.includes = null;
      filterSet.excludes = null;
    } else {
      super.loadPage();
      // A page lacking the word "Connexion" counts as a successful login. Otherwise no credentials
      // are saved and loggedIn stays false.
      if (resultHtml.indexOf("Connexion") == -1) {
        //chercher un message dans <h2>
        int p1 = resultHtml.indexOf("<h2>");
        if (p1 != -1) {
          // The search starts past the 4-character "<h2>" tag. For example, "<h2>Bonjour</h2>"
          // with p1 = 0 gives p2 = 11 and substring(4, 11) = "Bonjour".
          int p2 = resultHtml.indexOf("</h2>", p1 + 4);
          if (p2 != -1) {
            message = resultHtml.substring(p1 + 4, p2);
            // Line breaks and double spaces are dropped, and &nbsp; becomes a plain space.
            message = message.replace("\n", "").replace("  ", "").replace("&nbsp;", " ").trim();
          }
        }
        // Credentials are saved only after a login has succeeded, so a failed attempt leaves the
        // stored pair as it was.
        onLogin(arguments[0], arguments[1]);
        loggedIn = true;
      }
    }
  }

  @Override
  protected final String errorMessage() {
    return(super.getMessage("msg.connect.0"));
  }

  @Override
  public final boolean isLoggedIn() {
    return loggedIn;
  }

  @Override
  public final void onLogin(final String user, final String pwd) {
    CredentialStore cred = new CredentialStore(context);
    cred.bsrUser = user;
    cred.bsrPwd = pwd;
    cred.save(context);
  }

  @Override
  public final void checkArguments(final String[] args) {
    // With filters set, the default result is the first include, a ">", the prompt and the first
    // exclude, for example `<div id="page_auditeur` + ">" + prompt + "</ul>". This needs at least
    // one exclude whenever there is an include.
    if (filterSet.getIncludes().size() > 0) {
      resultHtml = filterSet.getIncludes().get(0) + ">" + getMessage("msg.connect.0") + filterSet.getExcludes().get(0);
    } else {
      resultHtml = getMessage("msg.connect.0");
    }
    String user;
    String pwd;
    if (args.length >= 2) {
      user = args[0];
      pwd = args[1];
      // A "*" user wipes the stored credentials by saving empty strings.
      if (user.equals("*")) {
        onLogin("", "");
      }
    } else {
      // With fewer than two arguments, the stored pair is used instead.
      CredentialStore cred = new CredentialStore(context);
      user = cred.bsrUser;
      pwd = cred.bsrPwd;
    }
    // Only a non-empty user and password switch to mode 2 with a two-element array. Otherwise the
    // original args go up unchanged and mode is left as it is.
    if (!user.equals("") && !pwd.equals("")) {
      final String[] newArgs = {user, pwd};
      listBlock.mode = 2;
      super.checkArguments(newArgs);
    } else {
      super.checkArguments(args);
    }
  }
}
