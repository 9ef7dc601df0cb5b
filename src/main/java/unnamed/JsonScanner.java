package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;

// Utilitaires pour parser un flux json
public class JsonScanner {

	public String json = "";
	public int cursor = 0;

	public JsonScanner() {

	}

	public JsonScanner(String s) {
		json = s;
	}

	// Lire une heure hh:mm au format AAAAMMJJThhmm
	public final String readTimeHm(String key) throws JsonParseException {
		// Expects at least four characters after "T", e.g. "20240101T0930" gives "09h30"; a
		// shorter value throws StringIndexOutOfBoundsException.
		String value = readQuoted(key);
		int i0 = value.indexOf("T");
		// lire l'heure selon la norme ISO: hhmm
		if (i0 != -1) {
			String hh = value.substring(i0 + 1, i0 + 3);
			String mm = value.substring(i0 + 3, i0 + 5);
			value = hh + "h" + mm;
		}
		return value;
	}

	// Lire une date au format AAAAMMJJThhmm
	public final String readDateFr(String key) throws JsonParseException {
		String value = readQuoted(key);
		int i0 = value.indexOf("T");
		// lire la date selon la norme ISO: AAAAMMJJ
		if (i0 != -1) {
			// Day and month are taken at fixed offsets, so the value must start with AAAAMMJJ,
			// e.g. "20240315T1420" gives "le 15/03 à 14h20".
			String d = value.substring(6, 8);
			String m = value.substring(4, 6);
			value = "le " + (d + "/" + m) + " à " + value.substring(i0 + 1, i0 + 3) + "h"
					+ value.substring(i0 + 3, i0 + 5);
		}
		return value;
	}

	// lire la nième valeur trouvée pour la clé donnée
	public final String readValueAt(String key, int rank) throws JsonParseException {
		String value = "";
		// Each call moves the cursor forward, so rank 0 gives the first match from the current
		// cursor and rank 2 gives the third.
		for (int i = 0; i < rank + 1; i++)
			value = readQuoted(key);
		return value;
	}

	// trouver et renvoyer la valeur entre guillemets suivant la chaine de clé
	public final String readQuoted(String key) throws JsonParseException {
		if (cursor == -1)
			return "";
		// The search starts at cursor, so successive calls walk forward through the text; a
		// missing key returns "" but leaves cursor at -1, so later readQuoted calls also return
		// "".
		cursor = json.indexOf(key, cursor);
		if (cursor < 0)
			return "";
		// cursor lands on the opening quote of the value; a key with no quote after it is a parse
		// error.
		cursor = json.indexOf("\"", cursor + key.length());
		if (cursor < 0)
			throw new JsonParseException();
		// The value ends at the next quote, so an escaped quote inside the value cuts it short.
		int b = json.indexOf("\"", cursor + 1);
		if (b == -1)
			throw new JsonParseException();
		return json.substring(cursor + 1, b);
	}

	/*
	 * "hlsVideoAdaptiveInfo":[\{"minBitrate": 791447,"maxBitrate": 1494805},{
	 * "minBitrate": 430831,"maxBitrate": 977243},{
	 * "minBitrate":51582,"maxBitrate":666264} ...
	 */
	// lire la clé et la valeur suivante du flux Json
	public final JsonField nextPair() {
		if (cursor == -1)
			return null;
		// Keys are found by the pattern `":`, so a value that contains `":` is read as a key.
		int a = json.indexOf("\":", cursor);
		cursor = a;
		if (a >= 0) {
			int b = a - 1;
			// lire jusqu'à la marque " ouvrante de la clé
			while (json.charAt(b) != '"')
				b--;
			String key = json.substring(b + 1, a);
			cursor = a + 2;
			String endStopMark = "";
			// chercher un objet Json: nombre, string, array ou object
			if (json.charAt(cursor) == '"')
				endStopMark = "\"";
			else if (json.charAt(cursor) == '[')
				endStopMark = "]";
			else {
				endStopMark = ",";
				// For a bare number or object the value starts right after the colon, so cursor
				// steps back one because the substring below begins at cursor + 1.
				cursor--;
			}
			if (cursor < 0)
				return null;
			// The value is cut at the first stop mark, so an array of objects ends at its first
			// `]` and a trailing field with no comma returns null.
			int c = json.indexOf(endStopMark, cursor + 1);
			if (c == -1)
				return null;
			// retirer le caractère de mise en forme
			return new JsonField(key, json.substring(cursor + 1, c).replace("\"", "").replace("{", "").replace("[", ""),
					cursor);
		}
		return null;
	}

