/*
 * Opens a fixed address in the system's default browser when the page result is asked for, and
 * returns a French status message instead of page content. Subclasses pass the page code and the
 * address through a constructor. getResult first checks the Java version, then asks
 * java.awt.Desktop to browse. loadPage only calls saveStats.
 */
package unnamed;

import java.awt.Desktop;
import java.net.URI;

/**
 * Page qui ouvre une url dans le navigateur internet
 */
public abstract class BrowserLaunchPage extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;
    /**
     * Address handed to Desktop.browse; it stays empty when the one-argument constructor is used.
     */
    String url;

    public BrowserLaunchPage(final String code)
	{
		this.url = "";
        this.pageInfo.label = code;
	}
    public BrowserLaunchPage(final String code, final String url)
	{
		this.url = "";
        this.pageInfo.label = code;
        this.url = url;
   	}
    /**
     * lance le navigateur sur l'url
     * @return le message du lancement
     */
    @Override
    public final String getResult() {
        final String version = System.getProperty("java.version");
        boolean java8OrHigher = false;
        // A version such as "17.0.2" takes this branch; "1.8.0_292" goes to the next test, which
        // compares the character after "1." with "8".
        if (!version.startsWith("1.")) 
        {
          // à partir de java 9 la version ne commence plus par "1."
          java8OrHigher = true;
        }
        else if (version.length() >= 3) 
        {
          final String secondChar = version.substring(2, 3);
          if(secondChar.compareTo("8") >= 0)  {
            java8OrHigher = true;
          }
        }
        if(!java8OrHigher) {
         return "La version du moteur java doit être supérieure ou égale à 8";
        }
       
        String result = "Le navigateur internet ne peut pas être lancé";
        
        // When BROWSE is unsupported, the default failure message is returned. Any exception from
        // parsing the URI or from browsing replaces the result with the exception's own message.
        if(Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            try {
                Desktop.getDesktop().browse(new URI(url));
                result = "Le navigateur internet est lancé.\n"+url;
            } catch (Exception e) {
                result = e.getMessage();
            }
        }
        return result;
    }

    @Override
    public final void loadPage() {
        saveStats();
    }
}
