/*
 * Adds a subtitle and a note to the shared source record; both start as empty strings and the
 * constructor leaves them that way.
 */
package unnamed;

// RECORD WITH DETAILS
public final class DetailedSourceRecord extends SourceRecord
{

	// ATTRIBUTES
	public String 	subtitle	= "";
	public String 	note		= "";

	// CONSTRUCTOR
	public DetailedSourceRecord(String idRecord, String typeRecord, String category, String categoryPrefix, String url, String path, String title, String kind, String stringData, String[] alIndex, String[] alIndex2, String extra, String date, String info, String region)
	{
		// Forwards all fifteen arguments unchanged; the parent stores only url, path, title, kind,
		// extra and info and ignores the rest.
		super(idRecord, typeRecord, category, categoryPrefix, url, path, title, kind, stringData, alIndex, alIndex2, extra, date, info, region);
	}
}
