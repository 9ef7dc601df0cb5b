package unnamed;

// spécialisation pour la page watch?v= videoId de Youtube.
public final class VideoJsonScanner extends JsonScanner {

	boolean fromWatchPage = false;

	public VideoJsonScanner(String s, String referer) {
		super(s);
		// Any referer that is not a search results page is treated as a watch page.
		if (!referer.contains("results?search"))
			fromWatchPage = true;
	}

	public final JsonField readVideoId() throws JsonParseException {
		// lire la recommandation et le video id associé
		String videoId = "";
		// The cursor is restored before returning, so this call does not move the scan forward.
		int p = cursor;
		String tmpPattern = "\"thumbnail\":{\"thumbnails\":[{\"url\"";
		String videoId1 = readQuoted(tmpPattern);
		int pos1 = cursor;
		JsonField field = readTitle();
		String videoId2 = readQuoted(tmpPattern); // avec "related":{"videos":[{"thumbnail"...
		int pos2 = cursor;
		String url;
		// The second thumbnail is used only when it lies before the title found; otherwise the
		// first one is used and its position is recorded in the returned field.
		if (field != null && pos2 != -1 && pos2 < field.position) {
			url = videoId2;
		} else {
			url = videoId1;
			cursor = pos1;
		}

		if (!url.equals("")) {
			String[] parts = url.split("/");
			// The id is the path segment that follows a segment starting with "vi"; the last such
			// match wins.
			for (int i = 0; i < parts.length - 1; i++) {
				if (parts[i].startsWith("vi"))
					videoId = parts[i + 1];
			}
		}
		field = new JsonField("id", videoId, cursor);
		cursor = p;
		return field;
	}

	public final JsonField readTitle() {
		int cursor_bak = cursor;
		boolean done = false;
		String pattern = "runs:text:";
		JsonField field = null;
		JsonField subField = null;
		// nextPair runs before done is checked, so one extra pair is read after a match; the
		// cursor is restored at the end anyway.
		while ((subField = nextPair()) != null && !done) {
			String key = subField.key;
			String value = subField.value;
			if (key.equals("title") && value.startsWith(pattern)) {
				boolean match = false;
				if (fromWatchPage)
					match = value.endsWith("}") || value.endsWith("]"); // le titre est le dernier champ de la section
																		// title
				else
					match = value.endsWith("]"); // le titre est le dernier champ de la section videoTitles
				if (match) {
					// supprimer les marques "}" ou "]"
					value = value.replace("]", "").replace("}", "");
					// nextPair strips quotes and brackets, so "runs:text:" is what remains of the
					// serialized runs text; that prefix is cut off here.
					value = value.substring(pattern.length());
					field = new JsonField("title", value, cursor);
					done = true;
				}
			}
		}
		cursor = cursor_bak;
		return field;
	}
}
