package unnamed;

import java.util.Properties;

/**
 * renvoyer simplement le résultat des informations de la machine cliente
 */
public final class JavaInfoPage  extends BasePage2 
{
    private static final long serialVersionUID = 1L;

    public JavaInfoPage() 
    {
        this.pageInfo.label = Section.JAVA_INFO.code;
    }
    /**
     * renvoyer un tronc de données concernant notre infrastructure java
     */
    @Override
    public final String getProperty(String path)
    {
    	// The result is made of two fields joined by "|": the Java version and the Java home
    	// directory.
    	final Properties prop = System.getProperties();
    	// la version du moteur et le repertoire
    	return prop.getProperty("java.version")+"|"+prop.getProperty("java.home");
    }

	@Override
	public final String footerHelp() 
	{
		return "";
	}

	@Override
	public final void loadPage()
	{
		// A fixed marker replaces the loading of any content.
		this.resultHtml = "***** no xml is needed *****";
	}

	@Override
	public final boolean isEnabled()
	{
		// The page is always disabled and never cached, since its result depends on the machine.
		return false;
	}

	@Override
	public final boolean isCaching() 
    {
        return false;
    }	
}
