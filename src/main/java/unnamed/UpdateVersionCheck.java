/*
 * Configures a disabled, uncached page that fetches an update INI file. getProperty extracts the
 * value after the first "version=" key and falls back to 8.0.0 when the key or its line end is
 * missing.
 */
package unnamed;

public final class UpdateVersionCheck extends BasePage2 {

  private static final long serialVersionUID = 1L;
  private String versionUrl = "http://update-server.example/app/update.ini";

  public UpdateVersionCheck() {
    super();
    pageInfo.label = "lversion";
    
    listBlock.setUrl(versionUrl);
  }

  @Override
  public final String footerHelp() {
    return "";
  }
  
  @Override
  public final String getProperty(String text) {
    // Lit la valeur de la ligne "version=", sinon la version par défaut.
    String defaultVersion = "8.0.0";
    String key = "version=";
    // indexOf finds the first occurrence anywhere, including inside a longer key such as
    // "oldversion=".
    int pos = text.indexOf(key);
    if (pos == -1) {
      return defaultVersion;
    }
    int posValue = pos + key.length();
    // A value on the last line with no trailing newline is not read: "version=8.1" alone returns
    // 8.0.0, whereas "version= 8.1 \n" returns "8.1" after trimming.
    int posEnd = text.indexOf("\n", posValue);
    if (posEnd == -1) {
      return defaultVersion;
    }
    String version = text.substring(posValue, posEnd);
    return version.trim();
  }
  
  @Override
  public final boolean isEnabled() {
    return false;
  }
  @Override
  public final boolean isCaching() {
    return false;
  }

}
