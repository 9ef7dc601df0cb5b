/*
 * Downloads from eole through its user login form. checkArguments swaps in the stored credentials
 * when the user is empty or "*", and it sets mode 3 for user, password and one further argument.
 * loadPage hands the URL, form parameters, arguments and encoding to EoleLoader, saves the first
 * two arguments as eole credentials and shows the loader's message.
 */
package unnamed;

/** LoaderPage spécifique à eole */
final public class EoleDownload extends BasePage2 {
  private final static long serialVersionUID = 1L;
  private String userUrl = "https://eole.avh.asso.fr/user";
  private String fileNamePattern = "%n";
  /**
   * The form field names for user and password, followed by two fixed hidden form fields. They
   * reach EoleLoader as listBlock.params.
   */
  private String[] loginParams = {"name", "pass", "form_build_id=form-oVmRsceNFcM0cckTLTRBshIcylHZCGSkB2a2shlFv68", "form_id=user_login"};

  public EoleDownload() {
    listBlock.setUrl(userUrl);
    listBlock.setParams(loginParams);
    listBlock.mode = 0;
    listBlock.encoding = "iso_8859_1";
    pageInfo.label = BookSource.IEOLEDOWNLOAD.code;//label du menu
    pageInfo.value = BookSource.IEOLEDOWNLOAD.description + "\n";//description dans la page
  }

  @Override
  public final void loadPage() {
    saveStats();
    EoleLoader conn = new EoleLoader();
    conn.sourceParameter = source;
    // The credentials are stored after this call whatever message comes back, and arguments[0] and
    // arguments[1] must exist.
    conn.connect(listBlock.getUrl(), fileNamePattern, listBlock.params, arguments, listBlock.encoding, true, -1);
    //mémoriser les identifiants utilisés
    CredentialStore cred = new CredentialStore(context);
    cred.eoleUser = arguments[0];
    cred.eolePwd = arguments[1];
    cred.save(context);
    resultHtml = conn.message;
  }

  @Override
  protected final String getProxyUrl() {
    // Returns the file name pattern rather than a web address.
    return(fileNamePattern);
  }

  /** La page peut être mise en cache */
  @Override
  public final boolean isCaching() {
    return(true);
  }

  /** Remplace les arguments vides par ceux stockés et fixe les paramètres en conséquence */
  @Override
  public final void checkArguments(final String[] args) {
    // Only three or more arguments are rewritten, and anything past the third is dropped. For
    // example, {"*", "x", "livre"} becomes {storedUser, storedPwd, "livre"}, where the stored
    // password replaces the given one.
    if (args.length >= 3) {
      String user = args[0];
      String pwd = args[1];
      if (user.equals("") || user.equals("*")) {
        CredentialStore cred = new CredentialStore(context);
        user = cred.eoleUser;
        pwd = cred.eolePwd;
      }
      final String[] newArgs = {user, pwd, args[2]};
      listBlock.mode = 3;
      super.checkArguments(newArgs);
    } else {
      super.checkArguments(args);
    }
  }
}
