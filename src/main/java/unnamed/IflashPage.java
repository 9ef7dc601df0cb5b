/*
 * Configures a cached page for the IFLASH section that loads its text from the address held in
 * flashUrl, in ISO-8859-1 with block mode 0, using the section title plus a newline as its value.
 */
package unnamed;

public final class IflashPage extends BasePage2 
{
    private static final long serialVersionUID = 1L;
    private String flashUrl = "0x8BB9DBF9D5EC0E7482A3C6EB1D2E486D8FAA85EF1D22442F89B786E50A20406D8CB8C8FD0032512087A4CAFE08224D7584B9C0E809EC48678FA6DAE1C925536E8F";
      
    public IflashPage() 
    {
        listBlock.setUrl(flashUrl);
        listBlock.mode = 0;
        listBlock.encoding = "iso-8859-1";
        pageInfo.label = Section.IFLASH.code;
        pageInfo.value = Section.IFLASH.title+"\n";
    }
    @Override
    public final boolean isCaching() 
    {
        return true;
    }
}
