package unnamed;

// Classe commune à toutes les sources
public class SourceRecord
{

	// ATTRIBUTES
	public String 	url, 
					path, 
					title, 
					kind, 
					extra,
					info 	= "";

	// CONSTRUCTOR
	public SourceRecord(String idRecord, String typeRecord, String category, String categoryPrefix, String url,  String path,  String title,  String kind, String stringData, String[] alIndex, String[] alIndex2, String extra, String date, String info, String region)
	{

		// Only these six fields are kept. The other constructor arguments are accepted and
		// dropped.
		this.url 		= url;
		this.path 		= path;
		this.title 		= title;
		this.kind 		= kind;
		this.extra 		= extra;
		this.info 		= info;

	}

	// ACCESSORS
	public final String getUrlPrefix() {
		if (url != null) {
			// "!!" splits url into a prefix and a segment. For "a!!b!!c" the prefix is "a" and the
			// segment is "b".
			int i=url.indexOf("!!");

			// Record avec segment
			if (i!=-1) {
				return url.substring(0, i);
			}
		}

		// With no separator, or a null url, url is returned unchanged, so the result may be null.
		return url;
	}
	
	public final String getUrlSegment() {
		if (url != null) {
			int i=url.indexOf("!!");

			// Record avec segment
			if (i!=-1) {

				// Avec un deuxième séparateur
				int j=url.indexOf("!!", i+2);
				// A second "!!" ends the segment; without it the segment runs to the end of the
				// url.
				if (j!=-1) {
					return url.substring(i+2, j);
				}

				else {
					return url.substring(i+2);
				}
			}
		}
		// Returns "", not null, when there is no segment or url is null.
		return "";
	}

	// Retourne le préfixe du champ path
	public final String getPathPrefix() {
		if (path != null) {
			int i=path.indexOf("!!");
			// Record avec segment
			if (i!=-1) {
				return path.substring(0, i);
			}
		}

		// Returns path itself, possibly null, when there is no "!!".
		return path;
	}

}
