/*
 * Configures a cached page that reads the flash messages from a relative text path in ISO-8859-1,
 * labelled with the FLASH section code and its title plus a newline.
 */
package unnamed;

/**
 * La page des messages flash en mode texte simple
 */
public final class FlashPage extends BasePage2 
{
    private static final long serialVersionUID = 1L;
    private String flashPath = "protect/page/flash-windows.txt";
    public FlashPage() 
    {
        listBlock.setUrl(flashPath);
        listBlock.encoding = "iso-8859-1";
        pageInfo.label  =   Section.FLASH.code;
        pageInfo.value = Section.FLASH.title+"\n";
    }
    @Override
    public final boolean isCaching()
    {
        return true;
    }
}
