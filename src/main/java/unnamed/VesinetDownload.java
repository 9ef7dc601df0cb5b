package unnamed;

/** PageBuilder spécifique à vesinet, l'identification et le téléchargement passent par une même adresse */
final public class VesinetDownload extends BasePage2 {
  private final static long serialVersionUID = 1L;
  /**
   * %1 and %2 take the user and password, and %3 takes the third argument, in the order of the
   * placeholders below.
   */
  private String authUrlTemplate = "https://www.bsvesinet.fr/localisateur/user.php?c=%3&e=1&u=%1&p=%2&f=auth";
  private String[] placeholders = {"%1", "%2", "%3"};

  public VesinetDownload() {
    listBlock.setUrl(authUrlTemplate);
    listBlock.setParams(placeholders);//formulaire ou adresse à ajuster
    // The mode equals the placeholder count, which is 3.
    listBlock.mode = placeholders.length;
    listBlock.encoding = "iso_8859_1";
    pageInfo.label = BookSource.IVESINETDOWNLOAD.code;//label du menu
    pageInfo.value = BookSource.IVESINETDOWNLOAD.description + "\n";//description dans la page
  }

  @Override
  public final void loadPage() throws ConnectionException {
    saveStats();
    BookDownloader conn = new BookDownloader();
    conn.runImport(listBlock.getUrl(), listBlock.params, arguments, listBlock.encoding, true);
    //mémoriser les identifiants utilisés
    CredentialStore cred = new CredentialStore(context);
    // Credentials are saved after the import whatever its outcome; this needs at least two
    // arguments.
    cred.vesinetUser = arguments[0];
    cred.vesinetPwd = arguments[1];
    cred.save(context);
    resultHtml = conn.message;
  }

  /** La page peut être mise en cache */
  @Override
  public final boolean isCaching() {
    return(true);
  }

  /** Remplace les arguments vides par ceux stockés et fixe les paramètres en conséquence */
  @Override
  public final void checkArguments(final String[] args) {
    if (args.length >= 3) {
      String user = args[0];
      String pwd = args[1];
      // An empty or "*" user takes both stored values, replacing the given password too.
      if (user.equals("") || user.equals("*")) {
        CredentialStore cred = new CredentialStore(context);
        user = cred.vesinetUser;
        pwd = cred.vesinetPwd;
      }
      final String[] newArgs = {user, pwd, args[2]};
      listBlock.mode = 3;
      super.checkArguments(newArgs);
    } else {
      super.checkArguments(args);
    }
  }
}