	// nextPair for callers that handle a parse error
	public final JsonField next() throws JsonParseException {
		return nextPair();
	}

	// lire la nième valeur d'un nombre entier
	public final int readIntAt(String key, int rank) throws JsonParseException {
		int value = -1;
		// Like readValueAt, each pass moves the cursor; a missing key on any pass throws.
		for (int i = 0; i < rank + 1; i++)
			value = readInt(key);
		return value;
	}

	// lire la valeur d'un nombre entier
	public final int readInt(String key) throws JsonParseException {
		cursor = json.indexOf(key, cursor);
		if (cursor >= 0) {
			// The value runs up to the next comma, or to the next `}` if no comma follows; a stray
			// `}` is stripped before parsing, so "12}" gives 12.
			cursor = json.indexOf(":", cursor + key.length());
			if (cursor >= 0) {
				int b = json.indexOf(",", cursor + 1);
				if (b == -1)
					b = json.indexOf("}", cursor + 1);
				if (b != -1)
					return Integer.valueOf(json.substring(cursor + 1, b).replace("}", "").trim());
			}
		}
		// Unlike readQuoted, a missing key throws here and leaves cursor negative.
		throw new JsonParseException();
	}

	// trouver la clé dans le flux Json et renvoyer la valeur sous forme littérale
	// "25.45"
	public final String readDouble(String key) throws JsonParseException {
		cursor = json.indexOf(key, cursor);
		if (cursor >= 0) {
			cursor = json.indexOf(":", cursor + key.length());
			if (cursor >= 0) {
				int b = json.indexOf(",", cursor + 1);
				if (b == -1)
					b = json.indexOf("}", cursor + 1);
				if (b != -1)
					return "" + Double.valueOf(json.substring(cursor + 1, b).replace("}", ""));
			}
		}
		throw new JsonParseException();
	}

	// trouver la clé dans le flux Json et renvoyer la valeur brute
	public final String readRaw(String key) throws JsonParseException {
		cursor = json.indexOf(key, cursor);
		if (cursor >= 0) {
			cursor = json.indexOf(":", cursor + key.length());
			if (cursor >= 0) {
				int b = json.indexOf(",", cursor + 1);
				if (b == -1)
					b = json.indexOf("}", cursor + 1);
				if (b != -1)
					return json.substring(cursor + 1, b).replace("}", "").trim();
			}
		}
		throw new JsonParseException();
	}

	// construire la liste des pistes et des albums du champ data, liens selon le mode "a" ou "m"
	public final EntryList parseResults(String mode) {
		EntryList subItems = new EntryList();

		// passer au parser
		StringReader in = new StringReader(json);
		BufferedReader reader = new BufferedReader(in);
		ObjectMapper mapper = new ObjectMapper();
		JsonNode root;
		try {
			root = mapper.readTree(reader);
			JsonNode data = root.path("data");
			int index = 0;
			// get returns null past the end of the array, which ends the loop; when "data" is
			// missing or is not an array, get also returns null and the list stays empty.
			JsonNode node = data.get(index++);
			String previousAlbumId = "";
			String id = "";
			// récupérer les fichiers audio dans l'ordre
			while (node != null) {
				String name = node.findPath("title").asText();
				JsonNode album = node.findPath("album");
				JsonNode artist = node.findPath("artist");

				String albumName = album.findPath("title").asText();
				String albumId = album.findPath("id").asText();
				String artistName = artist.findPath("name").asText();
				String trackId = node.findPath("id").asText();
				// When mode is neither "a" nor "m", id keeps its previous value.
				if (mode.equals("a")) {
					id = "?type=t&id=" + trackId;
				} else if (mode.equals("m"))
					id = trackId + "!!track";

				subItems.addItem(new SearchResult(name, id, albumName, artistName));

				// The seen-album list is a space-separated string searched with indexOf, so an id
				// that is a substring of one already seen, or an empty id, adds no album link.
				if (previousAlbumId.indexOf(albumId) == -1) {
					previousAlbumId += albumId + " ";
					if (mode.equals("a")) {
						id = "?type=a&id=" + albumId;
					} else if (mode.equals("m"))
						id = trackId + "!!album";
					subItems.addItem(new SearchResult("écouter l'album", // contenu du lien
							id, // url du lien
							albumName, // nom de l'album
							artistName)); // artiste
				}
				node = data.get(index++);
			}
		} catch (JsonProcessingException e) {
			// On parse failure the entries gathered so far are still returned.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return subItems;
	}
	public final int getPosition() {
		return cursor;
	}

	public final void setPosition(int position) {
		cursor = position;
	}
}
