/*
 * Builds a flash page under the history tree code and title that lists the chapter labels in array
 * order.
 */
package unnamed;

public final class ChapitresSource extends FlashPage2 {
	private static final long serialVersionUID = 1L;

	public ChapitresSource() {
		super( CultureSource.HISTOIRETREE.code, CultureSource.HISTOIRETREE.title, java.util.Arrays.asList( CultureSource.CHAPITRES.labels ) );
	}
	

}
