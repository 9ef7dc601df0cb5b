package unnamed;

/**
 * Braille variant of the audio search; restricted is set, so checkArguments leaves this URL in
 * place.
 */
public final class EoleBrailleSearch extends EoleAudioSearch
{
	private static final long serialVersionUID = 1L;
	
	private String brailleUrl = "https://eole.avh.asso.fr/moteur-de-recherche/braille"
		+ "?basic%5Btitle_author_resume%5D%5Bsearch%5D=%1"
		+ "&basic%5Bbraille%5D%5Bfilter%5D=99"
		+ "&basic%5Bgenre%5D%5Bfilter%5D=%2"
		+ "&sort=score+desc"
		+ "&page=%3";
	/**
	 * Tokens replaced in order by search text, genre, two unused slots and page: the paging links
	 * carry the page in the fifth argument.
	 */
	private String[] braillePlaceholders = new String[]{"%1","%2","%-","%-","%3"};
	
	public EoleBrailleSearch()
	{
		super.pageInfo.copyFrom(BookSource.EOLEBRAILLE);

		this.listBlock.setUrl(this.brailleUrl);
		this.listBlock.setParams(this.braillePlaceholders);
		
		this.restricted = true;
	}
}
