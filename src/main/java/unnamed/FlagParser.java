package unnamed;

/*
     Marques reconnues en tête de la cible: &, !, [, #, +
     Marque reconnue en fin de cible: &
     
     ex.: &![9508d]
 */
// analyser le texte de la cible et renvoyer un préfixe sans les marques 
public final class FlagParser {

	public boolean active = true;
	public boolean hashFlag = false;
	public boolean plusFlag = false;
	public boolean negated = false;
	public boolean defaultFlag = true;
	public boolean ampFlag = false;

	public FlagParser() {
	}

	public final String parseFlags(String mask) {
		String result = null;
		if (mask == null)
			return null;
		// Flags are reset on every call, but defaultFlag is never changed here.
		active = true;
		negated = false;
		plusFlag = false;
		hashFlag = false;
		ampFlag = false;
		result = mask;
		// lire les indicateurs en les supprimant les uns après les autres
		if (result.startsWith("&")) {
			result = result.substring(1);
			ampFlag = true;
		}
		if (result.endsWith("&")) {
			// retirer le dernier caractère
			result = result.substring(0, result.length() - 1);
			active = false;
		}
		// "!" and "[" are exclusive; only the first one present is removed, and flags are read in
		// the order &, !/[, #, +.
		if (result.startsWith("!")) {
			result = result.substring(1);
			negated = true;
			active = false;
		} else if (result.startsWith("[")) {
			result = result.substring(1);
			active = false;
		}
		if (result.startsWith("#")) {
			result = result.substring(1);
			hashFlag = true;
		}
		if (result.startsWith("+")) {
			result = result.substring(1);
			plusFlag = true;
		}
		return result;
	}

}
